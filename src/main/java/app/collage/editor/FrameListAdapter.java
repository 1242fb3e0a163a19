package app.collage.editor;

import android.content.Context;

import java.util.ArrayList;

/** The frame list: the thumbnail of each frame. */
public class FrameListAdapter extends GridAdapter {
    public FrameListAdapter(Context context, ArrayList<Size> items) {
        super(context, items);
    }
}
