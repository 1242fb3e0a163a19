/*
 * Tests ImageEditActivity, the single-photo editor, on a 400 x 300 photo whose halves are LEFT and
 * RIGHT. The tests check rotate, filter, blur, flip and gallery replacement by sampling preview
 * pixels. ShadowMedia makes MediaStore return the real photo pixels, so these checks see actual
 * colours. One test goes through a collage cell and confirms that Done saves the edited photo,
 * broadcasts a media scan and shows the result in the cell. The expected filter colours come from
 * applying the filter matrices here to the source colours with through.
 */
package com.belvodor.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.collage.fragment.FrameConfig;
import com.belvodor.AppDriver;
import com.belvodor.ShadowBlur;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ShadowBlur and ShadowMedia apply to every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBlur.class, ImageEditActivityTest.ShadowMedia.class})
public class ImageEditActivityTest {
    /** Robolectric's MediaStore answers a blank bitmap: this reads the picked photo, as the platform does. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The try-with-resources closes the stream even when decoding throws.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    // Red and blue are swapped between the two colours (200/50 and 50/200), so mixing across their
    // edge moves those two channels in opposite directions.
    static final int LEFT = Color.rgb(200, 100, 50), RIGHT = Color.rgb(50, 100, 200);
    /** The matrices of filters ef1 (grey) and ef5 (contrast), as the editor applies them. */
    static final float[] EF1 = {0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0};
    // LEFT (200, 100, 50) through EF5 gives 1.5·200 − 63.75 = 236.25 → 236, 86.25 → 86 and 11.25 →
    // 11.
    static final float[] EF5 = {1.5f, 0, 0, 0, -63.75f, 0, 1.5f, 0, 0, -63.75f, 0, 0, 1.5f, 0, -63.75f};

    AppDriver app = new AppDriver();

    /** Opens the editor as a collage cell does, with the cell's photo in CollageEditingActivity.imageUri. */
    ImageEditActivity open() throws Exception {
        // The Uri is parsed from a plain file path, not built with Uri.fromFile.
        CollageEditingActivity.imageUri = Uri.parse(AppDriver.photo("p", 400, 300, LEFT, RIGHT).getPath());
        return (ImageEditActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class));
    }

    Bitmap preview() {
        return AppDriver.draw(app.view("MainFrame"));
    }

    /** The pixel at (x, y) of the 1200 x 1200 bitmap that the preview shows. */
    static int shown(ImageEditActivity edit, int x, int y) {
        // Assumes the preview holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) edit.previewImage.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** The pixel at (fx, fy) of the square photo centred in the bitmap. */
    static int at(Bitmap b, float fx, float fy) {
        int s = Math.min(b.getWidth(), b.getHeight());
        // For a 400 x 300 bitmap, s = 300 and the x offset is 50, so at(b, 0.75f, 0.25f) reads
        // pixel (275, 75).
        return b.getPixel((b.getWidth() - s) / 2 + (int) (fx * s), (b.getHeight() - s) / 2 + (int) (fy * s));
    }

    static void near(int expected, int actual) {
        int d = Math.max(Math.abs(Color.red(expected) - Color.red(actual)), Math.max(
                Math.abs(Color.green(expected) - Color.green(actual)), Math.abs(Color.blue(expected) - Color.blue(actual))));
        // The largest channel difference must stay under 10, which is much stricter than the
        // collage test's 40.
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), d < 10);
    }

    /** Colour c through the colour rows of a colour matrix. */
    static int through(float[] m, int c) {
        int[] v = new int[3];
        for (int i = 0; i < 3; i++) {
            // Uses only the colour rows and offsets; the alpha column m[5i+3] is skipped. For EF1
            // on LEFT: 0.213·200 + 0.715·100 + 0.072·50 = 117.7, which rounds to 118 in every
            // channel.
            float x = m[5 * i] * Color.red(c) + m[5 * i + 1] * Color.green(c) + m[5 * i + 2] * Color.blue(c) + m[5 * i + 4];
            v[i] = Math.max(0, Math.min(255, Math.round(x)));
        }
        return Color.rgb(v[0], v[1], v[2]);
    }

    @Test
    public void aCollagePhotoEditedShowsInItsCell() throws Exception {
        app.media(AppDriver.photo("other", 300, 300, Color.GRAY, Color.GRAY));
        app.media(AppDriver.photo("p", 400, 300, LEFT, RIGHT));
        app.start();
        app.taps("love_collage", "gallery_grid:0", "gallery_grid:1", "picker_done", "iv_Image1");
        ImageEditActivity edit = (ImageEditActivity) app.top();
        // The sample points sit off the diagonal, so a rotation that swaps the halves shows up as
        // swapped colours.
        near(RIGHT, at(preview(), 0.75f, 0.25f));
        near(LEFT, at(preview(), 0.25f, 0.75f));

        app.tap("iv_Rotate");
        near(LEFT, at(preview(), 0.75f, 0.25f));
        near(RIGHT, at(preview(), 0.25f, 0.75f));

        app.tap("iv_effact");
        assertEquals(View.VISIBLE, app.view("HL_Effact").getVisibility());
        app.tap("ef1");
        Bitmap grey = preview();
        near(through(EF1, LEFT), at(grey, 0.75f, 0.25f));
        near(through(EF1, RIGHT), at(grey, 0.25f, 0.75f));
        app.tap("ef5");
        // Expects EF5 applied to the original colour, not on top of the grey: choosing a filter
        // replaces the previous one instead of stacking.
        near(through(EF5, LEFT), at(preview(), 0.75f, 0.25f));
        assertNotEquals(at(grey, 0.75f, 0.25f), at(preview(), 0.75f, 0.25f));

        app.tap("ic_done");
        assertTrue(edit.isFinishing());
        // After Done, imageUri holds the path of the saved file.
        File saved = new File(CollageEditingActivity.imageUri.toString());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Image/" + FrameConfig.frameTitle), saved.getParentFile());
        near(through(EF5, LEFT), at(BitmapFactory.decodeFile(saved.getPath()), 0.75f, 0.25f));
        // The first broadcast must be the media scan of exactly that file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertTrue(app.top() instanceof CollageEditingActivity);
        Bitmap cell = ((BitmapDrawable) app.<ImageView>view("iv_Image1").getDrawable()).getBitmap();
        near(through(EF5, LEFT), at(cell, 0.75f, 0.25f));
        near(through(EF5, RIGHT), at(cell, 0.25f, 0.75f));
    }

    @Test
    public void blurSliderBlursAndFlipMirrors() throws Exception {
        ImageEditActivity edit = open();
        // x = 594 is six pixels left of the middle of the 1200-wide bitmap, so it still shows LEFT
        // before any blur.
        near(LEFT, shown(edit, 594, 600));
        assertEquals(View.VISIBLE, edit.blurSeek.getVisibility());
        app.tap("iv_Blur");
        assertEquals(View.GONE, edit.blurSeek.getVisibility());
        app.tap("iv_Blur");
        assertEquals(View.VISIBLE, edit.blurSeek.getVisibility());
        edit.blurSeek.setProgress(20);
        int edge = shown(edit, 594, 600);
        // Blur must pull RIGHT's colour across the edge: blue above 70 and red below 180.
        assertTrue(Integer.toHexString(edge), Color.blue(edge) > Color.blue(LEFT) + 20 && Color.red(edge) < Color.red(LEFT) - 20);

        app.tap("iv_Flip");
        // Flip only sets the view's rotationY, so the check draws MainFrame instead of reading the
        // bitmap with shown().
        assertEquals(180f, app.view("iv_showimage").getRotationY(), 0);
        near(RIGHT, at(AppDriver.draw(app.view("MainFrame")), 0.25f, 0.5f));
    }

    @Test
    public void galleryReplacesThePhotoAndACancelledPickKeepsIt() throws Exception {
        open();
        // A null pick is queued first to stand for a cancelled gallery pick.
        app.picks.add(null);
        app.tap("iv_Gallary");
        assertEquals(Intent.ACTION_PICK, app.outside.get(0).getAction());
        // After the cancelled pick the preview still shows the original photo.
        near(LEFT, at(preview(), 0.25f, 0.5f));

        app.picks.add(Uri.fromFile(AppDriver.photo("q", 300, 300, Color.GREEN, Color.GREEN)));
        app.tap("iv_Gallary");
        near(Color.GREEN, at(preview(), 0.25f, 0.5f));
    }
}
