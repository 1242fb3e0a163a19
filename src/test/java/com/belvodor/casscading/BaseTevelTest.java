/*
 * Robolectric tests that drive the Base_Tevel editor through AppDriver. Each test starts the app
 * with one 400×300 photo, red on the left and blue on the right, and taps love_insta, which opens
 * the editor with the photo picker on top of it. Every test but the last then calls pick() to
 * return to the editor. The tests read editor fields and rendered bitmaps to check the square
 * sticker area, the sharp photo over a blurred backdrop, shape glow colours, stickers and text,
 * the filter screen's result, text colours and opacity, and the PNG written on save.
 */
package com.belvodor.casscading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.collage.PhotoApp;
import app.collage.helper.ImageSwapHelper;
import app.collage.listeners.DrawableSprite;

import com.belvodor.AppDriver;
import com.belvodor.Icon_Class;
import com.belvodor.Photo_Select_Activity;
import com.belvodor.R;
import com.belvodor.ShadowBlur;
import com.belvodor.startActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 7: the square photo, from INSERT > love_insta. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBlur.class)
public class BaseTevelTest {
    AppDriver app;
    Base_Tevel editor;

    @Before
    public void openEditor() throws Exception {
        // Runs every AsyncTask on the calling thread, so the loading and rendering that a tap
        // starts have finished before the next line reads the views.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = new AppDriver();
        // The photo is wider than it is tall, and the pixel checks below rely on its red left half
        // and blue right half.
        app.media(AppDriver.photo("mine", 400, 300, Color.RED, Color.BLUE));
        app.start();
        app.tap("love_insta");
        // The editor opens the photo picker at once.
        assertTrue(app.top() instanceof Photo_Select_Activity);
    }

    /**
     * Taps the first thumbnail in the picker's first row and follows back, then casts the top
     * activity to the editor; this throws if the pick did not return to Base_Tevel.
     */
    void pick() throws Exception {
        ViewGroup list = app.view("Main_lis_layouts");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        app.follow();
        editor = (Base_Tevel) app.top();
    }

    @Test
    public void squareShowsPhotoOverItsBlurAndGlowTakesTheColour() throws Exception {
        pick();
        // The sticker area comes out square even though the photo is 400×300.
        assertEquals(editor.stickerView.getWidth(), editor.stickerView.getHeight());
        // The canvas bitmap is read at photo size: (5, 150) is near the left end of the middle row
        // and (395, 150) near the right end.
        Bitmap photo = shown(editor.photoCanvas);
        assertTrue(isRed(photo.getPixel(5, 150)));
        assertTrue(isBlue(photo.getPixel(395, 150)));
        Bitmap back = shown(editor.photoView);
        // At the backdrop's centre the blur mixes the two halves, so both red and blue exceed 60;
        // a sharp photo would be pure red or pure blue there.
        int middle = back.getPixel(back.getWidth() / 2, back.getHeight() / 2);
        assertTrue(Color.red(middle) > 60 && Color.blue(middle) > 60);

        app.tap("textureclick");
        ((ViewGroup) app.view("seconfdremalinyeras")).getChildAt(1).performClick();
        // The second texture item leaves a shape preview 48 pixels wide, and the glow checks below
        // index into that size.
        assertEquals(48, shown(editor.shapePreview).getWidth());
        // The first shape is a circle: its glow shows just outside its left edge.
        app.tap("shapecalick");
        ((ViewGroup) app.view("linouterfrmas")).getChildAt(2).performClick();
        // Pixel (1, 24) is the left end of the preview's middle row, where only glow shows: colour
        // item 2 must give an opaque-enough red glow, item 3 a blue one.
        int glow = shown(editor.shapePreview).getPixel(1, 24);
        assertTrue(Color.alpha(glow) > 40 && Color.red(glow) > 200 && Color.blue(glow) < 60);
        ((ViewGroup) app.view("linouterfrmas")).getChildAt(3).performClick();
        glow = shown(editor.shapePreview).getPixel(1, 24);
        assertTrue(Color.alpha(glow) > 40 && Color.red(glow) < 60 && Color.blue(glow) > 200);
    }

    @Test
    public void stickerAndTextAreAddedAndSaveWritesPngOfThePhoto() throws Exception {
        pick();
        app.taps("stickerclick", "Str_flowers");
        PhotoWithTextTest.tapItem(app.view("Strc_Grid_views"), 0);
        // The added sticker's centre pixel must equal pixel (24, 24) of drawable s17 decoded
        // straight from resources, so the first flowers cell adds s17.
        Bitmap sticker = ((BitmapDrawable) ((DrawableSprite) editor.stickerView.stickers.get(0)).drawable).getBitmap();
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), R.drawable.s17).getPixel(24, 24),
                sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
        // Done with no text typed adds nothing; the same steps with "Hello" add the second
        // sticker.
        app.taps("textvireviewtocher", "Font_dones");
        assertEquals(1, editor.stickerView.stickers.size());
        app.taps("Text_show_in_editions=Hello", "Font_dones");
        assertEquals(2, editor.stickerView.stickers.size());

        // Saving opens Icon_Class and writes a PNG named PhotoApp.storagePath in DCIM/<app name>
        // under ImageSwapHelper.externalRoot().
        app.tap("savepathclick");
        assertTrue(app.top() instanceof Icon_Class);
        File saved = new File(ImageSwapHelper.externalRoot() + "/DCIM/" + editor.getString(R.string.app_name),
                PhotoApp.storagePath + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // Ten pixels in from each end of the saved image's middle row, the sharp photo's red and
        // blue must still show.
        int y = png.getHeight() / 2;
        assertTrue(isRed(png.getPixel(10, y)));
        assertTrue(isBlue(png.getPixel(png.getWidth() - 10, y)));
    }

    @Test
    public void filterScreenResultReplacesThePhoto() throws Exception {
        pick();
        ActivityClickTest.invertInFilterScreen(app);
        // Back from the filter screen, the canvas shows the inverted photo: red (255, 0, 0)
        // becomes cyan (0, 255, 255).
        assertEquals(editor, app.top());
        assertTrue(ActivityClickTest.isCyan(shown(editor.photoCanvas).getPixel(5, 150)));
    }

    @Test
    public void textColoursComeFromThePickerAndOpacityFromTheSlider() throws Exception {
        pick();
        app.taps("textvireviewtocher", "Text_show_in_editions=Hello", "Font_color");
        // The first swatch opens the colour picker, which starts on red.
        PhotoWithTextTest.tapItem(app.view("Font_color_grids"), 0);
        ok();
        assertEquals(Color.RED, editor.textPreview.getCurrentTextColor());
        // The picker's window hid the text dialog from the driver: its views are reached directly.
        editor.backColorButton.performClick();
        app.follow();
        PhotoWithTextTest.tapItem(editor.backgroundColorGrid, 1);
        ok();
        // Slider progress becomes the background's alpha: with the background picker confirmed on
        // red, 128 gives argb(128, 255, 0, 0).
        editor.opacitySeekBar.setProgress(128);
        assertEquals(Color.argb(128, 255, 0, 0), ((ColorDrawable) editor.textPreview.getBackground()).getColor());
    }

    /**
     * Presses the positive button of the most recent dialog, then follows whatever that click
     * starts.
     */
    void ok() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.follow();
    }

    @Test
    public void cancelledFirstPickClosesTheEditor() throws Exception {
        // Going back from the picker before any photo is chosen leaves the start screen on top.
        app.tap("BACK");
        assertTrue(app.top() instanceof startActivity);
    }

    /**
     * The wide margins (above 200, below 60) let colours that are only nearly pure pass.
     */
    static boolean isRed(int c) {
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    static boolean isBlue(int c) {
        return Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60;
    }

    /**
     * Returns the bitmap an ImageView shows; the cast throws ClassCastException if its drawable is
     * not a BitmapDrawable.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
