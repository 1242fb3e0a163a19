/*
 * Defines an empty public class with only a no-argument constructor.
 */
package app.collage.fragment;

public class PlaceholderHolder {

    public PlaceholderHolder() {
    }
}
