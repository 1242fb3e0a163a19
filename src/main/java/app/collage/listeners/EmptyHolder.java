/*
 * Holds nothing: the class has no members and its constructor has an empty body.
 */
package app.collage.listeners;

public class EmptyHolder {

    public EmptyHolder() {

    }
}
