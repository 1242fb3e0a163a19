/*
 * Click handler that dismisses its dialog; unlike cancel, dismiss fires only the dialog's dismiss
 * listener, not its cancel listener.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

import com.belvodor.Xartuedw;

public class DismissDialogClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Xartuedw owner,Dialog dlg){
        this.dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
