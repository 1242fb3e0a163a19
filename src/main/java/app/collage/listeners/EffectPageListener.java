/*
 * Switches the font dialog to its background-colour page. It highlights the back-colour icon,
 * shows the background grid together with the back-colour layout, and binds a new colour adapter.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.R;
import com.belvodor.casscading.EffectClass;

public class EffectPageListener implements View.OnClickListener {
    public final EffectClass host;

    public EffectPageListener(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onClick(View view) {
        EffectClass.getFontKeyboardIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontStyleIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Only the back-colour icon gets the pressed colour; the other five are reset.
        EffectClass.getFontBackColorIcon(host).setBackgroundResource(R.color.text_dial_pressed);
        EffectClass.getFontBoldIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontDoneIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.setTextPreview(host, EffectClass.getTextPreview(host));
        EffectClass.getFontStyleGrid(host).setVisibility(View.GONE);
        EffectClass.getFontColorGrid(host).setVisibility(View.GONE);
        // Unlike the style and text-colour pages, this page makes two views visible: the
        // background grid and the back-colour layout.
        EffectClass.getFontBackgroundGrid(host).setVisibility(View.VISIBLE);
        EffectClass.getFontBackColorLayout(host).setVisibility(View.VISIBLE);
        // A new ResourceSwatchAdapter over EditMode.colors is built on every click, stored as the
        // host's sticker adapter, and then read back to bind the background grid.
        EffectClass.setStickerAdapter(host, new ResourceSwatchAdapter(host, R.layout.loadxasdc1, EditMode.colors, host));
        EffectClass.getFontBackgroundGrid(host).setAdapter(EffectClass.getStickerAdapter(host));
    }
}
