/*
 * Robolectric tests of Main_Calss, opened by love_free_collage with one 400×400 photo (red left
 * half, blue right half); the editor shows the photo picker first. The main test walks one session
 * in order. It picks the photo, checks the blurred and then the sharp backdrop and sets a yellow
 * background. It then adds the photo again as a sticker, a green text on magenta and a preset
 * sticker, dragging each one aside. Finally it saves and scans the PNG for all four colours. The
 * second test cancels the first pick.
 */
package com.belvodor.casscading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import app.collage.PhotoApp;
import app.collage.helper.ImageSwapHelper;

import com.belvodor.AppDriver;
import com.belvodor.Icon_Class;
import com.belvodor.Photo_Select_Activity;
import com.belvodor.R;
import com.belvodor.ShadowBlur;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 6: the free collage, from INSERT > love_free_collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBlur.class)
public class MainCalssTest {
    AppDriver app;

    @Before
    public void openEditor() throws Exception {
        // AsyncTasks run inline, so rendering that a tap starts is finished before the next pixel
        // read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = new AppDriver();
        app.media(AppDriver.photo("mine", 400, 400, Color.RED, Color.BLUE));
        app.start();
        app.tap("love_free_collage");
        // The editor opens the photo picker at once.
        assertTrue(app.top() instanceof Photo_Select_Activity);
    }

    @Test
    public void blursPhotoTakesColourTextStickerAndSaves() throws Exception {
        pickPhoto();
        Main_Calss editor = (Main_Calss) app.top();
        // Blurred: the middle column mixes the red and blue halves.
        Bitmap frame = shown(editor);
        int middle = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        // The middle of the blurred backdrop mixes red and blue, so both exceed 60.
        assertTrue(Color.red(middle) > 60 && Color.blue(middle) > 60);
        // The blur slider at 0 shows the photo sharp.
        SeekBar slider = app.view("sekkbarblurphotos");
        slider.setProgress(0);
        // setProgress does not reach onStopTrackingTouch by itself, so the test calls that
        // listener through the shadow.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        frame = shown(editor);
        // Four pixels left of the centre lies in the red half: red over 200 and blue under 60
        // means no mixing at 0.
        int left = frame.getPixel(frame.getWidth() / 2 - 4, frame.getHeight() / 2);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);

        // Background colour yellow (colour row, item 8).
        app.tap("shapecalick");
        ((ViewGroup) app.view("linouterfrmas")).getChildAt(8).performClick();
        // The backdrop's pixel (5, 5) must be exactly yellow.
        assertEquals(Color.YELLOW, shown(editor).getPixel(5, 5));

        // Cancelling the add-photo pick keeps the editor; the next pick adds the photo as a sticker.
        app.tap("filterclick");
        // BACK from this picker returns to the same editor without finishing it, unlike BACK on
        // the first pick.
        app.tap("BACK");
        assertTrue(app.top() == editor && !editor.isFinishing());
        app.tap("filterclick");
        pickPhoto();
        // The second pick adds the photo as one sticker rather than replacing the backdrop.
        assertEquals(1, editor.stickerView.stickers.size());
        // Each sticker comes in the middle: drag it aside, the photo to the top left.
        drag(editor.stickerView, -75, -75);

        // A green text on a magenta background.
        app.taps("textvireviewtocher", "Text_show_in_editions=Hello", "Font_color");
        tapItem(app.view("Font_color_grids"), 7);
        app.tap("FOnt_backs_color");
        tapItem(app.view("Font_color_backgrounds"), 13);
        app.tap("Font_dones");
        // Done adds the text as the second sticker; it is then dragged 80 pixels right and down.
        assertEquals(2, editor.stickerView.stickers.size());
        drag(editor.stickerView, 80, 80);

        // A sticker.
        app.tap("stickerclick");
        tapItem(app.view("Strc_Grid_views"), 0);
        assertEquals(3, editor.stickerView.stickers.size());
        // The three drags leave the photo top left, the text bottom right and the preset sticker
        // bottom left.
        drag(editor.stickerView, -75, 80);

        app.tap("savepathclick");
        assertTrue(app.top() instanceof Icon_Class);
        File saved = new File(ImageSwapHelper.externalRoot() + "/DCIM/" + editor.getString(R.string.app_name),
                PhotoApp.storagePath + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // PNG is lossless, so the yellow corner can be compared exactly.
        assertEquals(Color.YELLOW, png.getPixel(2, 2));
        // Every pixel is scanned, and each flag turns true once any pixel passes its thresholds;
        // for example (255, 0, 255) sets magenta. All four must be found: red and blue from the
        // photo sticker, green from the text, magenta from its background.
        boolean red = false, blue = false, green = false, magenta = false;
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                int c = png.getPixel(x, y);
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                red |= r > 200 && g < 60 && b < 60;
                blue |= b > 200 && r < 60 && g < 60;
                green |= g > 200 && r < 60 && b < 60;
                magenta |= r > 200 && b > 200 && g < 60;
            }
        }
        assertTrue(red && blue && green && magenta);
    }

    @Test
    public void cancelledFirstPickClosesEditor() throws Exception {
        // The picker is on top, so the editor is the stack entry at size − 2.
        Main_Calss editor = (Main_Calss) app.stack.get(app.stack.size() - 2).activity;
        app.tap("BACK");
        assertTrue(editor.isFinishing());
        assertFalse(app.top() instanceof Main_Calss);
    }

    /**
     * Taps the first thumbnail in the picker's first row and follows back; it serves both the
     * first pick and the add-photo pick.
     */
    void pickPhoto() throws Exception {
        ViewGroup list = app.view("Main_lis_layouts");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        app.follow();
    }

    /** Drags what lies at the middle of the view by dx, dy. */
    static void drag(View view, float dx, float dy) {
        // Down at the view's centre, a move by (dx, dy) at +50 ms, then up there at +100 ms, all
        // with down time t; the view handles these as one drag of whatever lies at its centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * Reads the bitmap the backdrop view shows; the cast throws if its drawable is not a
     * BitmapDrawable.
     */
    static Bitmap shown(Main_Calss editor) {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    /** Taps the swatch or sticker of grid cell n (the cells handle their own clicks). */
    static void tapItem(GridView grid, int n) {
        ((ViewGroup) grid.getChildAt(n)).getChildAt(0).performClick();
    }
}
