/*
 * On click, points the host's shared sticker grid adapter at the third sticker set; the adapter is
 * reused and only its image array changes.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.casscading.Photo_with_Text;

public class ThirdStickersClickListener implements View.OnClickListener {
    public final Photo_with_Text host;

    public ThirdStickersClickListener(Photo_with_Text photoWithText) {
        this.host = photoWithText;
    }

    public void onClick(View view) {
        ImageGridAdapter stickerAdapter = Photo_with_Text.getStickerAdapter(host);
        stickerAdapter.imageIds = EditMode.thirdStickers;
        // notifyDataSetChanged makes the grid rebind its cells from the newly assigned array.
        stickerAdapter.notifyDataSetChanged();
    }
}
