/*
 * Declares an empty public class in the collage fragment package, with no fields or methods.
 */
package app.collage.fragment;

public class CollagePlaceholderOne3 {
}
