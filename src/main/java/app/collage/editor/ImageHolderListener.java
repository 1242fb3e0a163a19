package app.collage.editor;

import android.content.DialogInterface;

import com.belvodor.photocollage.CollageEditingActivity;

import app.widget.callback.dialog.ViewHolderCallback;

/**
 * OK of the text dialog's colour picker: the text takes the chosen colour.
 */
public class ImageHolderListener implements ViewHolderCallback {

    public final CollageEditingActivity.CollageDialog holder;

    public ImageHolderListener(final CollageEditingActivity.CollageDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] colors) {
        CollageEditingActivity.getLabelText(holder.activity).setTextColor(color);
    }
}
