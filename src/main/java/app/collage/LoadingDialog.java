/*
 * Wraps a full-screen translucent dialog that plays a frame animation while work runs. The
 * constructor builds the dialog and wires the animation, show starts both, and dismiss stops both.
 * Because the dialog cannot be cancelled, the back key does not close it, and callers must call
 * dismiss themselves.
 */
package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodor.R;

/**
 * Custom dialog for displaying a progress animation
 */
public class LoadingDialog {
    public Activity activity;
    public TextView progressText;
    public ImageView progressImage;
    public AnimationDrawable animation;
    public Dialog dialog;
    public static String tag = "h";

    public LoadingDialog(Activity a) {
        PhotoApp.runGarbageCollection();
        activity = a;
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.xmlabc26, null));
        PhotoApp.runGarbageCollection();
        // With cancelling off, neither back nor an outside touch closes the dialog.
        dialog.setCancelable(false);
        progressImage = (ImageView) dialog.findViewById(R.id.Img_progress);
        progressText = (TextView) dialog.findViewById(R.id.Text_show_progs);
        // The cast requires the Img_progress view's drawable to be an animation-list.
        animation = (AnimationDrawable) progressImage.getDrawable();
        // Setting the image as callback lets each frame redraw the view, and setVisible(true,
        // true) restarts from the first frame.
        animation.setCallback(progressImage);
        animation.setVisible(true, true);
    }

    public void dismiss() {
        if (animation != null)
            animation.stop();
        dialog.dismiss();
    }

    public void show() {
        if (animation != null) {
            // The check stops a second show from restarting the animation or stacking a second
            // show call.
            if (!dialog.isShowing()) {
                animation.start();
                dialog.show();
            }
        }
    }
}
