/*
 * Maps a position in the five-image layout list to one of sixteen layout fragments, swaps it into
 * the editor's frame container and reports a numeric layout code to the activity. On each tap the
 * sticker layout is emptied, the fragment is chosen, the transaction is committed and setBgColor
 * is called, in that order. Only the activity is held between taps.
 */
package app.collage.editor;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import app.collage.fragment.Collage5Fragment;
import app.collage.fragment.Collage5Fragment2;
import app.collage.fragment.Collage5Fragment3;
import app.collage.fragment.Collage5Fragment4;
import app.collage.fragment.Collage5_12Fragment;
import app.collage.fragment.CollageFiveFragment;
import app.collage.fragment.CollageFiveFragment2;
import app.collage.fragment.CollageFiveFragment3;
import app.collage.fragment.CollageFiveImageFragment;
import app.collage.fragment.CollageFragment;
import app.collage.fragment.CollageFragmentFive;
import app.collage.fragment.FiveImageCollageFragment;
import app.collage.fragment.FiveImageFragment;
import app.collage.fragment.FiveImageFragment2;
import app.collage.fragment.FiveImageFragment3;
import app.collage.fragment.MultiImageFragment;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;

/**
 * Handles a tap in the five-image layout list: position i adds its layout fragment into R.id.iv_frm
 * under the tag "Collage_5_<i+1>" and passes that layout's code to setBgColor (5 for the first,
 * then 50+i up to the eleventh, then 500+i).
 */
public class Collage5ItemClickListener implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;

    public Collage5ItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The views of the layout shown so far leave the container before the new one comes in.
        CollageEditingActivity.getStickerLayout(activity).removeAllViews();
        Fragment fragment;
        // Positions 0 to 15 each map to their own fragment class; the list order decides which
        // layout sits at which position.
        switch (i) {
            case 0:
                fragment = new FiveImageFragment3();
                break;
            case 1:
                fragment = new Collage5Fragment();
                break;
            case 2:
                fragment = new CollageFiveFragment();
                break;
            case 3:
                fragment = new CollageFiveFragment2();
                break;
            case 4:
                fragment = new CollageFiveFragment3();
                break;
            case 5:
                fragment = new CollageFiveImageFragment();
                break;
            case 6:
                fragment = new Collage5Fragment2();
                break;
            case 7:
                fragment = new CollageFragmentFive();
                break;
            case 8:
                fragment = new Collage5Fragment3();
                break;
            case 9:
                fragment = new Collage5Fragment4();
                break;
            case 10:
                fragment = new CollageFragment();
                break;
            case 11:
                fragment = new Collage5_12Fragment();
                break;
            case 12:
                fragment = new FiveImageCollageFragment();
                break;
            case 13:
                fragment = new FiveImageFragment();
                break;
            case 14:
                fragment = new MultiImageFragment();
                break;
            case 15:
                fragment = new FiveImageFragment2();
                break;
            // A position past 15 returns here after the sticker layout was already emptied, so no
            // layout is added and setBgColor is not called.
            default:
                return;
        }
        // replace drops the fragment R.id.iv_frm held; commit only schedules it, so the new
        // fragment may not be attached when setBgColor runs.
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, "Collage_5_" + (i + 1)).commit();
        // E.g. i=0 gives 5, i=3 gives 53, i=10 gives 60 and i=15 gives 515; these codes meet none
        // of the three- or four-image codes.
        CollageEditingActivity.setBgColor(activity, i == 0 ? 5 : i < 11 ? 50 + i : 500 + i);
    }
}
