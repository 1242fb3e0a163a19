/*
 * Dialog button handler that does nothing: the constructor drops its holder argument and onClick
 * has an empty body.
 */
package app.collage.editor;

import android.content.DialogInterface;

import com.belvodor.photocollage.CollageEditingActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(final CollageEditingActivity.CollageDialog holder) {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
    }
}
