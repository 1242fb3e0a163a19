package app.collage.editor;

import android.content.Context;

import java.util.ArrayList;

/** The sticker list: one thumbnail per sticker drawable. */
public class StickerAdapter extends StripAdapter {
    public StickerAdapter(Context context, ArrayList<Integer> resIds) {
        super(context, resIds);
    }
}
