/*
 * Shows one bitmap scaled to fit inside the view with its aspect ratio kept, centered on whichever
 * axis has spare room. setBitmap stores the image and schedules a redraw. onDraw recomputes the
 * target rectangle on every pass, and getResultBitmap returns the stored bitmap unchanged.
 */
package com.belvodor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Cadce1 extends View {
    public Bitmap bitmap;

    public RectF bounds = new RectF();

    public Cadce1(Context context) {
        super(context, null, 0);
    }

    public Cadce1(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public Cadce1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Bitmap getResultBitmap() {
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas1) {
        super.onDraw(canvas1);

        if (bitmap != null) {
            float ratio = (bitmap.getWidth() * 1.0f / bitmap.getHeight() * 1.0f);
            // First fit to the full view width: a 400x200 bitmap in a 300x300 view gives ratio 2,
            // drawH 150 and top 75, so it lands at (0,75,300,225).
            float drawH = getWidth() * 1.0f / ratio;
            float drawW = getWidth();
            bounds.left = 0;
            bounds.right = 0;
            bounds.top = (getHeight() - drawH) / 2;
            bounds.bottom = (getHeight() - drawH) / 2;
            if (drawH > getHeight() * 1.0f) {
                // Too tall for the view: fit to height and center horizontally
                drawH = getHeight();
                // In a 300x100 view that bitmap would need drawH 150, so it is refit to height
                // 100, width 200 and left 50, giving (50,0,250,100).
                drawW = getHeight() * 1.0f * ratio;
                bounds.left = (getWidth() - drawW) / 2;
                bounds.right = (getWidth() - drawW) / 2;

                bounds.top = 0;
                bounds.bottom = 0;
            }

            Rect dest = new Rect((int) bounds.left, (int) bounds.top, (int) (bounds.left + drawW),
                    (int) (bounds.top + drawH));
            canvas1.clipRect(dest);
            // A null source rectangle scales the whole bitmap into dest.
            canvas1.drawBitmap(bitmap, null, dest, null);
        }
    }

    public void setBitmap(Bitmap b) {
        bitmap = b;
        invalidate();
    }
}
