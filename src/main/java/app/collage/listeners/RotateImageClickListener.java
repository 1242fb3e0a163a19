/*
 * Turns the shared CollageResources.frameBitmap a quarter turn clockwise and shows the result in
 * the shape's crop touch view.
 */
package app.collage.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.belvodor.casscading.shape_class;

public class RotateImageClickListener implements View.OnClickListener {
    public final shape_class shape;

    public RotateImageClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // The rotated copy swaps width and height, e.g. 300x200 becomes 200x300. If
            // frameBitmap is null, getWidth throws before the assignment, so the catch leaves both
            // bitmap and view unchanged.
            CollageResources.frameBitmap = Bitmap.createBitmap(CollageResources.frameBitmap, 0, 0, CollageResources.frameBitmap.getWidth(), CollageResources.frameBitmap.getHeight(), matrix, true);
            shape.cropTouchView.setImageBitmap(CollageResources.frameBitmap);
        } catch (Exception e) {
        }
    }
}
