/*
 * Keeps its own list of stickers, each placed by its own matrix, and paints them over its child
 * views, then the frame and handles of the current one. A touch runs in three steps sharing the
 * fields below: ACTION_DOWN picks a mode and saves the current matrix, pivot, distance and angle;
 * ACTION_MOVE rebuilds the matrix from that saved state; ACTION_UP passes the outcome to
 * finishGesture. Both listeners may be set at once, and each is null-checked before use.
 */
package app.collage.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.collage.listeners.DrawableSprite;
import app.collage.listeners.Sprite;

import java.util.ArrayList;

/**
 * A layer of stickers over the views it holds (the photo editors put their photo in it). The current sticker has a frame with three handles: delete (top left),
 * flip (top right) and zoom/rotate (bottom right). One finger drags a sticker, two fingers zoom
 * and rotate it. A locked view shows no frame and takes no touches. Touches that miss every
 * sticker are left to the views below, so the collage editor can stack one view per sticker.
 */
public class StickerView extends FrameLayout {
    /** For the collage editor, which gives each sticker a view of its own. */
    public interface StickerOperationListener {
        void onRemoved();

        /**
         * Called when a touch lands on a sticker's body, not on a handle.
         */
        void onSelected(StickerView stickerView);
    }

    /** For the photo editors, which keep all their stickers in one view. */
    public interface StickerListener {
        void onStickerClicked(Sprite sticker);

        void onStickerDeleted(Sprite sticker);

        void onStickerDragFinished(Sprite sticker);

        void onStickerZoomFinished(Sprite sticker);

        void onStickerFlipped(Sprite sticker);

        /**
         * Fired after onStickerClicked when the same sticker is clicked twice within 300 ms.
         */
        void onDoubleTapped(Sprite sticker);
    }

    /**
     * DRAG, HANDLE_ZOOM, DELETE and FLIP are chosen at ACTION_DOWN, ZOOM when a second finger
     * lands; DELETE and FLIP act only at ACTION_UP.
     */
    static final int NONE = 0, DRAG = 1, ZOOM = 2, HANDLE_ZOOM = 3, DELETE = 4, FLIP = 5;

    public final ArrayList<Sprite> stickers = new ArrayList<>();
    /**
     * The framed sticker that gestures change; null before any sticker is added and after a
     * delete.
     */
    public Sprite current;
    public boolean locked;
    public boolean constrained;
    /**
     * When false the frame is hidden and handleAt finds no handle, but stickers can still be
     * dragged by their bodies.
     */
    public boolean inEdit = true;
    public StickerListener stickerListener;
    public StickerOperationListener operationListener;
    final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float handleRadius;
    /**
     * The current matrix at gesture start; every move rebuilds from it, so small errors don't pile
     * up across moves.
     */
    final Matrix downMatrix = new Matrix();
    /**
     * Centre of zoom and rotation: the sticker's mapped centre for the zoom handle, the midpoint
     * of the two fingers for ZOOM.
     */
    final PointF pivot = new PointF();
    int mode = NONE;
    /**
     * Set once the first pointer goes more than half a handle radius from where it landed; tells a
     * drag from a tap.
     */
    boolean moved;
    float downX, downY, downDistance, downAngle;
    long lastClickTime;
    Sprite lastClicked;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(handleRadius / 6);
        handlePaint.setStrokeWidth(handleRadius / 5);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.stickerListener = listener;
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.operationListener = listener;
    }

    public void setImageResource(int resId) {
        addSticker(new DrawableSprite(getContext().getDrawable(resId)));
    }

    public void setBitmap(Bitmap bitmap) {
        addSticker(new DrawableSprite(new BitmapDrawable(getResources(), bitmap)));
    }

    /**
     * Adds the sticker in the middle, its longer side half the view's shorter side, and makes it
     * current.
     */
    public void addSticker(final Sprite sticker) {
        // Before layout the size is 0 and so would be the scale, so the call posts itself and
        // tries again later.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        // Example: a 200×100 sticker in a 1080×1920 view gets scale 1080/2/200 = 2.7, becomes
        // 540×270 and moves to (270, 825). The sticker needs a nonzero size here.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sprite sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || !inEdit || current == null) {
            return;
        }
        // Corner pairs are joined in the order 0, 2, 6, 4, so (0,1) and (6,7) are opposite
        // corners: delete sits on the first, zoom on the last, flip on (2,3).
        float[] c = current.getCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], framePaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], framePaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], framePaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], framePaint);
        float r = handleRadius / 2;
        drawHandle(canvas, c[0], c[1], Color.RED);
        canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, handlePaint);
        canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, handlePaint);
        drawHandle(canvas, c[2], c[3], Color.DKGRAY);
        canvas.drawLine(c[2] - r, c[3], c[2] + r, c[3], handlePaint);
        drawHandle(canvas, c[6], c[7], Color.DKGRAY);
        canvas.drawLine(c[6] - r, c[7] - r, c[6] + r, c[7] + r, handlePaint);
    }

    void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the views below.
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = x;
                downY = y;
                // Handles are tested before bodies, so a handle wins over a sticker under it.
                mode = handleAt(x, y);
                if (mode == NONE) {
                    Sprite touched = null;
                    for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                        if (stickers.get(i).containsPoint(x, y)) {
                            touched = stickers.get(i);
                        }
                    }
                    if (touched == null) {
                        // A touch on empty space isn't taken, so the rest of the gesture goes to
                        // the views below.
                        return false;
                    }
                    current = touched;
                    mode = DRAG;
                    if (operationListener != null) {
                        operationListener.onSelected(this);
                    }
                }
                downMatrix.set(current.matrix);
                PointF center = current.getMappedCenter();
                pivot.set(center.x, center.y);
                downDistance = distance(center.x, center.y, x, y);
                downAngle = angle(center.x, center.y, x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts ZOOM; a third is ignored. The pivot stays at the
                // midpoint where the two fingers landed.
                if (current != null && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    downMatrix.set(current.matrix);
                    pivot.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // getX() reads the first pointer only; at a 24px radius a move of more than 12px
                // counts.
                if (distance(downX, downY, x, y) > handleRadius / 2) {
                    moved = true;
                }
                if (current == null) {
                    return true;
                }
                if (mode == DRAG) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        keepInside(current);
                    }
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    transform(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                } else if (mode == HANDLE_ZOOM) {
                    // Example: a finger 100px from the centre at 0° that is now 150px away at 90°
                    // scales the sticker by 1.5 and turns it 90° about its centre.
                    transform(distance(pivot.x, pivot.y, x, y), angle(pivot.x, pivot.y, x, y));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                finishGesture(x, y, event.getEventTime());
                mode = NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    void finishGesture(float x, float y, long time) {
        Sprite sticker = current;
        if (sticker == null) {
            return;
        }
        // Delete and flip act only if the finger lifts on the same handle it went down on; sliding
        // off cancels them.
        if (mode == DELETE && handleAt(x, y) == DELETE) {
            stickers.remove(sticker);
            current = null;
            if (stickerListener != null) {
                stickerListener.onStickerDeleted(sticker);
            }
            if (operationListener != null) {
                operationListener.onRemoved();
            }
        } else if (mode == FLIP && handleAt(x, y) == FLIP) {
            // Mirrors across the sticker's own vertical centre line before its current transform,
            // so it flips in place.
            sticker.matrix.preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            sticker.mirrored = !sticker.mirrored;
            if (stickerListener != null) {
                stickerListener.onStickerFlipped(sticker);
            }
        } else if (stickerListener == null) {
            return;
        } else if (mode == ZOOM || mode == HANDLE_ZOOM) {
            stickerListener.onStickerZoomFinished(sticker);
        } else if (mode == DRAG && moved) {
            stickerListener.onStickerDragFinished(sticker);
        } else if (mode == DRAG) {
            stickerListener.onStickerClicked(sticker);
            // Example: taps at 1000 ms and 1250 ms on one sticker give 250 < 300, a double tap.
            // Both taps also call onStickerClicked, and the time moves on, so a quick third tap
            // counts again.
            if (lastClicked == sticker && time - lastClickTime < 300) {
                stickerListener.onDoubleTapped(sticker);
            }
            lastClicked = sticker;
            lastClickTime = time;
        }
    }

    /** The handle of the current sticker under the point, or NONE. */
    int handleAt(float x, float y) {
        if (current == null || !inEdit) {
            return NONE;
        }
        float[] c = current.getCorners();
        float reach = handleRadius * 1.5f;
        // Delete is checked first, so where handles overlap on a small sticker, delete wins.
        if (distance(c[0], c[1], x, y) < reach) {
            return DELETE;
        }
        if (distance(c[2], c[3], x, y) < reach) {
            return FLIP;
        }
        if (distance(c[6], c[7], x, y) < reach) {
            return HANDLE_ZOOM;
        }
        return NONE;
    }

    void transform(float distance, float angle) {
        // Relative to the saved distance: fingers 200px apart at the start and 300px now give 1.5.
        float scale = distance / downDistance;
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, pivot.x, pivot.y);
        current.matrix.postRotate(angle - downAngle, pivot.x, pivot.y);
    }

    void keepInside(Sprite sticker) {
        PointF center = sticker.getMappedCenter();
        // Only the centre is clamped, so up to half the sticker can stay outside. Example: width
        // 1080 and centre x −50 give dx = 50.
        float dx = Math.max(0, Math.min(getWidth(), center.x)) - center.x;
        float dy = Math.max(0, Math.min(getHeight(), center.y)) - center.y;
        sticker.matrix.postTranslate(dx, dy);
    }

    static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
