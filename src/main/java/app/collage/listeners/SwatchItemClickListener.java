/*
 * Reports a tap on a color swatch to the adapter's listener as a text-color choice, sending the id
 * of the ImageView given at construction.
 */
package app.collage.listeners;

import android.view.View;
import android.widget.ImageView;

public class SwatchItemClickListener implements View.OnClickListener {
    public final ColorSwatchAdapter adapter;
    public final ImageView imageView;

    public SwatchItemClickListener(ColorSwatchAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTextColorSelected(imageView.getId());
    }
}
