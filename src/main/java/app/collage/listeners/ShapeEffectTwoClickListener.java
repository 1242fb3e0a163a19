/*
 * Switches the shape_class sticker adapter to EditMode.sixthItems and notifies it, so the sticker
 * grid re-reads the array and shows the sixth set.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.shape_class;
import app.collage.EditMode;

public class ShapeEffectTwoClickListener implements View.OnClickListener {
    public final shape_class shape;

    public ShapeEffectTwoClickListener(shape_class activity) {
        this.shape = activity;

    }

    @Override
    public void onClick(View view) {
        shape_class.getStickerAdapter(shape).imageIds = EditMode.sixthItems;
        shape_class.getStickerAdapter(shape).notifyDataSetChanged();
    }
}
