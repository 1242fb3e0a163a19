/*
 * Handles taps on an adapter view in the collage editor by forwarding the tapped entry's value to
 * the fragment of the active layout. onItemClick reads the value at the tapped position from the
 * activity's bgColors list and stores it in the activity's static gridIndex. It then asks the
 * activity for the current layout code through getBgColor. The code picks one fragment by tag, and
 * that fragment receives gridIndex with 0 as its second argument. getBgColor is called again in
 * each comparison until one matches, so the chain depends on it giving the same code for the whole
 * click. A code with no branch leaves only gridIndex changed.
 */
package app.collage.editor;

import android.view.View;
import android.widget.AdapterView;

import app.collage.fragment.Collage1Fragment;
import app.collage.fragment.Collage1_5Fragment;
import app.collage.fragment.Collage2Fragment;
import app.collage.fragment.Collage3Fragment;
import app.collage.fragment.Collage3Fragment2;
import app.collage.fragment.Collage3Fragment3;
import app.collage.fragment.CollageImageFragment;
import app.collage.fragment.Collage3x3Fragment;
import app.collage.fragment.Collage4Fragment;
import app.collage.fragment.Collage4_12Fragment;
import app.collage.fragment.Collage4_18Fragment;
import app.collage.fragment.Collage5Fragment;
import app.collage.fragment.Collage5Fragment2;
import app.collage.fragment.Collage5Fragment3;
import app.collage.fragment.Collage5Fragment4;
import app.collage.fragment.CollageFragment;
import app.collage.fragment.Collage5_12Fragment;
import app.collage.fragment.Collage6Fragment;
import app.collage.fragment.Collage6Fragment2;
import app.collage.fragment.Collage6Layout8Fragment;
import app.collage.fragment.Collage6x15Fragment;
import app.collage.fragment.CollageFragment4;
import app.collage.fragment.Collage8_4Fragment;
import app.collage.fragment.Collage9_2Fragment;
import app.collage.fragment.Collage9_8Fragment;
import app.collage.fragment.CollageFiveFragment;
import app.collage.fragment.CollageFiveFragment2;
import app.collage.fragment.CollageFiveFragment3;
import app.collage.fragment.CollageFiveImageFragment;
import app.collage.fragment.CollageFourFragment;
import app.collage.fragment.CollageFourFragment2;
import app.collage.fragment.CollageFourFragment3;
import app.collage.fragment.CollageFourFragment4;
import app.collage.fragment.CollageFourFragment5;
import app.collage.fragment.CollageFourFragment6;
import app.collage.fragment.CollageFourFragment7;
import app.collage.fragment.CollageFragment10;
import app.collage.fragment.CollageFragment11;
import app.collage.fragment.CollageFragment12;
import app.collage.fragment.CollageFragment13;
import app.collage.fragment.CollageFragment14;
import app.collage.fragment.CollageFragment15;
import app.collage.fragment.CollageFragment16;
import app.collage.fragment.CollageFragment2;
import app.collage.fragment.CollageFragment3;
import app.collage.fragment.CollageFragment3x4;
import app.collage.fragment.CollageFragment5;
import app.collage.fragment.CollageFragment6;
import app.collage.fragment.CollageFragment6x16;
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.CollageFragmentFive;
import app.collage.fragment.CollageFragmentFour;
import app.collage.fragment.CollageLayout2Fragment;
import app.collage.fragment.CollageLayout4Fragment;
import app.collage.fragment.CollageLayout6Fragment;
import app.collage.fragment.CollageLayout7Fragment;
import app.collage.fragment.CollageLayoutFragment;
import app.collage.fragment.CollageLayoutFragment2;
import app.collage.fragment.CollageOneFragment;
import app.collage.fragment.CollageQuadFragment;
import app.collage.fragment.CollageSingleFragment;
import app.collage.fragment.CollageSingleFragment2;
import app.collage.fragment.CollageSixFragment;
import app.collage.fragment.CollageSixFragment2;
import app.collage.fragment.CollageSixFragment3;
import app.collage.fragment.CollageSixFragment4;
import app.collage.fragment.CollageSixImageFragment;
import app.collage.fragment.CollageThreeFragment;
import app.collage.fragment.CollageThreeImageFragment;
import app.collage.fragment.CollageTwoFragment;
import app.collage.fragment.CollageTwoFragment2;
import app.collage.fragment.CollageTwoImageFragment;
import app.collage.fragment.FiveImageCollageFragment;
import app.collage.fragment.FiveImageFragment;
import app.collage.fragment.FiveImageFragment2;
import app.collage.fragment.FiveImageFragment3;
import app.collage.fragment.FourImageCollageFragment;
import app.collage.fragment.FourImageCollageFragment2;
import app.collage.fragment.FourImageCollageFragment3;
import app.collage.fragment.FourImageFragment;
import app.collage.fragment.FourImageFragment2;
import app.collage.fragment.FourImageFragment3;
import app.collage.fragment.FourImageFragment4;
import app.collage.fragment.FourImageFragment5;
import app.collage.fragment.FourPhotoCollageFragment;
import app.collage.fragment.MultiImageFragment;
import app.collage.fragment.MultiImageFragment2;
import app.collage.fragment.OneImageFragment;
import app.collage.fragment.OneImageFragment2;
import app.collage.fragment.OneImageFragment3;
import app.collage.fragment.SevenImageCollageFragment;
import app.collage.fragment.SevenImageCollageFragment2;
import app.collage.fragment.SevenImageCollageFragment3;
import app.collage.fragment.SevenImageCollageFragment4;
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
import app.collage.fragment.SixImageCollageFragment;
import app.collage.fragment.SixImageCollageFragment2;
import app.collage.fragment.SixImageCollageFragment3;
import app.collage.fragment.SixImageCollageFragment4;
import app.collage.fragment.SixImageCollageFragment5;
import app.collage.fragment.SixImageCollageFragment6;
import app.collage.fragment.SixImageCollageFragment7;
import app.collage.fragment.ThreeImageCollageFragment;
import app.collage.fragment.ThreeImageCollageFragment2;
import app.collage.fragment.ThreeImageCollageFragment3;
import app.collage.fragment.ThreeImageCollageFragment4;
import app.collage.fragment.ThreeImageCollageFragment5;
import app.collage.fragment.ThreeImageCollageFragment6;
import app.collage.fragment.TwoImageCollageFragment;

import com.belvodor.photocollage.CollageEditingActivity;

/**
 * Keeps no state of its own beyond the activity reference, and each click does all of its work
 * through that activity. One instance can therefore serve every tap for as long as the activity
 * lives. As an AdapterView.OnItemClickListener, its onItemClick runs for taps on whichever adapter
 * view it is registered with.
 */
public class CollageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies three things at click time: the bgColors list indexed by the tapped position, the
     * layout code read through the static getBgColor, and the fragment manager that looks up
     * layout fragments by tag. Being final, it ties a listener to one activity instance, so a
     * recreated activity needs a new listener.
     */
    public final CollageEditingActivity activity;

    /**
     * Only stores the reference and reads nothing, so bgColors and the layout fragments may be set
     * up later, as long as they exist before the first tap. A null activity is accepted here, but
     * the first click then fails when it dereferences the field.
     */
    public CollageItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    // Passes the chosen value to the fragment of the currently shown collage layout
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The value is stored before the layout check, so gridIndex changes even when no branch
        // below matches. It goes into a static field, so every reader of
        // CollageEditingActivity.gridIndex sees the latest tap. Example: a tap on position 2 with
        // bgColors holding 5, 9 and 14 stores 14. If getBgColor then returns 42, the fragment
        // tagged Collage_4_3 gets setBackgroundImage(14, 0). The matching fragment must already be
        // added under its tag and be of the cast type. findFragmentByTag returns null when no
        // fragment has that tag, and the call on it then throws.
        CollageEditingActivity.gridIndex = activity.bgColors.get(position).intValue();
        // The code from getBgColor picks which layout fragment gets the value. Each code is tied
        // to exactly one tag of the form Collage_<group>_<k> and to one fragment class. Adding a
        // layout therefore needs a new branch that carries both its code and its tag. In groups 1
        // to 9 the codes follow one scheme. For k = 1 the code is the bare group digit.
        // For k = 2 to 11 it is 10 × group + (k − 1). For k of 12 and above it is 100 × group + (k
        // − 1). In group 4, for example, code 4 goes to Collage_4_1, 41 to Collage_4_2, 50 to
        // Collage_4_11, 411 to Collage_4_12 and 423 to Collage_4_24.
        if (CollageEditingActivity.getBgColor(activity) == 1) {
            ((SingleImageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_1_1")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 11) {
            ((SingleImageFragment7) activity.getFragmentManager().findFragmentByTag("Collage_1_2")).setImageAndBackground(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 12) {
            ((Collage1Fragment) activity.getFragmentManager().findFragmentByTag("Collage_1_3")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 13) {
            ((SingleImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_4")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 14) {
            ((Collage1_5Fragment) activity.getFragmentManager().findFragmentByTag("Collage_1_5")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 15) {
            ((SingleImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_6")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 16) {
            ((SingleImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_7")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 17) {
            ((SingleImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_8")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 18) {
            ((SingleImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_1_9")).applyBackground(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 19) {
            ((CollageOneFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_10")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 20) {
            ((SingleImageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_1_11")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 111) {
            ((CollageSingleFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_12")).setImageAndColor(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 112) {
            ((OneImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_13")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 113) {
            ((CollageSingleFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_14")).setImageAndBackground(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 114) {
            ((SingleImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_1_15")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 115) {
            ((OneImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_16")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 116) {
            ((OneImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_1_17")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 117) {
            ((SingleImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_1_18")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 118) {
            ((SingleImageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 2) {
            ((CollageLayout2Fragment) activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 21) {
            ((TwoImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 22) {
            ((CollageTwoFragment) activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 23) {
            ((CollageTwoFragment2) activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 24) {
            ((CollageTwoImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 25) {
            ((Collage2Fragment) activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 3) {
            ((Collage3Fragment) activity.getFragmentManager().findFragmentByTag("Collage_3_1")).setBackgroundResource(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 31) {
            ((CollageThreeFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 32) {
            ((Collage3x3Fragment) activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 33) {
            ((CollageFragment3x4) activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setBackgroundImageAndColor(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 34) {
            ((CollageThreeImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 35) {
            ((ThreeImageCollageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 36) {
            ((ThreeImageCollageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setPlaceholderImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 37) {
            ((Collage3Fragment3) activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 38) {
            ((CollageImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 39) {
            ((ThreeImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_10")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 40) {
            ((ThreeImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_3_11")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 311) {
            ((ThreeImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 312) {
            ((ThreeImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_3_13")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 313) {
            ((Collage3Fragment2) activity.getFragmentManager().findFragmentByTag("Collage_3_14")).setImageResourceAndColor(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 4) {
            ((CollageFourFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 41) {
            ((CollageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setImageAndBackground(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 42) {
            ((FourImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_3")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 43) {
            ((CollageQuadFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_4")).setImageAndBackground(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 44) {
            ((FourImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 45) {
            ((FourImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 46) {
            ((FourImageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 47) {
            ((FourImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 48) {
            ((FourImageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 49) {
            ((CollageFourFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 50) {
            ((CollageLayout4Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 411) {
            ((Collage4_12Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 412) {
            ((CollageFourFragment3) activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 413) {
            ((CollageFourFragment4) activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 414) {
            ((Collage4Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 415) {
            ((CollageFourFragment5) activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 416) {
            ((FourPhotoCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 417) {
            ((Collage4_18Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 418) {
            ((FourImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setBackgroundImageAndColor(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 419) {
            ((CollageFragmentFour) activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 420) {
            ((MultiImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 421) {
            ((CollageFourFragment6) activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 422) {
            ((FourImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 423 || CollageEditingActivity.getBgColor(activity) == 423) {
            ((CollageFourFragment7) activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setImageAndColor(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 5) {
            ((FiveImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setImageAndBackground(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 51) {
            ((Collage5Fragment) activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 52) {
            ((CollageFiveFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 53) {
            ((CollageFiveFragment2) activity.getFragmentManager().findFragmentByTag("Collage_5_4")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 54) {
            ((CollageFiveFragment3) activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setBackdrop(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 55) {
            ((CollageFiveImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 56) {
            ((Collage5Fragment2) activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 57) {
            ((CollageFragmentFive) activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 58) {
            ((Collage5Fragment3) activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setBackgroundResource(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 59) {
            ((Collage5Fragment4) activity.getFragmentManager().findFragmentByTag("Collage_5_10")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 60) {
            ((CollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setBackgroundStyle(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 511) {
            ((Collage5_12Fragment) activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 512) {
            ((FiveImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 513) {
            ((FiveImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 514) {
            ((MultiImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
        } else if (CollageEditingActivity.getBgColor(activity) == 515) {
            ((FiveImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_5_16")).applyBackground(CollageEditingActivity.gridIndex, 0);
        } else
            if (CollageEditingActivity.getBgColor(activity) == 6) {
                ((SixImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 61) {
                ((SixImageCollageFragment7) activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 62) {
                ((Collage6Fragment2) activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 63) {
                ((SixImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 64) {
                ((CollageSixFragment) activity.getFragmentManager().findFragmentByTag("Collage_6_5")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 65) {
                ((CollageSixFragment2) activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 66) {
                ((CollageLayout6Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 67) {
                ((Collage6Layout8Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 68) {
                ((CollageSixFragment3) activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 69) {
                ((SixImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_6_10")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 70) {
                ((SixImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 611) {
                ((SixImageCollageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 612) {
                ((Collage6Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 613) {
                ((CollageSixFragment4) activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 614) {
                ((Collage6x15Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 615) {
                ((CollageFragment6x16) activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 616) {
                ((CollageSixImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 617) {
                ((SixImageCollageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 7) {
                ((CollageLayout7Fragment) activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setBackdrop(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 7) {
                ((CollageLayout7Fragment) activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setBackdrop(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 71) {
                ((SevenImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 72) {
                ((CollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setImageAndBackground(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 73) {
                ((SevenImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setBackdrop(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 74) {
                ((SevenImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 75) {
                ((SevenImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setBackdrop(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 76) {
                ((CollageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setBackgroundImageAndColor(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 77) {
                ((CollageFragment7) activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 8) {
                ((CollageLayoutFragment) activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setBackgroundImageAndColor(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 81) {
                ((CollageFragment8) activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setBackgroundResAndColor(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 82) {
                ((CollageFragment9) activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 83) {
                ((Collage8_4Fragment) activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 84) {
                ((CollageFragment10) activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 85) {
                ((CollageFragment11) activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 86) {
                ((CollageFragment12) activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 87) {
                ((CollageLayoutFragment2) activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setPlaceholder(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 9) {
                ((CollageFragment13) activity.getFragmentManager().findFragmentByTag("Collage_9_1")).setBackdrop(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 91) {
                ((Collage9_2Fragment) activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 92) {
                ((CollageFragment14) activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 93) {
                ((CollageFragment15) activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setBackgroundImageAndColor(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 94) {
                ((CollageFragment16) activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setBackgroundImageAndColor(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 95) {
                ((CollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setBackgroundImageAndColor(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 96) {
                ((CollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            } else if (CollageEditingActivity.getBgColor(activity) == 97) {
                ((Collage9_8Fragment) activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setBackgroundImage(CollageEditingActivity.gridIndex, 0);
            }
    }
}
