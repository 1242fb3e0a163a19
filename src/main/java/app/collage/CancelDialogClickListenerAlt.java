/*
 * Click handler that cancels its stored dialog, so any cancel listener set on that dialog runs
 * before the dialog is dismissed.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

import com.belvodor.Xartuedw;

public class CancelDialogClickListenerAlt implements android.view.View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogClickListenerAlt(Xartuedw owner, Dialog posterExitDialog) {
        this.dialog = posterExitDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
