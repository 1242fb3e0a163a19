/*
 * Declares an empty public class with no fields or methods.
 */
package app.collage.fragment;

public class CollagePlaceholderD {
}
