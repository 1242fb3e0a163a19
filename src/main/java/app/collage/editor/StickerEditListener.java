/*
 * Does the same sticker callbacks as the dialog-bound version, but reaches the activity through
 * the StickerAddListener that made the sticker. Removal drops the sticker from the page views and
 * the collage layout, and selection moves the in-edit flag.
 */
package app.collage.editor;

import com.belvodor.photocollage.CollageEditingActivity;

public class StickerEditListener implements StickerView.StickerOperationListener {
    public final StickerAddListener host;
    public final StickerView view;

    public StickerEditListener(final StickerAddListener collagesheader, final StickerView stickerview) {
        this.host = collagesheader;
        this.view = stickerview;
    }

    @Override
    public void onRemoved() {
        CollageEditingActivity.getPageViews(this.host.activity).remove(this.view);
        CollageEditingActivity.getCollageLayout(this.host.activity).removeView(this.view);
    }

    @Override
    public void onSelected(StickerView stickerView) {
        CollageEditingActivity.activeSticker.setInEdit(false);
        CollageEditingActivity.activeSticker = stickerView;
        CollageEditingActivity.activeSticker.setInEdit(true);
    }
}
