/*
 * Array adapter that shows each NamedValue as a cell with its label and a thumbnail, which
 * Universal Image Loader loads from the local file path held in the value. The constructor builds
 * the display options once, and every getView call reuses them along with the shared loader
 * instance.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.collage.model.NamedValue;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.belvodor.R;
import com.belvodor.startActivity;

import java.util.ArrayList;

public class ImageAdapter extends ArrayAdapter<NamedValue> {
    public Context context;
    public ImageLoader imageLoader;
    public ArrayList<NamedValue> items = new ArrayList<>();
    public DisplayImageOptions displayOptions;

    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is not reused, which is why the
        // ViewHolder lint check is suppressed.
        View v = LayoutInflater.from(this.context).inflate(R.layout.xmlabc29, parent, false);
        ImageView imgs = v.findViewById(R.id.Imgs);
        TextView Text_imgs = v.findViewById(R.id.Text_imgs);
        // The thumbnail is square at a quarter of the screen width, e.g. 1080 px gives 270 × 270.
        imgs.getLayoutParams().width = startActivity.screenWidth / 4;
        imgs.getLayoutParams().height = startActivity.screenWidth / 4;
        NamedValue item = (NamedValue) this.items.get(position);
        Text_imgs.setText(item.label);
        this.imageLoader.displayImage(new StringBuilder("file://").append(item.value).toString(), imgs, this.displayOptions);
        return v;
    }

    public ImageAdapter(Context context, int resource, ArrayList<NamedValue> items) {
        super(context, resource, items);
        this.context = context;
        // The caller's list reference replaces the default list, and getCount and getView both
        // read it.
        this.items = items;
        this.imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder cb = new DisplayImageOptions.Builder();
        // The loader drawable shows while loading, and the platform gallery icon covers failed
        // loads and empty URIs.
        cb.showImageOnLoading(R.drawable.loader);
        cb.showImageOnFail(android.R.drawable.ic_menu_gallery);
        cb.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        this.displayOptions = cb.build();
    }

    public int getCount() {
        return this.items.size();
    }
}
