/*
 * Declares an empty public class with no members.
 */
package app.collage.fragment;

public class CollageEmptyFragment {

}
