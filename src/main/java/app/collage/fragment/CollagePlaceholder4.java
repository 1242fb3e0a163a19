/*
 * Declares an empty class with no fields or methods.
 */
package app.collage.fragment;

public class CollagePlaceholder4 {
}
