package app.collage.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;

import app.collage.listeners.ScaleMode;

import java.util.HashMap;

/**
 * Bitmap and font helpers of the editors: fonts from assets, kept once loaded; photos decoded
 * near a size; bitmaps scaled to a size.
 */
public class EditorHelper {
    public static final HashMap<String, Typeface> fonts = new HashMap<>();

    /**
     * The font at that asset path, loaded on first use.
     */
    public static Typeface getFont(Context context, String path) {
        Typeface typeface = fonts.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            fonts.put(path, typeface);
        }
        return typeface;
    }

    /**
     * Decodes the photo at that path, halving it while it is still at least twice the size.
     */
    public static Bitmap decodeSampled(String path, Point size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size.x
                && options.outHeight / (options.inSampleSize * 2) >= size.y) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The bitmap scaled to width by height: CROP fills it and cuts the overflow off both sides
     * evenly; FIT shows all of it, centred, with transparent bars.
     */
    public static Bitmap scale(Bitmap source, int width, int height, ScaleMode mode) {
        float scaleX = (float) width / source.getWidth();
        float scaleY = (float) height / source.getHeight();
        float scale = mode == ScaleMode.CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2, (height - source.getHeight() * scale) / 2);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, null);
        return result;
    }
}
