/*
 * Maps a position in the three-image layout list to one layout fragment, swaps that fragment into
 * the editor's frame container and reports a numeric layout code to the activity. Each tap runs in
 * a fixed order: the sticker layout is emptied first, then the fragment is chosen, then the
 * transaction is committed and setBgColor is called. The listener holds only the activity and
 * keeps no state between taps.
 */
package app.collage.editor;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import app.collage.fragment.Collage3Fragment;
import app.collage.fragment.Collage3Fragment2;
import app.collage.fragment.Collage3Fragment3;
import app.collage.fragment.Collage3x3Fragment;
import app.collage.fragment.CollageFragment3x4;
import app.collage.fragment.CollageImageFragment;
import app.collage.fragment.CollageThreeFragment;
import app.collage.fragment.CollageThreeImageFragment;
import app.collage.fragment.ThreeImageCollageFragment;
import app.collage.fragment.ThreeImageCollageFragment2;
import app.collage.fragment.ThreeImageCollageFragment3;
import app.collage.fragment.ThreeImageCollageFragment4;
import app.collage.fragment.ThreeImageCollageFragment5;
import app.collage.fragment.ThreeImageCollageFragment6;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;

/**
 * Handles a tap in the three-image layout list: position i adds its layout fragment into R.id.iv_frm
 * under the tag "Collage_3_<i+1>" and passes that layout's code to setBgColor (3 for the first,
 * then 30+i up to the eleventh, then 300+i).
 */
public class Collage3ItemClickListener implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;

    public Collage3ItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The views of the layout shown so far leave the container before the new one comes in.
        CollageEditingActivity.getStickerLayout(activity).removeAllViews();
        Fragment fragment;
        // Positions 0 to 13 each map to their own fragment class; the list order, not the class
        // names, decides which layout sits where.
        switch (i) {
            case 0:
                fragment = new Collage3Fragment();
                break;
            case 1:
                fragment = new CollageThreeFragment();
                break;
            case 2:
                fragment = new Collage3x3Fragment();
                break;
            case 3:
                fragment = new CollageFragment3x4();
                break;
            case 4:
                fragment = new CollageThreeImageFragment();
                break;
            case 5:
                fragment = new ThreeImageCollageFragment5();
                break;
            case 6:
                fragment = new ThreeImageCollageFragment6();
                break;
            case 7:
                fragment = new Collage3Fragment3();
                break;
            case 8:
                fragment = new CollageImageFragment();
                break;
            case 9:
                fragment = new ThreeImageCollageFragment();
                break;
            case 10:
                fragment = new ThreeImageCollageFragment2();
                break;
            case 11:
                fragment = new ThreeImageCollageFragment3();
                break;
            case 12:
                fragment = new ThreeImageCollageFragment4();
                break;
            case 13:
                fragment = new Collage3Fragment2();
                break;
            // A position past 13 returns here after the sticker layout has already been emptied,
            // so nothing takes its place and setBgColor is not called.
            default:
                return;
        }
        // replace removes any fragment already in R.id.iv_frm, so one layout shows at a time;
        // commit only schedules the change, so the new fragment's views may not exist yet when
        // setBgColor runs.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, "Collage_3_" + (i + 1)).commit();
        // E.g. i=0 gives 3, i=5 gives 35, i=10 gives 40 and i=12 gives 312; the codes 3, 31–40 and
        // 311–313 meet none of the four- or five-image codes.
        CollageEditingActivity.setBgColor(activity, i == 0 ? 3 : i < 11 ? 30 + i : 300 + i);
    }
}
