/*
 * Stand-in for the colour picker library's lightness slider (shortened name b.e.a.c.c_2): a
 * platform SeekBar whose position is the picked colour's lightness.
 */
package b.e.a.c;

import android.content.Context;
import android.graphics.Color;
import android.widget.SeekBar;

public class c_2 extends SeekBar {
    public b.e.a.e_2 picker;

    public c_2(Context context) {
        super(context);
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && picker != null) {
                    picker.setLightness(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        setProgress(Math.round(hsv[2] * 100));
    }
}
