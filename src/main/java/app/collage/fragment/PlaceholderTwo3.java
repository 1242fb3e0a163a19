/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package app.collage.fragment;

public class PlaceholderTwo3 {
}
