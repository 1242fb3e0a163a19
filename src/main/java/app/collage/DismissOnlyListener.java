/*
 * Click handler, built from a StartFragment, that dismisses the given dialog without triggering
 * the dialog's cancel listener.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

public class DismissOnlyListener implements android.view.View.OnClickListener {

    public final Dialog dialog;

    public DismissOnlyListener(StartFragment editor,Dialog posterExitDialog){
        this.dialog = posterExitDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
