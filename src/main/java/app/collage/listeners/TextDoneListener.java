/*
 * Click handler that turns the typed text into a sticker, refusing empty text with a toast.
 * Otherwise it takes focus from the text view, highlights the done button and snapshots the text
 * view with captureView. It adds the bitmap as a DrawableSprite to the owner's sticker view and
 * dismisses the font dialog.
 */
package app.collage.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.Photo_with_Text;

public class TextDoneListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        // Only a length of zero is refused; text of three spaces has length 3 and still becomes a
        // sticker.
        if (Photo_with_Text.getTextView(this.owner).getText().toString().length() == 0) {
            Toast.makeText(this.owner, "Please Text Add...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is removed before captureView runs further down, so the snapshot is taken of an
        // unfocused view that can no longer take touch focus.
        Photo_with_Text.getTextView(this.owner).setFocusableInTouchMode(false);
        Photo_with_Text.getTextView(this.owner).setFocusable(false);
        Photo_with_Text.getTextView(this.owner).clearFocus();
        Photo_with_Text.getKeyboardButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getStyleButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBackColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBoldButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getDoneButton(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Photo_with_Text.setTextView(this.owner, Photo_with_Text.getTextView(this.owner));
        this.owner.stickerView.addSticker(new DrawableSprite(new BitmapDrawable(this.owner.getResources(), Photo_with_Text.captureView(Photo_with_Text.getTextView(this.owner)))));
        Photo_with_Text.getFontDialog(this.owner).dismiss();
    }

    public TextDoneListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
