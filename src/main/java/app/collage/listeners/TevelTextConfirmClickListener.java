package app.collage.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.Base_Tevel;

/**
 * Same confirm flow as TextConfirmClickListener, but for Base_Tevel. It resets the opacity button
 * instead of a font button.
 */
public class TevelTextConfirmClickListener implements View.OnClickListener {
    public final Base_Tevel activity;

    public TevelTextConfirmClickListener(Base_Tevel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty input only shows a toast and keeps the dialog open. Whitespace-only text passes.
        if (Base_Tevel.getTextInput(activity).getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Text Add...", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is removed before the input view is rendered into a bitmap.
            Base_Tevel.getTextInput(activity).setFocusableInTouchMode(false);
            Base_Tevel.getTextInput(activity).setFocusable(false);
            Base_Tevel.getTextInput(activity).clearFocus();

            Base_Tevel.getSizeButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getAlignButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getShadowButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            Base_Tevel.getOpacityButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
            // Only the background button gets the text_dial_pressed colour; the others share one
            // drawable.
            Base_Tevel.getBackgroundButton(activity).setBackgroundResource(R.color.text_dial_pressed);

            Base_Tevel.setPreviewBitmap(activity, Base_Tevel.getTextInput(activity));
            Base_Tevel.getPhotoEditCallback(activity).addSticker(new DrawableSprite(new BitmapDrawable(activity.getResources(), Base_Tevel.getTextBitmap(Base_Tevel.getTextInput(activity)))));
            // Dismissed last, after the sprite has been built from the input view.
            Base_Tevel.getTextDialog(activity).dismiss();
        }
    }
}
