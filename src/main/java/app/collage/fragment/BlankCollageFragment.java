/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package app.collage.fragment;

public class BlankCollageFragment {}
