package app.collage.editor;

import android.app.Activity;
import android.net.Uri;

/**
 * A save whose file FileScanner hands on: the activity it runs for, and the owner that gets the
 * file's Uri once the media scanner has added it.
 */
public class ImageSaver {

    /** Receives the Uri of a saved file. */
    public interface Owner {
        void onUriReady(Uri uri);
    }

    public static class SaveTask {
        public final Activity activity;
        public final Owner owner;

        public SaveTask(Activity activity, Owner owner) {
            this.activity = activity;
            this.owner = owner;
        }
    }
}
