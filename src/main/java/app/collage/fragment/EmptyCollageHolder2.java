/*
 * Declares a public class with no members beyond the implicit default constructor.
 */
package app.collage.fragment;

public class EmptyCollageHolder2 {
}
