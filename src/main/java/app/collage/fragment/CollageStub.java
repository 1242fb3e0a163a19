/*
 * Declares an empty public class in the collage fragment package.
 */
package app.collage.fragment;

public class CollageStub {}
