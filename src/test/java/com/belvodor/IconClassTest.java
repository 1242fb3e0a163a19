package com.belvodor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.collage.PhotoApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 13: the screen an editor opens after saving a PNG shares that file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconClassTest {

    /** Writes a PNG of one colour into the app's folder, last modified at the given time. */
    static File png(String name, int color, long time) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }

    /** The stream of the share intent reads as the file. */
    static void assertStream(AppDriver app, Intent send, File file) throws Exception {
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.top().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** Taps the share-to-any-app button, which opens a chooser; returns the send it wraps. */
    public static Intent shareAll(AppDriver app) throws Exception {
        app.tap("Pic_for_all_share");
        Intent chooser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesTheSavedFile() throws Exception {
        // as the editors do: the PNG under DCIM/<app name>, its name in storagePath, openCount 2
        String name = "Photo Collage_1700000000000";
        File saved = png(name + ".png", 0xFF336699, System.currentTimeMillis());
        PhotoApp.storagePath = name;
        PhotoApp.openCount = 2;
        AppDriver app = new AppDriver();
        app.start(new Intent(RuntimeEnvironment.getApplication(), Icon_Class.class));
        assertEquals(saved, ((Icon_Class) app.top()).savedFile);

        String[] buttons = {"pic_for_fbook", "Pic_for_whatsuup", "Pic_for_all_share"};
        String[] packages = {"com.facebook.orca", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            Intent send;
            if (packages[i] == null) {
                send = shareAll(app);
            } else {
                app.tap(buttons[i]);
                send = app.outside.get(app.outside.size() - 1);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertStream(app, send, saved);
        }
    }
}
