/*
 * Opens a confirmation dialog when a gallery row's delete button is tapped. The adapter and file
 * path are kept so that the confirm button's DeleteConfirmListener can call back into
 * GalleryAdapter.deleteFile with this path.
 */
package app.collage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.belvodor.R;

/**
 * Listen for gallery delete buttons
 */
public class DeleteClickListener2 implements View.OnClickListener{
    public final GalleryAdapter gallery;
    public final String path;
    public DeleteClickListener2(GalleryAdapter a, String p)
    {
        gallery = a;
        path = p;
    }
    @Override
    public void onClick(View v) {
        // The dialog is built on the adapter's context, which must be an Activity context for show
        // to succeed.
        final Dialog dialog = new Dialog(gallery.context);
        dialog.setContentView(R.layout.delete_dialog);
        Button ok = (Button) dialog.findViewById(R.id.yes);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        // Confirming goes through DeleteConfirmListener, which reads gallery and path back from
        // this object.
        ok.setOnClickListener(new DeleteConfirmListener(this));

        cancel.setOnClickListener(new CancelClickListener2(this, dialog));
        // The window animation style is set before show so that it applies to the opening
        // transition.
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        // A transparent window background lets the delete_dialog layout's own shape show without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
