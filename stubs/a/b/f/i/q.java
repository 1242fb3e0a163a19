/*
 * Stand-in for the support library's pager adapter (shortened name a.b.f.i.q): supplies the pages
 * of a ViewPager.
 */
package a.b.f.i;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class q {
    public final DataSetObservable observable = new DataSetObservable();

    /** The number of pages. */
    public abstract int a();

    /** Whether the view is the page of the given key object. */
    public abstract boolean a(View view, Object object);

    /** Creates the page at the position inside the container and returns its key object. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes the page of the key object. */
    public void a(ViewGroup container, int position, Object object) {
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
