/*
 * Switches the font dialog to its style page. It highlights the style icon, shows only the
 * font-style grid and fills that grid with a fresh adapter over the host's font files.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.EffectClass;

public class EffectOneListener implements View.OnClickListener {
    public final EffectClass host;

    public EffectOneListener(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onClick(View view) {
        EffectClass.getFontKeyboardIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // The style icon is the only one given the pressed colour; the other five toolbar icons
        // get the normal background.
        EffectClass.getFontStyleIcon(host).setBackgroundResource(R.color.text_dial_pressed);
        EffectClass.getFontColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBackColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBoldIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontDoneIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.setTextPreview(host, EffectClass.getTextPreview(host));
        // After these four visibility calls only the style grid is shown; the colour grid, the
        // background grid and the back-colour layout are all hidden.
        EffectClass.getFontStyleGrid(host).setVisibility(View.VISIBLE);
        EffectClass.getFontColorGrid(host).setVisibility(View.GONE);
        EffectClass.getFontBackgroundGrid(host).setVisibility(View.GONE);
        EffectClass.getFontBackColorLayout(host).setVisibility(View.GONE);
        // A new font adapter over the host's font files is stored, and the grid reads it back.
        EffectClass.setPhotoAdapter(host, new BackColorAdapter(host, R.layout.xmlabc28, EffectClass.getFontFiles(host), host));
        // Each click replaces the grid's previous adapter with a newly built one.
        EffectClass.getFontStyleGrid(host).setAdapter(EffectClass.getPhotoAdapter(host));
    }
}
