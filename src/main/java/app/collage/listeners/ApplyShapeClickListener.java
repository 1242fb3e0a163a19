/*
 * Finishes the crop step: it snapshots the shape's crop layout into the shared
 * CollageResources.frameBitmap, dismisses the crop dialog, then starts a new ApplyEffectTask on
 * the shape.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.shape_class;

public class ApplyShapeClickListener implements View.OnClickListener {
    public final shape_class shape;

    public ApplyShapeClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        CollageResources.frameBitmap = shape_class.captureView(shape.cropLayout);
        shape_class.getCropDialog(shape).dismiss();
        shape.new ApplyEffectTask(null).execute(new Void[0]);
    }
}
