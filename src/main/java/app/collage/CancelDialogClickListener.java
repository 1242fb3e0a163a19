/*
 * Click handler that cancels the dialog passed to its constructor, so the dialog's cancel listener
 * runs before the dialog closes.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

import com.belvodor.Xartuedw;

public class CancelDialogClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener(Xartuedw activity,Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
