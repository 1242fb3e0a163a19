/*
 * Stand-in for the support library's PagerAdapter: supplies the pages of a ViewPager.
 */
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    /** The number of pages. */
    public abstract int getCount();

    /** Whether the view is the page of the given key object. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Creates the page at the position inside the container and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page of the key object. */
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /** Tells the adapter which page is now shown. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
