/*
 * A DrawableSprite that can draw a circle, filled or stroked according to the given paint,
 * underneath its drawable.
 */
package app.collage.listeners;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class MarkerDrawable extends DrawableSprite {
    public float radius;
    public float centerX;
    public float centerY;

    public MarkerDrawable(Drawable drawable) {
        super(drawable);
        // The default radius is 30 canvas units; centerX and centerY stay at 0 until they are set.
        this.radius = 30;
    }

    public void drawMarker(Canvas canvas, Paint paint) {
        // The circle is drawn in raw canvas coordinates before concat, so the sprite's matrix
        // neither moves nor scales it.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);

        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }
}
