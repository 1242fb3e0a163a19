/*
 * Feeds a ViewPager one zoomable image page per string in paths, parsing each string as a Uri.
 * instantiateItem inflates item_pager, adds it to the container and returns that view as the page
 * key. isViewFromObject therefore compares by identity, and destroyItem removes that same view.
 */
package app.collage;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvodor.R;
import com.belvodor.photocollage.TouchImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {

    public LayoutInflater inflater;
    public Context context;
    public ArrayList<String> paths;

    public ImagePagerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // The list is held by reference, not copied, so the count reflects its current size on
        // each call.
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The root of item_pager must be a LinearLayout, or this cast and the one in destroyItem
        // throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declare Variables
        TouchImageView imgDisplay;

        // The inflater is fetched again from the context on every page creation.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_pager, container,
                false);
        // Locate the ImageView in item_pager.xml
        imgDisplay = (TouchImageView) itemView.findViewById(R.id.imgDisplay);
        // The position indexes paths directly, so it must lie within the list's current size.
        imgDisplay.setImageURI(Uri.parse(paths.get(position)));
        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
