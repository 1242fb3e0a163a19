/*
 * Declares an empty class with no fields or methods.
 */
package app.collage.listeners;

public class Placeholder {
}
