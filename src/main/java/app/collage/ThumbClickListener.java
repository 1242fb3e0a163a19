package app.collage;

import android.view.View;
import android.widget.ImageView;

/**
 * Thumbnail adapter item click listener - passes the tapped view's id to the adapter's callback.
 */
public class ThumbClickListener implements View.OnClickListener {
    public ThumbClickListener(ThumbnailAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    public final ThumbnailAdapter adapter;
    public final ImageView imageView;

    @Override
    public void onClick(View v) {
        // getView set this view's id to the image resource id, so onSizeChanged receives that
        // resource id.
        adapter.callback.onSizeChanged(imageView.getId());
    }
}
