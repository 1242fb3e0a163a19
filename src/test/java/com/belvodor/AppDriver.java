package com.belvodor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would under Robolectric: starts an activity, taps views by id name,
 * follows each activity that starts (handing results back when one finishes), and answers the
 * photo picks of other apps with queued photos.
 */
public class AppDriver {

    /** An activity on the driver's stack, with the intent and request code that started it. */
    public static class Entry {
        public final Activity activity;
        public final Intent intent;
        public final int requestCode;

        Entry(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public final List<Entry> stack = new ArrayList<>();
    /** Intents for other apps that the app started, newest last. */
    public final List<Intent> outside = new ArrayList<>();
    /** Answers for the next picks of other apps; null answers a pick with RESULT_CANCELED. */
    public final Deque<Uri> picks = new LinkedList<>();
    public boolean log = false;

    /** Grants the storage permission, as the jobs begin behind it. */
    public AppDriver() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the app's launcher activity (the second entry, Xartuedw, has its own intent). */
    public Activity start() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.belvodor.startActivity"));
    }

    public Activity start(Intent intent) throws Exception {
        open(intent, -1);
        follow();
        return top();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).activity;
    }

    void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        stack.add(new Entry(activity, intent, requestCode));
        if (log) {
            System.out.println("started " + type.getName());
        }
    }

    /** Runs what is due, opens what the top activity started, hands back finished results. */
    public void follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        while (!stack.isEmpty()) {
            Entry top = stack.get(stack.size() - 1);
            ShadowActivity shadow = shadowOf(top.activity);
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next == null) {
                if (!top.activity.isFinishing() || stack.size() == 1) {
                    return;
                }
                stack.remove(stack.size() - 1);
                if (log) {
                    System.out.println("finished " + top.activity.getClass().getName());
                }
                if (top.requestCode >= 0) {
                    shadowOf(top()).receiveResult(top.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            Intent intent = next.intent;
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(top.activity.getPackageName())) {
                open(intent, next.requestCode);
                continue;
            }
            outside.add(intent);
            if (log) {
                System.out.println("intent " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            }
            if (next.requestCode >= 0 && !picks.isEmpty()) {
                Uri answer = picks.poll();
                shadow.receiveResult(intent, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        answer == null ? null : new Intent().setData(answer));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * Taps: "id" clicks, "id:N" clicks item N of a list (where the list handles no item click, the
     * item or else its first clickable view; in any other view, the N-th clickable view inside
     * it, in layout order), "id=text" types, "BACK" presses back.
     */
    public void tap(String tap) throws Exception {
        if (log) {
            System.out.println("tap " + tap);
        }
        if (tap.equals("BACK")) {
            top().onBackPressed();
        } else {
            View view = view(tap.split("[:=]")[0]);
            if (tap.contains("=")) {
                ((TextView) view).setText(tap.substring(tap.indexOf('=') + 1));
            } else if (tap.contains(":")) {
                int position = Integer.parseInt(tap.substring(tap.indexOf(':') + 1));
                if (view instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view;
                    View item = list.getChildAt(position - list.getFirstVisiblePosition());
                    if (list.getOnItemClickListener() != null) {
                        list.performItemClick(item, position, list.getItemIdAtPosition(position));
                    } else if (item.isClickable()) {
                        item.performClick();
                    } else {
                        List<View> clickable = new ArrayList<>();
                        clickables(item, clickable);
                        clickable.get(0).performClick();
                    }
                } else {
                    List<View> clickable = new ArrayList<>();
                    clickables(view, clickable);
                    clickable.get(position).performClick();
                }
            } else {
                view.performClick();
            }
        }
        follow();
    }

    /** The clickable views inside the view, in layout order. */
    static void clickables(View view, List<View> found) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.isClickable()) {
                    found.add(child);
                }
                clickables(child, found);
            }
        }
    }

    /**
     * Lets the app's own threads (photo loaders, save tasks) and what they post back finish: runs
     * the main looper a tenth of a second at a time until, for a while, no such thread works and
     * nothing is due on it.
     */
    public void settle() throws Exception {
        int quiet = 0;
        for (int i = 0; i < 600 && quiet < 8; i++) {
            Thread.sleep(25);
            boolean busy = working() || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** Whether a thread other than this one runs the app's code, a photo loader's or a task's. */
    static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() != Thread.State.RUNNABLE) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("com.belvodor.") || name.startsWith("app.") || name.startsWith("com.squareup.picasso.")
                        || name.startsWith("com.nostra13.") || name.startsWith("com.bumptech.") || name.startsWith("android.os.AsyncTask")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void taps(String... taps) throws Exception {
        for (String tap : taps) {
            tap(tap);
        }
    }

    /** The view of that id name on the top window (a showing dialog first), else on the activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String name) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        View view = topWindow().findViewById(id);
        if (view == null) {
            view = top().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalStateException("no view " + name + " on " + top().getClass().getName());
        }
        return (T) view;
    }

    public View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /** Draws the view as it shows on screen. */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The texts that the view and its children show. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes a photo of w x h pixels, left half one colour and right half another, as a JPEG. */
    public static File photo(String name, int w, int h, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, w / 2, h);
        canvas.drawColor(left);
        canvas = new Canvas(bitmap);
        canvas.clipRect(w / 2, 0, w, h);
        canvas.drawColor(right);
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photos");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The photos in the device's image store (MediaStore), newest first. */
    public final List<String> media = new ArrayList<>();
    static List<String> mediaRows;

    /** Places a photo in the device's image store, which the app's photo pickers query. */
    public void media(File photo) {
        if (mediaRows != media) {
            mediaRows = media;
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        }
        media.add(0, photo.getAbsolutePath());
    }

    /** The image store: answers queries with the placed photos' paths. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : mediaRows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? path : 0;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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
}
