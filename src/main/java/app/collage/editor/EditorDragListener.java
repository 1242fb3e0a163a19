/*
 * An EditModeResetter made for the collage editor from the activity it passes in.
 */
package app.collage.editor;

import com.belvodor.photocollage.CollageEditingActivity;

/** The collage editor's DragListenerOwner. */
public class EditorDragListener extends EditModeResetter {
    public EditorDragListener(CollageEditingActivity activity) {
        super(null);
    }
}
