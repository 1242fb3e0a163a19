/*
 * Holds a static frame bitmap, null until assigned, and a default title.
 */
package app.collage.fragment;

import android.graphics.Bitmap;

public class FrameConfig {

    public static Bitmap frameBitmap = null;
    public static String frameTitle = "Photo Frame";
}
