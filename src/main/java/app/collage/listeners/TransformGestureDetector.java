/*
 * Writes each multi-touch event into public fields that the listener reads during its callbacks.
 * onScaleBegin decides whether a gesture starts. The gesture ends on up, on cancel, or when one of
 * exactly two fingers lifts.
 */
package app.collage.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture of TouchTransformListener: reports the span between the first two fingers
 * and its midpoint. The previous span stays the one at the start of the gesture unless onScale
 * returns true.
 */
public class TransformGestureDetector {
    /**
     * Default callbacks: a gesture always starts, and onScale returning false leaves the baseline
     * span where it was.
     */
    public static class TransformGestureListener {
        public boolean onScaleBegin(View view, TransformGestureDetector detector) {
            return true;
        }

        public boolean onScale(View view, TransformGestureDetector detector) {
            return false;
        }
    }

    public final TransformGestureListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    public float currFingerDiffX;
    public float currFingerDiffY;
    public float prevFingerDiffX;
    public float prevFingerDiffY;
    /** -1 until the listener computes them for the current event. */
    public float currLen = -1f;
    public float prevLen = -1f;
    public float scaleFactor = -1f;
    public UnitPoint currSpanVector = new UnitPoint();

    public TransformGestureDetector(TransformGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // POINTER_UP with two pointers means one finger is leaving and one stays, so the gesture
        // ends. With three or more pointers it goes on.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2)) {
            inProgress = false;
            return true;
        }
        if (event.getPointerCount() < 2) {
            return true;
        }
        // Example: fingers at (100, 200) and (300, 260) give a span of (200, 60) and a focus of
        // (200, 230).
        currFingerDiffX = event.getX(1) - event.getX(0);
        currFingerDiffY = event.getY(1) - event.getY(0);
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        currSpanVector.set(currFingerDiffX, currFingerDiffY);
        // Reset on each event so the listener sees -1 until it computes these values again.
        currLen = -1f;
        prevLen = -1f;
        scaleFactor = -1f;
        // The first two-finger event of a gesture makes the current span the baseline. If
        // onScaleBegin returns false, the next event tries again.
        if (!inProgress) {
            prevFingerDiffX = currFingerDiffX;
            prevFingerDiffY = currFingerDiffY;
            inProgress = listener.onScaleBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE && listener.onScale(view, this)) {
            prevFingerDiffX = currFingerDiffX;
            prevFingerDiffY = currFingerDiffY;
        }
        return true;
    }
}
