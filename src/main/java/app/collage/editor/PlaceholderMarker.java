/*
 * Empty class with no members; it carries only its type.
 */
package app.collage.editor;

public class PlaceholderMarker {
}
