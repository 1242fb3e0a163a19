/*
 * Media scanner client that waits for the scan of one file to complete. It then switches to the
 * save task's activity UI thread and hands the task's owner a Uri built from the file. Connecting
 * does nothing on its own.
 */
package app.collage.editor;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class FileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final File file;

    public final ImageSaver.SaveTask task;

    public void onMediaScannerConnected() {
    }

    public void onScanCompleted(String path, Uri uri) {
        this.task.activity.runOnUiThread(new UriDeliverer());
    }

    /** Passes the scanned file's Uri to the owner on the UI thread. */
    class UriDeliverer implements Runnable {
        public UriDeliverer() {
        }

        public void run() {
            // The Uri is parsed from the file's path string, not taken from the Uri the scanner
            // passed to onScanCompleted.
            FileScanner.this.task.owner.onUriReady(Uri.parse(FileScanner.this.file.toString()));
        }
    }

    public FileScanner(ImageSaver.SaveTask task, File path) {
        this.task = task;
        this.file = path;
    }
}
