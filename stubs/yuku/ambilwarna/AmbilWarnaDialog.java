// Stand-in for the AmbilWarna colour picker library (yuku.ambilwarna), which Maven Central does not
// serve: an AlertDialog with hue, saturation, brightness and (if asked) alpha sliders over a preview.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Converts the starting colour to HSV, then adds one slider per component: hue 0–360, saturation
 * and brightness as percent 0–100, and alpha 0–255 only when supportsAlpha (otherwise alpha stays
 * 255, so OK returns an opaque colour). Each slider writes the shared hsv or alpha and repaints
 * the preview; OK passes getColor(), while Cancel or back calls onCancel.
 */
public class AmbilWarnaDialog {
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    public final AlertDialog dialog;
    final float[] hsv = new float[3];
    int alpha;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, hsv);
        alpha = supportsAlpha ? Color.alpha(color) : 255;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final View preview = new View(context);
        preview.setBackgroundColor(getColor());
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        int[] max = {360, 100, 100, 255};
        for (int i = 0; i < (supportsAlpha ? 4 : 3); i++) {
            final int part = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(max[i]);
            bar.setProgress(i == 3 ? alpha : i == 0 ? (int) hsv[0] : Math.round(hsv[i] * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (part == 3) {
                        alpha = progress;
                    } else {
                        hsv[part] = part == 0 ? progress : progress / 100f;
                    }
                    preview.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, getColor()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void show() {
        dialog.show();
    }
}
