/*
 * Queries the media store for image file paths, newest first, and shows them as thumbnails in a
 * grid. Tapping a cell toggles that image in the hosting ImagePickerActivity's selection and
 * redraws the grid. Each cell's check overlay is taken from the activity's selection on every
 * bind, so the activity is the only record of what is selected. The host must be an
 * ImagePickerActivity, or the cast in onCreateView throws.
 */
package app.collage.editor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

import com.belvodor.R;
import com.belvodor.photocollage.CustomSquareFrameLayout;
import com.belvodor.photocollage.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and picker activity are fields so the inner listener and adapter can reach them.
 */
public class GalleryPickerFragment extends Fragment {
    public GalleryAdapter gridAdapter;
    public ImagePickerActivity pickerActivity;

    /**
     * Stored in each cell's tag, so a recycled view keeps its looked-up children and the Uri it
     * last loaded.
     */
    class ThumbnailHolder {
        public Uri uri;
        public CustomSquareFrameLayout root;
        public ImageView thumbnail;

        public ThumbnailHolder(View itemView) {
            this.root = (CustomSquareFrameLayout) itemView.findViewById(R.id.root);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail_image);
        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        public ItemClickListener() {
        }

        /**
         * notifyDataSetChanged rebinds the visible cells, which is how the check overlay follows
         * the new selection state.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
            Uri uri = gridAdapter.getItem(index);
            if (pickerActivity.isSelected(uri)) {
                pickerActivity.removeImage(uri);
            } else {
                pickerActivity.addImage(uri);
            }
            gridAdapter.notifyDataSetChanged();
        }
    }

    public class GalleryAdapter extends ArrayAdapter<Uri> {
        public Context context;

        public GalleryAdapter(Context context, List<Uri> images) {
            // Layout resource 0 is passed because getView inflates its own cell layout and never
            // uses the default one.
            super(context, 0, images);
            this.context = context;
        }

        public View getView(int position, View view, ViewGroup parent) {
            ThumbnailHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
                holder = new ThumbnailHolder(view);
                view.setTag(holder);
            } else {
                holder = (ThumbnailHolder) view.getTag();
            }
            Uri uri = (Uri) getItem(position);
            boolean selected = GalleryPickerFragment.this.pickerActivity.isSelected(uri);
            // The foreground is cleared to null when the image is not selected, so a recycled cell
            // that was selected earlier does not keep a stale check.
            if (holder.root instanceof FrameLayout) {
                holder.root.setForeground(selected ? ResourcesCompat.getDrawable(GalleryPickerFragment.this.getResources(), R.drawable.right, null) : null);
            }
            // Reload the thumbnail only when the cell now shows a different image
            if (holder.uri == null || !holder.uri.equals(uri)) {
                // Loads at a tenth of the size, center-cropped and cross-faded, with a placeholder
                // while loading and no_image on failure.
                Glide.with(this.context).load(uri.toString()).sizeMultiplier(0.1f).centerCrop().crossFade()
                        .placeholder(R.drawable.place_holder_gallery).error(R.drawable.no_image).into(holder.thumbnail);
                holder.uri = uri;
            }
            return view;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_gallery, container, false);
        GridView gallery = (GridView) view.findViewById(R.id.gallery_grid);
        // Must be assigned before the grid binds cells, since getView and the click listener both
        // read it.
        pickerActivity = (ImagePickerActivity) getActivity();
        gridAdapter = new GalleryAdapter(getActivity(), queryGalleryImages(getActivity()));
        gallery.setAdapter(gridAdapter);
        gallery.setOnItemClickListener(new ItemClickListener());
        return view;
    }

    /** Returns the device's images, newest first. */
    public List<Uri> queryGalleryImages(Context context) {
        List<Uri> uriList = new ArrayList();
        Cursor cursor = null;
        try {
            // The orientation column is requested but never read; rows are sorted by date_added
            // descending.
            cursor = context.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, "orientation"}, null, null, "date_added DESC");
            while (cursor.moveToNext()) {
                // Each entry is a Uri parsed from a raw file path, not a content Uri.
                uriList.add(Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the cursor is closed whether the loop finishes or throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return uriList;
    }
}
