/*
 * On click, the shape_class sticker adapter's imageIds is pointed at EditMode.firstItems and the
 * adapter is notified, so the grid rebinds from that array.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.shape_class;
import app.collage.EditMode;

public class BodyPartsClickListener implements View.OnClickListener {
    public final shape_class shape;

    public BodyPartsClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the body parts stickers in the sticker grid.
        shape_class.getStickerAdapter(shape).imageIds = EditMode.firstItems;
        // Without this notify call the grid keeps showing its old items.
        shape_class.getStickerAdapter(shape).notifyDataSetChanged();
    }
}
