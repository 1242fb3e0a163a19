/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.collage.fragment;

public class PlaceholderFragment {}
