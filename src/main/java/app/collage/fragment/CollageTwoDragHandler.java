/*
 * Runs everything in the constructor and keeps only the listener. It asks the media store for the
 * single DATA column (a file path) and walks the cursor once. Each path gets a square cell, loaded
 * by Glide, and a click handler that remembers that path.
 */
package app.collage.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Fills a list layout with the device's photos, newest first, three to a row. Tapping one hands
 * its path to the listener.
 */
public class CollageTwoDragHandler {
    public interface PathListener {
        void setPath(String pathName);
    }

    public final PathListener listener;

    public CollageTwoDragHandler(Activity activity, LinearLayout listLayout, PathListener listener) {
        this.listener = listener;
        // Each cell's side is a third of the screen width, so three cells fill a row; a 1080 px
        // wide screen gives 360 px squares.
        int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, "date_added DESC");
        // The query can return null, and then no rows are added and listLayout stays as it was.
        if (cursor == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; cursor.moveToNext(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                listLayout.addView(row);
            }
            final String path = cursor.getString(0);
            ImageView photo = new ImageView(activity);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(photo, new LinearLayout.LayoutParams(size, size));
            Glide.with(activity).load(new File(path)).into(photo);
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageTwoDragHandler.this.listener.setPath(path);
                }
            });
        }
        // The cursor is closed only after the loop has read every result.
        cursor.close();
    }
}
