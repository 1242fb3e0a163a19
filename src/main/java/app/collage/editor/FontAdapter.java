package app.collage.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodor.R;

import java.util.ArrayList;

/**
 * Each row shows the same sample text, rendered in that position's typeface.
 */
public class FontAdapter extends BaseAdapter {
    public Context context;
    public TextView title;
    public ArrayList<Typeface> typefaces;
    public final String sampleText;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, String sample) {
        this.context = context;
        this.typefaces = typefaces;
        this.sampleText = sample;
    }

    public int getCount() {
        return this.typefaces.size();
    }

    public Object getItem(int i) {
        return this.typefaces.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as given; only a null view inflates a new item_font layout.
        View inflate = view == null ? ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.item_font, null) : view;
        // title always refers to the row bound most recently, not to any fixed position.
        this.title = (TextView) inflate.findViewById(R.id.menu_item_title);
        this.title.setText(this.sampleText);
        this.title.setTypeface(this.typefaces.get(i));
        System.gc();
        return inflate;
    }
}
