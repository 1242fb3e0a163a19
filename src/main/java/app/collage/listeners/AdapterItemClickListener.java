/*
 * Reports a tap on a swatch image to the adapter's listener as a text-background choice, sending
 * the id of the ImageView given at construction rather than the clicked view.
 */
package app.collage.listeners;

import android.view.View;
import android.widget.ImageView;

public class AdapterItemClickListener implements View.OnClickListener {
    public final ResourceSwatchAdapter adapter;
    public final ImageView imageView;

    public AdapterItemClickListener(ResourceSwatchAdapter adapter, ImageView imageView) {
        this.adapter=adapter;
        this.imageView=imageView;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTextBackgroundSelected(imageView.getId());
    }
}
