/*
 * Declares an empty class, with no fields or methods, in this package.
 */
package app.collage.fragment;

public class SpareFragment2 {
}
