/*
 * Stand-in for the discrete seek bar library: a platform SeekBar whose progress changes reach an
 * OnProgressChangeListener and pass through a NumericTransformer, which formats the value that
 * the bar shows while it is dragged. Only the members this app calls.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {

    /** Progress listener: onProgressChanged, a (tracking starts), b (tracking stops). */
    public interface OnProgressChangeListener {
        default void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        }

        default void a(DiscreteSeekBar seekBar) {
        }

        default void b(DiscreteSeekBar seekBar) {
        }
    }

    /** Turns a progress value into the value shown. */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);
    }

    public NumericTransformer transformer;
    public OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (transformer != null) {
                    transformer.transform(progress);
                }
                if (listener != null) {
                    listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.a(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.b(DiscreteSeekBar.this);
                }
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        this.transformer = transformer;
    }
}
