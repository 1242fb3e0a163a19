/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.collage.fragment;

public class EmptyCollageHolder {}
