/*
 * Base class for items drawn on a canvas through a transform matrix, with subclasses supplying the
 * size, the drawable and the drawing. The matrix maps the local rectangle (0,0)-(width,height)
 * into canvas space. The corner, centre and hit-test methods all go through it, so it must be
 * assigned before any of them is called.
 */
package app.collage.listeners;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sprite {
    /**
     * Subclasses assign this, and every mapping method here reads it.
     */
    public Matrix matrix;
    /**
     * When true, getCorners swaps the left and right x values so the corner order follows the
     * mirrored image.
     */
    public boolean mirrored;
    /**
     * Scratch buffer reused by getMatrixValue; each call overwrites all nine entries.
     */
    public float[] matrixValues = new float[9];

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    public void recycle() {
    }

    // Undoes the sprite's rotation and tests the point against the bounds of the unrotated corners.
    public boolean containsPoint(float x, float y) {
        Matrix unrotateMatrix = new Matrix();
        // Matrix entry 1 is the x skew and entry 0 is the x scale, and the constant converts
        // radians to degrees. For a 30 degree rotation the entries are -0.5 and 0.866, atan2 gives
        // -30, so angle is 30 and the unrotate matrix turns by -30.
        float angle = (float) (-(Math.atan2((double) getMatrixValue(this.matrix, 1), (double) getMatrixValue(this.matrix, 0)) * 57.29577951308232d));
        unrotateMatrix.setRotate(-angle);
        float[] unrotatedWrapperCorners = new float[8];
        float[] unrotatedPoint = new float[2];
        // The corners and the touch point are turned by the same matrix so they can be compared in
        // an axis-aligned frame.
        unrotateMatrix.mapPoints(unrotatedWrapperCorners, getCorners());
        unrotateMatrix.mapPoints(unrotatedPoint, new float[]{x, y});
        float l = Float.POSITIVE_INFINITY;
        float t = Float.POSITIVE_INFINITY;
        float r = Float.NEGATIVE_INFINITY;
        float btm = Float.NEGATIVE_INFINITY;
        // The loop steps through x,y pairs, reading x at i-1 and y at i for each of the four
        // corners.
        for (int i = 1; i < unrotatedWrapperCorners.length; i += 2) {
            // Rounding to one decimal absorbs floating-point error from the rotation; for example,
            // 99.96 becomes 100.0.
            float x2 = ((float) Math.round(unrotatedWrapperCorners[i - 1] * 10.0f)) / 10.0f;
            float y2 = ((float) Math.round(unrotatedWrapperCorners[i] * 10.0f)) / 10.0f;
            l = Math.min(l, x2);
            t = Math.min(t, y2);
            r = Math.max(r, x2);
            btm = Math.max(btm, y2);
        }
        RectF rectF = new RectF(l, t, r, btm);
        rectF.sort();
        // RectF.contains counts the left and top edges as inside and the right and bottom edges as
        // outside.
        return rectF.contains(unrotatedPoint[0], unrotatedPoint[1]);
    }

    public float[] getCorners() {
        float[] corners;
        if (mirrored) {
            corners = new float[]{((float) getWidth()), 0.0f, 0.0f, 0.0f, (float) getWidth(), (float) getHeight(), 0.0f, (float) getHeight()};
        } else {
            corners = new float[]{0.0f, 0.0f, (float) getWidth(), 0.0f, 0.0f, (float) getHeight(), (float) getWidth(), (float) getHeight()};
        }
        float[] mappedCorners = new float[8];
        this.matrix.mapPoints(mappedCorners, corners);
        return mappedCorners;
    }

    public PointF getCenter() {
        // Integer division truncates, so a sprite 101 pixels wide has a local centre x of 50.
        return new PointF((float) (getWidth() / 2), (float) (getHeight() / 2));
    }

    /**
     * Maps the local centre through the matrix to give the centre in canvas coordinates.
     */
    public PointF getMappedCenter() {
        PointF center = getCenter();
        float[] mappedPoint = new float[2];
        float[] point = {center.x, center.y};
        this.matrix.mapPoints(mappedPoint, point);
        return new PointF(mappedPoint[0], mappedPoint[1]);
    }

    /**
     * Reads one of the nine matrix entries through the shared buffer, so the value should be used
     * before the next call.
     */
    public final float getMatrixValue(Matrix matrix2, int i) {
        matrix2.getValues(this.matrixValues);
        return this.matrixValues[i];
    }
}
