/*
 * Exercises the photo editor Activity_Click, reached from the start screen's love_photo, which
 * opens the photo picker at once. openEditor puts one 400 by 300 red-and-blue photo in the store,
 * and pick chooses it and leaves the editor in the editor field. The tests add a sticker and text,
 * change the font, apply texture, colour and filter modes, save, and cancel. ShadowBlur is
 * registered as the shadow for the blur script.
 */
package com.belvodor.casscading;

import static com.belvodor.casscading.BaseTevelTest.isBlue;
import static com.belvodor.casscading.BaseTevelTest.isRed;
import static com.belvodor.casscading.BaseTevelTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.GridView;

import app.collage.PhotoApp;
import app.collage.helper.ImageSwapHelper;

import com.belvodor.AppDriver;
import com.belvodor.Icon_Class;
import com.belvodor.Icon_Studio_E;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 9: the photo editor, from DISPLAY > love_photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBlur.class)
public class ActivityClickTest {
    AppDriver app;
    Activity_Click editor;

    @Before
    public void openEditor() throws Exception {
        // AsyncTask work runs at once, so photo loads are done before the checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = new AppDriver();
        // 400 by 300 gives a 4:3 photo; red shows at x 5 and blue at x 395 on row 150.
        app.media(AppDriver.photo("mine", 400, 300, Color.RED, Color.BLUE));
        app.start();
        app.tap("love_photo");
        // The editor opens the photo picker at once.
        assertTrue(app.top() instanceof Photo_Select_Activity);
    }

    void pick() throws Exception {
        // Picks the first item of the list's first row; follow hands it back to the editor.
        ViewGroup list = app.view("Main_lis_layouts");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        app.follow();
        editor = (Activity_Click) app.top();
    }

    @Test
    public void textInChosenFontAndStickerAreAddedAndSaveWritesPngOfThePhoto() throws Exception {
        pick();
        // Red must show near the left edge and blue near the right edge of the shown view.
        Bitmap photo = shown(editor.photoView);
        assertTrue(isRed(photo.getPixel(5, 150)) && isBlue(photo.getPixel(395, 150)));
        // The view keeps the photo's 4:3 shape.
        assertEquals(editor.photoView.getWidth() * 3 / 4, editor.photoView.getHeight());

        // Opens the sticker panel at its Str_mores category, and the first grid item adds one
        // sticker.
        app.taps("stickerclick", "Str_mores");
        PhotoWithTextTest.tapItem(app.view("Strc_Grid_views"), 0);
        assertEquals(1, editor.stickerView.stickers.size());
        app.taps("textvireviewtocher", "Text_show_in_editions=Hello", "Font_style");
        GridView fonts = app.view("Font_styles");
        // The font grid offers 38 fonts.
        assertEquals(38, fonts.getCount());
        // The asset fonts are wider than the editor's own font.
        float plain = editor.textEditor.getPaint().measureText("Hello");
        PhotoWithTextTest.tapItem(fonts, 1);
        assertNotEquals(plain, editor.textEditor.getPaint().measureText("Hello"), 0.5f);
        app.taps("Font_dones");
        // The text is added as a second sticker.
        assertEquals(2, editor.stickerView.stickers.size());

        // Saving opens Icon_Class; the PNG under DCIM and the app's name must show red 10 px from
        // the left and blue 10 px from the right on its middle row.
        app.tap("savepathclick");
        assertTrue(app.top() instanceof Icon_Class);
        File saved = new File(ImageSwapHelper.externalRoot() + "/DCIM/" + editor.getString(R.string.app_name),
                PhotoApp.storagePath + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        int y = png.getHeight() / 2;
        assertTrue(isRed(png.getPixel(10, y)) && isBlue(png.getPixel(png.getWidth() - 10, y)));
    }

    @Test
    public void textureAndColourModesGiveTwoImages() throws Exception {
        pick();
        // In texture mode, child 1 of the texture row must paint the pixel at (1, 1) as in
        // border_textures02.
        app.tap("textureclick");
        ((ViewGroup) app.view("seconfdremalinyeras")).getChildAt(1).performClick();
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), R.drawable.border_textures02).getPixel(1, 1),
                shown(editor.photoView).getPixel(1, 1));
        // In colour mode, child 9 paints the photo pure green.
        app.tap("shapecalick");
        ((ViewGroup) app.view("linouterfrmas")).getChildAt(9).performClick();
        assertEquals(Color.GREEN, shown(editor.photoView).getPixel(1, 1));
    }

    @Test
    public void filterScreenResultReplacesThePhoto() throws Exception {
        pick();
        // Runs the invert filter in Icon_Studio_E, whose result must bring the editor back on top.
        invertInFilterScreen(app);
        assertEquals(editor, app.top());
        // Inverted red becomes cyan.
        assertTrue(isCyan(shown(editor.photoView).getPixel(5, 150)));
    }

    static void invertInFilterScreen(AppDriver app) throws Exception {
        app.tap("filterclick");
        // The thumbnails sit in the first child of effectLineView, and each item's first child
        // takes the click.
        Icon_Studio_E filters = (Icon_Studio_E) app.top();
        // Thumbnail 8 is Invert: red becomes cyan.
        ((ViewGroup) ((ViewGroup) filters.effectLineView.getChildAt(0)).getChildAt(8)).getChildAt(0).performClick();
        // follow handles the applied effect before effectdone finishes the screen and hands the
        // result back.
        app.follow();
        app.tap("effectdone");
    }

    /**
     * Cyan here means red below 60 with green and blue above 200.
     */
    static boolean isCyan(int c) {
        return Color.red(c) < 60 && Color.green(c) > 200 && Color.blue(c) > 200;
    }

    @Test
    public void cancelledFirstPickClosesTheEditor() throws Exception {
        // BACK from the picker before any photo is picked also ends the editor, leaving the start
        // screen on top.
        app.tap("BACK");
        assertTrue(app.top() instanceof startActivity);
    }
}
