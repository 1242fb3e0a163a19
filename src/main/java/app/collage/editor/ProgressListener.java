/*
 * Progress callback that drops both its holder and every progress value passed to it.
 */
package app.collage.editor;

import com.belvodor.photocollage.CollageEditingActivity;

import app.widget.callback.ProgressCallback;

public class ProgressListener implements ProgressCallback {
    public ProgressListener(final CollageEditingActivity.CollageDialog holder) {
    }

    public void onProgress(final int i) {
    }

}
