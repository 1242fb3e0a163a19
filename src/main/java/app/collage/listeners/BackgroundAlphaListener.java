/*
 * Rebuilds the host view's background colour whenever the seek bar moves, using the progress as
 * alpha and the red, green and blue of the host's stored background colour.
 */
package app.collage.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.belvodor.casscading.Base_Tevel;

public class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final Base_Tevel host;

    public BackgroundAlphaListener(Base_Tevel baseTevel) {
        this.host = baseTevel;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The stored colour's own alpha is ignored; for example, progress 128 over a stored opaque
        // red gives argb(128, 255, 0, 0).
        Base_Tevel.getLovelyView(host).setBackgroundColor(Color.argb(i, Color.red(Base_Tevel.getBackgroundColor(host)), Color.green(Base_Tevel.getBackgroundColor(host)), Color.blue(Base_Tevel.getBackgroundColor(host))));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
