/*
 * Drives the whole collage flow in Robolectric through AppDriver taps. Each test seeds the image
 * store with one-colour photos, picks some of them and reaches CollageEditingActivity. It then
 * checks the result by drawing the collage frame to a bitmap and sampling pixel colours. waitFor
 * must wrap every check that depends on photo loading or saving, because those finish only after
 * real threads run and main-looper time advances. saveAndShare ends the flow: it compares the
 * saved PNG with the on-screen frame and then shares the PNG from Icon_Class.
 */
package com.belvodor.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.collage.editor.StickerView;

import com.belvodor.AppDriver;
import com.belvodor.IconClassTest;
import com.belvodor.Icon_Class;
import com.belvodor.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: pick photos from the image store, lay them out, change the layout and border, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditingTest {
    /**
     * Photo i is always checked against COLORS[i], so openPicker and saveAndShare work with at
     * most four photos; a larger n indexes past the array.
     */
    static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};

    AppDriver app = new AppDriver();

    /** Places n one-colour photos in the image store, then goes from the start screen to the picker. */
    void openPicker(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            app.media(AppDriver.photo("p" + i, 120, 120, COLORS[i], COLORS[i]));
        }
        app.start();
        app.tap("love_collage");
        // The picker grid must list exactly the n seeded photos before any tap is made.
        assertEquals(n, ((AdapterView<?>) app.view("gallery_grid")).getCount());
    }

    interface Check {
        boolean ok() throws Exception;
    }

    /** Lets the photo loaders and the save task (own threads, delayed posts) work until the check holds. */
    boolean waitFor(Check check) throws Exception {
        // Runs at most 200 rounds of a 25 ms real sleep, which lets background threads run, plus
        // 100 ms of main-looper time, which brings delayed posts due. The worst case is about 5 s
        // of real time and 20 s of looper time.
        for (int i = 0; i < 200 && !check.ok(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.follow();
        }
        // Checks once more after the loop, so a condition that turns true in the last round still
        // passes.
        return check.ok();
    }

    Bitmap collage() {
        return AppDriver.draw(app.view("FlMainFrame"));
    }

    boolean shows(int... colors) {
        Bitmap collage = collage();
        for (int color : colors) {
            if (!contains(collage, color)) {
                return false;
            }
        }
        return true;
    }

    static boolean near(int pixel, int color) {
        // Each channel must be within 40, so pure RED matches (220, 30, 10) but not (150, 0, 0).
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    static boolean contains(Bitmap bitmap, int color) {
        // Samples every fourth pixel on both axes, so a colour patch narrower than 4 px can be
        // missed; each photo cell is far larger than that.
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                if (near(bitmap.getPixel(x, y), color)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Saves, checks the PNG is the whole frame and holds every photo's colour, and shares it from Icon_Class. */
    void saveAndShare(int n) throws Exception {
        // The frame size is read before saving because the PNG must match it exactly.
        int w = app.view("FlMainFrame").getWidth();
        int h = app.view("FlMainFrame").getHeight();
        app.tap("iv_save");
        assertTrue(waitFor(() -> app.top() instanceof Icon_Class));
        // File.listFiles gives null if the folder does not exist, which fails with a
        // NullPointerException rather than an assertion; exactly one saved file is expected.
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Photo Collage").listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // Comparing "WxH" strings puts both dimensions in the failure message.
        assertEquals(w + "x" + h, png.getWidth() + "x" + png.getHeight());
        for (int i = 0; i < n; i++) {
            assertTrue("colour of photo " + i, contains(png, COLORS[i]));
        }
        Intent share = IconClassTest.shareAll(app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void twoPhotosLaidOutChangedBorderedAndSaved() throws Exception {
        openPicker(2);
        // The newest photo comes first: p1 (blue), then p0 (red).
        app.taps("gallery_grid:0", "gallery_grid:1", "picker_done");
        CollageEditingActivity editor = (CollageEditingActivity) app.top();
        assertNotNull(editor.getFragmentManager().findFragmentByTag("Collage_2_1"));
        int w = editor.collageLayout.getWidth(), h = editor.collageLayout.getHeight();
        // Collage_2_1 stacks its cells: the top quarter point must show blue (p1) and the bottom
        // quarter point red (p0).
        assertTrue(waitFor(() -> near(collage().getPixel(w / 2, h / 4), Color.BLUE)
                && near(collage().getPixel(w / 2, h * 3 / 4), Color.RED)));

        // The tapped list position p selects the layout tagged with suffix p + 1: position 1 gives
        // Collage_2_2 here, and position 5 gives Collage_4_6 in the four-photo test.
        app.tap("hlv_Collage_1:1");
        assertNotNull(editor.getFragmentManager().findFragmentByTag("Collage_2_2"));
        // Collage_2_2 places the photos side by side, so the left and right quarter points are
        // sampled.
        assertTrue(waitFor(() -> near(collage().getPixel(w / 4, h / 2), Color.BLUE)
                && near(collage().getPixel(w * 3 / 4, h / 2), Color.RED)));

        // Column x = 3 lies inside the left photo until spacing is added; the check after
        // setProgress(40) needs an exact white pixel there, not a near match.
        assertTrue(near(collage().getPixel(3, h / 2), Color.BLUE));
        editor.spacingSeekBar2.setProgress(40);
        assertTrue(waitFor(() -> collage().getPixel(3, h / 2) == Color.WHITE));
        // A background texture fills the border.
        app.taps("iv_bgcustom", "iv_bgcustom", "hlv_Bg:1");
        // Only asks that the border pixel is no longer pure white, whatever the texture's colour.
        assertTrue(waitFor(() -> collage().getPixel(3, h / 2) != Color.WHITE));

        saveAndShare(2);
    }

    @Test
    public void fourPhotosLaidOutAndSaved() throws Exception {
        openPicker(4);
        app.taps("gallery_grid:0", "gallery_grid:1", "gallery_grid:2", "gallery_grid:3", "picker_done");
        CollageEditingActivity editor = (CollageEditingActivity) app.top();
        assertNotNull(editor.getFragmentManager().findFragmentByTag("Collage_4_1"));
        assertTrue(waitFor(() -> shows(COLORS)));
        // Keeps a snapshot so sameAs can prove the new layout changed the pixels, not just the
        // fragment tag.
        Bitmap first = collage();
        app.tap("hlv_Collage_1:5");
        assertNotNull(editor.getFragmentManager().findFragmentByTag("Collage_4_6"));
        assertTrue(waitFor(() -> shows(COLORS) && !first.sameAs(collage())));
        saveAndShare(4);
    }

    @Test
    public void noPhotoPickedShowsNoLayout() throws Exception {
        openPicker(2);
        app.tap("picker_done");
        assertTrue(app.top() instanceof CollageEditingActivity);
        // Done with nothing picked still opens the editor, but with no layout in iv_frm and no
        // adapter on the layout list.
        assertEquals(0, ((FrameLayout) app.view("iv_frm")).getChildCount());
        assertNull(((AdapterView<?>) app.view("hlv_Collage_1")).getAdapter());
    }

    @Test
    public void picksOutliveRecreation() throws Exception {
        app.media(AppDriver.photo("p0", 120, 120, Color.RED, Color.RED));
        // Built directly rather than reached from the start screen, so recreate() can be called on
        // its controller.
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> grid = picker.get().findViewById(R.id.gallery_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        picker.recreate();
        // The static pick list survives recreation, and the new instance must show the count
        // again.
        assertEquals(1, ImagePickerActivity.s.size());
        assertEquals("1 / 9", picker.get().countText.getText().toString());
    }

    @Test
    public void textAndStickerGoOnTheCollage() throws Exception {
        openPicker(2);
        app.taps("gallery_grid:0", "gallery_grid:1", "picker_done");
        CollageEditingActivity editor = (CollageEditingActivity) app.top();
        FrameLayout frame = app.view("FlMainFrame");
        // Counted before editing, so each later addition is found at a known child index.
        int views = frame.getChildCount();
        // A tool's first tap closes the panels; the next opens its own.
        app.taps("iv_Sticker", "iv_Sticker", "stickergallary:0");
        assertEquals(views + 1, frame.getChildCount());
        assertTrue(frame.getChildAt(views) instanceof StickerView);

        app.taps("iv_Text", "edittxt", "ET_text=Hello", "ed_done");
        assertEquals("Hello", app.<TextView>view("TV_Text").getText().toString());
        // The colour picker's OK gives the text the picked colour (white to start with).
        app.tap("colorpic");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.follow();
        assertEquals(Color.WHITE, ((TextView) editor.textDialog.findViewById(R.id.TV_Text)).getCurrentTextColor());
        editor.textDialog.findViewById(R.id.dailog_close).performClick();
        assertTrue(!editor.textDialog.isShowing());
        assertEquals(views + 2, frame.getChildCount());
        // The text is added after the sticker, at index views + 1, and becomes the active sticker.
        assertTrue(CollageEditingActivity.activeSticker == frame.getChildAt(views + 1));
    }
}
