/*
 * Declares an empty class in the collage fragment package, with no members.
 */
package app.collage.fragment;

public class PlaceholderA2 {}
