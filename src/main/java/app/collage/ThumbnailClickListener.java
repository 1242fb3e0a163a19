/*
 * Sends a tapped panel tile's view id to the adapter's EditCallback.onIndexSelected.
 * ThumbnailAdapter2 set that id to the tile's colors entry.
 */
package app.collage;

import android.view.View;
import android.widget.ImageView;

/**
 * Listen for clicks on thumbnail colors
 */
public class ThumbnailClickListener implements View.OnClickListener{
    public final ThumbnailAdapter2 adapter;
    public final ImageView view;
    public ThumbnailClickListener(ThumbnailAdapter2 a, ImageView v) {
        adapter = a;
        view = v;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onIndexSelected(view.getId());
    }
}
