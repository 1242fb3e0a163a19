/*
 * A class with no fields, and its constructor does nothing.
 */
package app.collage;

public class EmptyMarker {
    public EmptyMarker(){

    }
}
