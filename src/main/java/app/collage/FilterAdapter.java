/*
 * Fills a grid with one tile per int in colors and stores each int as that tile's view id. A tap
 * hands the int to EditCallback.onProgressChanged2 through FilterClickListener. Tile 0 shows a
 * "none" icon, tile 1 a palette icon, and every later tile is painted with its colour.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.belvodor.R;

/**
 * Adapter for displaying a panel of colors
 */
public class FilterAdapter extends BaseAdapter {
    public Context context;
    public EditCallback listener;
    public int[] colors;
    /**
     * colors is kept by reference and must be non-null, since getCount reads its length.
     */
    public FilterAdapter(Context c, int i, int[] w, EditCallback l) {
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.loader);
        optionsBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        optionsBuilder.build();
        ImageLoader.getInstance();
        context = c;
        listener = l;
        colors = w;
    }
    @Override
    public int getCount() {
        return colors.length;
    }
    /**
     * Rows carry no item object or stable id; the only per-row data lives in colors.
     */
    public Object getItem(int arg0) {
        return null;
    }
    public long getItemId(int arg0) {
        return 0;
    }
    @SuppressLint("ViewHolder")
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, as the ViewHolder
        // lint suppression acknowledges.
        View v = LayoutInflater.from(context).inflate(R.layout.xmlabc31, parent, false);
        ImageView image = (ImageView) v.findViewById(R.id.mian_img_ada);
        // The colour doubles as the view id so the click listener can read it back. For example,
        // 0xFFFF0000 becomes id -65536, and that value reaches onProgressChanged2. Tiles 0 and 1
        // also send whatever int sits in their slot.
        image.setId(colors[i]);
        if (i == 0) {
            image.setImageResource(R.drawable.tilt_icon_none);
        }

        else if(i==1)
        {
            image.setImageResource(R.drawable.txtx_gry_plt_lunchs);
        }
        else {
            image.setBackgroundColor(colors[i]);
        }
        image.setOnClickListener(new FilterClickListener(this, image));
        return v;
    }
}
