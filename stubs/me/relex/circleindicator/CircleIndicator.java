/*
 * Stand-in for the circle indicator library: a row of dots, one per page of a ViewPager, the
 * current one highlighted and animated. Its page and data listeners are app.indicator's.
 */
package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.indicator.IndicatorDataObserver;
import app.indicator.IndicatorDimenIds;
import app.indicator.IndicatorPageListener;
import app.indicator.IndicatorResIds;

import com.belvodor.R;

public class CircleIndicator extends LinearLayout {
    public ViewPager viewPager;
    public Animator animatorOut;
    public Animator animatorIn;
    public int lastPosition = -1;
    public final int size;

    public CircleIndicator(Context context, AttributeSet attrs) {
        // The attribute set is passed on but never read, so the library's ci_ attributes (sizes,
        // animators, drawables) change nothing here; dot size and margins all come from one
        // dimension.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        size = getResources().getDimensionPixelSize(IndicatorDimenIds.white_radius);
        animatorIn = AnimatorInflater.loadAnimator(context, IndicatorResIds.scale_with_alpha);
        animatorOut = AnimatorInflater.loadAnimator(context, IndicatorResIds.scale_with_alpha);
        animatorOut.setInterpolator((Interpolator) input -> Math.abs(1.0f - input));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        lastPosition = viewPager.getCurrentItem();
        createIndicators(this);
        viewPager.addOnPageChangeListener(new IndicatorPageListener(this));
        viewPager.getAdapter().registerDataSetObserver(new IndicatorDataObserver(this));
    }

    public static ViewPager getViewPager(CircleIndicator indicator) {
        return indicator.viewPager;
    }

    public static void setLastPosition(CircleIndicator indicator, int position) {
        indicator.lastPosition = position;
    }

    public static Animator getAnimatorOut(CircleIndicator indicator) {
        return indicator.animatorOut;
    }

    public static Animator getAnimatorIn(CircleIndicator indicator) {
        return indicator.animatorIn;
    }

    public static int getLastPosition(CircleIndicator indicator) {
        return indicator.lastPosition;
    }

    /** The dot of a page not shown. */
    public static int getUnselectedDot(CircleIndicator indicator) {
        // A fixed drawable whatever the layout asks for; the library uses its
        // ci_drawable_unselected attribute when set.
        return R.drawable.indicator_dot_off;
    }

    /** The dot of the page shown. */
    public static int getSelectedDot(CircleIndicator indicator) {
        return R.drawable.indicator_dot_on;
    }

    /** Makes one dot per page. */
    public static void createIndicators(CircleIndicator indicator) {
        indicator.removeAllViews();
        int count = indicator.viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(indicator.getContext());
            dot.setBackgroundResource(i == indicator.viewPager.getCurrentItem() ? getSelectedDot(indicator) : getUnselectedDot(indicator));
            LayoutParams params = new LayoutParams(indicator.size, indicator.size);
            params.leftMargin = params.rightMargin = indicator.size;
            indicator.addView(dot, params);
        }
    }
}
