/*
 * Takes the sticker that CollageEditingActivity currently holds as active out of edit mode, and
 * does nothing when no sticker is active.
 */
package app.collage.editor;

import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;

public class EditModeResetter implements DragListenerOwner {
    public EditModeResetter(ImageEditActivity imageEditActivity) {
    }

    public void a() {
        StickerView sticker = CollageEditingActivity.activeSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
    }
}
