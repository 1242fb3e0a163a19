/*
 * Empty class with no fields or methods, so nothing in it runs.
 */
package app.collage.fragment;

public class PlaceholderStub6 {
}
