/*
 * Stand-in for the support library's GridLayoutManager: the column count of a RecyclerView grid.
 * Only the members this app calls.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
