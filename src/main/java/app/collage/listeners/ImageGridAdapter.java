/*
 * Grid adapter for sticker pickers. Each cell loads one drawable id through Universal Image
 * Loader. A tap reaches the listener's onStickerSelected through ModeItemClickListener, which
 * reads the id back from the view. Cells are inflated anew each time and never recycled.
 */
package app.collage.listeners;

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

public class ImageGridAdapter extends BaseAdapter {
    public int[] imageIds;
    public Context context;
    public PhotoEditCallback listener;
    public DisplayImageOptions imageOptions;
    public ImageLoader imageLoader;

    public ImageGridAdapter(Context context, int total, int[] imageIds, PhotoEditCallback listener) {
        // loading image first, gallery icon for the other two placeholders
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.imloders);
        optionsBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        imageOptions = optionsBuilder.build();
        // The library's shared instance. It must be initialised with a configuration before
        // getView calls displayImage, or the library throws.
        imageLoader = ImageLoader.getInstance();
        this.context = context;
        this.listener = listener;
        this.imageIds = imageIds;
    }



    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.loadxasdc1,parent,false);
        ImageView imageView = convertView.findViewById(R.id.stickphotoname);
        // The resource id doubles as the view id, and ModeItemClickListener passes
        // imageView.getId() on, so this line and that click path must stay in step.
        imageView.setId(imageIds[position]);
        imageLoader.displayImage(new StringBuilder("drawable://").append(imageIds[position]).toString(), imageView, imageOptions);
        imageView.setOnClickListener(new ModeItemClickListener(this, imageView));
        return convertView;
    }
}
