package app.collage;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for the "done" button in the permission dialog - simply dismisses the dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(HomeFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog and leaves the permission state unchanged.
        dialog.dismiss();
    }
}
