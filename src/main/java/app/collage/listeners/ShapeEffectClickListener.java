/*
 * Loads EditMode.thirdItems into the shape_class sticker adapter's imageIds and calls
 * notifyDataSetChanged so the sticker grid redraws with that item set.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.shape_class;
import app.collage.EditMode;

public class ShapeEffectClickListener implements View.OnClickListener {
    public final shape_class shape;

    public ShapeEffectClickListener(shape_class activity) {
        this.shape = activity;

    }

    @Override
    public void onClick(View view) {
        shape_class.getStickerAdapter(shape).imageIds = EditMode.thirdItems;
        shape_class.getStickerAdapter(shape).notifyDataSetChanged();
    }
}
