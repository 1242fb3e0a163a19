/*
 * Click handler, built from a StartFragment, that cancels the given dialog, which also runs the
 * dialog's cancel listener.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

public class DismissCancelListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public DismissCancelListener(StartFragment editor,Dialog d){
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
