/*
 * Each entry of fontPaths becomes a row whose text is drawn in the font loaded from that asset
 * path, and tapping the text calls listener.onFontSelected with that path. Rows are inflated from
 * layoutId, which must contain a TextView with the id text_views.
 */
package app.collage.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font list: each row shows a sample in the font of that asset path, and a tap reports the path.
 */
public class BackColorAdapter extends BaseAdapter {
    public Context context;
    public int layoutId;
    public String[] fontPaths;
    public PhotoEditCallback listener;

    public BackColorAdapter(Context context, int layoutId, String[] fontPaths, PhotoEditCallback listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.fontPaths = fontPaths;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so every bind also
        // reloads the font from assets.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        final TextView textView = (TextView) convertView.findViewById(com.belvodor.R.id.text_views);
        // The path travels in the tag and the click handler reads it back from there, so the
        // callback receives the path of the row this view was bound to.
        textView.setTag(fontPaths[position]);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFontSelected(textView.getTag());
            }
        });
        return convertView;
    }
}
