/*
 * Uses the seekbar position as the alpha of the text input's background, and keeps the red, green
 * and blue of the activity's selected color.
 */
package app.collage.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.belvodor.casscading.Main_Calss;

public class OpacityChangeListener2 implements SeekBar.OnSeekBarChangeListener {
    public final Main_Calss activity;

    public OpacityChangeListener2(Main_Calss activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // The color is rebuilt on every change from the current selected color, so with progress
        // 128 and a pure red selection the background becomes 0x80FF0000.
        Main_Calss.getTextInput(activity).setBackgroundColor(Color.argb(progress, Color.red(Main_Calss.getSelectedColor(activity)),
                Color.green(Main_Calss.getSelectedColor(activity)), Color.blue(Main_Calss.getSelectedColor(activity))));
    }

    /**
     * The background is updated live in onProgressChanged, so nothing else needs to happen when a
     * drag starts or stops.
     */
    @Override public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
