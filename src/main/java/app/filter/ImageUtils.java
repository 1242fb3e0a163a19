/*
 * Decodes photos at a reduced sample size and, on request, turns them upright from EXIF. It offers
 * bitmap filters built in two ways: per-pixel functions that map runs over an int array copied
 * from the bitmap, and ColorMatrix filters that matrix draws through a Paint. The gamma and
 * tone-curve filters build a 256-entry table once and look channels up in it. The glow lays a
 * box-blurred copy over the photo with a screen blend. The ImageView methods leave bitmaps alone
 * and set a colour filter on the view; the class also loads typefaces from assets and formats
 * colours as hex strings.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Photo loading and the pixel filters of the effects. Every filter returns a new bitmap and keeps
 * each pixel's alpha unless it says otherwise; channel results are clamped to 0..255.
 */
public class ImageUtils {
    /** The colour matrices of the editor's filter thumbnails, by filter number minus one. */
    public static final float[][] THUMBNAIL_FILTERS = {
            {0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0, 0, 0, 0, 1, 0},
            null,
            {0.5f, 0, 0, 0, 0, 0, 0.2f, 0, 0, 0, 0, 0, -1.8f, 0, 0, -1, 0, 0, 1, 0},
            {3.2f, 0, 0, 0, (-1.1f * 255), 0, 3.2f, 0, 0, (-1.1f * 255), 0, 0, 3.2f, 0, (-1.1f * 255), 0, 0, 0, 1, 0},
            {1.5f, 0, 0, 0, (-.25f * 255), 0, 1.5f, 0, 0, (-.25f * 255), 0, 0, 1.5f, 0, (-.25f * 255), 0, 0, 0, 1, 0},
            {2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 0.5f, 0},
            {2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 1, 0, -.1f, -.1f, -.1f, 0, 1},
            {0, 0, 0, 0, 60, 0, 0, 0, 0, 60, 0, 0, 0, 0, 90, -0.213f, -0.715f, -0.072f, 0, 255},
            {1, 0, 0, 0, -60, 0, 1, 0, 0, -60, 0, 0, 1, 0, -90, 0.000f, 0, 0, 1, 0},
            {1, 0, 0, 0, -60, 0, 1, 0, 0, -60, 0, 0, 1, 0, -90, 0.213f, 0.715f, 0.072f, 0, 255},
            {1, 0, 0, 0, -60, 0, 1, 0, 0, -60, 0, 0, 1, 0, -90, -0.213f, -0.715f, -0.072f, 0, 255},
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 90, 0.213f, 0.715f, 0.072f, 0, 255},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0},
            {1.3750f, 0, 0, 0, 0, 0, 1.390625f, 0, 0, 0, 0, 0, 1.1640625f, 0, 0, 0, 0, 0, 1.6796875f, 0},
            {1.5234375f, 0, 0, 0, 0, 0, 1.203125f, 0, 0, 0, 0, 0, 1.015625f, 0, 0, 0, 0, 0, 1.28125f, 0},
            {1.0390625f, 0, 0, 0, 0, 0, 1.3671875f, 0, 0, 0, 0, 0, 1.5f, 0, 0, 0, 0, 0, 1.4921875f, 0},
            {1.5625f, 0, 0, 0, 0, 0, 1.565625f, 0, 0, 0, 0, 0, 1.0f, 0, 0, 0, 0, 0, 1.5234375f, 0},
            {0.9609375f, 0, 0, 0, 0, 0, 1.6171875f, 0, 0, 0, 0, 0, 1.40625f, 0, 0, 0, 0, 0, 0.8046875f, 0},
            {0.7109375f, 0, 0, 0, 0, 0, 1.34375f, 0, 0, 0, 0, 0, 1.35625f, 0, 0, 0, 0, 0, 1.9921875f, 0},
            {1.0703125f, 0, 0, 0, 0, 0, 1.25f, 0, 0, 0, 0, 0, 1.140625f, 0, 0, 0, 0, 0, 1.4140625f, 0},
            {1.1953125f, 0, 0, 0, 0, 0, .671875f, 0, 0, 0, 0, 0, .3984375f, 0, 0, 0, 0, 0, .7265625f, 0},
            {1.1953125f, 0, 0, 0, 0, 0, .671875f, 0, 0, 0, 0, 0, .3984375f, 0, 0, 0, 0, 0, 1.8671875f, 0}};

    /**
     * Takes one packed ARGB pixel and returns one; map runs it over every pixel of a bitmap.
     */
    interface PixelOp {
        int apply(int color);
    }

    /**
     * Decodes the photo at path (uri is not read) at no less than width by height where
     * it can, halving it while it stays at least twice that size, and turns it upright from its
     * EXIF orientation if rotate is set.
     */
    public static Bitmap loadBitmap(Context context, int width, int height, boolean rotate, Uri uri, String path) {
        // This first decode only reads the size into outWidth and outHeight, without allocating
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still covers the target. A 4000 x 3000
        // photo for 1000 x 750 goes 1, 2, 4 and stops before 8, since 4000 / 8 = 500 is below
        // 1000, so it decodes at 1000 x 750.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null from the decoder, for a path it cannot read, is returned as it is.
        if (!rotate || bitmap == null) {
            return bitmap;
        }
        int degrees = 0;
        try {
            // Any orientation other than these three rotations, mirrored ones included, maps to 0,
            // and a failed EXIF read also leaves 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degrees == 0) {
            return bitmap;
        }
        // A 90 or 270 degree turn swaps width and height in the result, and filter true smooths
        // the resampling.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Forwards all arguments unchanged to loadBitmap, as loadScaledBitmap and decodeBitmap below
     * also do.
     */
    public static Bitmap decodeScaledBitmap(Context context, int width, int height, boolean rotate, Uri uri, String path) {
        return loadBitmap(context, width, height, rotate, uri, path);
    }

    public static Bitmap loadScaledBitmap(Context context, int width, int height, boolean rotate, Uri uri, String path) {
        return loadBitmap(context, width, height, rotate, uri, path);
    }

    public static Bitmap decodeBitmap(Context context, int width, int height, boolean rotate, Uri uri, String path) {
        return loadBitmap(context, width, height, rotate, uri, path);
    }

    /**
     * Example: clamp(300, 0, 255) gives 255 and clamp(-4, 0, 255) gives 0. If min exceeds max, the
     * result is min.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampChannel(int value) {
        return clamp(value, 0, 255);
    }

    /** value moved from the range inMin..inMax to outMin..outMax. */
    public static float mapRange(int value, int inMin, int inMax, int outMin, int outMax) {
        // The float cast makes the division floating-point: 50 from 0..100 to 0..255 gives 127.5.
        // If inMin equals inMax, the result is infinity or NaN instead of an exception.
        return outMin + (value - inMin) * (float) (outMax - outMin) / (inMax - inMin);
    }

    public static int[] toPixelArray(Bitmap bitmap) {
        // Pixels come out row by row with a stride equal to the width, so index y * width + x
        // holds pixel (x, y).
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    static Bitmap map(Bitmap source, PixelOp op) {
        int[] pixels = toPixelArray(source);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = op.apply(pixels[i]);
        }
        // The source bitmap is left as it is; the result is a new ARGB_8888 bitmap of the same
        // size.
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    static int argb(int color, int r, int g, int b) {
        // Alpha comes from the input pixel, and only the three colour channels are clamped.
        return Color.argb(Color.alpha(color), clampChannel(r), clampChannel(g), clampChannel(b));
    }

    static Bitmap matrix(Bitmap source, ColorMatrix colorMatrix) {
        // Here the fourth row of the colour matrix decides the output alpha, unlike the map-based
        // filters.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Drawing through the filtered paint applies the matrix to each pixel of source.
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    static int luminance(int color) {
        // The weights sum to 1000, so white gives 255 and pure green gives 255 * 587 / 1000 = 149
        // after integer division.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    /** Adds value to each of red, green and blue. */
    public static Bitmap applyBrightness(Bitmap source, final int value) {
        // With value 40, a red of 230 becomes 270 and is clamped to 255; negative values darken.
        return map(source, c -> argb(c, Color.red(c) + value, Color.green(c) + value, Color.blue(c) + value));
    }

    /** Adds the three values to red, green and blue. */
    public static Bitmap applyRgbShift(Bitmap source, final int red, final int green, final int blue) {
        // Each channel gets its own offset, clamped the same way as in applyBrightness.
        return map(source, c -> argb(c, Color.red(c) + red, Color.green(c) + green, Color.blue(c) + blue));
    }

    public static Bitmap applyRgbOffset(Bitmap source, int red, int green, int blue) {
        // Forwards to applyRgbShift with the same offsets.
        return applyRgbShift(source, red, green, blue);
    }

    /** Stretches (value above 0) or flattens (below 0) the channels around the middle; 100 doubles it. */
    public static Bitmap applyContrast(Bitmap source, int value) {
        // value 100 gives a factor of 4, so a red of 150 becomes 22 * 4 + 128 = 216. value -100
        // gives 0, which makes every channel 128.
        final float factor = (float) Math.pow((100 + value) / 100.0, 2);
        return map(source, c -> argb(c, (int) ((Color.red(c) - 128) * factor + 128),
                (int) ((Color.green(c) - 128) * factor + 128), (int) ((Color.blue(c) - 128) * factor + 128)));
    }

    /** Exposure: the channels times 2 to the power value / 100. */
    public static Bitmap applyAdjustment(Bitmap source, int value) {
        // value 100 gives factor 2, so a red of 100 becomes 200; value -100 gives 0.5.
        final float factor = (float) Math.pow(2, value / 100.0);
        return map(source, c -> argb(c, (int) (Color.red(c) * factor), (int) (Color.green(c) * factor), (int) (Color.blue(c) * factor)));
    }

    /** Saturation: -100 is grey, 0 leaves it, 100 doubles it. */
    public static Bitmap applySaturation(Bitmap source, int value) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 removes all colour, and 1 leaves the identity matrix.
        colorMatrix.setSaturation(1 + value / 100f);
        return matrix(source, colorMatrix);
    }

    public static Bitmap applyGrayscale(Bitmap source) {
        // -100 maps to a ColorMatrix saturation of 0.
        return applySaturation(source, -100);
    }

    public static Bitmap applySepiaFilter(Bitmap source) {
        // The fourth row passes alpha through, and each colour row mixes all three inputs into its
        // output.
        return matrix(source, new ColorMatrix(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}));
    }

    /** Gamma 1 + value / 20: above 0 lightens the middle tones. */
    public static Bitmap applyGamma(Bitmap source, int value) {
        final int[] table = new int[256];
        // Because the table is built once, each pixel costs three lookups. With value 20 the
        // exponent is 1/2, and 64 maps to round(255 * sqrt(64 / 255)) = 128.
        for (int i = 0; i < 256; i++) {
            table[i] = clampChannel((int) Math.round(255 * Math.pow(i / 255.0, 1 / (1 + value / 20.0))));
        }
        // Channels lie in 0..255, so they always index inside the table.
        return map(source, c -> argb(c, table[Color.red(c)], table[Color.green(c)], table[Color.blue(c)]));
    }

    /** Lifts (value above 0) or lowers the middle tones along a sine curve, leaving black and white. */
    public static Bitmap applyToneCurve(Bitmap source, int value) {
        final int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // sin is 0 at both ends and 1 in the middle. With value 30, 0 and 255 stay put while
            // 128 becomes about 158.
            table[i] = clampChannel((int) Math.round(i + value * Math.sin(Math.PI * i / 255)));
        }
        return map(source, c -> argb(c, table[Color.red(c)], table[Color.green(c)], table[Color.blue(c)]));
    }

    /** Multiplies red, green and blue by 1 + amount / 10 each. */
    public static Bitmap applyColorBalance(Bitmap source, final float red, final float green, final float blue) {
        // Example: red 5 scales red by 1.5, so 100 becomes 150, and red -10 zeroes the channel.
        return map(source, c -> argb(c, (int) (Color.red(c) * (1 + red / 10)), (int) (Color.green(c) * (1 + green / 10)),
                (int) (Color.blue(c) * (1 + blue / 10))));
    }

    /** Turns the hue by hue degrees and adds saturation (0..1) and lightness (percent). */
    public static Bitmap applyCurveAdjust(Bitmap source, final int hue, final float saturation, final int lightness) {
        return map(source, c -> {
            float[] hsv = new float[3];
            Color.colorToHSV(c, hsv);
            // Adding 360 before the second modulo brings negatives back into range: 10 minus 30
            // gives -20, then 340.
            hsv[0] = ((hsv[0] + hue) % 360 + 360) % 360;
            hsv[1] = Math.max(0, Math.min(1, hsv[1] + saturation));
            // Lightness is added to the HSV value and clamped to 0..1, so 10 adds 0.1.
            hsv[2] = Math.max(0, Math.min(1, hsv[2] + lightness / 100f));
            return Color.HSVToColor(Color.alpha(c), hsv);
        });
    }

    /** Moves each hue towards hue degrees by amount (1 or more: all the way). */
    public static Bitmap applyAutoLevels(Bitmap source, final float hue, final float amount) {
        // share caps the move at the full distance to the target hue.
        final float share = Math.min(1, amount);
        return map(source, c -> {
            float[] hsv = new float[3];
            Color.colorToHSV(c, hsv);
            // This is the shortest signed turn, in -180..180. Target 10 from hue 350 gives (-340 %
            // 360 + 540) % 360 - 180 = 20, not -340.
            float turn = ((hue - hsv[0]) % 360 + 540) % 360 - 180;
            // With share 0.5, hue 350 moves by 10 to 360, which wraps to 0.
            hsv[0] = ((hsv[0] + turn * share) % 360 + 360) % 360;
            return Color.HSVToColor(Color.alpha(c), hsv);
        });
    }

    /** Lays a tint over the photo at alpha / 255: dark for its shadows, light for its highlights. */
    public static Bitmap applyColorOverlay(Bitmap source, final int dark, final int light, int alpha) {
        final float mix = alpha / 255f;
        return map(source, c -> {
            // The tint is picked between dark and light by the pixel's luminance, then mixed in by
            // alpha. At 255 the tint replaces the colour; at 0 the colour stays.
            float l = luminance(c) / 255f;
            int tint = blend(dark, light, l);
            return argb(c, (int) (Color.red(c) + (Color.red(tint) - Color.red(c)) * mix),
                    (int) (Color.green(c) + (Color.green(tint) - Color.green(c)) * mix),
                    (int) (Color.blue(c) + (Color.blue(tint) - Color.blue(c)) * mix));
        });
    }

    /** Shows the brightness of each pixel in colours running from dark through middle to light. */
    public static Bitmap applyGradientMap(Bitmap source, final int dark, final int middle, final int light) {
        return map(source, c -> {
            float l = luminance(c) / 255f;
            // Each half of the brightness range spans one pair of colours. Luminance 64 (about
            // 0.25) lands halfway from dark to middle, and 192 halfway from middle to light. The
            // alpha of the three colours is ignored.
            int mapped = l < 0.5f ? blend(dark, middle, l * 2) : blend(middle, light, l * 2 - 1);
            return argb(c, Color.red(mapped), Color.green(mapped), Color.blue(mapped));
        });
    }

    static int blend(int from, int to, float share) {
        // share 0 gives from and 1 gives to; the result is opaque because Color.rgb sets alpha
        // 255.
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * share),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * share),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * share));
    }

    /** Fades towards white, keeping value / 255 of the photo. */
    public static Bitmap applyLuminance(Bitmap source, int value) {
        // value 255 keeps the photo and 0 gives white. At 128, a red of 100 becomes 255 - 155 *
        // 0.502, about 177.
        final float keep = value / 255f;
        return map(source, c -> argb(c, (int) (255 - (255 - Color.red(c)) * keep), (int) (255 - (255 - Color.green(c)) * keep),
                (int) (255 - (255 - Color.blue(c)) * keep)));
    }

    /** A soft glow: a blurred copy laid over in screen mode at alpha / 255. */
    public static Bitmap applyGlow(Bitmap source, int alpha) {
        final float mix = alpha / 255f;
        int[] pixels = toPixelArray(source);
        // Radius 8 averages a 17 by 17 square around each pixel.
        int[] blurred = toPixelArray(applyBoxBlur(source, 8));
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int b = blurred[i];
            // Alpha comes from the original pixel, not from the blurred copy.
            pixels[i] = argb(c, screen(Color.red(c), Color.red(b), mix), screen(Color.green(c), Color.green(b), mix),
                    screen(Color.blue(c), Color.blue(b), mix));
        }
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    static int screen(int base, int glow, float mix) {
        // An integer screen blend followed by a linear mix. Base 100 and glow 200 give 255 - 155 *
        // 55 / 255 = 222, so mix 1 yields 222 and mix 0 keeps 100.
        return (int) (base + (255 - (255 - base) * (255 - glow) / 255 - base) * mix);
    }

    /** Each channel (alpha too) becomes the mean of the square of side 2 * radius + 1 around it. */
    public static Bitmap applyBoxBlur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = toPixelArray(source);
        int[] pass = new int[pixels.length];
        // Rows are blurred first into pass, then columns back into pixels. Two passes cost at most
        // 2 * (2r + 1) reads per pixel instead of (2r + 1) squared.
        blurLine(pixels, pass, width, height, radius, 1, width);
        blurLine(pass, pixels, height, width, radius, width, 1);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Blurs lines of length count, step apart inside a line and lineStep apart from each other. */
    static void blurLine(int[] in, int[] out, int count, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            // In the row pass step is 1 and lineStep is the width; in the column pass step is the
            // width and lineStep is 1, so one loop walks both directions.
            int start = line * lineStep;
            for (int i = 0; i < count; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Near the edges the window is cut to the image, so n counts only the pixels
                // inside it and no padding enters the mean. Radius 0 copies each pixel.
                for (int k = Math.max(0, i - radius); k <= Math.min(count - 1, i + radius); k++) {
                    int c = in[start + k * step];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
                // Integer division truncates, so a mean of 127.9 becomes 127.
                out[start + i * step] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
    }

    public static void applyOriginalThumbnail(ImageView view) {
        // A new ColorMatrix is the identity, so this removes the visible effect of any earlier
        // filter on the view.
        view.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix()));
    }

    public static void applyDesaturatedFilter(ImageView view) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Keeps 40 percent of the colour saturation.
        colorMatrix.setSaturation(0.4f);
        view.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public static void applyThumbnailFilter1(ImageView view) {
        // Filter N reads THUMBNAIL_FILTERS[N - 1]. These methods only change how the view draws,
        // not its bitmap.
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[0]));
    }

    public static void applyThumbnailFilter3(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[2]));
    }

    public static void applyThumbnailFilter4(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[3]));
    }

    public static void applyThumbnailFilter5(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[4]));
    }

    public static void applyThumbnailFilter6(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[5]));
    }

    public static void applyThumbnailFilter7(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[6]));
    }

    public static void applyThumbnailFilter8(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[7]));
    }

    public static void applyThumbnailFilter9(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[8]));
    }

    public static void applyThumbnailFilter10(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[9]));
    }

    public static void applyThumbnailFilter11(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[10]));
    }

    public static void applyThumbnailFilter12(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[11]));
    }

    public static void applyThumbnailFilter13(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[12]));
    }

    public static void applyThumbnailFilter14(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[13]));
    }

    public static void applyThumbnailFilter15(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[14]));
    }

    public static void applyThumbnailFilter16(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[15]));
    }

    public static void applyThumbnailFilter17(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[16]));
    }

    public static void applyThumbnailFilter18(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[17]));
    }

    public static void applyThumbnailFilter19(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[18]));
    }

    public static void applyThumbnailFilter20(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[19]));
    }

    public static void applyThumbnailFilter21(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[20]));
    }

    public static void applyThumbnailFilter22(ImageView view) {
        view.setColorFilter(new ColorMatrixColorFilter(THUMBNAIL_FILTERS[21]));
    }

    // The fonts of the collage text dialog, in the order of its font list, and its colour picker.

    public static Typeface loadFont1(Context context) {
        // Each call reads the asset again, and nothing is cached here. Asset paths are
        // case-sensitive, so the mixed .TTF and .ttf names must match the stored files.
        return Typeface.createFromAsset(context.getAssets(), "font/f3.TTF");
    }

    public static Typeface loadFont2(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f4.TTF");
    }

    public static Typeface loadFont3(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f5.ttf");
    }

    public static Typeface loadFont4(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f6.ttf");
    }

    public static Typeface getDefaultTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f16.ttf");
    }

    public static Typeface loadFont5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f18.TTF");
    }

    public static Typeface loadFont6(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f19.TTF");
    }

    public static Typeface loadFont7(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f20.otf");
    }

    public static Typeface loadFont8(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f24.TTF");
    }

    public static Typeface loadFont9(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f26.TTF");
    }

    public static Typeface loadFont10(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f28.TTF");
    }

    public static b.e.a.e_2.a_2 createFlowerRenderer(b.e.a.e_2.a_2 type) {
        // Returns its argument unchanged.
        return type;
    }

    /** The colour as #AARRGGBB, or #RRGGBB without alpha. */
    public static String getHexString(int color, boolean withAlpha) {
        // %X prints the int as unsigned hex, so 0x80FF0000 gives #80FF0000 with alpha and #FF0000
        // without, where the mask drops the top byte.
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
