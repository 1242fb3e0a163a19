package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import b.g.a.b.d_2;
import b.g.a.b.e_2;

import com.belvodor.R;

/**
 * Thumbnail adapter for displaying the panel
 */
public class ThumbnailAdapter2 extends BaseAdapter {
    /**
     * Colour panel: position 0 shows a fixed drawable, and the rest show colors[i] as a
     * background. The constructor's int argument is not used.
     */
    public Context context;
    public EditCallback listener;
    public int[] colors;

    public ThumbnailAdapter2(Context c, int i, int[] u, EditCallback l) {
        e_2.c();
        d_2.a_2 optionsBuilder = new d_2.a_2();
        optionsBuilder.a = R.drawable.loader;
        optionsBuilder.c = android.R.drawable.ic_menu_gallery;
        optionsBuilder.b_4 = android.R.drawable.ic_menu_gallery;
        optionsBuilder.a();
        context = c;
        listener = l;
        colors = u;
    }


    @Override
    public int getCount() {
        return colors.length;
    }

    /**
     * Items have no object or stable id; rows are identified by position only.
     */
    public Object getItem(int p) {
        return null;
    }

    public long getItemId(int p) {
        return 0;
    }

    /**
     * A new row is inflated on every call; convertView is never reused.
     */
    @SuppressLint("ViewHolder")
    public View getView(final int i, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.xmlabc31, parent, false);
        ImageView image = (ImageView) v.findViewById(R.id.mian_img_ada);
        // The id carries colors[i] to ThumbnailClickListener.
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
