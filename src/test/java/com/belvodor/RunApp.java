package com.belvodor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, the storage permission granted, and taps views by id name:
 * mvn -q test -Dtest=RunApp -Dtaps=love_rate,okayalert [-Dshot=screen.png] [-Dstart=class]
 * A tap is "id" (click), "id:N" (item N of a list), "id=text" (types into a field) or "BACK".
 * Each activity that a tap starts is followed; a finished one hands its result back. The last
 * screen (a showing dialog first) is written as a PNG, and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    static class Entry {
        final Activity activity;
        final Intent intent;
        final int requestCode;

        Entry(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    final List<Entry> stack = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String start = System.getProperty("start", "");
        Intent launch = start.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, start);
        open(launch, -1);
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("tap " + tap);
            tap(tap);
            follow();
        }
        View root = topWindow();
        String shot = System.getProperty("shot", "target/screen.png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(shot))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + top().activity.getClass().getName() + " -> " + shot);
        printTexts(root);
    }

    Entry top() {
        return stack.get(stack.size() - 1);
    }

    void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(new Entry(controller.get(), intent, requestCode));
        System.out.println("started " + type.getName());
    }

    /** Opens what the top activity started; hands back the result of finished activities. */
    void follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        while (true) {
            Entry top = top();
            ShadowActivity shadow = shadowOf(top.activity);
            if (top.activity.isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1);
                System.out.println("finished " + top.activity.getClass().getName());
                if (top.requestCode >= 0) {
                    shadowOf(top().activity).receiveResult(top.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next == null) {
                return;
            }
            Intent intent = next.intent;
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(top.activity.getPackageName())) {
                open(intent, next.requestCode);
            } else {
                System.out.println("intent " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            }
        }
    }

    void tap(String tap) {
        if (tap.equals("BACK")) {
            top().activity.onBackPressed();
            return;
        }
        String name = tap.split("[:=]")[0];
        int id = top().activity.getResources().getIdentifier(name, "id", top().activity.getPackageName());
        View view = topWindow().findViewById(id);
        if (view == null) {
            view = top().activity.getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalStateException("no view " + name + " on this screen");
        }
        if (tap.contains("=")) {
            ((TextView) view).setText(tap.substring(tap.indexOf('=') + 1));
        } else if (tap.contains(":")) {
            AdapterView<?> list = (AdapterView<?>) view;
            int position = Integer.parseInt(tap.substring(tap.indexOf(':') + 1));
            View item = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().activity.getWindow().getDecorView();
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
