package app.collage.editor;

import android.content.Context;

import java.util.ArrayList;

/** Shows the thumbnail of each pair of a list of thumbnail and full-size drawables. */
public class GridAdapter extends StripAdapter {
    public final ArrayList<Size> items;

    public GridAdapter(Context context, ArrayList<Size> items) {
        super(context, new ArrayList<Integer>());
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public int thumbnail(int i) {
        return items.get(i).thumbId;
    }
}
