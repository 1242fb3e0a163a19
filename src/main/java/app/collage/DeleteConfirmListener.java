package app.collage;

import android.view.View;

/**
 * OnClick listener for the delete dialog's confirm button
 */
public class DeleteConfirmListener implements View.OnClickListener{
    /**
     * Confirms a delete. The dialog is not dismissed here; on success deleteFile starts a new
     * gallery activity.
     */
    public final DeleteClickListener2 parent;
    public DeleteConfirmListener(DeleteClickListener2 p)
    {
        parent = p;
    }
    @Override
    public void onClick(View v) {
        parent.gallery.deleteFile(parent.path);
    }
}
