/*
 * On click, paints the label text with a gradient shader sized to the label. It stores the label's
 * width and height in the activity and builds a GradientFactory from them. It then picks a linear,
 * radial or sweep gradient at random, resets the label text to currentTag and sets the shader on
 * the label's paint.
 */
package app.collage.editor;

import android.graphics.Point;
import android.view.View;

import com.belvodor.photocollage.CollageEditingActivity;

public class ShaderClickListener implements View.OnClickListener {

    public final CollageEditingActivity.CollageDialog holder;

    public ShaderClickListener(final CollageEditingActivity.CollageDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // Width goes through setGradient and height through setCurrentTool; both are read back
        // just below as the Point's x and y. A label not yet laid out reports 0 for both.
        CollageEditingActivity.setGradient(holder.activity, CollageEditingActivity.getLabelText(holder.activity).getWidth());
        CollageEditingActivity.setCurrentTool(holder.activity, CollageEditingActivity.getLabelText(holder.activity).getHeight());
        CollageEditingActivity.setBorderController(holder.activity, new GradientFactory(holder.activity, new Point(CollageEditingActivity.getGradient(holder.activity), CollageEditingActivity.getCurrentTool(holder.activity))));
        // nextInt(3) returns 0, 1 or 2 with equal odds; 2 falls through to the sweep branch.
        final int nextInt = CollageEditingActivity.getRandom(holder.activity).nextInt(3);
        if (nextInt == 0) {
            CollageEditingActivity.setGradientShader(holder.activity, CollageEditingActivity.getBorderController(holder.activity).createLinearGradient());
        } else if (nextInt == 1) {
            CollageEditingActivity.setGradientShader(holder.activity, CollageEditingActivity.getBorderController(holder.activity).createRadialGradient());
        } else {
            CollageEditingActivity.setGradientShader(holder.activity, CollageEditingActivity.getBorderController(holder.activity).createSweepGradient());
        }
        CollageEditingActivity.getLabelText(holder.activity).setText(holder.activity.currentTag);
        // 1 is View.LAYER_TYPE_SOFTWARE, so the label is drawn in software together with its
        // shader.
        CollageEditingActivity.getLabelText(holder.activity).setLayerType(1, null);
        CollageEditingActivity.getLabelText(holder.activity).getPaint().setShader(CollageEditingActivity.getGradientShader(holder.activity));
    }
}
