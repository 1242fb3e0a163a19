package app.collage.touch;

/**
 * Where a touch on the collage view happened, in view pixels.
 */
public class TouchPoint {
    public float x;
    public float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
