package app.collage.listeners;

import android.view.View;
import android.widget.ImageView;

public class ModeItemClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final ImageView imageView;

    public ModeItemClickListener(ImageGridAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The view id is the drawable resource id of the sticker.
        adapter.listener.onStickerSelected(imageView.getId());
    }
}
