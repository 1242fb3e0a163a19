/*
 * Stand-in for the support library's FragmentPagerAdapter: each page is a fragment from
 * getItem(int), added to the pager through the fragment manager.
 */
package android.support.v4.app;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends android.support.v4.view.PagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment of the page at the position. */
    public abstract android.support.v4.app.Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            manager.manager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        for (Fragment fragment : manager.manager.getFragments()) {
            fragment.setUserVisibleHint(fragment == object);
        }
    }
}
