/*
 * Declares an empty class that holds no fields or methods.
 */
package app.collage.fragment;

public class PlaceholderCollageFragmentC {}
