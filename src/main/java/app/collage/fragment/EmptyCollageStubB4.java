/*
 * Empty class with no members or behaviour.
 */
package app.collage.fragment;

public class EmptyCollageStubB4 {
}
