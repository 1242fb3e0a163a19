/*
 * Confirms the text typed in the Main_Calss text dialog. Empty input only shows a toast. Otherwise
 * the input is locked, the toolbar buttons are reset, the input is captured to a bitmap, the
 * bitmap is added as a sticker through the activity's PhotoEditCallback and the dialog is
 * dismissed.
 */
package app.collage.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.Main_Calss;

public class TextConfirmClickListener implements View.OnClickListener {
    public final Main_Calss activity;

    public TextConfirmClickListener(Main_Calss activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an empty string is refused, so text made only of spaces still becomes a sticker.
        if (Main_Calss.getTextInput(activity).getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Text Add...", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is turned off before the bitmap is made, so the input takes no more edits
            // after confirmation.
            Main_Calss.getTextInput(activity).setFocusableInTouchMode(false);
            Main_Calss.getTextInput(activity).setFocusable(false);
            Main_Calss.getTextInput(activity).clearFocus();

            // Five buttons get the normal background and the background button gets the pressed
            // color, so only that button is shown as active.
            Main_Calss.getFontButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Main_Calss.getSizeButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Main_Calss.getColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Main_Calss.getAlignButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Main_Calss.getShadowButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Main_Calss.getBackgroundButton(activity).setBackgroundResource(R.color.text_dial_pressed);

            // The same input view feeds both the preview bitmap and the sticker bitmap, and the
            // dialog is dismissed only after both have been made.
            Main_Calss.setPreviewBitmap(activity, Main_Calss.getTextInput(activity));
            Main_Calss.getPhotoEditCallback(activity).addSticker(new DrawableSprite(new BitmapDrawable(activity.getResources(), Main_Calss.getTextBitmap(Main_Calss.getTextInput(activity)))));
            Main_Calss.getTextDialog(activity).dismiss();
        }
    }
}
