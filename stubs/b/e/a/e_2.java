/*
 * Stand-in for the colour picker library's picker view (shortened name b.e.a.e_2): a wheel of
 * hues (around) and saturations (outwards), drawn as rings of dots; a touch picks the nearest
 * colour. Lightness and alpha come from the attached sliders. Only the members this app calls.
 */
package b.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.widget.callback.ProgressCallback;

import java.util.ArrayList;

public class e_2 extends View {

    /** The kind of wheel: FLOWER draws dots that grow outwards, CIRCLE dots of one size. */
    public enum a_2 {
        FLOWER, CIRCLE
    }

    public a_2 renderer = a_2.FLOWER;
    public int density = 10;
    public final float[] hsv = {0, 0, 1};
    public int alpha = 255;
    public final ArrayList<ProgressCallback> listeners = new ArrayList<>();
    public b.e.a.c.c_2 lightnessSlider;
    public b.e.a.c.b_2 alphaSlider;
    public EditText colorEdit;
    public LinearLayout preview;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public e_2(Context context) {
        super(context);
    }

    public void setRenderer(a_2 renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    /** Adds a listener told of each colour picked. */
    public void a(ProgressCallback listener) {
        listeners.add(listener);
    }

    /** Starts from colors[index] when it is set. */
    public void a(Integer[] colors, int index) {
        if (index >= 0 && index < colors.length && colors[index] != null) {
            Color.colorToHSV(colors[index], hsv);
            alpha = Color.alpha(colors[index]);
        }
    }

    public void setLightnessSlider(b.e.a.c.c_2 slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(b.e.a.c.b_2 slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setVisibility(VISIBLE);
    }

    /** Shows the picked colour in the first swatch of the preview row. */
    public void a(LinearLayout preview, Integer index) {
        this.preview = preview;
        changed();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setLightness(float value) {
        hsv[2] = value;
        changed();
    }

    public void setAlphaValue(int value) {
        alpha = value;
        changed();
    }

    public void changed() {
        int color = getSelectedColor();
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (colorEdit != null) {
            colorEdit.setText(String.format("#%08X", color));
        }
        if (preview != null && preview.getChildCount() > 0) {
            ((ImageView) preview.getChildAt(0).findViewById(i.image_preview)).setImageDrawable(new android.graphics.drawable.ColorDrawable(color));
        }
        for (ProgressCallback listener : listeners) {
            listener.onProgress(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getWidth() / 2f;
        float step = radius / (density + 1);
        for (int ring = 0; ring <= density; ring++) {
            int count = Math.max(1, ring * 6);
            float dot = renderer == a_2.FLOWER ? step * (0.3f + 0.3f * ring / density) : step * 0.4f;
            for (int n = 0; n < count; n++) {
                double angle = 2 * Math.PI * n / count;
                paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), (float) ring / density, hsv[2]}));
                canvas.drawCircle(radius + (float) Math.cos(angle) * ring * step, radius - (float) Math.sin(angle) * ring * step, dot, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getWidth() / 2f;
        float dx = event.getX() - radius;
        float dy = radius - event.getY();
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / (radius - radius / (density + 1)));
        changed();
        return true;
    }
}
