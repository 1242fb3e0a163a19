package app.collage.listeners;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.Base_Ten;
import com.belvodor.casscading.Text_dialog;

public class TextSaveListener implements View.OnClickListener {
    public final EditText editField;

    public final Text_dialog dialog;

    public TextSaveListener(Text_dialog text_dialog, EditText editField) {
        this.dialog = text_dialog;
        this.editField = editField;
    }

    @SuppressLint({"DefaultLocale"})
    public void onClick(View view) {
        // TextStore holds the text before validation, so rejected input stays there.
        TextStore.text = this.editField.getText().toString();
        // Rejects empty text and any trailing space, e.g. "hi " fails; the two-space test is
        // already covered by the one-space test.
        if (TextStore.text.length() == 0 || TextStore.text.substring(TextStore.text.length() - 1).toString().equalsIgnoreCase(" ") || (TextStore.text.length() >= 2 && TextStore.text.substring(TextStore.text.length() - 2).toString().equalsIgnoreCase("  "))) {
            Toast.makeText(this.dialog, "Please Enter Text Correctly", Toast.LENGTH_LONG).show();
            return;
        }
        // The inner dialog closes first; views are then looked up on the host.
        dialog.dialog.dismiss();
        Text_dialog.setPosition(dialog, 0);
        Text_dialog.setSaveButtonsLayout(dialog, (LinearLayout) dialog.findViewById(R.id.savebttons));
        Text_dialog.setPhotoContainer(dialog, (LinearLayout) dialog.findViewById(R.id.linyerforechnegphtoos));
        Text_dialog.setPhotoShower(dialog, (Base_Ten) dialog.findViewById(R.id.phtoshower));
        Text_dialog.setCaptionView(dialog, (TextView) dialog.findViewById(R.id.showedittexontextoclg));
        Text_dialog.setMaskLayout(dialog, (RelativeLayout) dialog.findViewById(R.id.maskingrealtive));
        TextStore.text = Text_dialog.trimLastWord(TextStore.text);
        // The caption shows the trimmed text in upper case.
        Text_dialog.getCaptionView(dialog).setText(TextStore.text.toUpperCase());
        Text_dialog.prepareTempFile(dialog);
        // Both bitmaps decode the same fullspace drawable as separate instances before letters are
        // placed.
        Text_dialog.setCanvasBitmap(dialog, BitmapFactory.decodeResource(dialog.getResources(), R.drawable.fullspace));
        Text_dialog.setOverlayBitmap(dialog, BitmapFactory.decodeResource(dialog.getResources(), R.drawable.fullspace));
        Text_dialog.placeLetterStatic(dialog);
    }
}
