/*
 * Sets the text preview's background alpha from the seek bar progress, keeping the red, green and
 * blue of the host's stored background colour.
 */
package app.collage.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.belvodor.casscading.EffectClass;

public class EffectAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectClass host;

    public EffectAlphaListener(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only the preview changes and the stored colour is only read, so progress 0 makes the
        // background fully transparent and moving the bar back restores the same RGB.
        EffectClass.getTextPreview(host).setBackgroundColor(Color.argb(i, Color.red(EffectClass.getBackgroundColor(host)), Color.green(EffectClass.getBackgroundColor(host)), Color.blue(EffectClass.getBackgroundColor(host))));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
