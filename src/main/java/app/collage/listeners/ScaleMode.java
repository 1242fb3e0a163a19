/*
 * Two scaling choices, CROP and FIT; the enum itself has no behaviour.
 */
package app.collage.listeners;

public enum ScaleMode {
    CROP, FIT
}
