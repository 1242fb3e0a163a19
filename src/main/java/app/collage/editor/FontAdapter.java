/*
 * Serves two roles depending on the constructor used. Given a typeface list and sample text, it is
 * a list adapter that previews each font. Built from the editor alone, its typeface list is empty,
 * so it shows no rows; its click handler then clears the editor's stickers and swaps one of six
 * two-image collage fragments into the frame. After the swap it reports that layout's code through
 * setBgColor.
 */
package app.collage.editor;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.collage.fragment.Collage2Fragment;
import app.collage.fragment.CollageLayout2Fragment;
import app.collage.fragment.CollageTwoFragment;
import app.collage.fragment.CollageTwoFragment2;
import app.collage.fragment.CollageTwoImageFragment;
import app.collage.fragment.TwoImageCollageFragment;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;

import java.util.ArrayList;

/**
 * Each row shows the same sample text, rendered in that position's typeface. Built with the
 * editor alone, it is instead the click listener of the two-image layout list.
 */
public class FontAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public Context context;
    /**
     * Holds only the TextView of the most recently bound row, because each getView call overwrites
     * it.
     */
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
        // Reuses the recycled row when one is given; otherwise it inflates item_font with no
        // parent.
        View inflate = view == null ? ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.item_font, null) : view;
        this.title = (TextView) inflate.findViewById(R.id.menu_item_title);
        this.title.setText(this.sampleText);
        this.title.setTypeface(this.typefaces.get(i));
        System.gc();
        return inflate;
    }

    public CollageEditingActivity activity;

    public FontAdapter(CollageEditingActivity activity) {
        // An empty typeface list makes getCount return 0, so in this role the class works only as
        // a click listener.
        this(activity, new ArrayList<Typeface>(), "");
        this.activity = activity;
    }

    /**
     * Position i adds its two-image layout into R.id.iv_frm under the tag "Collage_2_<i+1>" and
     * passes that layout's code to setBgColor: 2 for the first, then 20+i.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Stickers are removed before the position is checked, so a position outside 0..5 still
        // clears them even though no fragment is swapped in.
        CollageEditingActivity.getStickerLayout(activity).removeAllViews();
        Fragment fragment;
        switch (i) {
            case 0:
                fragment = new CollageLayout2Fragment();
                break;
            case 1:
                fragment = new TwoImageCollageFragment();
                break;
            case 2:
                fragment = new CollageTwoFragment();
                break;
            case 3:
                fragment = new CollageTwoFragment2();
                break;
            case 4:
                fragment = new CollageTwoImageFragment();
                break;
            case 5:
                fragment = new Collage2Fragment();
                break;
            default:
                return;
        }
        // replace drops whatever fragment is in iv_frm; for example, position 2 is tagged
        // "Collage_2_3".
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, "Collage_2_" + (i + 1)).commit();
        // Position 3 gives 23 and position 5 gives 25; code 20 never occurs because position 0
        // maps to 2.
        CollageEditingActivity.setBgColor(activity, i == 0 ? 2 : 20 + i);
    }
}
