/*
 * An empty class with no fields or methods, holding no state.
 */
package app.collage.fragment;

public class PlaceholderCollageFragmentTwo {
}
