/*
 * Finishes text editing in four steps: it checks that the preview holds text, freezes the preview,
 * renders it into a bitmap added to the host's sticker view as a new DrawableSprite, and then
 * closes the font dialog.
 */
package app.collage.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.casscading.EffectClass;

public class EffectOkListener implements View.OnClickListener {
    public final EffectClass host;

    public EffectOkListener(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onClick(View view) {
        // Empty text shows a toast and returns before any view, sticker or dialog state changes.
        if (EffectClass.getTextPreview(host).getText().toString().length() == 0) {
            Toast.makeText(host, "Please Text Add...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is removed from the preview before it is captured to a bitmap further down.
        EffectClass.getTextPreview(host).setFocusableInTouchMode(false);
        EffectClass.getTextPreview(host).setFocusable(false);
        EffectClass.getTextPreview(host).clearFocus();
        EffectClass.getFontKeyboardIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontStyleIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBackColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBoldIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Only the done icon gets the pressed colour; the other five keep the normal toolbar
        // background.
        EffectClass.getFontDoneIcon(host).setBackgroundResource(R.color.text_dial_pressed);
        EffectClass.setTextPreview(host, EffectClass.getTextPreview(host));
        // The captured bitmap is wrapped in a BitmapDrawable so that DrawableSprite can size it
        // from its intrinsic width and height.
        EffectClass.getStickerView(host).addSticker(new DrawableSprite(new BitmapDrawable(host.getResources(), EffectClass.captureView(EffectClass.getTextPreview(host)))));
        // The dialog is dismissed only after the sticker has been added.
        EffectClass.getFontDialog(host).dismiss();
    }
}
