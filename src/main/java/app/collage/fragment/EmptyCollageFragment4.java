/*
 * Declares a public class with no fields or methods, so it holds no state and does nothing.
 */
package app.collage.fragment;

public class EmptyCollageFragment4 {

}
