package com.belvodor.photocollage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Collage cell image: two fingers zoom the picture (1x to 4x), one finger pans it while zoomed.
 * Taps and long presses still reach the click and long-click listeners when nothing moved.
 */
public class TouchImageView extends ImageView {
    public static final float MAX_ZOOM = 4f;

    public Matrix zoomMatrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    public PointF last = new PointF();
    public float zoom = 1f;
    public ScaleType startType;
    public boolean moved;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture (a load, an edit or a swap) starts unzoomed in the layout's scale type.
        if (zoom > 1f) {
            zoom = 1f;
            setScaleType(startType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoom > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - last.x, dy = event.getY() - last.y;
                    zoomMatrix.postTranslate(dx, dy);
                    setImageMatrix(zoomMatrix);
                    moved |= dx != 0 || dy != 0;
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(keep), event.getY(keep));
                break;
            default:
                break;
        }
        if (moved || event.getPointerCount() > 1) {
            // A zoom or pan is no tap and no long press.
            moved = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
            if (zoom == 1f) {
                // Zooming starts from what the layout's scale type shows.
                startType = getScaleType();
                zoomMatrix.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            zoomMatrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
            zoom = newZoom;
            setImageMatrix(zoomMatrix);
            if (zoom == 1f) {
                setScaleType(startType);
            }
            return true;
        }
    }
}
