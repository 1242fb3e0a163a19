package app.collage.editor;

import com.belvodor.photocollage.CollageEditingActivity;

import app.widget.callback.dialog.ViewHolderCallback;

/**
 * Keeps the dialog passed in and declares no methods of its own.
 */
public class ImageHolderListener implements ViewHolderCallback {

    public final CollageEditingActivity.CollageDialog holder;

    public ImageHolderListener(final CollageEditingActivity.CollageDialog holder) {
        this.holder = holder;
    }
}
