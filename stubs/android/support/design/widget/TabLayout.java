/*
 * Stand-in for the design library's TabLayout: a row of text tabs, one selected at a time, that
 * tells its listener of selections and follows a ViewPager through TabLayout.f. Only the members
 * this app calls.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    /** Tab selection listener: a(unselected), b(reselected), c(selected). */
    public interface b_2 {
        void a(e_2 tab);

        void b(e_2 tab);

        void c(e_2 tab);
    }

    /** One tab: b is its text, d its position. */
    public class e_2 {
        public CharSequence b;
        public int d = -1;
        public final TextView view;

        public e_2() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(Color.WHITE);
            view.setPadding(0, 24, 0, 24);
            view.setBackgroundColor(0xFF64B5F6);
            view.setOnClickListener(v -> select(this));
        }

        /** Shows the tab's text. */
        public void a() {
            view.setText(b);
        }
    }

    /** Selects the tab of each page the pager turns to. */
    public static class f implements ViewPager.f {
        public final TabLayout tabLayout;

        public f(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void a(int state) {
        }

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int position) {
            if (position >= 0 && position < tabLayout.tabs.size()) {
                tabLayout.select(tabLayout.tabs.get(position));
            }
        }
    }

    public final List<e_2> tabs = new ArrayList<>();
    public e_2 selected;
    public b_2 listener;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new tab, not yet added. */
    public e_2 c() {
        return new e_2();
    }

    /** Adds the tab at the end; the first tab is selected. */
    public void a(e_2 tab) {
        tab.d = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.a();
        if (selected == null) {
            select(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectedListener(b_2 listener) {
        this.listener = listener;
    }

    public void select(e_2 tab) {
        e_2 old = selected;
        selected = tab;
        for (e_2 each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setBackgroundColor(each == tab ? 0xFF1565C0 : 0xFF64B5F6);
        }
        if (listener == null) {
            return;
        }
        if (old == tab) {
            listener.b(tab);
            return;
        }
        if (old != null) {
            listener.a(old);
        }
        listener.c(tab);
    }
}
