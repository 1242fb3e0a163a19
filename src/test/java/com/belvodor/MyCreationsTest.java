/*
 * Checks the two screens that list saved images: the gallery reached from the start screen's
 * love_creation, and the creations grid reached from the Xartuedw launcher, which opens
 * Icon_Studio_M. Each test writes PNGs through IconClassTest.png with a name, a colour and a
 * modified time, then opens a screen through AppDriver. The tests check listing, paging, sharing
 * and deleting, and also the empty case. emptyMediaStore is registered just before a delete.
 */
package com.belvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/** Job 10: the saved images, in Mygallery_Activity and in mycreation -> Icon_Studio_M. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationsTest {

    /**
     * Returns a driver with the gallery on top, reached by tapping love_creation on the start
     * screen.
     */
    static AppDriver openGallery() throws Exception {
        AppDriver app = new AppDriver();
        app.start();
        app.tap("love_creation");
        return app;
    }

    /** The item view of a grid row. */
    static View row(AppDriver app, int position) {
        // Each grid child is a wrapper whose first child is the item view.
        ViewGroup grid = app.view("recyclerViewGalleryPhoto");
        return ((ViewGroup) grid.getChildAt(position)).getChildAt(0);
    }

    /** The platform's media store deletes nothing for a path it does not list; the host's fake throws. */
    static void emptyMediaStore() {
        // Registers under the "media" authority: query returns no cursor and delete reports 0 rows
        // removed.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    static void swipeLeft(View view) {
        // Moves from 90% to 10% of the width within 40 ms, which is far and fast enough for the
        // pager to turn one page forward.
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth(), y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
    }

    @Test
    public void galleryShowsSharesAndDeletes() throws Exception {
        // Each file gets its own colour, so a page's pixel shows which file it displays.
        Map<String, Integer> colours = Map.of("a.png", 0xFFFF0000, "b.png", 0xFF00FF00, "c.png", 0xFF0000FF);
        for (Map.Entry<String, Integer> entry : colours.entrySet()) {
            IconClassTest.png(entry.getKey(), entry.getValue(), System.currentTimeMillis());
        }
        AppDriver app = openGallery();
        assertTrue(app.top() instanceof Mygallery_Activity);
        // imagePaths gives the order the gallery shows, so later checks read paths from it rather
        // than assuming an order of the written files.
        List<String> paths = ((Mygallery_Activity) app.top()).imagePaths;
        List<String> texts = AppDriver.texts(app.view("recyclerViewGalleryPhoto"));
        // On failure, the message lists the texts that were found.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("a.png", "b.png", "c.png")));

        // a row opens the pager at it; a swipe turns to the next image
        row(app, 0).performClick();
        app.follow();
        ViewPager pager = app.view("viewPager");
        assertEquals(0, pager.getCurrentItem());
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        // After the swipe, the image on page 1 must carry the colour written for the second listed
        // path.
        ImageView page = (ImageView) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        assertEquals((int) colours.get(new File(paths.get(1)).getName()),
                ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));

        // The last intent sent outside the app must be a chooser that wraps a SEND, and
        // assertStream checks that its stream is that second file.
        app.tap("imgShare");
        Intent chooser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        IconClassTest.assertStream(app, send, new File(paths.get(1)));

        // Keeps the first path, because the delete reloads the list.
        String first = paths.get(0);
        emptyMediaStore();
        // Row 0's delete button asks for confirmation, and "yes" confirms it.
        row(app, 0).findViewById(R.id.delete).performClick();
        app.follow();
        app.tap("yes");
        assertFalse(new File(first).exists());
        // After the delete, the gallery is on top again with two paths and two rows.
        Activity again = app.top();
        assertTrue(again instanceof Mygallery_Activity);
        assertEquals(2, ((Mygallery_Activity) again).imagePaths.size());
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.recyclerViewGalleryPhoto)).getChildCount());
    }

    @Test
    public void creationsOpenSharesAndDeletesOne() throws Exception {
        // The modified times are 20 s apart: new is newest, then mid, then old.
        long now = System.currentTimeMillis();
        IconClassTest.png("old.png", 0xFFFF0000, now - 20000);
        File newest = IconClassTest.png("new.png", 0xFF00FF00, now);
        IconClassTest.png("mid.png", 0xFF0000FF, now - 10000);
        AppDriver app = new AppDriver();
        app.start(XartuedwTest.entry());
        app.tap("img_creations");
        assertEquals(3, ((android.widget.GridView) app.view("gird_creaations")).getCount());

        // Item 0 must be the newest file, so the grid lists the newest first.
        app.tap("gird_creaations:0");
        assertTrue(app.top() instanceof Icon_Studio_M);
        assertEquals(newest.getPath(), Icon_Studio_M.imagePath);
        assertNotNull(((ImageView) app.view("Show_imgs")).getDrawable());

        // Sharing goes through Icon_Class, which holds the same file; BACK then returns to
        // Icon_Studio_M.
        app.tap("share_images");
        assertTrue(app.top() instanceof Icon_Class);
        assertEquals(newest, ((Icon_Class) app.top()).savedFile);
        IconClassTest.assertStream(app, IconClassTest.shareAll(app), newest);
        app.tap("BACK");

        // Deleting and confirming removes the file and returns to mycreation.
        app.tap("delete_images");
        app.tap("okayalert");
        assertFalse(newest.exists());
        assertTrue(app.top() instanceof mycreation);
        ((mycreation) app.top()).onResume(); // as the list shows again
        assertEquals(2, ((android.widget.GridView) app.view("gird_creaations")).getCount());
    }

    @Test
    public void emptyFolderShowsNoCreations() throws Exception {
        // No PNGs have been written, so the folder is empty.
        AppDriver app = openGallery();
        assertEquals(0, ((Mygallery_Activity) app.top()).imagePaths.size());
        assertEquals(0, ((ViewGroup) app.view("recyclerViewGalleryPhoto")).getChildCount());

        app.start(XartuedwTest.entry());
        app.tap("img_creations");
        // With no creations, the text is shown and the grid is removed from the layout.
        assertEquals(View.VISIBLE, app.view("text_creations").getVisibility());
        assertEquals(View.GONE, app.view("gird_creaations").getVisibility());
    }
}
