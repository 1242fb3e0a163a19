package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvodor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ThumbnailAdapter extends BaseAdapter {
    public Context context;
    public int[] imageIds;
    public EditCallback callback;
    public DisplayImageOptions displayOptions;
    public ImageLoader imageLoader;

    public ThumbnailAdapter(Context context, int textViewId, int[] imageIds, EditCallback callback) {
        // displayImage needs this shared loader to have been initialised with a configuration
        // beforehand.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        // Shows the loader drawable while an image loads, and the gallery icon when loading fails
        // or the URI is empty.
        optionsBuilder.showImageOnLoading(R.drawable.loader);
        optionsBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        displayOptions = optionsBuilder.build();
        this.context = context;
        this.callback = callback;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    /**
     * No item objects or stable ids are provided; an entry is identified only by the view id set
     * in getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call and convertView is ignored, which is what the
        // ViewHolder lint suppression covers.
        View row = inflater.inflate(R.layout.xmlabc31, parent, false);

        ImageView imgStickerImage = (ImageView) row.findViewById(R.id.mian_img_ada);
        // The tapped view's id is the resource id itself, which ThumbClickListener hands on.
        imgStickerImage.setId(imageIds[position]);
        String baseDrawable = "drawable://";
        imageLoader.displayImage(baseDrawable + imageIds[position], imgStickerImage, displayOptions);
        imgStickerImage.setOnClickListener(new ThumbClickListener(this, imgStickerImage));
        return row;
    }
}
