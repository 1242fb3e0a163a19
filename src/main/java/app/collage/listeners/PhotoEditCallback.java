package app.collage.listeners;

/**
 * Choices made in the editors' pickers, each passing the chosen value.
 */
public interface PhotoEditCallback {
    /** A texture, frame or shape drawable from the row of TexturePopulator or ShapePopulator. */
    void onTextureSelected(int resId);

    /** A colour from the colour row of TexturePopulator or ShapePopulator. */
    void onColorSelected(int color);

    /** A text background colour from ResourceSwatchAdapter. */
    void onTextBackgroundSelected(int color);

    /** A text colour from ColorSwatchAdapter. */
    void onTextColorSelected(int color);

    /** A font asset path from BackColorAdapter. */
    void onFontSelected(Object fontPath);

    /** A sticker drawable from ImageGridAdapter. */
    void onStickerSelected(int resId);
}
