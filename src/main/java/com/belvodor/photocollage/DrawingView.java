/*
 * Overlays a rectangle outline in the theme's primary color when a highlight has been switched on
 * through setHighlight.
 */
package com.belvodor.photocollage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belvodor.R;

public class DrawingView extends View {

    public Rect highlightRect;
    public boolean drawEnabled = false;
    public Paint paint;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedValue typedValue1 = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue1, true);
        int color = typedValue1.data;


        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        context.getResources();
        int strokeWidth = 2;
        // Converts 2 dp to pixels using the system display density, so a density of 3.0 gives a 6
        // px stroke.
        int strokeWidthInPixels = (int) (strokeWidth * Resources.getSystem().getDisplayMetrics().density);
        paint.setStrokeWidth(strokeWidthInPixels);
        drawEnabled = false;
    }

    /**
     * Only stores the state without invalidating, so the outline appears or disappears on the next
     * redraw.
     */
    public void setHighlight(boolean enable, Rect touchedRect) {
        drawEnabled = enable;
        highlightRect = touchedRect;
    }

    @Override
    public void onDraw(Canvas canvas1) {
        // highlightRect must be non-null whenever drawing is enabled, since its fields are read
        // directly.
        if (drawEnabled) {
            canvas1.drawRect(highlightRect.left, highlightRect.top, highlightRect.right, highlightRect.bottom,
                    paint);
        }
    }
}
