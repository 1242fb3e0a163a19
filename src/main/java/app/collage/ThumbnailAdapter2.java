/*
 * Fills a panel with one tile per int in colors and stores each int as that tile's view id. A tap
 * hands that int to EditCallback.onIndexSelected through ThumbnailClickListener. Only tile 0 gets
 * the palette icon; every other tile is painted with its own colour.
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
 * Thumbnail adapter for displaying the panel
 */
public class ThumbnailAdapter2 extends BaseAdapter {
    public Context context;
    public EditCallback listener;
    public int[] colors;

    /**
     * colors is kept by reference and must be non-null, since getCount reads its length.
     */
    public ThumbnailAdapter2(Context c, int i, int[] u, EditCallback l) {
        ImageLoader.getInstance();
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.loader);
        optionsBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        optionsBuilder.build();
        context = c;
        listener = l;
        colors = u;
    }


    @Override
    public int getCount() {
        return colors.length;
    }

    /**
     * Rows expose no item object or stable id; the per-row data exists only in colors.
     */
    public Object getItem(int p) {
        return null;
    }

    public long getItemId(int p) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    public View getView(final int i, View convertView, ViewGroup parent) {
        // A new row is inflated on each call rather than reusing convertView, hence the lint
        // suppression.
        View v = LayoutInflater.from(context).inflate(R.layout.xmlabc31, parent, false);
        ImageView image = (ImageView) v.findViewById(R.id.mian_img_ada);
        // The value sent on a tap is this colour, not the position. If colors[3] is 0xFF00FF00, a
        // tap on tile 3 sends -16711936.
        image.setId(colors[i]);
        if (i == 0) {
            image.setImageResource(R.drawable.txtx_gry_plt_lunchs);
        }
        else {
            image.setBackgroundColor(colors[i]);
        }
        image.setOnClickListener(new ThumbnailClickListener(this, image));
        return v;
    }
}
