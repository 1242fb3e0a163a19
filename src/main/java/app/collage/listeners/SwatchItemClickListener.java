package app.collage.listeners;

import android.view.View;
import android.widget.ImageView;

public class SwatchItemClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final ImageView imageView;

    public SwatchItemClickListener(StickerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Passes the value stored as the view id, not the list position.
        adapter.listener.onStickerItemSelected(imageView.getId());
    }
}
