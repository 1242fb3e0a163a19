/*
 * Refuses empty text, then stops editing, resets the dialog's toolbar backgrounds with the done
 * button marked as pressed, and renders the editor view to a bitmap. That bitmap is added to the
 * sticker view as a DrawableSprite before the dialog is dismissed.
 */
package app.collage.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.belvodor.Icon_Studio_Af;
import com.belvodor.R;
import com.belvodor.casscading.Activity_Click;

/**
 * Done button of Activity_Click's text dialog: the typed text becomes a sticker and the dialog
 * closes.
 */
public class FontDoneListener implements View.OnClickListener {
    public final Activity_Click activity;

    public FontDoneListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Icon_Studio_Af text = Activity_Click.getTextEditor(activity);
        // On empty text only a toast appears and the dialog stays open.
        if (text.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Text Add...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Editing is switched off so no cursor is drawn into the capture.
        text.setFocusableInTouchMode(false);
        text.setFocusable(false);
        text.clearFocus();
        // The other five toolbar buttons get the normal background, and done gets the pressed
        // colour.
        Activity_Click.getFontKeyboardButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontStyleButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBackColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBoldButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontDoneButton(activity).setBackgroundResource(R.color.text_dial_pressed);
        // The capture comes after editing is switched off above and before the dialog is dismissed
        // below.
        activity.stickerView.addSticker(new DrawableSprite(new BitmapDrawable(activity.getResources(), Activity_Click.createViewBitmap(text))));
        activity.fontDialog.dismiss();
    }
}
