package app.collage.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.belvodor.casscading.shape_class;

/**
 * Sets the alpha of the text background from the seek bar and keeps the red, green and blue of
 * the chosen background colour.
 */
public class FontOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final shape_class shape;

    public FontOpacitySeekBarListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int color = shape_class.getBackgroundColor(shape);
        shape_class.getTextShowView(shape).setBackgroundColor(Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
