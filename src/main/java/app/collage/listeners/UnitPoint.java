package app.collage.listeners;

import android.graphics.PointF;

public class UnitPoint extends PointF
{
    public void normalize()
    {
        // Holds the length, not its inverse; a zero vector gives NaN coordinates.
        float invmag = (float) Math.sqrt(x * x + y * y);
        x /= invmag;
        y /= invmag;
    }

    // Angle from A to B in degrees; both points are normalized in place.
    public static float angleBetween(UnitPoint A, UnitPoint B)
    {
        A.normalize();
        B.normalize();
        // Result is not wrapped, so it ranges from -360 to 360.
        return (float) ((Math.atan2(B.y, B.x) - Math.atan2(A.y, A.x)) * 57.29577951308232d);
    }
}
