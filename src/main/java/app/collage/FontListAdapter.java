/*
 * List adapter that shows one row per font asset path in items, drawing each row's text in that
 * font. Each row's TextView is tagged with its font path and handed to a TagClickListener together
 * with this adapter, whose listener field holds the EditCallback for edits.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FontListAdapter extends BaseAdapter {

    public String[] items;
    public EditCallback listener;
    public Context context;

    public FontListAdapter(Context context, int selected, String[] items, EditCallback listener) {
        // display options are built but never kept
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.loader);
        optionsBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        optionsBuilder.build();
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Row count follows the array length, so an empty array gives an empty list.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row instead of reusing convertView.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.xmlabc28, parent, false);
        TextView view = (TextView) convertView.findViewById(R.id.text_views);
        view.setTag(this.items[position]);
        // Each entry must be a path inside the app's assets; createFromAsset loads the font again
        // on every call and throws if the asset cannot be found.
        view.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.items[position]));
        view.setOnClickListener(new TagClickListener(this, view));
        return convertView;
    }
}
