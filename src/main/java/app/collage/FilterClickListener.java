/*
 * Sends a tapped filter tile's view id to the adapter's EditCallback.onProgressChanged2.
 * FilterAdapter set that id to the tile's colors entry.
 */
package app.collage;

import android.view.View;
import android.widget.ImageView;

/**
 * Listen for filter clicks
 */
public class FilterClickListener implements View.OnClickListener
{
    public final FilterAdapter adapter;
    public final ImageView view;
    public FilterClickListener(FilterAdapter a, ImageView v)
    {
        adapter = a;
        view = v;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onProgressChanged2(view.getId());
    }
}
