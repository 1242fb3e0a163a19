/*
 * Declares an empty public class that has no fields or methods.
 */
package app.collage.fragment;

public class CollageFragmentPlaceholder {
}
