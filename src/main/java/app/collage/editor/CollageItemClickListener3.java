/*
 * On a tap in the layout list, clears the sticker layout, then for positions 0 to 18 puts a new
 * fragment into the iv_frm container and passes a fixed number to
 * CollageEditingActivity.setBgColor. Each position has its own fragment class, tag and number, so
 * the list order and this chain must change together. Positions outside 0 to 18 only clear the
 * stickers.
 */
package app.collage.editor;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.collage.fragment.CollageSingleFragment;
import app.collage.fragment.CollageSingleFragment2;
import app.collage.fragment.CollageOneFragment;
import app.collage.fragment.Collage1Fragment;
import app.collage.fragment.Collage1_5Fragment;
import app.collage.fragment.OneImageFragment;
import app.collage.fragment.OneImageFragment2;
import app.collage.fragment.OneImageFragment3;
import app.collage.fragment.SingleImageCollageFragment;
import app.collage.fragment.SingleImageCollageFragment2;
import app.collage.fragment.SingleImageCollageFragment3;
import app.collage.fragment.SingleImageCollageFragment4;
import app.collage.fragment.SingleImageFragment;
import app.collage.fragment.SingleImageFragment2;
import app.collage.fragment.SingleImageFragment3;
import app.collage.fragment.SingleImageFragment4;
import app.collage.fragment.SingleImageFragment5;
import app.collage.fragment.SingleImageFragment6;
import app.collage.fragment.SingleImageFragment7;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;

/**
 * Holds the activity for the listener's whole life. Every branch uses its fragment manager and
 * passes it to the static helpers.
 */
public class CollageItemClickListener3 implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;

    public CollageItemClickListener3(final CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Logs at error level under the tag collageclick1 on every tap, before any other work.
        Log.e("collageclick1", "onItemClick: yesclick");
        // The layout shown so far leaves the container on every tap, before the position is
        // checked. Even a position past 18 leaves the container empty.
        CollageEditingActivity.getStickerLayout(activity).removeAllViews();
        // Branches are tested in order from 0. Each does the same two steps, a fragment replace
        // and a setBgColor call, with different arguments.
        if (i == 0) {
            // replace takes out the earlier fragment in iv_frm.
            // commit() only schedules the transaction. Tags follow position + 1: position 0 gives
            // "Collage_1_1" and 18 gives "Collage_1_19".
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageFragment4(), "Collage_1_1").commit();
            // Position 0 is the only case outside the two runs below: it passes 1. What each
            // number selects is decided in CollageEditingActivity.
            CollageEditingActivity.setBgColor(activity, 1);
        } else if (i == 1) {
            // Class names do not follow position order: position 0 uses SingleImageFragment4,
            // position 1 SingleImageFragment7 and position 6 plain SingleImageFragment.
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageFragment7(), "Collage_1_2").commit();
            // Positions 1 to 10 pass 10 + position: position 1 gives 11 and position 10 gives 20.
            CollageEditingActivity.setBgColor(activity, 11);
        } else if (i == 2) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage1Fragment(), "Collage_1_3").commit();
            CollageEditingActivity.setBgColor(activity, 12);
        } else if (i == 3) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageCollageFragment(), "Collage_1_4").commit();
            CollageEditingActivity.setBgColor(activity, 13);
        } else if (i == 4) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage1_5Fragment(), "Collage_1_5").commit();
            CollageEditingActivity.setBgColor(activity, 14);
        } else if (i == 5) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageCollageFragment2(), "Collage_1_6").commit();
            CollageEditingActivity.setBgColor(activity, 15);
        } else if (i == 6) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageFragment(), "Collage_1_7").commit();
            CollageEditingActivity.setBgColor(activity, 16);
        } else if (i == 7) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageFragment2(), "Collage_1_8").commit();
            CollageEditingActivity.setBgColor(activity, 17);
        } else if (i == 8) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageFragment3(), "Collage_1_9").commit();
            CollageEditingActivity.setBgColor(activity, 18);
        } else if (i == 9) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new CollageOneFragment(), "Collage_1_10").commit();
            CollageEditingActivity.setBgColor(activity, 19);
        } else if (i == 10) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageFragment5(), "Collage_1_11").commit();
            CollageEditingActivity.setBgColor(activity, 20);
        } else if (i == 11) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new CollageSingleFragment(), "Collage_1_12").commit();
            // Positions 11 to 18 pass 100 + position: position 11 gives 111 and position 18 gives
            // 118.
            CollageEditingActivity.setBgColor(activity, 111);
        } else if (i == 12) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new OneImageFragment(), "Collage_1_13").commit();
            CollageEditingActivity.setBgColor(activity, 112);
        } else if (i == 13) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new CollageSingleFragment2(), "Collage_1_14").commit();
            CollageEditingActivity.setBgColor(activity, 113);
        } else if (i == 14) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageCollageFragment3(), "Collage_1_15").commit();
            CollageEditingActivity.setBgColor(activity, 114);
        } else if (i == 15) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new OneImageFragment2(), "Collage_1_16").commit();
            CollageEditingActivity.setBgColor(activity, 115);
        } else if (i == 16) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new OneImageFragment3(), "Collage_1_17").commit();
            CollageEditingActivity.setBgColor(activity, 116);
        } else if (i == 17) {
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageCollageFragment4(), "Collage_1_18").commit();
            CollageEditingActivity.setBgColor(activity, 117);
        } else if (i == 18) {
            // This is the last handled position. A list row past 18 needs its own branch here, or
            // a tap on it will only clear the stickers.
            activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new SingleImageFragment6(), "Collage_1_19").commit();
            CollageEditingActivity.setBgColor(activity, 118);
        }
    }
}
