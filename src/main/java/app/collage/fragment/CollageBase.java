/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.collage.fragment;

public class CollageBase {}
