/*
 * Fills a LinearLayout strip with either border textures or color swatches, one ImageView per
 * entry, and gives each view its array position as its id. The nested click listeners use that id
 * to index the static arrays when the click happens and report the value through
 * PhotoEditCallback. The arrays are static, so the latest populate call decides what all existing
 * listeners read. These arrays are separate from ShapePopulator's, even though both color strips
 * load CollageResources.colorHexes.
 */
package app.collage.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvodor.R;

import java.util.ArrayList;

public class TexturePopulator {
    /**
     * Both arrays stay null until populateTextures runs, and colorHexes stays null until
     * populateColors runs, so a click before then fails.
     */
    public static int[] textureIds = null, activeTextureIds = null;
    public static String[] colorHexes = null;

    static {
        new ArrayList<>();
    }

    public static void populateTextures(Context context, LinearLayout linearLayout, PhotoEditCallback listener) {
        ImageView textureIcon;
        // The pixel dimension is cut to an int, which gives square icons of whole pixels.
        int textureIconSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

        if (linearLayout != null) {
            // Clearing first means that a repeated call replaces the strip instead of appending to
            // it.
            linearLayout.removeAllViewsInLayout();
        }
        // Both fields point to one array, so the texture shown on an icon is always the id
        // reported when it is clicked.
        activeTextureIds = TexturePopulator.textureIds = CollageResources.borderTextureIds;

        for (int i = 0; i < TexturePopulator.textureIds.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textureIconSize, textureIconSize);
            layoutParams.setMargins(5, 5, 5, 5);

            textureIcon = new ImageView(context);
            textureIcon.setLayoutParams(layoutParams);
            textureIcon.setImageResource(activeTextureIds[i]);
            // The id is the index read on click: the icon with id 4 reports borderTextureIds[4].
            textureIcon.setId(i);
            textureIcon.setOnClickListener(new TextureClickListener(listener, textureIcon));
            linearLayout.addView(textureIcon);
        }
    }

    public static void populateColors(Context context, LinearLayout linearLayout, PhotoEditCallback listener) {
        ImageView colorPatch;
        int colorPatchSize = (int) context.getResources().getDimension(R.dimen.texture_view_size);

        if (linearLayout != null) {
            linearLayout.removeAllViewsInLayout();
        }
        TexturePopulator.colorHexes = CollageResources.colorHexes;

        for (int i = 0; i < TexturePopulator.colorHexes.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(colorPatchSize, colorPatchSize);
            layoutParams.setMargins(5, 5, 5, 5);

            colorPatch = new ImageView(context);
            colorPatch.setLayoutParams(layoutParams);
            // Color.parseColor throws IllegalArgumentException on an entry it cannot parse, which
            // stops the strip part way through.
            colorPatch.setBackgroundColor(Color.parseColor(colorHexes[i]));
            colorPatch.setId(i);
            colorPatch.setOnClickListener(new ColorSwatchClickListener(listener, colorPatch));
            linearLayout.addView(colorPatch);
        }
    }

    static class TextureClickListener implements View.OnClickListener {
        public final PhotoEditCallback listener;
        public final ImageView imageView;

        public TextureClickListener(PhotoEditCallback listener, ImageView imageView) {
            this.listener = listener;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // The lookup uses the static array when the click happens, so a later populateTextures
            // call changes what older icons report.
            listener.onTextureSelected(textureIds[imageView.getId()]);
        }
    }

    static class ColorSwatchClickListener implements View.OnClickListener {
        public final PhotoEditCallback listener;
        public final ImageView imageView;

        public ColorSwatchClickListener(PhotoEditCallback listener, ImageView imageView) {
            this.listener = listener;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // The hex string is parsed again on each click instead of being stored when the swatch
            // is built.
            listener.onColorSelected(Color.parseColor(colorHexes[imageView.getId()]));
        }
    }
}
