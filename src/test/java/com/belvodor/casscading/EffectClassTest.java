/*
 * Robolectric tests of the EffectClass editor, opened from the start screen by love_cascading with
 * one 400×400 photo whose left half is red and right half blue. Opening the editor puts the photo
 * picker on top of it, so setUp takes the editor from just below the top of the stack, and pick()
 * returns to it. The tests check the sharp centre photo, the five blurred rings and their widths
 * against screenWidth, the size slider, text and preset stickers, the filter screen's result and
 * the saved PNG. assertNear tolerates the small colour drift of lossy images.
 */
package com.belvodor.casscading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.collage.PhotoApp;
import app.collage.helper.ImageSwapHelper;

import com.belvodor.AppDriver;
import com.belvodor.Icon_Class;
import com.belvodor.Icon_Studio_E;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBlur.class)
public class EffectClassTest {
    AppDriver app;
    EffectClass editor;

    /** Opens the effects editor from the start screen; it opens the photo picker at once. */
    @Before
    public void openEditor() throws Exception {
        // AsyncTasks run inline, so work started by a tap is done before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = new AppDriver();
        app.media(AppDriver.photo("mine", 400, 400, Color.RED, Color.BLUE));
        app.start();
        app.taps("love_cascading");
        // The picker is on top, so the editor is the entry at size − 2 of app.stack.
        editor = (EffectClass) app.stack.get(app.stack.size() - 2).activity;
    }

    /** Picks the photo (red left, blue right): the picker's first thumbnail. */
    void pick() throws Exception {
        ViewGroup list = app.view("Main_lis_layouts");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        app.follow();
        // pick must end with the editor back on top, because later steps read its views directly.
        assertEquals(editor, app.top());
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsPhotoAsBlurredBaseAndRingsAndSharpCentre() throws Exception {
        pick();
        Bitmap centre = shown(editor.mainPhotoView);
        int y = centre.getHeight() / 2;
        // Four pixels either side of the centre of the middle row fall in the red and the blue
        // half of the sharp photo.
        assertNear(Color.RED, centre.getPixel(centre.getWidth() / 2 - 4, y));
        assertNear(Color.BLUE, centre.getPixel(centre.getWidth() / 2 + 4, y));
        // Each of the five ring views shows a blurred copy: at its centre both halves mix (red and
        // blue over 60), while two pixels from the left edge red stays above 200.
        for (ImageView ring : new ImageView[]{editor.photoImageOne, editor.photoImageTwo, editor.cascadeImageTwo,
                editor.cascadeImageThree, editor.cascadeImageFour}) {
            Bitmap blurred = shown(ring);
            int middle = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
            assertTrue(Color.red(middle) > 60 && Color.blue(middle) > 60);
            assertTrue(Color.red(blurred.getPixel(2, blurred.getHeight() / 2)) > 200);
        }
        // Widths scale with screenWidth and truncate under integer division: on a 480-pixel screen
        // the outer ring is 480, the fourth cascade ring 288 (60%) and the centre photo 240.
        assertEquals(editor.screenWidth, editor.photoImageOne.getWidth());
        assertEquals(editor.screenWidth * 60 / 100, editor.cascadeImageFour.getWidth());
        assertEquals(editor.screenWidth / 2, editor.mainPhotoView.getWidth());
        // The size slider at 1 leaves one ring, at 75% of the width.
        SeekBar size = app.view("skbarforcascadingsizes");
        // setProgress alone does not call onStopTrackingTouch, where the editor reacts, so the
        // test calls that listener through the Robolectric shadow.
        size.setProgress(1);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        app.follow();
        // At size 1 the second cascade ring is hidden and photoImageTwo's layout width becomes 75%
        // of the screen, e.g. 360 of 480.
        assertEquals(View.GONE, editor.cascadeImageTwo.getVisibility());
        assertEquals(editor.screenWidth * 75 / 100, editor.photoImageTwo.getLayoutParams().width);
    }

    @Test
    public void textAndTwoPresetsGiveTwoDifferentStickers() throws Exception {
        pick();
        app.taps("textvireviewtocher", "Text_show_in_editions=Hello", "Font_dones");
        assertEquals(1, editor.photoStickerView.stickers.size());
        app.taps("stickerclick", "Str_hungry");
        tapItem(app.view("Strc_Grid_views"), 0);
        // After each preset, the centre pixel of captureSticker() is compared with the centre of
        // s19 or s17 decoded from resources; the two must differ and all three stickers must
        // remain.
        int hungry = centreOf(editor.captureSticker());
        app.taps("stickerclick", "Str_flowers");
        tapItem(app.view("Strc_Grid_views"), 0);
        int flowers = centreOf(editor.captureSticker());
        assertEquals(3, editor.photoStickerView.stickers.size());
        assertEquals(pixelOf(R.drawable.s19), hungry);
        assertEquals(pixelOf(R.drawable.s17), flowers);
        assertNotEquals(hungry, flowers);
    }

    @Test
    public void filterChosenInFilterScreenChangesCentrePhoto() throws Exception {
        pick();
        app.taps("filterclick");
        Icon_Studio_E filters = (Icon_Studio_E) app.top();
        // Row 0 of the filter screen holds the thumbnails; in each cell, child 0 is the clickable
        // view.
        ViewGroup row = (ViewGroup) filters.effectLineView.getChildAt(0);
        // Thumbnail 8 is Invert.
        ((ViewGroup) row.getChildAt(8)).getChildAt(0).performClick();
        app.follow();
        app.taps("effectdone");
        assertEquals(editor, app.top());
        Bitmap centre = shown(editor.mainPhotoView);
        int y = centre.getHeight() / 2;
        // Invert maps red (255, 0, 0) to cyan (0, 255, 255) and blue (0, 0, 255) to yellow (255,
        // 255, 0), on the same sides of the centre.
        assertNear(Color.CYAN, centre.getPixel(centre.getWidth() / 2 - 4, y));
        assertNear(Color.YELLOW, centre.getPixel(centre.getWidth() / 2 + 4, y));
    }

    @Test
    public void savesPngOfThePhotoAndOpensIconClass() throws Exception {
        pick();
        app.taps("savepathclick");
        assertTrue(app.top() instanceof Icon_Class);
        File saved = new File(ImageSwapHelper.externalRoot() + "/DCIM/" + editor.getString(R.string.app_name),
                PhotoApp.storagePath + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG is as wide as the sticker view; its centre shows the sharp centre photo.
        assertEquals(editor.photoStickerView.getWidth(), png.getWidth());
        int cx = png.getWidth() / 2, cy = png.getHeight() / 2;
        // The sharp centre photo: red left of the middle, blue right of it.
        assertNear(Color.RED, png.getPixel(cx - 4, cy));
        assertNear(Color.BLUE, png.getPixel(cx + 4, cy));
    }

    @Test
    public void cancelledFirstPickLeavesTheEditor() throws Exception {
        app.tap("BACK");
        // BACK from the picker before any pick finishes the editor that lies beneath it.
        assertTrue(editor.isFinishing());
    }

    /** JPEG keeps colours only nearly. */
    static void assertNear(int expected, int colour) {
        // Each channel must be within 39 of the expected value; for example (230, 20, 15) passes
        // for Color.RED. On failure, the message is the colour in hex.
        assertTrue(Integer.toHexString(colour), Math.abs(Color.red(expected) - Color.red(colour)) < 40
                && Math.abs(Color.green(expected) - Color.green(colour)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(colour)) < 40);
    }

    /**
     * centreOf reads a captured bitmap, and pixelOf decodes a drawable resource and reads the same
     * centre point, so the two can be compared.
     */
    static int centreOf(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    int pixelOf(int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(editor.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Taps the sticker of grid cell n (the cells handle their own clicks). */
    static void tapItem(GridView grid, int n) {
        ((ViewGroup) grid.getChildAt(n)).getChildAt(0).performClick();
    }
}
