/*
 * Lets a view be dragged with one finger and scaled, rotated and moved with two. onTouch hands
 * every event to a TransformGestureDetector, whose ScaleListener callback turns the gesture into a
 * TransformState and passes it to applyTransform; single-finger moves call translateView directly,
 * but only while the detector reports no gesture in progress. The enable flags and scale bounds
 * are public fields read on every event, and the listener keeps the active pointer id and its
 * starting touch point between events.
 */
package app.collage.listeners;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Simple class helps to rotate, translate and scale views
 */
public class TouchTransformListener implements View.OnTouchListener{
	 /**
	  * Change for one gesture event: scale multiplies and rotation adds onto the view's current
	  * values, the deltas are a shift in the view's own frame, the pivot is where scaling and
	  * rotation happen, and the bounds limit the resulting scale.
	  */
	 private class TransformState {
		  public float scale;
		  public float rotation;
		  public float deltaX;
		  public float deltaY;
		  public float pivotX;
		  public float pivotY;

		public float maxScale;

		 public float minScale;
	 }
	 private class ScaleListener extends TransformGestureDetector.TransformGestureListener {
		 public float focusY;
		 public float focusX;
		 public UnitPoint rotationVector = new UnitPoint();
		 @Override
		 public boolean onScaleBegin(View v, TransformGestureDetector detector) {
			 // The focus and span vector at gesture start are the baselines that later translation
			 // and rotation in onScale are measured from.
			 focusX = detector.focusX;
			 focusY = detector.focusY;
			 rotationVector.set(detector.currSpanVector);
			 return true;
		 }
		 @Override
		 public boolean onScale(View view, TransformGestureDetector detector) {
			TransformState state = new TransformState();
			 float scale;
			 if (scaleEnabled) {
				 // Lazily compute the span lengths and their ratio, caching them on the detector
				 if (detector.scaleFactor == -1.0f) {
					 if (detector.currLen == -1.0f) {
						 float diffX = detector.currFingerDiffX;
						 float diffY = detector.currFingerDiffY;
						 detector.currLen = (float) Math.sqrt(diffY * diffY + diffX * diffX);
					 }
					 float currLen = detector.currLen;
					 if (detector.prevLen == -1.0f) {
						 float diffX = detector.prevFingerDiffX;
						 float diffY = detector.prevFingerDiffY;
						 detector.prevLen = (float) Math.sqrt(diffY * diffY + diffX * diffX);
					 }
					 // A current finger difference of (60, 80) gives currLen 100; with prevLen 50
					 // the factor is 2.0, and the -1 sentinels let each length be computed once
					 // per event and reused.
					 detector.scaleFactor = currLen / detector.prevLen;
				 }
				 scale = detector.scaleFactor;
			 } else {
				 scale = 1.0f;
			 }
			 state.scale = scale;
			 // Rotation is the angle between the span vector saved at gesture start and the
			 // current one; disabled features contribute a neutral 0 or 1.
			 state.rotation = rotationEnabled ? UnitPoint.angleBetween(rotationVector, detector.currSpanVector) : 0.0f;
			 state.deltaX = translationEnabled ? detector.focusX - focusX : 0.0f;
			 state.deltaY = translationEnabled ? detector.focusY - focusY : 0.0f;
			 state.pivotX = focusX;
			 state.pivotY = focusY;
			 state.minScale = minScale;
			 state.maxScale = maxScale;
			 applyTransform(view, state);
			 return false;
		 }
	 }
	  public boolean rotationEnabled = true;
	  public boolean scaleEnabled = true;
	  public boolean translationEnabled = true;
	  /**
	   * -1 means no pointer is being tracked, which also makes findPointerIndex fail in
	   * ACTION_MOVE.
	   */
	  public int activePointer = -1;
	  public float touchX;
	  public float touchY;
	  public TransformGestureDetector gestureDetector = new TransformGestureDetector(new ScaleListener());
	  public float maxScale = 10f;
	  public float minScale = 0.5f;
	@Override
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(v, event);
		if (translationEnabled) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					// Remember where we started
					touchX = event.getX();
					touchY = event.getY();
					activePointer = event.getPointerId(0);
					break;
				case MotionEvent.ACTION_MOVE:
					// Find the index of the active pointer and fetch its position
					int activePointerIndex = event.findPointerIndex(activePointer);
					// findPointerIndex returns -1 when the tracked id is not in this event, so the
					// move is ignored instead of reading a bad index.
					if (activePointerIndex == -1) {
						break;
					}
					float x = event.getX(activePointerIndex);
					float y = event.getY(activePointerIndex);
					// Touch coordinates are in the view's own frame, which moves with the view, so
					// the offset from the down point is the distance still to cover; skipping it
					// during a two-finger gesture keeps the view from being moved twice.
					if (!gestureDetector.inProgress) {
						translateView(v, x - touchX, y - touchY);
					}
					break;
				case MotionEvent.ACTION_UP:
					activePointer = -1;
					// Reset the active pointer identifier
					return true;
				case MotionEvent.ACTION_POINTER_UP:
					// The index of the lifted pointer is packed into the action bits, hence the
					// mask and shift.
					int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
					int pointerId = event.getPointerId(pointerIndex);
					if (pointerId != activePointer) {
						break;
					} else {
						// Pick a new pointer to pick up the slack
						int newActivePointerIndex = pointerIndex == 0 ? 1 : 0;
						touchX = event.getX(newActivePointerIndex);
						touchY = event.getY(newActivePointerIndex);
						activePointer = event.getPointerId(newActivePointerIndex);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					activePointer = -1;
					return true;
			}
		}
		return true;
	}
	 /**
	  * Applies a TransformState in a fixed order: move the pivot without a visible jump,
	  * translate, then scale and rotate about the new pivot.
	  */
	 public static void applyTransform(View view, TransformState state) {
		 float pivotX = state.pivotX;
		 float pivotY = state.pivotY;
		 // Mapping the local origin before and after moving the pivot gives the shift to undo; at
		 // scale 2, moving pivotX from 0 to 50 moves the origin from 0 to -50 on screen, so
		 // translationX grows by 50.
		 if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
			 // Move the pivot without letting the view jump on screen
			 float[] position = {0.0f, 0.0f};
			 Matrix matrix = view.getMatrix();
			 matrix.mapPoints(position);
			 view.setPivotX(pivotX);
			 view.setPivotY(pivotY);
			 float[] newPosition = {0.0f, 0.0f};
			 matrix = view.getMatrix();
			 matrix.mapPoints(newPosition);
			 view.setTranslationX(view.getTranslationX() - (newPosition[0] - position[0]));
			 view.setTranslationY(view.getTranslationY() - (newPosition[1] - position[1]));
		 }
		 TouchTransformListener.translateView(view, state.deltaX, state.deltaY);
		 float scale = view.getScaleX() * state.scale;
		 // A view at scale 8 receiving a factor of 1.5 would reach 12 and is held at maxScale, 10
		 // by default.
		 scale = Math.max(state.minScale, Math.min(state.maxScale, scale));
		 view.setScaleX(scale);
		 view.setScaleY(scale);
		 float rotation = view.getRotation() + state.rotation;
		 // Keeps rotation within -180 to 180: 170 plus 20 gives 190, which becomes -170.
		 if (rotation > 180.0f) {
			 rotation -= 360.0f;
		 } else if (rotation < -180.0f) {
			 rotation += 360.0f;
		 }
		 view.setRotation(rotation);
	 }
	@SuppressLint("NewApi")
	public static void translateView(View view, float deltaX, float deltaY) {
		float[] delta = {deltaX, deltaY};
		view.getMatrix().mapVectors(delta);
		view.setTranslationX(view.getTranslationX() + delta[0]);
		view.setTranslationY(view.getTranslationY() + delta[1]);
	}
	 
	 
}
