package com.belvodor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, the storage permission granted, and taps views by id name:
 * mvn -q test -Dtest=RunApp -Dtaps=love_rate,okayalert [-Dshot=screen.png] [-Dstart=class]
 * [-Dpicks=photo.jpg,...] (files that answer the app's photo picks from other apps, in order)
 * [-Dphotos=photo.jpg,...] (files placed in the device's image store, which the app's pickers list).
 * A tap is "id" (click), "id:N" (item N of a list), "id=text" (types into a field) or "BACK".
 * Each activity that a tap starts is followed; a finished one hands its result back. The last
 * screen (a showing dialog first) is written as a PNG, and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        app.log = true;
        for (String pick : System.getProperty("picks", "").split(",")) {
            if (!pick.isEmpty()) {
                app.picks.add(Uri.fromFile(new java.io.File(pick).getAbsoluteFile()));
            }
        }
        for (String photo : System.getProperty("photos", "").split(",")) {
            if (!photo.isEmpty()) {
                app.media(new java.io.File(photo).getAbsoluteFile());
            }
        }
        String start = System.getProperty("start", "");
        if (start.isEmpty()) {
            app.start();
        } else {
            app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), start));
        }
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            app.tap(tap);
        }
        if (!app.media.isEmpty()) {
            // Photo loaders work on their own threads and post back after a delay: let them finish.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(25);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            app.follow();
        }
        View root = app.topWindow();
        String shot = System.getProperty("shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            AppDriver.draw(root).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + app.top().getClass().getName() + " -> " + shot);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (String text : AppDriver.texts(root)) {
            System.out.println("text: " + text);
        }
    }
}
