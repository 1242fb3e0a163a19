/*
 * On a tap in the sticker grid, makes a StickerView from the resource id at that position in
 * stickerResIds and adds it full-size to the collage layout and the page-view list. It routes
 * removal and selection through StickerEditListener. The new sticker then becomes the only one in
 * edit mode.
 */
package app.collage.editor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.belvodor.photocollage.CollageEditingActivity;

public class StickerAddListener implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;

    public StickerAddListener(final CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        final StickerView stickerView = new StickerView(activity);
        CollageEditingActivity.setSelectedColor(activity, activity.stickerResIds.get(i));
        stickerView.setImageResource(CollageEditingActivity.getSelectedColor(activity));
        stickerView.setOperationListener(new StickerEditListener(StickerAddListener.this, stickerView));
        CollageEditingActivity.getCollageLayout(activity).addView(stickerView, new FrameLayout.LayoutParams(-1, -1));
        CollageEditingActivity.getPageViews(activity).add(stickerView);
        // activeSticker is null while no sticker has been selected, so the old one is taken out of
        // edit mode only if there is one.
        if (CollageEditingActivity.activeSticker != null) {
            CollageEditingActivity.activeSticker.setInEdit(false);
        }
        CollageEditingActivity.activeSticker = stickerView;
        stickerView.setInEdit(true);
    }
}
