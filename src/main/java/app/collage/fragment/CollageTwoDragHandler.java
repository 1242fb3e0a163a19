package app.collage.fragment;

/**
 * Declares no fields or methods and has no behavior of its own.
 */
public class CollageTwoDragHandler {
}
