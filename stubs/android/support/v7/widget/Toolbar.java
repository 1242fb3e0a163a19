/*
 * Stand-in for the support library's Toolbar, built on the platform Toolbar. A navigation button
 * with a content description (android:navigationContentDescription) shows it as its word, in the
 * ButtonWord style over the button's foot, as the placeholder art carries none.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvodor.R;

public class Toolbar extends android.widget.Toolbar {
    public TextView navigationWord;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the navigation icon and adds its word, drawn after the button and so over it. */
    @Override
    public void setNavigationIcon(int resId) {
        super.setNavigationIcon(resId);
        if (navigationWord == null && getNavigationContentDescription() != null) {
            navigationWord = new TextView(getContext(), null, 0, R.style.ButtonWord);
            navigationWord.setText(getNavigationContentDescription());
            addView(navigationWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Lays the word over the foot of the navigation button. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; navigationWord != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == getNavigationIcon()) {
                int left = child.getLeft() + (child.getWidth() - navigationWord.getMeasuredWidth()) / 2;
                navigationWord.layout(left, child.getBottom() - navigationWord.getMeasuredHeight(),
                        left + navigationWord.getMeasuredWidth(), child.getBottom());
            }
        }
    }
}
