package app.collage.editor;

/** Type of the collage editor's collageController field; the editor calls nothing on it. */
public class CollageController {
}
