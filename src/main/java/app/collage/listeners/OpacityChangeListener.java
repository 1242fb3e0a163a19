/*
 * Seek-bar handler that rebuilds the background colour of Activity_Click's text editor with the
 * bar's progress as the alpha.
 */
package app.collage.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.belvodor.casscading.Activity_Click;

public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_Click activity;

    public OpacityChangeListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is the alpha of the text background; its colour stays.
        int color = activity.backgroundColor;
        // Color.argb takes alpha 0..255. At progress 128 a stored 0xFFFF0000 becomes 0x80FF0000,
        // which is half-transparent red.
        Activity_Click.getTextEditor(activity).setBackgroundColor(Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
