/*
 * Dismisses the delete-confirmation dialog it is given when its view is tapped, and does nothing
 * to the file.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

public class CancelClickListener2 implements View.OnClickListener{
    public final Dialog dialog;
    public CancelClickListener2(DeleteClickListener2 p, Dialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
