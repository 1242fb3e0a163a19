/*
 * Builds a row of square texture thumbnails, one per entry in CollageApplication.emptyInts. Each
 * entry serves as both the drawable resource and the view id, and tapping a thumbnail passes that
 * id to EditCallback.onColorChanged.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvodor.R;

import java.util.ArrayList;

/**
 * Shared builder for texture ImageView lists.
 */
public class TextureListBuilder {

    static {
        new ArrayList<>();
    }

    /**
     * Populates a LinearLayout with square ImageViews for each texture resource ID.
     */
    public static void populateTextures(final Context context, LinearLayout container, final EditCallback callback) {
        // getDimension returns pixels as a float, and the cast truncates it. The same size is used
        // for width and height.
        int size = (int) context.getResources().getDimension(R.dimen.texture_view_size);
        if (container != null) {
            // Clearing first keeps repeated calls from stacking a second set of thumbnails.
            container.removeAllViewsInLayout();
        }
        for (int i = 0; i < CollageApplication.emptyInts.length; i++) {
            LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(size, size);
            // setMargins takes pixels, so each thumbnail is spaced by 5 px on every side.
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(CollageApplication.emptyInts[i]);
            // Using the resource id as the view id lets the click listener report which texture
            // was tapped. Duplicate entries produce duplicate ids.
            imageView.setId(CollageApplication.emptyInts[i]);

            imageView.setOnClickListener(new TextureClickListener(callback, imageView));
            container.addView(imageView);
        }
    }

    /**
     * Reads the id from the ImageView it was created with, which is the view it is attached to,
     * and only at click time.
     */
    static class TextureClickListener implements View.OnClickListener {
        public final EditCallback callback;
        public final ImageView imageView;

        public TextureClickListener(EditCallback callback, ImageView imageView) {
            this.callback = callback;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            callback.onColorChanged(imageView.getId());
        }
    }
}
