/*
 * Fills a LinearLayout strip with either shape previews or color swatches, one ImageView per
 * entry, and gives each view its array position as its id. The nested click listeners use that id
 * to index the static arrays when the click happens and report the value through
 * PhotoEditCallback. The arrays are static and shared, so the most recent populate call decides
 * what every existing listener reads. The shape strip shows shapeTextureIds but reports
 * stickerIds, so the two arrays must line up by index.
 */
package app.collage.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvodor.R;

import java.util.ArrayList;

public class ShapePopulator {
    /**
     * These fields stay null until the matching populate method runs, and any click before then
     * fails on the null array.
     */
    public static int[] imageIds = null, activeShapeIds = null;
    public static String[] colorHexes = null;

    static {
        new ArrayList<>();
    }

    public static void populateImages(final Context context, final LinearLayout linearLayout, final PhotoEditCallback listener) {
        ImageView shapeView;
        // getDimension returns pixels as a float, and the cast drops the fraction, so each icon is
        // a square of whole pixels.
        int iconSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

        if (linearLayout != null) {
            // Clearing first means that calling this again replaces the icons instead of adding a
            // second set.
            linearLayout.removeAllViewsInLayout();
        }
        imageIds = CollageResources.stickerIds;
        activeShapeIds = CollageResources.shapeTextureIds;

        // shows the shape previews, but reports the matching sticker id on click
        for (int i = 0; i < imageIds.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            layoutParams.setMargins(5, 5, 5, 5);

            shapeView = new ImageView(context);
            shapeView.setLayoutParams(layoutParams);
            shapeView.setImageResource(activeShapeIds[i]);
            // The id is the lookup key for the click: the third icon gets id 2 and reports
            // stickerIds[2].
            shapeView.setId(i);
            shapeView.setOnClickListener(new ShapeClickListener(listener, shapeView));
            linearLayout.addView(shapeView);
        }

    }

    public static void populateColors(final Context context, final LinearLayout linearLayout, final PhotoEditCallback listener) {
        ImageView colorPalette;
        int iconSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

        if (linearLayout != null) {
            linearLayout.removeAllViewsInLayout();
        }
        colorHexes = CollageResources.colorHexes;

        for (int i = 0; i < colorHexes.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            layoutParams.setMargins(5, 5, 5, 5);

            colorPalette = new ImageView(context);
            colorPalette.setLayoutParams(layoutParams);
            // Color.parseColor throws IllegalArgumentException on an entry it cannot parse, which
            // stops the loop part way through.
            colorPalette.setBackgroundColor(Color.parseColor(colorHexes[i]));
            colorPalette.setId(i);
            colorPalette.setOnClickListener(new ColorBarClickListener(listener, colorPalette));
            linearLayout.addView(colorPalette);
        }
    }

    static class ColorBarClickListener implements View.OnClickListener {
        public final PhotoEditCallback listener;
        public final ImageView imageView;

        public ColorBarClickListener(PhotoEditCallback listener, ImageView imageView) {
            this.listener = listener;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // colorHexes is read when the click happens, not when the listener is built.
            listener.onColorSelected(Color.parseColor(colorHexes[imageView.getId()]));
        }
    }

    static class ShapeClickListener implements View.OnClickListener {
        public final PhotoEditCallback listener;
        public final ImageView imageView;

        public ShapeClickListener(PhotoEditCallback listener, ImageView imageView) {
            this.listener = listener;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // The reported value comes from imageIds, the sticker array, not from the preview
            // image that was shown.
            listener.onTextureSelected(imageIds[imageView.getId()]);
        }
    }

}
