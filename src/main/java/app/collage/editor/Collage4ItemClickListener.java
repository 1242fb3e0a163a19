/*
 * Maps a position in the four-image layout list to one of twenty-four layout fragments, swaps it
 * into the editor's frame container and reports a numeric layout code to the activity. On each tap
 * the sticker layout is emptied first, then the fragment is chosen by position, then the
 * transaction is committed and setBgColor is called. Only the activity is held; nothing carries
 * over from one tap to the next.
 */
package app.collage.editor;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import app.collage.fragment.Collage4Fragment;
import app.collage.fragment.Collage4_12Fragment;
import app.collage.fragment.Collage4_18Fragment;
import app.collage.fragment.CollageFourFragment;
import app.collage.fragment.CollageFourFragment2;
import app.collage.fragment.CollageFourFragment3;
import app.collage.fragment.CollageFourFragment4;
import app.collage.fragment.CollageFourFragment5;
import app.collage.fragment.CollageFourFragment6;
import app.collage.fragment.CollageFourFragment7;
import app.collage.fragment.CollageFragment5;
import app.collage.fragment.CollageFragmentFour;
import app.collage.fragment.CollageLayout4Fragment;
import app.collage.fragment.CollageQuadFragment;
import app.collage.fragment.FourImageCollageFragment;
import app.collage.fragment.FourImageCollageFragment2;
import app.collage.fragment.FourImageCollageFragment3;
import app.collage.fragment.FourImageFragment;
import app.collage.fragment.FourImageFragment2;
import app.collage.fragment.FourImageFragment3;
import app.collage.fragment.FourImageFragment4;
import app.collage.fragment.FourImageFragment5;
import app.collage.fragment.FourPhotoCollageFragment;
import app.collage.fragment.MultiImageFragment2;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;

/**
 * Handles a tap in the four-image layout list: position i adds its layout fragment into R.id.iv_frm
 * under the tag "Collage_4_<i+1>" and passes that layout's code to setBgColor (4 for the first,
 * then 40+i up to the eleventh, then 400+i).
 */
public class Collage4ItemClickListener implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;

    public Collage4ItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The views of the layout shown so far leave the container before the new one comes in.
        CollageEditingActivity.getStickerLayout(activity).removeAllViews();
        Fragment fragment;
        // Positions 0 to 23 each map to their own fragment class; the list order, not the class
        // names, fixes which layout sits at which position, so reordering the cases changes both
        // the layout and its code.
        switch (i) {
            case 0:
                fragment = new CollageFourFragment();
                break;
            case 1:
                fragment = new CollageFragment5();
                break;
            case 2:
                fragment = new FourImageFragment2();
                break;
            case 3:
                fragment = new CollageQuadFragment();
                break;
            case 4:
                fragment = new FourImageCollageFragment2();
                break;
            case 5:
                fragment = new FourImageFragment3();
                break;
            case 6:
                fragment = new FourImageFragment4();
                break;
            case 7:
                fragment = new FourImageCollageFragment3();
                break;
            case 8:
                fragment = new FourImageFragment5();
                break;
            case 9:
                fragment = new CollageFourFragment2();
                break;
            case 10:
                fragment = new CollageLayout4Fragment();
                break;
            case 11:
                fragment = new Collage4_12Fragment();
                break;
            case 12:
                fragment = new CollageFourFragment3();
                break;
            case 13:
                fragment = new CollageFourFragment4();
                break;
            case 14:
                fragment = new Collage4Fragment();
                break;
            case 15:
                fragment = new CollageFourFragment5();
                break;
            case 16:
                fragment = new FourPhotoCollageFragment();
                break;
            case 17:
                fragment = new Collage4_18Fragment();
                break;
            case 18:
                fragment = new FourImageCollageFragment();
                break;
            case 19:
                fragment = new CollageFragmentFour();
                break;
            case 20:
                fragment = new MultiImageFragment2();
                break;
            case 21:
                fragment = new CollageFourFragment6();
                break;
            case 22:
                fragment = new FourImageFragment();
                break;
            case 23:
                fragment = new CollageFourFragment7();
                break;
            // A position past 23 returns here, after the sticker layout was already emptied, so no
            // new layout is added and setBgColor is not called.
            default:
                return;
        }
        // replace drops whatever fragment R.id.iv_frm held, so layouts never stack; commit only
        // schedules the change, so the new fragment may not be attached yet when setBgColor runs
        // below. The tag is one-based, e.g. i=7 is tagged "Collage_4_8".
        activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, "Collage_4_" + (i + 1)).commit();
        // E.g. i=0 gives 4, i=1 gives 41, i=10 gives 50, i=11 gives 411 and i=23 gives 423; these
        // codes meet none of the three- or five-image codes.
        CollageEditingActivity.setBgColor(activity, i == 0 ? 4 : i < 11 ? 40 + i : 400 + i);
    }
}
