package com.belvodor.photocollage;

import a.b.g.a.n;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.collage.editor.DragListenerOwner;
import app.collage.editor.EditorDragListener;
import app.collage.editor.FontAdapter;
import app.collage.editor.GradientFactory;
import app.collage.editor.GridAdapter;
import app.collage.editor.StickerAdapter;
import app.collage.editor.StickerView;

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
import app.collage.fragment.Collage7_3Fragment;
import app.collage.fragment.Collage8_4Fragment;
import app.collage.fragment.Collage9_2Fragment;
import app.collage.fragment.Collage9_8Fragment;
import app.collage.fragment.Collage1Fragment;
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
import app.collage.fragment.CollageFragment2;
import app.collage.fragment.CollageFragment3;
import app.collage.fragment.CollageFragment3x4;
import app.collage.fragment.CollageFragment4;
import app.collage.fragment.CollageFragment5;
import app.collage.fragment.CollageFragment6;
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.CollageFragment10;
import app.collage.fragment.CollageFragment11;
import app.collage.fragment.CollageFragment12;
import app.collage.fragment.CollageFragment13;
import app.collage.fragment.CollageFragment14;
import app.collage.fragment.CollageFragment15;
import app.collage.fragment.CollageFragment16;
import app.collage.fragment.CollageFragmentFive;
import app.collage.fragment.CollageFragmentFour;
import app.collage.fragment.CollageImageFragment;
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
import app.collage.fragment.SixImageCollageFragment2;
import app.collage.fragment.ThreeImageCollageFragment;
import app.collage.fragment.ThreeImageCollageFragment2;
import app.collage.fragment.ThreeImageCollageFragment3;
import app.collage.fragment.ThreeImageCollageFragment4;
import app.collage.fragment.ThreeImageCollageFragment5;
import app.collage.fragment.ThreeImageCollageFragment6;
import app.collage.fragment.TwoImageCollageFragment;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Editing screen for a collage. Listener classes and other helpers reach its state through the
 * public fields below, so renaming or retyping a field affects every class that reads it. Because
 * the activity is its own click listener, every view that is given this activity as its listener
 * arrives at the same onClick, which has to tell the views apart.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {

    /**
     * Static, so this text is shared by every instance of the activity and outlives the instance
     * that set it. A new instance starts with whatever an earlier one left here, or null if
     * nothing was ever assigned.
     */
    public static String savedText;
    /**
     * Set to true once, when the class loads, not each time an activity is created. A false
     * written by one instance is still false for the next one until something sets it back.
     */
    public static boolean isActive = true;
    /**
     * Static reference to a view. It is shared by all instances and stays reachable after this
     * activity finishes, until it is reassigned or set to null.
     */
    public static StickerView activeSticker;
    public LinearLayout toolbarLayout;
    public ImageView previewImage;
    public LinearLayout bottomBar2;
    public HorizontalListView colorList;
    public HorizontalListView templateList;
    public HorizontalListView stickerList;
    public GridAdapter gridAdapter;
    public FontAdapter fontAdapter;
    public StickerAdapter stickerAdapter;
    public GradientFactory gradientFactory;
    public String currentTag;
    public ImageView deleteIcon;
    public ImageView overlayImage;
    /**
     * A platform SeekBar, unlike the two spacing bars. CornerSeekListener implements the
     * DiscreteSeekBar listener, so it cannot be attached to this bar.
     */
    public SeekBar opacitySeekBar;
    /**
     * Layout mode code. CornerSeekListener does not read this field directly. It gets the value it
     * switches on from getCollageMode(activity).
     */
    public int collageMode;
    /**
     * Both spacing bars are DiscreteSeekBar, the one type CornerSeekListener can listen to.
     */
    public DiscreteSeekBar spacingSeekBar2;
    public Bitmap workingBitmap;
    public boolean isEditing = false;
    public boolean isDirty = false;
    public boolean isVisible = true;
    public EditText inputText;
    public TextView titleText;
    public RadioGroup shapeGroup;
    /**
     * Not initialized here, so it is null until assigned. The elements are boxed Integer values,
     * so remove(int) removes by position and remove(Integer) removes by value. Passing a raw int
     * id removes whatever sits at that index.
     */
    public ArrayList<Integer> layerIds;
    public ImageView iconImage;
    public TextView countText;
    public ImageView borderImage;
    public boolean isDirty2 = false;
    public FrameLayout frameContainer2;
    public TextView labelText2;
    public ImageView borderImage2;
    public TextView labelText;
    public DiscreteSeekBar spacingSeekBar;
    /**
     * Starts as an empty list, so reading it before any page is added gives size 0 rather than
     * null.
     */
    public ArrayList<View> pageViews = new ArrayList<>();
    public TextView valueText;
    public CollageDialog colorDialog;
    public ImageView backgroundImage;
    public ImageView frameImage;
    /**
     * Created while the activity object is being constructed, before onCreate runs. Every view
     * field above is still null when EditorDragListener receives this reference, so those views
     * can only be used once they are assigned later.
     */
    public DragListenerOwner dragListener = new EditorDragListener(this);

    // Passes seek-bar progress on to the collage fragment that matches the current layout.
    class CornerSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
        /**
         * The fromUser flag is not checked, so progress set from code is forwarded the same way as
         * a drag by the user. The value i goes out unchanged. No scaling or clamping happens here,
         * so the fragment receives whatever range the seek bar is configured with.
         */
        @Override
        public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean fromUser) {
            // Each mode code selects one fragment tag of the form "Collage_<group>_<index>", where
            // the group is the code's leading digit. The bare digit n gives index 1, the two-digit
            // codes 10n+1 to 10n+10 give indexes 2 to 11, and the three-digit codes from 100n+11
            // upward give indexes 12 onward. For example, mode 45 gives "Collage_4_6", mode 50
            // gives "Collage_4_11", mode 413 gives "Collage_4_14", and mode 611 gives
            // "Collage_6_12". Group 7 does not follow this pattern: code 71 gives "Collage_7_3".
            // Because the codes are not consecutive, a new layout needs its own branch with its
            // own code, tag and class; none of these can be computed from the others.
            if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 1) {
                ((SingleImageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 11) {
                ((SingleImageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 12) {
                ((Collage1Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 13) {
                ((SingleImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 14) {
                ((Collage1_5Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_5")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 15) {
                ((SingleImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 16) {
                ((SingleImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_7")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 17) {
                ((SingleImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_8")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 18) {
                ((SingleImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 19) {
                ((CollageOneFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_10")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 20) {
                ((SingleImageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_11")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 111) {
                ((CollageSingleFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_12")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 112) {
                ((OneImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_13")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 113) {
                ((CollageSingleFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_14")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 114) {
                ((SingleImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_15")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 115) {
                ((OneImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_16")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 116) {
                ((OneImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_17")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 117) {
                ((SingleImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_18")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 118) {
                ((SingleImageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_1_19")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 2) {
                ((CollageLayout2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 21) {
                ((TwoImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_2")).setBordersRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 22) {
                ((CollageTwoFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 23) {
                ((CollageTwoFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 24) {
                ((CollageTwoImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 25) {
                ((Collage2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_2_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 3) {
                ((Collage3Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 31) {
                ((CollageThreeFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 32) {
                ((Collage3x3Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_3")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 33) {
                ((CollageFragment3x4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_4")).setCorners(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 34) {
                ((CollageThreeImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_5")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 35) {
                ((ThreeImageCollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_6")).setFrameCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 36) {
                ((ThreeImageCollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_7")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 37) {
                ((Collage3Fragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 38) {
                ((CollageImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_9")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 39) {
                ((ThreeImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 40) {
                ((ThreeImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_11")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 311) {
                ((ThreeImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_12")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 312) {
                ((ThreeImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_13")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 313) {
                ((Collage3Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_3_14")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 4) {
                ((CollageFourFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 41) {
                ((CollageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_2")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 42) {
                ((FourImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_3")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 43) {
                ((CollageQuadFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_4")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 44) {
                ((FourImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_5")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 45) {
                ((FourImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 46) {
                ((FourImageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_7")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 47) {
                ((FourImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 48) {
                ((FourImageFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 49) {
                ((CollageFourFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 50) {
                ((CollageLayout4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_11")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 411) {
                ((Collage4_12Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_12")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 412) {
                ((CollageFourFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_13")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 413) {
                ((CollageFourFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_14")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 414) {
                ((Collage4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_15")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 415) {
                ((CollageFourFragment5) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_16")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 416) {
                ((FourPhotoCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_17")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 417) {
                ((Collage4_18Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_18")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 418) {
                ((FourImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_19")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 419) {
                ((CollageFragmentFour) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_20")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 420) {
                ((MultiImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_21")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 421) {
                ((CollageFourFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_22")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 422) {
                ((FourImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_23")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 423 || CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 423) {
                ((CollageFourFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_4_24")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 5) {
                ((FiveImageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 51) {
                ((Collage5Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 52) {
                ((CollageFiveFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 53) {
                ((CollageFiveFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 54) {
                ((CollageFiveFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 55) {
                ((CollageFiveImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_6")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 56) {
                ((Collage5Fragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_7")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 57) {
                ((CollageFragmentFive) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 58) {
                ((Collage5Fragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 59) {
                ((Collage5Fragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 60) {
                ((CollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_11")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 511) {
                ((Collage5_12Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_12")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 512) {
                ((FiveImageCollageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_13")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 513) {
                ((FiveImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_14")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 514) {
                ((MultiImageFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_15")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 515) {
                ((FiveImageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_5_16")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 6) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 61) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_2")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 62) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_3")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 63) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_4")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 64) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 65) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_6")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 66) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_7")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 67) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 68) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_9")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 69) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_10")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 70) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_11")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 611) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_12")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 612) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_13")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 613) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_14")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 614) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_15")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 615) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_16")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 616) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_17")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 617) {
                ((SixImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_6_18")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_1")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 7) {
                ((CollageLayout7Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 71) {
                ((Collage7_3Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_3")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 72) {
                ((CollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_4")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 73) {
                ((SevenImageCollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_5")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 74) {
                ((SevenImageCollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_6")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 75) {
                ((SevenImageCollageFragment4) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_7")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 76) {
                ((CollageFragment6) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 77) {
                ((CollageFragment7) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_7_9")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 8) {
                ((CollageLayoutFragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_1")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 81) {
                ((CollageFragment8) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_2")).setShapeCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 82) {
                ((CollageFragment9) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_3")).setCorners(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 83) {
                ((Collage8_4Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_4")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 84) {
                ((CollageFragment10) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_5")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 85) {
                ((CollageFragment11) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_6")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 86) {
                ((CollageFragment12) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_7")).setAllCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 87) {
                ((CollageLayoutFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_8_8")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 9) {
                ((CollageFragment13) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_1")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 91) {
                ((Collage9_2Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_2")).setCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 92) {
                ((CollageFragment14) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_3")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 93) {
                ((CollageFragment15) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_4")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 94) {
                ((CollageFragment16) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_5")).updateCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 95) {
                ((CollageFragment2) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_6")).setBorderRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 96) {
                ((CollageFragment3) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_7")).applyCornerRadius(i);
            } else if (CollageEditingActivity.getCollageMode(CollageEditingActivity.this) == 97) {
                ((Collage9_8Fragment) CollageEditingActivity.this.getFragmentManager().findFragmentByTag("Collage_9_8")).setCornerRadius(i);
            }
        }

        /**
         * Required by the listener interface and left empty, so onProgressChanged is the only
         * method of this listener that has any effect.
         */
        @Override
        public void b(DiscreteSeekBar discreteSeekBar) {
        }
    }

    /**
     * Non-static inner class. Each instance holds a reference to the enclosing activity and keeps
     * it reachable for as long as the task is queued or stored anywhere.
     */
    class DelayedRefreshTask implements Runnable {
        public DelayedRefreshTask() {
        }

        /**
         * Reads only isVisible of the enclosing activity. No view, bitmap or list is touched.
         */
        @Override
        public void run() {
            // isVisible starts true, so run returns here unless something has set it to false.
            if (CollageEditingActivity.this.isVisible) {
                return;
            }
        }
    }
}
