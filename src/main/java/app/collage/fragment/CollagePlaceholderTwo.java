/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.collage.fragment;

public class CollagePlaceholderTwo{
}
