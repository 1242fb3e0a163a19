/*
 * Wraps a Drawable as a Sprite whose size is the drawable's intrinsic size and draws it through
 * the sprite's transform matrix.
 */
package app.collage.listeners;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSprite extends Sprite {
    public Drawable drawable;
    public Rect bounds;

    public DrawableSprite(Drawable drawable) {
        this.drawable = drawable;
        this.matrix = new Matrix();
        // The bounds are computed once here, so the drawable is always drawn at its
        // construction-time intrinsic size, and any scaling comes only from the matrix.
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring around concat keeps this sprite's transform from affecting anything
        // drawn later on the same canvas.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void recycle() {
        // recycle must be the last call on this sprite, because draw, getWidth and getHeight all
        // dereference drawable.
        if (drawable != null) {
            drawable = null;
        }
    }
}
