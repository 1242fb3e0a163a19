/*
 * Turns the studio's typed text into a collage sticker when clicked. It stops editing on the text
 * view and resets the text toolbar with the done button marked. It then snapshots the view into a
 * bitmap and adds that bitmap to the collage as a selected sticker. The sticker is placed against
 * the size of the collage bitmap, the view is redrawn, and the font dialog is closed.
 */
package app.collage;

import android.view.View;
import android.widget.Toast;

import com.belvodor.Icon_Studio_AG;
import com.belvodor.R;

public class ApplyTextListener implements View.OnClickListener {
    public final Icon_Studio_AG studio;

    public ApplyTextListener(Icon_Studio_AG studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        // Empty text shows a short toast and adds no sticker.
        if (Icon_Studio_AG.getTextShowView(this.studio).getText().toString().length() == 0) {
            Toast.makeText(this.studio, "Please Text Add...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Editing is switched off and focus cleared before the snapshot, so the text view no
        // longer takes input once it becomes a sticker.
        Icon_Studio_AG.getTextShowView(this.studio).setFocusableInTouchMode(false);
        Icon_Studio_AG.getTextShowView(this.studio).setFocusable(false);
        Icon_Studio_AG.getTextShowView(this.studio).clearFocus();
        Icon_Studio_AG.getFlagsButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontStyleButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontColorButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getBackColorButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getBoldButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Only the done button gets the pressed colour; the other five toolbar buttons above get
        // the default drawable.
        Icon_Studio_AG.getFontDoneButton(this.studio).setBackgroundResource(R.color.text_dial_pressed);
        // Passes the text view's current value back to its setter unchanged.
        Icon_Studio_AG.setTextShowView(this.studio, Icon_Studio_AG.getTextShowView(this.studio));
        Icon_Studio_AG.getCollageView(this.studio).setFreHandDrawMode(false);
        // The sticker's bitmap is a snapshot of the text view as it looks at this moment, built
        // with the activity's resources.
        Sticker mHolySticker = new Sticker(Icon_Studio_AG.getBitmapFromView(Icon_Studio_AG.getTextShowView(this.studio)), this.studio.getResources());
        Icon_Studio_AG.getCollageView(this.studio).addImage(mHolySticker);
        // These flags are set on the same object already handed to addImage, so they still apply
        // to it.
        mHolySticker.clipEnabled = false;
        mHolySticker.selected = true;
        // placeSticker receives the collage bitmap's width and height as a two-element array, for
        // example {1080, 1080} for a 1080-pixel square bitmap.
        Icon_Studio_AG.getCollageView(this.studio).placeSticker(this.studio, true, new int[]{Icon_Studio_AG.getCollageView(this.studio).getBitmap().getWidth(), Icon_Studio_AG.getCollageView(this.studio).getBitmap().getHeight()});
        Icon_Studio_AG.getCollageView(this.studio).invalidate();
        // The font dialog is dismissed last, after the redraw has been requested.
        Icon_Studio_AG.getFontDialog(this.studio).dismiss();
    }
}
