/*
 * Drives the sticker and frame studio under Robolectric through AppDriver. openStudio puts one
 * red-and-blue photo in the media store and starts the studio with a frame drawable and layout
 * type 0. The tests then tap slots, pick or cancel photos, flip, add stickers and text, and save.
 * pick and touch share the app and studio fields, and both end by following whatever the tap
 * started, so the studio is back on top before the next step. Pixel checks go through isRed and
 * isBlue, which accept a band of values rather than exact colours.
 */
package com.belvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import app.collage.PhotoApp;
import app.collage.Sticker;
import app.collage.helper.ImageSwapHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the sticker and frame studio, opened (as nothing in the app opens it) with its frame and type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconStudioAGTest {
    AppDriver app;
    Icon_Studio_AG studio;
    File photo;

    @Before
    public void openStudio() throws Exception {
        // AsyncTask work runs at once on the calling thread, so photo loading that the studio
        // starts has finished before the next assertion runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Later checks expect red just left of a slot's centre and blue just right of it, so the
        // photo carries both colours side by side.
        photo = AppDriver.photo("mine", 400, 400, Color.RED, Color.BLUE);
        app = new AppDriver();
        app.media(photo);
        // The studio gets its frame and slot layout only from these two extras; the result of
        // start is cast, so it must be the studio on top.
        studio = (Icon_Studio_AG) app.start(new Intent(RuntimeEnvironment.getApplication(), Icon_Studio_AG.class)
                .putExtra("frame", R.drawable.studio_frame).putExtra("type", 0));
    }

    /** Taps the middle of the slot; the studio opens the photo list, and n picks the n-th photo (-1: back). */
    void pick(int slot, int n) throws Exception {
        // A touch on an empty slot must open the photo list; the assertions below check this.
        touch(slot);
        assertTrue(app.top() instanceof Photo_Select_Activity);
        assertTrue(app.top() instanceof Photo_Select_Activity);
        // A negative n leaves the list with BACK, which is how a cancelled pick is tested.
        if (n < 0) {
            app.tap("BACK");
        } else {
            // The list's first child is a row group, and its n-th child is the photo item; follow
            // then hands the chosen photo back to the studio.
            ViewGroup list = app.view("Main_lis_layouts");
            ((ViewGroup) list.getChildAt(0)).getChildAt(n).performClick();
            app.follow();
        }
        // Whether the pick was made or cancelled, the studio must be on top again.
        assertEquals(studio, app.top());
    }

    void touch(int slot) throws Exception {
        // A slot is a path, so its bounds are computed first and their centre is used as the tap
        // point.
        RectF b = new RectF();
        studio.collageView.slots[slot].computeBounds(b, true);
        // A DOWN and an UP at the same point and time make a tap rather than a drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            studio.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, b.centerX(), b.centerY(), 0));
        }
        // Handles any activity or dialog that the tap opened before the caller goes on.
        app.follow();
    }

    @Test
    public void showsFrameAndPutsPickedPhotoInSlot() throws Exception {
        // The frame's windows are clear and its bars opaque; the slots are those of layout type 0.
        Bitmap frame = studio.collageView.getBitmap();
        // (100, 90) lies in a window of the frame and must be fully transparent; (300, 2) lies on
        // the top bar and must be opaque.
        assertEquals(0, Color.alpha(frame.getPixel(100, 90)));
        assertEquals(255, Color.alpha(frame.getPixel(300, 2)));
        // Layout type 0 has 8 slots.
        assertEquals(8, studio.collageView.getNumberOfRectInFrame());
        RectF slot = new RectF();
        studio.collageView.slots[3].computeBounds(slot, true);
        // Slot 3 must be 177/300 as tall as it is wide, within one pixel: a slot 300 wide must be
        // 176 to 178 tall.
        assertEquals(177 * slot.width() / 300, slot.height(), 1);

        // A cancelled pick adds nothing.
        pick(0, -1);
        // The cancelled pick leaves the image list empty.
        assertTrue(studio.collageView.getImages().isEmpty());

        // Puts the first listed photo in slot 0; its label must be the file's path.
        pick(0, 0);
        Sticker placed = (Sticker) studio.collageView.getImages().get(0);
        assertEquals(photo.getPath(), placed.label);
        studio.collageView.slots[0].computeBounds(slot, true);
        Bitmap shown = AppDriver.draw(studio.collageView);
        // Samples 10 pixels either side of the slot's centre, on the centre row.
        int y = (int) slot.centerY();
        assertTrue(isRed(shown.getPixel((int) slot.centerX() - 10, y)));
        assertTrue(isBlue(shown.getPixel((int) slot.centerX() + 10, y)));

        // A flip whose copy can't be written (its folder is a file) keeps the photo and ends.
        File temp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + PhotoApp.folderName + "/temp");
        // mkdirs creates the folders above temp, and createNewFile then makes temp itself a plain
        // file.
        temp.getParentFile().mkdirs();
        temp.createNewFile();
        touch(0);
        // Touching a filled slot opens a dialog, and its Layout_for_change_pics view starts the
        // flip.
        ShadowDialog.getLatestDialog().findViewById(R.id.Layout_for_change_pics).performClick();
        app.follow();
        // An identity check: the same Sticker object must still be in place, not a copy.
        assertTrue(studio.collageView.getImages().get(0) == placed);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Neither an open dialog nor a success toast may remain.
        assertTrue(!"Flip Photo Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addsStickersAndTextThenSaves() throws Exception {
        // The code saves only once every slot holds a photo.
        pick(0, 0);
        // With only slot 0 filled, save refuses and shows this toast.
        app.tap("Save_img_creations");
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // Fills slots 1 to 7, so that all 8 slots hold a photo.
        for (int slot = 1; slot < 8; slot++) {
            pick(slot, 0);
        }

        // A flower and a flag sticker, then a text.
        app.taps("Sticker_layout_views", "Str_flowers");
        tapItem(app.view("Strc_Grid_views"), 0);
        app.taps("Sticker_layout_views", "Str_flages");
        tapItem(app.view("Strc_Grid_views"), 0);
        // The "=Hello" step types into the text field before Font_dones adds the text.
        app.taps("Adding_text_layout_view", "Text_show_in_editions=Hello", "Font_dones");
        // 8 photos, 2 stickers and 1 text make 11 images; the stickers sit at indices 8 and 9 in
        // the order they were added.
        assertEquals(11, studio.collageView.getImages().size());
        assertSame(R.drawable.s17, (Sticker) studio.collageView.getImages().get(8));
        assertSame(R.drawable.s15, (Sticker) studio.collageView.getImages().get(9));

        // With every slot filled, save goes on to Icon_Class and writes the PNG named from
        // PhotoApp.storagePath under DCIM and the app's name.
        app.tap("Save_img_creations");
        assertTrue(app.top() instanceof Icon_Class);
        File saved = new File(ImageSwapHelper.externalRoot() + "/DCIM/" + studio.getString(R.string.app_name),
                PhotoApp.storagePath + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        boolean red = false, blue = false;
        // Scans every pixel, and the test passes if at least one red and at least one blue pixel
        // turn up anywhere in the saved image.
        for (int x = 0; x < png.getWidth(); x++) {
            for (int row = 0; row < png.getHeight(); row++) {
                int c = png.getPixel(x, row);
                red |= isRed(c);
                blue |= isBlue(c);
            }
        }
        assertTrue(red && blue);
    }

    /**
     * Red here means a red channel above 200 with green and blue below 60.
     */
    static boolean isRed(int c) {
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    static boolean isBlue(int c) {
        return Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60;
    }

    /** The sticker shows that drawable. */
    static void assertSame(int drawable, Sticker sticker) {
        // Compares only the top-left pixel of the drawable with the sticker's bitmap, and also
        // requires clipping to be off.
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        assertEquals(expected.getPixel(0, 0), sticker.bitmap.getPixel(0, 0));
        assertTrue(!sticker.clipEnabled);
    }

    /**
     * Each grid item is a group whose first child takes the click.
     */
    static void tapItem(GridView grid, int n) {
        ((ViewGroup) grid.getChildAt(n)).getChildAt(0).performClick();
    }
}
