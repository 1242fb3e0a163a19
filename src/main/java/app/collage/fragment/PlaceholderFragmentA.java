/*
 * Declares an empty class with no fields, methods or constructors.
 */
package app.collage.fragment;

public class PlaceholderFragmentA {}
