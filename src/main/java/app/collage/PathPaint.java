/*
 * Holds a Path together with its Paint; the two int constructor arguments are not kept.
 */
package app.collage;

import android.graphics.Paint;
import android.graphics.Path;

public class PathPaint {
    public Path path;
    public Paint paint;

    public PathPaint(Path path, int i, int width, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
