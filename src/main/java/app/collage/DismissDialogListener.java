/*
 * Closes the dialog it was built with on every click; the constructor's studio argument is
 * accepted but not kept.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

import com.belvodor.Icon_Studio_AG;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Icon_Studio_AG studio, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
