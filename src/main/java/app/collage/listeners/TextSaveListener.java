/*
 * Validates the typed caption, then dismisses the dialog and sets up the host's caption view,
 * photo views and bitmaps before placing the letters. State passes through
 * CollageResources.defaultText and the host's static setters, and the views must be bound before
 * the caption view is read.
 */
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
        // CollageResources holds the text before validation, so rejected input stays there.
        CollageResources.defaultText = this.editField.getText().toString();
        // Rejects empty text and text ending in a space; for example, "" and "cat " show the
        // toast, while "cat" passes.
        if (CollageResources.defaultText.length() == 0 || CollageResources.defaultText.substring(CollageResources.defaultText.length() - 1).toString().equalsIgnoreCase(" ") || (CollageResources.defaultText.length() >= 2 && CollageResources.defaultText.substring(CollageResources.defaultText.length() - 2).toString().equalsIgnoreCase("  "))) {
            Toast.makeText(this.dialog, "Please Enter Text Correctly", Toast.LENGTH_LONG).show();
            return;
        }
        // Nothing in the host has changed before this point, so rejected input leaves the dialog
        // open and untouched.
        dialog.dialog.dismiss();
        // The position is reset to 0 and each view is looked up in the host's layout before any of
        // them is used.
        Text_dialog.setPosition(dialog, 0);
        Text_dialog.setSaveButtonsLayout(dialog, (LinearLayout) dialog.findViewById(R.id.savebttons));
        Text_dialog.setPhotoContainer(dialog, (LinearLayout) dialog.findViewById(R.id.linyerforechnegphtoos));
        Text_dialog.setPhotoShower(dialog, (Base_Ten) dialog.findViewById(R.id.phtoshower));
        Text_dialog.setCaptionView(dialog, (TextView) dialog.findViewById(R.id.showedittexontextoclg));
        Text_dialog.setMaskLayout(dialog, (RelativeLayout) dialog.findViewById(R.id.maskingrealtive));
        // The trimmed text is stored back into defaultText, and the caption shows its upper-case
        // form converted with the default locale, which the lint suppression permits.
        CollageResources.defaultText = Text_dialog.trimLastWord(CollageResources.defaultText);
        Text_dialog.getCaptionView(dialog).setText(CollageResources.defaultText.toUpperCase());
        Text_dialog.prepareTempFile(dialog);
        // The two bitmaps are decoded separately from the same drawable, so they are distinct
        // objects.
        Text_dialog.setCanvasBitmap(dialog, BitmapFactory.decodeResource(dialog.getResources(), R.drawable.fullspace));
        Text_dialog.setOverlayBitmap(dialog, BitmapFactory.decodeResource(dialog.getResources(), R.drawable.fullspace));
        // Letter placement runs last, after the caption, prepareTempFile and both bitmaps are
        // ready.
        Text_dialog.placeLetterStatic(dialog);
    }
}
