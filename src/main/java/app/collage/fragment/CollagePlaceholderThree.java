/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package app.collage.fragment;

public class CollagePlaceholderThree {
}
