package app.collage.listeners;

import android.view.View;
import android.widget.ImageView;

public class AdapterItemClickListener implements View.OnClickListener {
    public final TextLayoutAdapter adapter;
    public final ImageView imageView;

    public AdapterItemClickListener(TextLayoutAdapter adapter, ImageView imageView) {
        this.adapter=adapter;
        this.imageView=imageView;
    }

    @Override
    public void onClick(View v) {
        // Passes the value stored as the view id, which is the swatch value, not the position.
        adapter.listener.onTextLayoutItemSelected(imageView.getId());
    }
}
