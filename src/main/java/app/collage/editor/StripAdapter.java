/*
 * Backs a list with one ImageView per resource id in resIds, sized from screen density, so the
 * list's length and order follow the list itself.
 */
package app.collage.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Shows drawable resources, one thumbnail per item, in the editor's horizontal lists. */
public class StripAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> resIds;

    public StripAdapter(Context context, ArrayList<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    public int getCount() {
        return resIds.size();
    }

    public Object getItem(int i) {
        return resIds.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /** The thumbnail resource shown at that position. */
    public int thumbnail(int i) {
        return resIds.get(i);
    }

    /**
     * A recycled view is reused as it is, so any view passed back here must be an ImageView; size,
     * padding, scale type and image are set again on every call.
     */
    public View getView(int i, View view, ViewGroup parent) {
        ImageView image = view != null ? (ImageView) view : new ImageView(context);
        // This is 70 dp in pixels: at density 2.0, size is 140, so the image is 140 px wide, fills
        // the height and is padded 10 px on each side.
        int size = (int) (70 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setPadding(size / 14, size / 14, size / 14, size / 14);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(thumbnail(i));
        return image;
    }
}
