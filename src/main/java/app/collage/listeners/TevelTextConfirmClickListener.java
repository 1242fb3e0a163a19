/*
 * Confirms the text typed in the Base_Tevel dialog. Empty input only shows a toast and leaves the
 * dialog open. Otherwise the input is locked, the toolbar backgrounds are reset, the input is
 * captured to a bitmap, the bitmap is added to the activity's stickerView and the dialog is
 * dismissed.
 */
package app.collage.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.Base_Tevel;

/**
 * Same confirm flow as TextConfirmClickListener, but for Base_Tevel.
 */
public class TevelTextConfirmClickListener implements View.OnClickListener {
    public final Base_Tevel activity;

    public TevelTextConfirmClickListener(Base_Tevel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an empty string is refused, so text made only of spaces still passes this check.
        if (Base_Tevel.getLovelyView(activity).getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Text Add...", Toast.LENGTH_SHORT).show();
        } else {
            // Turning off focus and touch focus stops further edits, and this happens before the
            // input is captured below.
            Base_Tevel.getLovelyView(activity).setFocusableInTouchMode(false);
            Base_Tevel.getLovelyView(activity).setFocusable(false);
            Base_Tevel.getLovelyView(activity).clearFocus();

            // Five toolbar views get the normal background while the background-resource view gets
            // the pressed color, so that view is the one shown as active.
            Base_Tevel.getSizeModeView(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getBackgroundColorView(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getFontColorGridView(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getStickersCategoryView(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getVectorsCategoryView(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getBackgroundResView(activity).setBackgroundResource(R.color.text_dial_pressed);

            // The input is stored as the selected view before the capture, and the dialog is
            // dismissed only after the sticker has been added.
            Base_Tevel.setSelectedView(activity, Base_Tevel.getLovelyView(activity));
            activity.stickerView.addSticker(new DrawableSprite(new BitmapDrawable(activity.getResources(), Base_Tevel.captureView(Base_Tevel.getLovelyView(activity)))));
            Base_Tevel.getFontDialog(activity).dismiss();
        }
    }
}
