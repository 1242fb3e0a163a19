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
 * [-Dextras=name=value,...] (extras of the started activity: a drawable's name gives its id, a
 * number stays a number) [-Dpicks=photo.jpg,...] (files that answer the app's photo picks from
 * other apps, in order) [-Dphotos=photo.jpg,...] (files placed in the device's image store, which
 * the app's pickers list). A tap is "id" (click), "id:N" (item N of a list, or the item itself or
 * else its first clickable view where the list handles no item click, or the N-th clickable view
 * inside another view), "id=text" (types into a field) or "BACK". Each activity that a tap
 * starts is followed; a finished one hands its result back, and the app's photo loaders and tasks
 * finish before the next tap. The last screen (a showing dialog first) is written as a PNG, once
 * the fades that its first drawing starts have run, and its visible texts are printed.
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
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), start);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (!extra.isEmpty()) {
                    String name = extra.substring(0, extra.indexOf('='));
                    String value = extra.substring(extra.indexOf('=') + 1);
                    int drawable = RuntimeEnvironment.getApplication().getResources()
                            .getIdentifier(value, "drawable", RuntimeEnvironment.getApplication().getPackageName());
                    if (drawable != 0) {
                        intent.putExtra(name, drawable);
                    } else if (value.matches("-?[0-9]+")) {
                        intent.putExtra(name, Integer.parseInt(value));
                    } else {
                        intent.putExtra(name, value);
                    }
                }
            }
            app.start(intent);
        }
        app.settle();
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            app.tap(tap);
            app.settle();
        }
        View root = app.topWindow();
        // The first drawing starts the screen's fades (such as Glide's cross-fades); settling
        // runs the clock on past their end before the shot.
        AppDriver.draw(root);
        app.settle();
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
