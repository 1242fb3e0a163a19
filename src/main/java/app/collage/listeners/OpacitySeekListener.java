/*
 * Seek bar listener that recolours the owner's text view background as the slider moves. It keeps
 * the red, green and blue of the owner's background value and takes the alpha from the slider
 * progress.
 */
package app.collage.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.belvodor.casscading.Photo_with_Text;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Photo_with_Text owner;

    /**
     * Nothing happens when a drag starts or ends; only progress changes recolour the view.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public OpacitySeekListener(Photo_with_Text this_) {
        this.owner = this_;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: with getBackgroundIndex returning 0xFF336699 and progress 128, this is
        // Color.argb(128, 0x33, 0x66, 0x99), which is 0x80336699. The alpha of the stored value is
        // ignored.
        Photo_with_Text.getTextView(this.owner).setBackgroundColor(Color.argb(progress, Color.red(Photo_with_Text.getBackgroundIndex(this.owner)), Color.green(Photo_with_Text.getBackgroundIndex(this.owner)), Color.blue(Photo_with_Text.getBackgroundIndex(this.owner))));
    }
}
