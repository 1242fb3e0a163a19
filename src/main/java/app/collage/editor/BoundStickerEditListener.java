/*
 * Sticker callbacks tied to a dialog holder's activity. Removal drops the sticker from both the
 * page-view list and the collage layout, which keeps the two in step. Selection hands the single
 * in-edit flag from the active sticker to the tapped one.
 */
package app.collage.editor;

import com.belvodor.photocollage.CollageEditingActivity;

public class BoundStickerEditListener implements StickerView.StickerOperationListener {
    public final CollageEditingActivity.CollageDialog host;
    public final StickerView view;

    public BoundStickerEditListener(final CollageEditingActivity.CollageDialog collagesheader, final StickerView stickerview) {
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
        // Needs CollageEditingActivity.activeSticker to be set already, because it is read here
        // without a null check.
        CollageEditingActivity.activeSticker.setInEdit(false);
        CollageEditingActivity.activeSticker = stickerView;
        CollageEditingActivity.activeSticker.setInEdit(true);
    }
}
