package app.collage.editor;

/**
 * A list item of the editor: the drawable shown in the list and the drawable it stands for.
 */
public class Size {
    public int thumbId;
    public int imageId;

    public Size(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
