/*
 * Switches the font dialog to its text-colour page. The colour icon is highlighted, the colour
 * grid is the only grid shown, and that grid gets a new colour-swatch adapter.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.R;
import com.belvodor.casscading.EffectClass;

public class EffectPageTwoListener implements View.OnClickListener {
    public final EffectClass host;

    public EffectPageTwoListener(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onClick(View view) {
        EffectClass.getFontKeyboardIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontStyleIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // The pressed colour goes to the colour icon alone; the rest get the normal toolbar
        // background.
        EffectClass.getFontColorIcon(host).setBackgroundResource(R.color.text_dial_pressed);
        EffectClass.getFontBackColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBoldIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontDoneIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // setTextPreview is passed the same preview that the host already returns, matching the
        // write-back done by the other page listeners.
        EffectClass.setTextPreview(host, EffectClass.getTextPreview(host));
        EffectClass.getFontStyleGrid(host).setVisibility(View.GONE);
        // The back-colour layout is hidden here, so it is shown only on the background page.
        EffectClass.getFontColorGrid(host).setVisibility(View.VISIBLE);
        EffectClass.getFontBackgroundGrid(host).setVisibility(View.GONE);
        EffectClass.getFontBackColorLayout(host).setVisibility(View.GONE);
        // A new ColorSwatchAdapter over EditMode.colors is stored as the host's texture adapter, and
        // the grid reads it back.
        EffectClass.setTextureAdapter(host, new ColorSwatchAdapter(host, R.layout.xmlabc31, EditMode.colors, host));
        EffectClass.getFontColorGrid(host).setAdapter(EffectClass.getTextureAdapter(host));
    }
}
