package app.collage.editor;

/**
 * Mutable width and height pair; values are not range-checked.
 */
public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
