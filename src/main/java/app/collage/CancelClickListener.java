/*
 * Click handler that cancels the dialog it was given, so the dialog's cancel path runs rather than
 * a plain dismissal.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

import com.belvodor.Icon_Studio_M;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(Icon_Studio_M activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(final View v) {
        this.dialog.cancel();
    }
}
