/*
 * Routes a tap in the background picker to whichever collage layout fragment is on screen. When an
 * item in the adapter view is clicked, onItemClick takes the imageId of the matching entry in the
 * activity's bgItems list and stores it in the static CollageEditingActivity.gridIndex. It then
 * tests the code returned by CollageEditingActivity.getBgColor(activity) against a long else-if
 * chain. Each code names one fragment tag of the form Collage_N_K, where N is a group from 1 to 9
 * and K a variant within it. The matching fragment is fetched from the activity's fragment
 * manager, cast to its concrete class, and handed the id with a second argument of 0. The only
 * state this listener shares with the rest of the editor is the activity reference it holds and
 * the static gridIndex field, which is written before any fragment is touched.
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
import app.collage.fragment.Collage3x3Fragment;
import app.collage.fragment.Collage4Fragment;
import app.collage.fragment.Collage4_12Fragment;
import app.collage.fragment.Collage4_18Fragment;
import app.collage.fragment.Collage5Fragment;
import app.collage.fragment.Collage5Fragment2;
import app.collage.fragment.Collage5Fragment3;
import app.collage.fragment.Collage5Fragment4;
import app.collage.fragment.Collage5_12Fragment;
import app.collage.fragment.Collage6Fragment;
import app.collage.fragment.Collage6Fragment2;
import app.collage.fragment.Collage6Layout8Fragment;
import app.collage.fragment.Collage6x15Fragment;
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
import app.collage.fragment.CollageFragment;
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
import app.collage.fragment.CollageFragment4;
import app.collage.fragment.CollageFragment6;
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.CollageFragmentFive;
import app.collage.fragment.CollageFragmentFour;
import app.collage.fragment.CollageLayout2Fragment;
import app.collage.fragment.CollageLayout4Fragment;
import app.collage.fragment.CollageLayout7Fragment;
import app.collage.fragment.CollageLayoutFragment;
import app.collage.fragment.CollageLayoutFragment2;
import app.collage.fragment.CollageOneFragment;
import app.collage.fragment.CollageQuadFragment;
import app.collage.fragment.CollageSingleFragment;
import app.collage.fragment.CollageSingleFragment2;
import app.collage.fragment.CollageThreeFragment;
import app.collage.fragment.CollageImageFragment;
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
import app.collage.fragment.CollageFragment5;
import app.collage.fragment.CollageFragment6x16;
import app.collage.fragment.CollageLayout6Fragment;
import app.collage.fragment.CollageSixFragment;
import app.collage.fragment.CollageSixFragment2;
import app.collage.fragment.CollageSixFragment3;
import app.collage.fragment.CollageSixFragment4;
import app.collage.fragment.CollageSixImageFragment;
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
 * As an AdapterView.OnItemClickListener, the platform calls onItemClick on the main thread for
 * each tap. The class keeps no state of its own beyond the activity it reports to.
 */
public class CollageItemClickListener2 implements AdapterView.OnItemClickListener 
{
    /**
     * Supplies bgItems, the fragment manager and the argument passed to getBgColor. It is fixed at
     * construction, so one listener serves a single activity instance and keeps that activity
     * reachable for as long as the listener lives.
     */
    public final CollageEditingActivity activity;
	    
    /**
     * The activity should already have bgItems filled and its layout fragment attached under the
     * expected tag before the first click arrives, because onItemClick reads both without any
     * checks.
     */
    public CollageItemClickListener2(CollageEditingActivity activity) 
    {
        this.activity = activity;
    }
    
	/**
	 * Work happens in two phases: the picked id is first published to gridIndex, then at most one
	 * branch forwards it to a fragment. Because gridIndex is assigned before the chain, it changes
	 * even when the layout code matches no branch, and in that case nothing else happens.
	 * getBgColor is called again for each comparison, so the code it returns must stay constant
	 * while this method runs. A code late in the chain, such as 97, is compared against every
	 * earlier value first.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, int position,final long id) 
	{
		// position is the row index reported by the adapter view and is used directly as an index
		// into bgItems. The adapter must therefore present bgItems in the same order and count, or
		// the wrong image id is picked. Only the imageId of the row is kept; the row object itself
		// is not passed on.
		CollageEditingActivity.gridIndex = activity.bgItems.get(position).imageId;
		// Hand the selected background to the fragment of the current layout
		if(CollageEditingActivity.getBgColor(activity) == 1 ){
		    // Single-image group, tags Collage_1_1 to Collage_1_19. Every branch has the same
		    // shape. findFragmentByTag returns the fragment added under that tag, or null if there
		    // is none, and the cast requires that tag to hold exactly this class. The layout in
		    // use must therefore have been added with the tag paired here; otherwise the cast or
		    // the following call throws.
		    SingleImageFragment4 f = ((SingleImageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_1_1"));
		    // Every call in the chain passes gridIndex as the first argument and the constant 0 as
		    // the second. The receiving method name differs from class to class, so renaming one
		    // of those methods means editing its branch here.
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 11 ){
		    // Variants 2 to 11 of a group are encoded as ten times the group plus the variant
		    // minus one. For variant 2 of group 1 this gives 10 + (2 - 1) = 11, which selects
		    // Collage_1_2.
		    SingleImageFragment7 f = ((SingleImageFragment7) activity.getFragmentManager().findFragmentByTag("Collage_1_2"));
		    f.setImageAndBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 12 ){
		    Collage1Fragment f = ((Collage1Fragment) activity.getFragmentManager().findFragmentByTag("Collage_1_3"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 13 ){
		    // Code 13 follows the same rule: 10 + (4 - 1) = 13 gives Collage_1_4. Here the id goes
		    // to setPlaceholder rather than a background setter, with the same two arguments.
		    SingleImageCollageFragment f = ((SingleImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_4"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 14 ){
		    Collage1_5Fragment f = ((Collage1_5Fragment) activity.getFragmentManager().findFragmentByTag("Collage_1_5"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 15 ){
		    SingleImageCollageFragment2 f = ((SingleImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_6"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 16 ){
		    // Code 16 = 10 + (7 - 1) selects Collage_1_7. When a variant is added, its numeric
		    // code and its tag string must be added together and kept consistent. Nothing else
		    // ties them, so a branch whose code and tag disagree sends the id to the wrong layout
		    // or to none.
		    SingleImageFragment f = ((SingleImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_7"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 17 ){
		    SingleImageFragment2 f = ((SingleImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_8"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 18 ){
		    SingleImageFragment3 f = ((SingleImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_1_9"));
		    // SingleImageFragment3 takes the id through applyBackground; the argument order
		    // matches every other branch.
		    f.applyBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 19 ){
		    CollageOneFragment f = ((CollageOneFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_10"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 20 ){
		    // 20 closes the two-digit tier for group 1: 10 + (11 - 1) = 20 maps to Collage_1_11.
		    // The next variant under the same rule would be 21, which is already the two-image
		    // code for Collage_2_2.
		    SingleImageFragment5 f = ((SingleImageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_1_11"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 111 ){
		    // From variant 12 onward, codes use a three-digit tier of one hundred times the group
		    // plus the variant minus one. For example, 100 + (12 - 1) = 111 gives Collage_1_12, a
		    // value that stays clear of every two-digit code in the chain.
		    CollageSingleFragment f = ((CollageSingleFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_12"));
		    f.setImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 112 ){
		    OneImageFragment f = ((OneImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_1_13"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 113 ){
		    CollageSingleFragment2 f = ((CollageSingleFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_14"));
		    f.setImageAndBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 114 ){
		    SingleImageCollageFragment3 f = ((SingleImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_1_15"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 115 ){
		    OneImageFragment2 f = ((OneImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_1_16"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 116 ){
		    OneImageFragment3 f = ((OneImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_1_17"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 117 ){
		    SingleImageCollageFragment4 f = ((SingleImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_1_18"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 118 ){
		    // 118 is the last single-image code: 100 + (19 - 1) = 118 maps to Collage_1_19.
		    SingleImageFragment6 f = ((SingleImageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_1_19"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 2){
		    // Two-image group: 2 maps to Collage_2_1, and 21 to 25 map to Collage_2_2 to
		    // Collage_2_6. For example, 20 + (4 - 1) = 23 gives Collage_2_4. This group has no
		    // three-digit codes.
		    CollageLayout2Fragment f = ((CollageLayout2Fragment) activity.getFragmentManager().findFragmentByTag("Collage_2_1"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 21){
		    TwoImageCollageFragment f = ((TwoImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_2_2"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 22){
		    CollageTwoFragment f = ((CollageTwoFragment) activity.getFragmentManager().findFragmentByTag("Collage_2_3"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 23){
		    CollageTwoFragment2 f = ((CollageTwoFragment2) activity.getFragmentManager().findFragmentByTag("Collage_2_4"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 24){
		    CollageTwoImageFragment f = ((CollageTwoImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_2_5"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 25){
		    Collage2Fragment f = ((Collage2Fragment) activity.getFragmentManager().findFragmentByTag("Collage_2_6"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 3){
		    // Three-image group: 3 gives Collage_3_1, 31 to 40 give Collage_3_2 to Collage_3_11,
		    // and 311 to 313 give Collage_3_12 to Collage_3_14. Code 40 belongs to this group even
		    // though it starts with 4, because 30 + (11 - 1) = 40.
		    Collage3Fragment f = ((Collage3Fragment) activity.getFragmentManager().findFragmentByTag("Collage_3_1"));
		    // Collage3Fragment receives the id through setBackgroundResource, with the same
		    // gridIndex and 0 pair as the other branches.
		    f.setBackgroundResource(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 31){
		    CollageThreeFragment f = ((CollageThreeFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_2"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 32){
		    Collage3x3Fragment f = ((Collage3x3Fragment) activity.getFragmentManager().findFragmentByTag("Collage_3_3"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 33){
		    CollageFragment3x4 f = ((CollageFragment3x4) activity.getFragmentManager().findFragmentByTag("Collage_3_4"));
		    // Code 33 resolves to tag Collage_3_4 (30 + 3). The class cast here is
		    // CollageFragment3x4, so the pairing of tag and class comes from this branch and
		    // cannot be read from the class name.
		    f.setBackgroundImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 34){
		    CollageThreeImageFragment f = ((CollageThreeImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_5"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 35){
		    ThreeImageCollageFragment5 f = ((ThreeImageCollageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_3_6"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 36){
		    ThreeImageCollageFragment6 f = ((ThreeImageCollageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_3_7"));
		    // ThreeImageCollageFragment6 is the one class in the chain reached through
		    // setPlaceholderImage.
		    f.setPlaceholderImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 37){
		    Collage3Fragment3 f = ((Collage3Fragment3) activity.getFragmentManager().findFragmentByTag("Collage_3_8"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 38){
		    CollageImageFragment f = ((CollageImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_9"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 39){
		    ThreeImageCollageFragment f = ((ThreeImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_3_10"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 40){
		    ThreeImageCollageFragment2 f = ((ThreeImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_3_11"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 311){
		    // 311 starts the three-digit tier of group 3: 300 + (12 - 1) = 311 gives Collage_3_12.
		    ThreeImageCollageFragment3 f = ((ThreeImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_3_12"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 312){
		    ThreeImageCollageFragment4 f = ((ThreeImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_3_13"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 313){
		    Collage3Fragment2 f = ((Collage3Fragment2) activity.getFragmentManager().findFragmentByTag("Collage_3_14"));
		    // Code 313 = 300 + (14 - 1) selects Collage_3_14. Collage3Fragment2 is the one class
		    // in the chain updated through setImageResourceAndColor.
		    f.setImageResourceAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 4){
		    // Four-image group, the largest here: 4 gives Collage_4_1, 41 to 50 give Collage_4_2
		    // to Collage_4_11, and 411 to 423 give Collage_4_12 to Collage_4_24.
		    CollageFourFragment f = ((CollageFourFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_1"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 41){
		    CollageFragment5 f = ((CollageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_4_2"));
		    f.setImageAndBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 42){
		    FourImageFragment2 f = ((FourImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_3"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 43){
		    CollageQuadFragment f = ((CollageQuadFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_4"));
		    f.setImageAndBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 44){
		    FourImageCollageFragment2 f = ((FourImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_5"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 45){
		    FourImageFragment3 f = ((FourImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_4_6"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 46){
		    FourImageFragment4 f = ((FourImageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_4_7"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 47){
		    FourImageCollageFragment3 f = ((FourImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_4_8"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 48){
		    FourImageFragment5 f = ((FourImageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_4_9"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 49){
		    CollageFourFragment2 f = ((CollageFourFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_10"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 50){
		    CollageLayout4Fragment f = ((CollageLayout4Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_11"));
		    // 50 works like 40 in group 3. 40 + (11 - 1) = 50 is the last two-digit four-image
		    // code, selecting Collage_4_11, even though it starts with 5. The five-image group
		    // starts at 5 and 51.
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 411){
		    // 411 begins the three-digit tier for group 4. For example, 400 + (18 - 1) = 417
		    // selects Collage_4_18 a few branches below.
		    Collage4_12Fragment f = ((Collage4_12Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_12"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 412){
		    CollageFourFragment3 f = ((CollageFourFragment3) activity.getFragmentManager().findFragmentByTag("Collage_4_13"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 413){
		    CollageFourFragment4 f = ((CollageFourFragment4) activity.getFragmentManager().findFragmentByTag("Collage_4_14"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 414){
		    Collage4Fragment f = ((Collage4Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_15"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 415){
		    CollageFourFragment5 f = ((CollageFourFragment5) activity.getFragmentManager().findFragmentByTag("Collage_4_16"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 416){
		    FourPhotoCollageFragment f = ((FourPhotoCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_17"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 417){
		    Collage4_18Fragment f = ((Collage4_18Fragment) activity.getFragmentManager().findFragmentByTag("Collage_4_18"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 418){
		    FourImageCollageFragment f = ((FourImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_19"));
		    f.setBackgroundImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 419){
		    CollageFragmentFour f = ((CollageFragmentFour) activity.getFragmentManager().findFragmentByTag("Collage_4_20"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 420){
		    // Code 420 = 400 + (21 - 1) selects Collage_4_21, held by MultiImageFragment2. Nothing
		    // in that class name carries a group number, so the tag alone places it in group 4.
		    MultiImageFragment2 f = ((MultiImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_4_21"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 421){
		    CollageFourFragment6 f = ((CollageFourFragment6) activity.getFragmentManager().findFragmentByTag("Collage_4_22"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 422){
		    FourImageFragment f = ((FourImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_4_23"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 423 || CollageEditingActivity.getBgColor(activity) == 423){
		    // The last four-image branch, reached with code 423 = 400 + (24 - 1), gives the id to
		    // CollageFourFragment7 through setImageAndColor.
		    CollageFourFragment7 f = ((CollageFourFragment7) activity.getFragmentManager().findFragmentByTag("Collage_4_24"));
		    f.setImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 5){
		    // Five-image group: 5 gives Collage_5_1, 51 to 60 give Collage_5_2 to Collage_5_11,
		    // and 511 to 515 give Collage_5_12 to Collage_5_16. The first variant is handled by
		    // FiveImageFragment3 via setImageAndBackground.
		    FiveImageFragment3 f = ((FiveImageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_5_1"));
		    f.setImageAndBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 51){
		    Collage5Fragment f = ((Collage5Fragment) activity.getFragmentManager().findFragmentByTag("Collage_5_2"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 52){
		    CollageFiveFragment f = ((CollageFiveFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_3"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 53){
		    CollageFiveFragment2 f = ((CollageFiveFragment2) activity.getFragmentManager().findFragmentByTag("Collage_5_4"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 54){
		    CollageFiveFragment3 f = ((CollageFiveFragment3) activity.getFragmentManager().findFragmentByTag("Collage_5_5"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 55){
		    CollageFiveImageFragment f = ((CollageFiveImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_6"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 56){
		    Collage5Fragment2 f = ((Collage5Fragment2) activity.getFragmentManager().findFragmentByTag("Collage_5_7"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 57){
		    CollageFragmentFive f = ((CollageFragmentFive) activity.getFragmentManager().findFragmentByTag("Collage_5_8"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 58){
		    Collage5Fragment3 f = ((Collage5Fragment3) activity.getFragmentManager().findFragmentByTag("Collage_5_9"));
		    f.setBackgroundResource(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 59){
		    Collage5Fragment4 f = ((Collage5Fragment4) activity.getFragmentManager().findFragmentByTag("Collage_5_10"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 60){
		    // 60 = 50 + (11 - 1) is the eleventh five-image variant, handled by CollageFragment.
		    // Like 40 and 50, it is a two-digit code that belongs to the group one below its
		    // leading digit.
		    CollageFragment f = ((CollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_11"));
		    f.setBackgroundStyle(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 511){
		    // 511 = 500 + (12 - 1) opens the three-digit tier of group 5 and selects Collage_5_12.
		    Collage5_12Fragment f = ((Collage5_12Fragment) activity.getFragmentManager().findFragmentByTag("Collage_5_12"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 512){
		    FiveImageCollageFragment f = ((FiveImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_13"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 513){
		    FiveImageFragment f = ((FiveImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_14"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 514){
		    MultiImageFragment f = ((MultiImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_5_15"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 515){
		    FiveImageFragment2 f = ((FiveImageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_5_16"));
		    // 515 = 500 + (16 - 1) is the last five-image code. FiveImageFragment2 takes the id
		    // through applyBackground.
		    f.applyBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 6){
		    // Six-image codes 6, 61 to 70 and 611 to 617 cover Collage_6_1 to Collage_6_18, each
		    // cast to the class registered under its tag. For example, 615 gives Collage_6_16.
		    SixImageCollageFragment2 f = ((SixImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_6_1"));
		    // All six-image branches, from here through Collage_6_18, pass the id through
		    // setBackgroundImage; the other groups mix several method names.
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 61){
		    SixImageCollageFragment7 f = ((SixImageCollageFragment7) activity.getFragmentManager().findFragmentByTag("Collage_6_2"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 62){
		    Collage6Fragment2 f = ((Collage6Fragment2) activity.getFragmentManager().findFragmentByTag("Collage_6_3"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 63){
		    SixImageCollageFragment f = ((SixImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_6_4"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 64){
		    CollageSixFragment f = ((CollageSixFragment) activity.getFragmentManager().findFragmentByTag("Collage_6_5"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 65){
		    CollageSixFragment2 f = ((CollageSixFragment2) activity.getFragmentManager().findFragmentByTag("Collage_6_6"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 66){
		    CollageLayout6Fragment f = ((CollageLayout6Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_7"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 67){
		    Collage6Layout8Fragment f = ((Collage6Layout8Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_8"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 68){
		    CollageSixFragment3 f = ((CollageSixFragment3) activity.getFragmentManager().findFragmentByTag("Collage_6_9"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 69){
		    SixImageCollageFragment3 f = ((SixImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_6_10"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 70){
		    SixImageCollageFragment4 f = ((SixImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_6_11"));
		    // 70 = 60 + (11 - 1) is the last two-digit six-image code and selects Collage_6_11.
		    // The next variant moves to the three-digit 611.
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 611){
		    SixImageCollageFragment5 f = ((SixImageCollageFragment5) activity.getFragmentManager().findFragmentByTag("Collage_6_12"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 612){
		    Collage6Fragment f = ((Collage6Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_13"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 613){
		    CollageSixFragment4 f = ((CollageSixFragment4) activity.getFragmentManager().findFragmentByTag("Collage_6_14"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 614){
		    Collage6x15Fragment f = ((Collage6x15Fragment) activity.getFragmentManager().findFragmentByTag("Collage_6_15"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 615){
		    CollageFragment6x16 f = ((CollageFragment6x16) activity.getFragmentManager().findFragmentByTag("Collage_6_16"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 616){
		    CollageSixImageFragment f = ((CollageSixImageFragment) activity.getFragmentManager().findFragmentByTag("Collage_6_17"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 617){
		    SixImageCollageFragment6 f = ((SixImageCollageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_6_18"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 7){
		    // Seven-image codes: 7 maps to Collage_7_1, and 71 to 77 map to Collage_7_2 to
		    // Collage_7_8. For example, 73 gives Collage_7_4.
		    CollageLayout7Fragment f = ((CollageLayout7Fragment) activity.getFragmentManager().findFragmentByTag("Collage_7_1"));
		    // Group 7 has eight variants, all within the two-digit tier, so no three-digit
		    // seven-image codes appear in the chain.
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 7){
		    CollageLayout7Fragment f = ((CollageLayout7Fragment) activity.getFragmentManager().findFragmentByTag("Collage_7_1"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 71){
		    SevenImageCollageFragment f = ((SevenImageCollageFragment) activity.getFragmentManager().findFragmentByTag("Collage_7_2"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 72){
		    CollageFragment4 f = ((CollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_7_3"));
		    // Code 72 = 70 + (3 - 1) selects Collage_7_3, which is held by CollageFragment4 and
		    // updated through setImageAndBackground.
		    f.setImageAndBackground(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 73){
		    SevenImageCollageFragment2 f = ((SevenImageCollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_7_4"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 74){
		    SevenImageCollageFragment3 f = ((SevenImageCollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_7_5"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 75){
		    SevenImageCollageFragment4 f = ((SevenImageCollageFragment4) activity.getFragmentManager().findFragmentByTag("Collage_7_6"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 76){
		    CollageFragment6 f = ((CollageFragment6) activity.getFragmentManager().findFragmentByTag("Collage_7_7"));
		    f.setBackgroundImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 77){
		    CollageFragment7 f = ((CollageFragment7) activity.getFragmentManager().findFragmentByTag("Collage_7_8"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 8){
		    // Eight-image group: 8 gives Collage_8_1, and 81 to 87 give Collage_8_2 to
		    // Collage_8_8. For example, 85 = 80 + (6 - 1) selects Collage_8_6.
		    CollageLayoutFragment f = ((CollageLayoutFragment) activity.getFragmentManager().findFragmentByTag("Collage_8_1"));
		    f.setBackgroundImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 81){
		    CollageFragment8 f = ((CollageFragment8) activity.getFragmentManager().findFragmentByTag("Collage_8_2"));
		    // CollageFragment8 is the one class in the chain that receives the id through
		    // setBackgroundResAndColor.
		    f.setBackgroundResAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 82){
		    CollageFragment9 f = ((CollageFragment9) activity.getFragmentManager().findFragmentByTag("Collage_8_3"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 83){
		    Collage8_4Fragment f = ((Collage8_4Fragment) activity.getFragmentManager().findFragmentByTag("Collage_8_4"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 84){
		    CollageFragment10 f = ((CollageFragment10) activity.getFragmentManager().findFragmentByTag("Collage_8_5"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 85){
		    CollageFragment11 f = ((CollageFragment11) activity.getFragmentManager().findFragmentByTag("Collage_8_6"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 86){
		    CollageFragment12 f = ((CollageFragment12) activity.getFragmentManager().findFragmentByTag("Collage_8_7"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 87){
		    CollageLayoutFragment2 f = ((CollageLayoutFragment2) activity.getFragmentManager().findFragmentByTag("Collage_8_8"));
		    f.setPlaceholder(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 9){
		    // Nine-image group: 9 gives Collage_9_1, and 91 to 97 give Collage_9_2 to Collage_9_8.
		    // These are the last codes in the chain, so a code that matches nothing, such as 10 or
		    // 98, falls through with only gridIndex updated.
		    CollageFragment13 f = ((CollageFragment13) activity.getFragmentManager().findFragmentByTag("Collage_9_1"));
		    f.setBackdrop(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 91){
		    Collage9_2Fragment f = ((Collage9_2Fragment) activity.getFragmentManager().findFragmentByTag("Collage_9_2"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 92){
		    CollageFragment14 f = ((CollageFragment14) activity.getFragmentManager().findFragmentByTag("Collage_9_3"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 93){
		    CollageFragment15 f = ((CollageFragment15) activity.getFragmentManager().findFragmentByTag("Collage_9_4"));
		    f.setBackgroundImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 94){
		    CollageFragment16 f = ((CollageFragment16) activity.getFragmentManager().findFragmentByTag("Collage_9_5"));
		    // Codes 93 to 95 all go through setBackgroundImageAndColor, on three different
		    // fragment classes under tags Collage_9_4 to Collage_9_6.
		    f.setBackgroundImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 95){
		    CollageFragment2 f = ((CollageFragment2) activity.getFragmentManager().findFragmentByTag("Collage_9_6"));
		    f.setBackgroundImageAndColor(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 96){
		    CollageFragment3 f = ((CollageFragment3) activity.getFragmentManager().findFragmentByTag("Collage_9_7"));
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
		else if(CollageEditingActivity.getBgColor(activity) == 97){
		    Collage9_8Fragment f = ((Collage9_8Fragment) activity.getFragmentManager().findFragmentByTag("Collage_9_8"));
		    // Final branch: 97 = 90 + (8 - 1) selects Collage_9_8. Nothing runs after the chain,
		    // and this method itself never touches the parent, view or id it was given, nor the
		    // adapter behind them.
		    f.setBackgroundImage(CollageEditingActivity.gridIndex,0);
		}
	}
  }
