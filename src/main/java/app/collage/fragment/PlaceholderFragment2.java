/*
 * Declares an empty class that has no fields or methods.
 */
package app.collage.fragment;

public class PlaceholderFragment2 {
}
