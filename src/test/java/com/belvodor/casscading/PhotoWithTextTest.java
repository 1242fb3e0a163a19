/*
 * Robolectric tests of Photo_with_Text, opened by love_text. Instead of using AppDriver.media,
 * setUp registers the Photos provider under MediaStore.AUTHORITY, so queries to that authority
 * return one row with the test photo's path. The picker then shows that photo first, and setUp
 * picks it, leaving the editor on top. The tests cover the blur and its slider, adding a sticker
 * and a green text and saving, refusal of empty text, and the Text_dialog screen that turns typed
 * letters into a sticker. The other test classes reuse tapItem.
 */
package com.belvodor.casscading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.collage.PhotoApp;
import app.collage.helper.ImageSwapHelper;
import app.collage.listeners.CollageResources;

import com.belvodor.AppDriver;
import com.belvodor.Icon_Class;
import com.belvodor.R;
import com.belvodor.ShadowBlur;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBlur.class)
public class PhotoWithTextTest {
    AppDriver app;
    Photo_with_Text editor;

    /** The device's photo list (MediaStore): the photo of the test. */
    public static class Photos extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees the path that setUp stores
         * before registering it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, selection, args and order are ignored, so every query returns the same
            // single row; the projection must have exactly one column, since addRow needs one
            // value per column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the members below are stubs that give
            // no type, insert nothing and change no rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void openEditorAndPickPhoto() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File photo = AppDriver.photo("mine", 400, 400, Color.RED, Color.BLUE);
        Photos.path = photo.getPath();
        // Binds Photos to the media authority, so the picker's photo query reaches it instead of a
        // real store.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        app = new AppDriver();
        app.start();
        app.taps("love_text");
        // The editor opens the photo picker at once; its first thumbnail is the photo.
        ViewGroup list = app.view("Main_lis_layouts");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        app.follow();
        editor = (Photo_with_Text) app.top();
    }

    @Test
    public void showsBlurredPhotoAddsTextAndStickerAndSaves() throws Exception {
        // Blurred: the middle column mixes the red and blue halves; the edges keep their colour.
        Bitmap frame = ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
        // On the middle row the centre mixes both halves, while 2 pixels from the left edge stays
        // red and 3 from the right edge stays blue.
        int y = frame.getHeight() / 2;
        int middle = frame.getPixel(frame.getWidth() / 2, y);
        assertTrue(Color.red(middle) > 60 && Color.blue(middle) > 60);
        assertTrue(Color.red(frame.getPixel(2, y)) > 200);
        assertTrue(Color.blue(frame.getPixel(frame.getWidth() - 3, y)) > 200);

        // The blur slider at 0 shows the photo sharp.
        SeekBar slider = app.view("sekkbarblurphotos");
        slider.setProgress(0);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        frame = ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
        int left = frame.getPixel(frame.getWidth() / 2 - 4, frame.getHeight() / 2);
        // Four pixels left of centre is pure red again once the blur is 0.
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);

        // A sticker, then a green text over it.
        app.taps("stickerclick");
        tapItem(app.view("Strc_Grid_views"), 0);
        // The sticker is the first item; the green text (swatch 7) becomes the second.
        assertEquals(1, editor.stickerView.stickers.size());
        app.taps("textvireviewtocher", "Text_show_in_editions=Hello", "Font_color");
        tapItem(app.view("Font_color_grids"), 7);
        app.taps("Font_dones");
        assertEquals(2, editor.stickerView.stickers.size());

        // This editor saves with save1, which opens Icon_Class and writes the PNG path used below.
        app.taps("save1");
        assertTrue(app.top() instanceof Icon_Class);
        File saved = new File(ImageSwapHelper.externalRoot() + "/DCIM/" + editor.getString(R.string.app_name),
                PhotoApp.storagePath + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG is as wide as the sticker view.
        assertEquals(editor.stickerView.getWidth(), png.getWidth());
        // The green test is looser (over 150, others under 100) than red and blue; all three must
        // occur somewhere in the image.
        boolean red = false, blue = false, green = false;
        for (int x = 0; x < png.getWidth(); x++) {
            for (int row = 0; row < png.getHeight(); row++) {
                int c = png.getPixel(x, row);
                red |= Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
                blue |= Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60;
                green |= Color.green(c) > 150 && Color.red(c) < 100 && Color.blue(c) < 100;
            }
        }
        assertTrue(red && blue && green);
    }

    @Test
    public void emptyTextIsNotAdded() throws Exception {
        // Done with no text shows the toast, adds no sticker and leaves the text dialog open.
        app.taps("textvireviewtocher", "Font_dones");
        assertEquals("Please Text Add...", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.stickerView.stickers.isEmpty());
        assertTrue(editor.textDialog.isShowing());
    }

    @Test
    public void nameFromTextDialogBecomesSticker() throws Exception {
        // With no photo stored, the name screen first opens the picker, so the test picks before
        // Text_dialog appears.
        CollageResources.photoBitmap = null;
        app.taps("filterclick");
        // Without a photo the name screen asks for one first.
        ViewGroup list = app.view("Main_lis_layouts");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        app.follow();
        assertTrue(app.top() instanceof Text_dialog);
        app.taps("fontaddediotrre=", "donecollagebtndilogs");
        // An empty entry is refused with a toast; "AB" is accepted and shown on the screen.
        assertEquals("Please Enter Text Correctly", ShadowToast.getTextOfLatestToast());
        app.taps("fontaddediotrre=AB", "donecollagebtndilogs");
        assertEquals("AB", ((TextView) app.view("showedittexontextoclg")).getText().toString());
        // One photo letter per tap; after the last one the name goes back as a sticker.
        app.taps("photochangerbtns", "photochangerbtns");
        assertEquals(editor, app.top());
        assertEquals(1, editor.stickerView.stickers.size());
        // The name returns to the editor as one sticker 72 pixels wide (3 * 48 / 2).
        assertEquals(3 * 48 / 2, editor.stickerView.stickers.get(0).getWidth());
    }

    /** Taps the swatch or sticker of grid cell n (the cells handle their own clicks). */
    static void tapItem(GridView grid, int n) {
        ((ViewGroup) grid.getChildAt(n)).getChildAt(0).performClick();
    }
}
