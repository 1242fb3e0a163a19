/*
 * On a click, points the sticker adapter of the held shape_class at EditMode.eighthItems and
 * refreshes that grid, with each click repeating the same swap.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.shape_class;
import app.collage.EditMode;

public class VectorsClickListener implements View.OnClickListener {
    public final shape_class shape;

    public VectorsClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the vectors stickers in the sticker grid.
        shape_class.getStickerAdapter(shape).imageIds = EditMode.eighthItems;
        // Swapping imageIds alone does not redraw the grid; this notify makes it rebind to the new
        // list.
        shape_class.getStickerAdapter(shape).notifyDataSetChanged();
    }
}
