/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.collage.fragment;

public class PlaceholderStub3 {}
