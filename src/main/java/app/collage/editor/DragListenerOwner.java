package app.collage.editor;

/**
 * Called by an editor before it changes its panels or leaves: takes the active sticker out of edit
 * mode, so its frame and handles are neither drawn over nor saved with the picture.
 */
public interface DragListenerOwner {
    void a();

    default void start() {
        a();
    }
}
