/*
 * Draws a frame collage and turns touches into drags, taps and freehand strokes. setupFrame must
 * run first: it stores the screen size and the frame margins that layoutSlots uses to scale the
 * 600-unit layout from CollageApplication into screen paths. images holds Sticker and TextLayer
 * objects. onDraw paints the empty-slot icons, then the clipped photo stickers, then the frame or
 * texture, then the other stickers and texts, then the strokes. onTouchEvent either extends the
 * last stroke in draw mode or moves the image picked by imageAt, and reports a tap only when the
 * finger stayed within the touch slop.
 */
package com.belvodor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.collage.CollageApplication;
import app.collage.PathPaint;
import app.collage.Sticker;
import app.collage.TextLayer;
import app.collage.touch.TouchPoint;

import java.util.ArrayList;

/**
 * The collage of the sticker and frame studio: photos clipped to the slots of the frame's layout,
 * the frame (or its texture) over them, then free stickers, texts and freehand drawing. A tap on
 * an image or on an empty slot goes to the OnTapListener; an image is dragged with one finger.
 */
public class Icon_Studio_AH extends View {
    public interface OnTapListener {
        /**
         * type receives the tapped image's index in images, as onTouchEvent passes it.
         */
        void onImageTapped(Object target, TouchPoint touchPoint, int type);

        /** An empty slot was tapped: its index, and the same counted from 1. */
        void onSlotTapped(int slotNum, int imageIndex);
    }

    /** A sticker or brush button of that drawable id was chosen. */
    public interface OnButtonClickListener {
        void onSizeChanged(int type);
    }

    /** The side of the square in which CollageApplication gives the layouts; frames are scaled to it. */
    public static final int SIDE = 600;

    /** Left, top, right and bottom distance of the frame from the screen edges. */
    public final RectF frameRect = new RectF();
    public final ArrayList<Object> images = new ArrayList<Object>();
    public final ArrayList<PathPaint> paths = new ArrayList<PathPaint>();
    /**
     * Slot outlines in screen pixels and, at the same index, whether that slot holds a photo;
     * layoutSlots rebuilds both arrays with equal lengths.
     */
    public Path[] slots = new Path[0];
    public boolean[] filled = new boolean[0];
    /**
     * bitmap is the frame scaled to SIDE by SIDE; texture, when set, is drawn in its place;
     * addIcon marks empty slots.
     */
    public Bitmap bitmap, texture, addIcon;
    public Point screen;
    public boolean drawMode;
    /**
     * Template for new strokes: each ACTION_DOWN in draw mode copies it, so later colour, width or
     * brush changes leave earlier strokes unchanged.
     */
    public Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnTapListener tapListener;
    public Object dragged;
    /**
     * downX and downY are where the gesture began and feed the slop test; lastX and lastY are the
     * previous event and feed the drag deltas.
     */
    public float downX, downY, lastX, lastY;
    public boolean moved;

    public Icon_Studio_AH(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeWidth(10);
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
    }

    /** Centres a square frame on the screen and lays the slots of the studio's frame type in it. */
    public void setupFrame(int frameIndex, Bitmap addIcon, Point screenSize) {
        this.addIcon = addIcon;
        screen = screenSize;
        // The frame is a centred square 20 pixels smaller than the shorter screen side; on 1080 by
        // 1920 the side is 1060, left is 10 and top is 430.
        int side = Math.min(screenSize.x, screenSize.y) - 20;
        float left = (screenSize.x - side) / 2f, top = (screenSize.y - side) / 2f;
        // frameRect holds margins, not edges: with the square centred, the right margin equals
        // left and the bottom margin equals top.
        frameRect.set(left, top, left, top);
        // addIcon serves as a placeholder frame only until a real frame has been set.
        if (bitmap == null) {
            setFrameBitmap(addIcon);
        }
        layoutSlots();
    }

    public void setFrameBitmap(Bitmap frame) {
        bitmap = Bitmap.createScaledBitmap(frame, SIDE, SIDE, true);
    }

    public void setFrame(Bitmap frame, int frameIndex) {
        setFrameBitmap(frame);
        // Laying out the slots again also clears every filled flag, and it needs the screen size
        // stored by setupFrame.
        layoutSlots();
    }

    void layoutSlots() {
        float[][][] layout = CollageApplication.getLayout(Icon_Studio_AG.frameType);
        // Screen width minus both margins is the frame side, so scale turns layout units into
        // pixels; in the setupFrame example scale is 1060/600, about 1.77, and layout point (300,
        // 300) lands at (540, 960), the screen centre.
        float scale = (screen.x - 2 * frameRect.left) / SIDE;
        slots = new Path[layout.length];
        filled = new boolean[layout.length];
        for (int i = 0; i < layout.length; i++) {
            slots[i] = new Path();
            slots[i].moveTo(layout[i][0][0] * scale + frameRect.left, layout[i][0][1] * scale + frameRect.top);
            for (int j = 1; j < layout[i].length; j++) {
                slots[i].lineTo(layout[i][j][0] * scale + frameRect.left, layout[i][j][1] * scale + frameRect.top);
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setTexture(Bitmap texture) {
        this.texture = texture;
    }

    public int getNumberOfRectInFrame() {
        return slots.length;
    }

    public ArrayList<Object> getImages() {
        return images;
    }

    public void addImage(Object image) {
        images.add(image);
    }

    /** Places the image added last: a sticker clipped to clipPath around rect, or a text in rect. */
    public void placeImage(Context context, RectF rect, Path clipPath) {
        // The list must not be empty; anything that is not a Sticker is cast to TextLayer.
        Object image = images.get(images.size() - 1);
        if (image instanceof Sticker) {
            ((Sticker) image).clipPath = clipPath;
            ((Sticker) image).fitToBounds(context.getResources(), rect);
        } else {
            ((TextLayer) image).updateBounds(context.getResources(), rect);
        }
    }

    /** Places the sticker added last in the middle of the screen. */
    public void placeSticker(Context context, boolean first, int[] size) {
        ((Sticker) images.get(images.size() - 1)).relayout(context.getResources());
    }

    /** Marks the slot as holding a photo, so it no longer shows the add icon. */
    public void assignSlot(int slot) {
        filled[slot] = true;
    }

    public void setImageNumber(int number) {
    }

    public void clearImages() {
        images.clear();
        // The new all-false flags are sized to the current slots, so every slot shows the add icon
        // again.
        filled = new boolean[slots.length];
    }

    /** Removes the tapped sticker or text. */
    public void applyItem(Object target) {
        images.remove(target);
    }

    public Sticker.Placement getPlacement(Object image) {
        // Copies centre, scale and rotation; onTouchEvent changes only the centre and writes the
        // placement back.
        Sticker.Placement placement = new Sticker.Placement();
        if (image instanceof Sticker) {
            Sticker s = (Sticker) image;
            placement.set(s.centerX, s.centerY, true, s.scaleX, true, s.scaleX, s.scaleY, true, s.rotation);
        } else {
            TextLayer t = (TextLayer) image;
            placement.set(t.centerX, t.centerY, true, t.scaleX, true, t.scaleX, t.scaleY, true, t.rotation);
        }
        return placement;
    }

    public void setFreHandDrawMode(boolean on) {
        drawMode = on;
    }

    public void setDrawColor(int color) {
        drawPaint.setColor(color);
    }

    public void setBrushSize(int size) {
        drawPaint.setStrokeWidth(size);
    }

    /** Paints the following strokes with that drawable as a pattern. */
    public void setBrushResource(int resId) {
        Bitmap brush = BitmapFactory.decodeResource(getResources(), resId);
        // The pattern repeats in both directions and, because strokes copy drawPaint, it applies
        // only to strokes begun afterwards.
        drawPaint.setShader(new BitmapShader(brush, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    /** Clears every stroke. */
    public void refreshDrawing() {
        paths.clear();
        invalidate();
    }

    /** Takes back the last stroke. */
    public void revertDrawing() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Empty slots show addIcon centred on the slot's bounding box, underneath everything else.
        for (int i = 0; i < slots.length; i++) {
            if (!filled[i] && addIcon != null) {
                RectF bounds = new RectF();
                slots[i].computeBounds(bounds, true);
                canvas.drawBitmap(addIcon, bounds.centerX() - addIcon.getWidth() / 2f,
                        bounds.centerY() - addIcon.getHeight() / 2f, null);
            }
        }
        // Photos are painted before the frame, so the frame lies over them.
        for (Object image : images) {
            if (isPhoto(image)) {
                ((Sticker) image).draw(canvas);
            }
        }
        // The margins are turned back into edges: the right edge is screen.x minus
        // frameRect.right.
        canvas.drawBitmap(texture != null ? texture : bitmap, null, new RectF(frameRect.left, frameRect.top,
                screen.x - frameRect.right, screen.y - frameRect.bottom), null);
        for (Object image : images) {
            if (image instanceof TextLayer) {
                ((TextLayer) image).draw(canvas, new Rect(0, 0, getWidth(), getHeight()));
            } else if (!isPhoto(image)) {
                ((Sticker) image).draw(canvas);
            }
        }
        for (PathPaint stroke : paths) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    static boolean isPhoto(Object image) {
        // Only stickers with clipping enabled count as photos; texts and free stickers never do.
        return image instanceof Sticker && ((Sticker) image).clipEnabled;
    }

    /** The image under the point: a sticker or text over the frame first, else a photo. */
    public Object imageAt(float x, float y) {
        Object found = null;
        for (Object image : images) {
            boolean hit = image instanceof TextLayer
                    ? new RectF(((TextLayer) image).left, ((TextLayer) image).top, ((TextLayer) image).right,
                    ((TextLayer) image).bottom).contains(x, y)
                    : ((Sticker) image).contains(x, y);
            // A hit that is not a photo always replaces the current find, while a photo replaces
            // only another photo; with photoA, stickerB and photoC all under the point, found
            // becomes A, then B, and stays B.
            if (hit && (found == null || !isPhoto(image) || isPhoto(found))) {
                found = image;
            }
        }
        return found;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                if (drawMode) {
                    Path path = new Path();
                    path.moveTo(x, y);
                    Paint paint = new Paint(drawPaint);
                    paths.add(new PathPaint(path, paint.getColor(), (int) paint.getStrokeWidth(), paint));
                } else {
                    dragged = imageAt(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The |= keeps moved true once the distance from the down point has passed the
                // slop, even if the finger comes back.
                moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (drawMode && !paths.isEmpty()) {
                    paths.get(paths.size() - 1).path.lineTo(x, y);
                } else if (moved && dragged != null) {
                    Sticker.Placement placement = getPlacement(dragged);
                    placement.centerX += x - lastX;
                    placement.centerY += y - lastY;
                    if (dragged instanceof Sticker) {
                        ((Sticker) dragged).applyPlacement(placement);
                    } else {
                        ((TextLayer) dragged).applyTransform(placement);
                    }
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // An image hit at ACTION_DOWN takes priority over the slots beneath it.
                if (!drawMode && !moved && tapListener != null) {
                    if (dragged != null) {
                        tapListener.onImageTapped(dragged, new TouchPoint(x, y), images.indexOf(dragged));
                    } else {
                        // The first slot in array order that contains the point wins; a point
                        // outside every slot reports nothing.
                        for (int i = 0; i < slots.length; i++) {
                            if (contains(slots[i], x, y)) {
                                tapListener.onSlotTapped(i, i + 1);
                                break;
                            }
                        }
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    static boolean contains(Path path, float x, float y) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        // The region is clipped to the path's bounds cut down to ints, and the point is truncated
        // too, so hits are tested on whole pixels.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }
}
