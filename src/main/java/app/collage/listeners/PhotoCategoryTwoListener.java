/*
 * Click handler that loads EditMode.seventhImageSet into the owner's sticker adapter, so the
 * sticker grid shows that set.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.casscading.Photo_with_Text;

public class PhotoCategoryTwoListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        ImageGridAdapter adapter = Photo_with_Text.getStickerAdapter(this.owner);
        adapter.imageIds = EditMode.seventhImageSet;
        // Makes the sticker grid redraw with the newly assigned set.
        adapter.notifyDataSetChanged();
    }

    public PhotoCategoryTwoListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
