/*
 * Robolectric tests of shape_class, opened by love_shape with one 400×400 photo (red left half,
 * blue right half); the picker opens first. After a pick, the crop dialog's Apply sets the
 * picture. A shape from the shape row then produces CollageResources.backgroundBitmap, which is
 * transparent inside the shape and shows the photo outside it. The main test goes on through the
 * layer slider, a text and a flag sticker, a cancelled photo-tab pick and the save. The second
 * test filters the photo before checking the cut, and the third cancels the first pick.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.collage.EditMode;
import app.collage.PhotoApp;
import app.collage.helper.ImageSwapHelper;
import app.collage.listeners.CollageResources;

import com.belvodor.AppDriver;
import com.belvodor.Icon_Class;
import com.belvodor.Icon_Studio_E;
import com.belvodor.Photo_Select_Activity;
import com.belvodor.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeClassTest {
    AppDriver app;

    @Before
    public void openEditor() throws Exception {
        // AsyncTasks run inline, so the cut and the resize are done before the bitmaps are read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = new AppDriver();
        app.media(AppDriver.photo("mine", 400, 400, Color.RED, Color.BLUE));
        app.start();
        app.tap("love_shape");
        // The editor opens the photo picker at once.
        assertTrue(app.top() instanceof Photo_Select_Activity);
    }

    @Test
    public void cutsPhotoToShapesResizesAndSaves() throws Exception {
        pickPhoto();
        shape_class editor = (shape_class) app.top();
        // The crop dialog shows the photo; Apply takes the square as the picture.
        app.tap("Cropdialsavbtns");

        app.tap("shapecalick");
        ViewGroup row = app.view("seconfdremalinyeras");
        // Child 1 of the shape row is the first shape.
        row.getChildAt(1).performClick();
        // The reference is kept so it can still be compared after the next shape replaces the
        // shared field.
        Bitmap dot = CollageResources.backgroundBitmap;
        // Cut away where the shape is drawn, the photo where it is not.
        assertEquals(0, Color.alpha(dot.getPixel(dot.getWidth() / 2, dot.getHeight() / 2)));
        // Corner (0, 0) is outside the shape: opaque and red, from the photo's left half.
        int corner = dot.getPixel(0, 0);
        assertTrue(Color.alpha(corner) == 255 && Color.red(corner) > 200 && Color.blue(corner) < 60);
        // The first cell shows the very same baseBitmap object, since the check is ==, not equal
        // pixels.
        assertTrue(((BitmapDrawable) editor.photoCell1.getDrawable()).getBitmap() == editor.baseBitmap);
        row.getChildAt(2).performClick();
        // sameAs compares size, configuration and pixels, so a different second shape gives a
        // different cut.
        assertFalse(dot.sameAs(CollageResources.backgroundBitmap));

        // One inner layer, at three quarters of the width.
        SeekBar size = app.view("skbarforcascadingsizes");
        size.setProgress(1);
        // setProgress does not call onStopTrackingTouch, so the shadow's listener is called
        // directly.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        app.follow();
        assertEquals(View.GONE, editor.photoCell3.getVisibility());
        // At 1 the third cell is hidden and the second is 75% of the screen, multiplied before
        // dividing, e.g. 360 of 480.
        assertEquals(75 * editor.screenWidth / 100, editor.photoCell2.getWidth());

        // A text and a flag sticker.
        app.taps("textvireviewtocher", "Text_show_in_editions=Hi", "Font_dones", "stickerclick", "Str_flages");
        View flag = ((ViewGroup) ((ViewGroup) app.view("Strc_Grid_views")).getChildAt(0)).getChildAt(0);
        // The first cell of the flag grid carries the id of EditMode.flagStickers[0].
        assertEquals(EditMode.flagStickers[0], flag.getId());
        flag.performClick();
        // The text and the flag make two stickers.
        assertEquals(2, editor.stickerView.stickers.size());

        // Cancelling a pick from the photo tab keeps the editor.
        app.tap("cameraclick");
        // BACK from the picker opened by the photo tab keeps the editor open and on top.
        app.tap("BACK");
        assertTrue(app.top() == editor && !editor.isFinishing());

        app.tap("savepathclick");
        assertTrue(app.top() instanceof Icon_Class);
        File saved = new File(ImageSwapHelper.externalRoot() + "/DCIM/" + editor.getString(R.string.app_name),
                PhotoApp.storagePath + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The photo's red and blue halves show outside the star, in the top corners.
        int left = png.getPixel(2, 2), right = png.getPixel(png.getWidth() - 3, 2);
        // Pixels (2, 2) and (width − 3, 2), in the two top corners, show the photo's red and blue
        // halves.
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
    }

    @Test
    public void filteredPhotoIsCutToTheShape() throws Exception {
        pickPhoto();
        shape_class editor = (shape_class) app.top();
        app.taps("Cropdialsavbtns", "shapecalick");
        ((ViewGroup) app.view("seconfdremalinyeras")).getChildAt(1).performClick();
        app.taps("filterclick");
        Icon_Studio_E filters = (Icon_Studio_E) app.top();
        // Thumbnail 8 is Invert: the red half turns cyan.
        ((ViewGroup) ((ViewGroup) filters.effectLineView.getChildAt(0)).getChildAt(8)).getChildAt(0).performClick();
        app.follow();
        app.taps("effectdone");
        // effectdone returns to the same editor instance.
        assertTrue(app.top() == editor);
        Bitmap cut = CollageResources.backgroundBitmap;
        int corner = cut.getPixel(0, 0);
        // The corner is now cyan (0, 255, 255), the inverse of red, while the centre stays
        // transparent: the filtered photo is cut by the same shape.
        assertTrue(Color.red(corner) < 60 && Color.green(corner) > 200 && Color.blue(corner) > 200);
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
    }

    @Test
    public void cancelledFirstPickClosesEditor() throws Exception {
        // The picker is on top, so the editor is the stack entry at size − 2.
        shape_class editor = (shape_class) app.stack.get(app.stack.size() - 2).activity;
        app.tap("BACK");
        assertTrue(editor.isFinishing());
    }

    /**
     * Taps the first thumbnail in the picker's first row and follows back to the editor.
     */
    void pickPhoto() throws Exception {
        ViewGroup list = app.view("Main_lis_layouts");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        app.follow();
    }
}
