/*
 * Declares an empty class with just a no-argument constructor that does nothing.
 */
package app.collage.fragment;

public class CollageFragmentFourPlaceholder {

    public CollageFragmentFourPlaceholder() {

    }
}
