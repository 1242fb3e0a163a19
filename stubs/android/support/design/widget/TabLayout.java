/*
 * Stand-in for the design library's TabLayout: a row of text tabs, one selected at a time, that
 * tells its listener of selections and follows a ViewPager through its page change listener. Only the members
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

    /** Tab selection listener. */
    public interface OnTabSelectedListener {
        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);
    }

    /** One tab: its text and position. */
    public class Tab {
        public CharSequence text;
        public int position = -1;
        public final TextView view;

        public Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(Color.WHITE);
            view.setPadding(0, 24, 0, 24);
            view.setBackgroundColor(0xFF64B5F6);
            view.setOnClickListener(v -> select(this));
        }

        /** Shows the tab's text. */
        public void updateView() {
            view.setText(text);
        }
    }

    /** Selects the tab of each page the pager turns to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < tabLayout.tabs.size()) {
                tabLayout.select(tabLayout.tabs.get(position));
            }
        }
    }

    public final List<Tab> tabs = new ArrayList<>();
    public Tab selected;
    public OnTabSelectedListener listener;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new tab, not yet added. */
    public Tab newTab() {
        return new Tab();
    }

    /** Adds the tab at the end; the first tab is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.updateView();
        if (selected == null) {
            select(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void select(Tab tab) {
        Tab old = selected;
        selected = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setBackgroundColor(each == tab ? 0xFF1565C0 : 0xFF64B5F6);
        }
        if (listener == null) {
            return;
        }
        if (old == tab) {
            listener.onTabReselected(tab);
            return;
        }
        if (old != null) {
            listener.onTabUnselected(old);
        }
        listener.onTabSelected(tab);
    }
}
