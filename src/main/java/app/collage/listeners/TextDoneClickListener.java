/*
 * Turns the text typed in a shape_class dialog into a sticker. Empty text only raises a toast.
 * Otherwise the text view stops taking focus and the done button is highlighted. The view is then
 * captured as a bitmap, wrapped as a DrawableSprite and added to the sticker view, and the font
 * dialog is dismissed.
 */
package app.collage.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.shape_class;

public class TextDoneClickListener implements View.OnClickListener {
    public final shape_class shape;

    public TextDoneClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        // A length of 0 returns before any view changes, leaving the dialog open; text made only
        // of spaces has nonzero length and passes.
        if (shape_class.getTextShowView(shape).getText().toString().length() == 0) {
            Toast.makeText(shape, "Please Text Add...", Toast.LENGTH_SHORT).show();
            return;
        }
        shape_class.getTextShowView(shape).setFocusableInTouchMode(false);
        shape_class.getTextShowView(shape).setFocusable(false);
        shape_class.getTextShowView(shape).clearFocus();
        shape_class.getFontKeyboardButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontStyleButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontBackColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getBoldButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontDoneButton(shape).setBackgroundResource(R.color.text_dial_pressed);
        shape_class.setTextView(shape, shape_class.getTextShowView(shape));

        // The snapshot is wrapped in a BitmapDrawable using the shape's resources, which
        // DrawableSprite takes as its content.
        DrawableSprite textSprite = new DrawableSprite(new BitmapDrawable(shape.getResources(), shape_class.captureView(shape_class.getTextShowView(shape))));

        shape_class.getStickerView(shape).addSticker(textSprite);

        shape_class.getFontDialog(shape).dismiss();
    }
}
