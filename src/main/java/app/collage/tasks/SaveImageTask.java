package app.collage.tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;

import app.callback.ScanResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a PNG to the DCIM "Effects" folder, has the media scanner add it, and hands
 * its path to the activity (a ScanResultListener). A failed write hands on nothing.
 */
public class SaveImageTask extends AsyncTask<Void, Void, String> {
    public final Activity activity;
    public final Bitmap bitmap;

    public SaveImageTask(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(Void... params) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Effects");
        folder.mkdirs();
        File file = new File(folder, "effect_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            ((ScanResultListener) activity).onScanResult(path);
        }
    }
}
