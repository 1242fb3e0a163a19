/*
 * Stand-in for the support library's fragment pager adapter (shortened name a.b.f.a.C): each page
 * is a fragment from c(int), added to the pager through the fragment manager.
 */
package a.b.f.a;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class C extends a.b.f.i.q {
    public final q manager;

    public C(q manager) {
        this.manager = manager;
    }

    /** The fragment of the page at the position. */
    public abstract j c(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = c(position);
            manager.manager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean a(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        for (Fragment fragment : manager.manager.getFragments()) {
            fragment.setUserVisibleHint(fragment == object);
        }
    }
}
