/*
 * Holds one process-wide static text value, which stays null until assigned.
 */
package app.collage.listeners;

public class SharedText {
    public static String text = null;
}
