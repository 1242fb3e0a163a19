/*
 * Handles a click by passing the stored target to the studio's collage view through applyItem,
 * then redrawing that view and closing the stored dialog.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

import com.belvodor.Icon_Studio_AG;

public class ApplyDialogListener implements View.OnClickListener {
    public final Icon_Studio_AG studio;
    public final Object target;
    public final Dialog dialog;

    public ApplyDialogListener(Icon_Studio_AG studio, Object target, Dialog dialog) {
        this.studio = studio;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Icon_Studio_AG.getCollageView(this.studio)
                .applyItem(target);
        // The redraw is requested after applyItem, so the next frame shows the applied item.
        Icon_Studio_AG.getCollageView(this.studio).invalidate();
        dialog.dismiss();
    }
}
