package com.belvodor.photocollage;

import a.b.g.a.n;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.collage.editor.Collage3ItemClickListener;
import app.collage.editor.Collage4ItemClickListener;
import app.collage.editor.Collage5ItemClickListener;
import app.collage.editor.CollageItemClickListener3;
import app.collage.editor.FontAdapter;
import app.collage.editor.GridAdapter;
import app.collage.editor.Size;
import app.collage.editor.StripAdapter;
import app.collage.fragment.CollageFourFragment;
import app.collage.fragment.CollageFragment13;
import app.collage.fragment.CollageLayout2Fragment;
import app.collage.fragment.CollageLayout7Fragment;
import app.collage.fragment.CollageLayoutFragment;
import app.collage.fragment.Collage3Fragment;
import app.collage.fragment.FiveImageFragment3;
import app.collage.fragment.SingleImageFragment4;
import app.collage.fragment.SixImageCollageFragment2;
import com.belvodor.R;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The activity is the click listener for every button registered with this, so all of those taps
 * arrive in the single onClick.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {

    /**
     * The field is static, so it is shared by every instance of this activity and keeps its value
     * when the activity is recreated in the same process.
     */
    public static boolean isActive = true;
    public ImageView backButton, borderImage, borderImage2, overlayImage;
    public ImageView deleteIcon, iconImage, stickerButton2, bgCustomButton, bgColorButton, bgGradientButton, previewImage, spaceButton;
    public LinearLayout bottomBar2, space1Layout;
    public HorizontalListView bgList, templateList, colorList, stickerList, collageList;
    public FrameLayout frameContainer2, frameContainer3;
    public StripAdapter adapter;
    public GridAdapter dataHolder1;
    /**
     * These are drawable resource ids, 18 in all, filled in onCreate.
     */
    public ArrayList<Integer> bgColors;
    /**
     * These are drawable ids for the layout thumbnails that match the image count. The field stays
     * null when the count is outside 1 to 9.
     */
    public ArrayList<Integer> layerIds;
    public ArrayList<Size> bgItems;
    public ArrayList<Size> frameItems;
    public DiscreteSeekBar cornerSeekBar;
    public DiscreteSeekBar rotationSeekBar;
    public DiscreteSeekBar spacingSeekBar2;
    public DiscreteSeekBar spacingSeekBar;
    /**
     * The value is 0 until onCreate sets it to the image count.
     */
    public int bgColor;
    public int currentTool = -1;
    public boolean isEditing = false;

    class VisibilityCheck implements Runnable {
        public VisibilityCheck() {
        }

        @Override
        public void run() {
            boolean visible = CollageEditingActivity.this.isVisible;
        }
    }

    // Sets up the views and listeners, and fills the collage, background and frame lists.
    @Override
    public void onCreate(Bundle bundle) {
        // The platform requires this call. Skipping it makes Activity throw
        // SuperNotCalledException.
        super.onCreate(bundle);

        // This must run before any findViewById below. Without a content view those lookups return
        // null, and the setOnClickListener calls would throw.
        setContentView(com.belvodor.R.layout.activity_collage_editing);
        // setFlags takes a value and a mask. Passing 1024 for both turns on
        // WindowManager.LayoutParams.FLAG_FULLSCREEN and leaves every other window flag as it was.
        getWindow().setFlags(1024,1024);


        this.deleteIcon = (ImageView) findViewById(com.belvodor.R.id.iv_save);
        this.deleteIcon.setOnClickListener(this);
        this.backButton = (ImageView) findViewById(com.belvodor.R.id.iv_Back);
        this.backButton.setOnClickListener(this);
        this.frameContainer2 = (FrameLayout) findViewById(com.belvodor.R.id.FlMainFrame);

        this.borderImage2 = (ImageView) findViewById(com.belvodor.R.id.iv_collage);
        this.borderImage2.setOnClickListener(CollageEditingActivity.this);
        this.frameContainer3 = (FrameLayout) findViewById(com.belvodor.R.id.iv_frm);
        this.bgColorButton = (ImageView) findViewById(com.belvodor.R.id.iv_bgcolor);
        this.bgColorButton.setOnClickListener(this);
        this.bgCustomButton = (ImageView) findViewById(com.belvodor.R.id.iv_bgcustom);
        this.bgCustomButton.setOnClickListener(this);
        this.bgList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_Bg);
        this.bgGradientButton = (ImageView) findViewById(com.belvodor.R.id.iv_bgGradient);
        this.bgGradientButton.setOnClickListener(this);
        this.templateList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_BgGradiebt);
        this.spaceButton = (ImageView) findViewById(com.belvodor.R.id.iv_Space);
        this.spaceButton.setOnClickListener(this);
        this.cornerSeekBar = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarCornor);

        this.rotationSeekBar = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarRotation);
        this.bottomBar2 = (LinearLayout) findViewById(com.belvodor.R.id.llspace);
        this.overlayImage = (ImageView) findViewById(com.belvodor.R.id.iv_Space1);
        this.overlayImage.setOnClickListener(this);
        this.spacingSeekBar2 = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarouter);
        this.spacingSeekBar = (DiscreteSeekBar) findViewById(com.belvodor.R.id.seekbarIner);
        this.space1Layout = (LinearLayout) findViewById(com.belvodor.R.id.llspace1);
        this.collageList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_Collage_1);
        this.colorList = (HorizontalListView) findViewById(com.belvodor.R.id.hlv_Frame);
        this.previewImage = (ImageView) findViewById(com.belvodor.R.id.Iv_FrameLayer);
        this.iconImage = (ImageView) findViewById(com.belvodor.R.id.iv_Frame);
        this.iconImage.setOnClickListener(this);
        this.borderImage = (ImageView) findViewById(com.belvodor.R.id.iv_Text);
        this.borderImage.setOnClickListener(this);

        this.stickerButton2 = (ImageView) findViewById(com.belvodor.R.id.iv_Sticker);
        this.stickerButton2.setOnClickListener(this);
        this.stickerList = (HorizontalListView) findViewById(com.belvodor.R.id.stickergallary);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.linear1);
        this.cornerSeekBar.setOnProgressChangeListener(new EmptySeekListener());
        this.rotationSeekBar.setOnProgressChangeListener(new FragmentSeekListener());
        this.spacingSeekBar2.setOnProgressChangeListener(new EmptySeekBarListener());
        spacingSeekBar.setOnProgressChangeListener(new ModeSeekBarListener());


        // The static count chosen in ImagePickerActivity decides everything below. Each value from
        // 1 to 9 adds one layout fragment, builds its thumbnail strip and attaches a click
        // listener. Any other value, including 0, adds no fragment, leaves layerIds and adapter
        // null, gives collageList no adapter, and leaves bgColor at 0.
        int c = ImagePickerActivity.imageCount;

        if (c == 1) {

            // commit() only schedules the transaction, so the fragment and its views do not exist
            // yet when onCreate goes on. The tag follows the pattern "Collage_<count>_1", so it
            // can be found again with findFragmentByTag.
            getFragmentManager().beginTransaction().add(com.belvodor.R.id.iv_frm, new SingleImageFragment4(), "Collage_1_1").commit();
            // bgColor ends up holding the image count, 1 to 9, in every branch. It is not a colour
            // value here.
            bgColor = 1;
            Log.e("collageclick1", "onItemClick: yesclick");
            this.layerIds = new ArrayList<>();
            layerIds.add(R.drawable.shape1_thumb);
            this.layerIds.add(R.drawable.shape2_thumb);
            this.layerIds.add(R.drawable.shape3_thumb);
            this.layerIds.add(R.drawable.shape4_thumb);
            this.layerIds.add(R.drawable.shape5_thumb);
            this.layerIds.add(R.drawable.shape6_thumb);
            this.layerIds.add(R.drawable.shape7_thumb);
            this.layerIds.add(R.drawable.shape8_thumb);
            this.layerIds.add(R.drawable.shape9_thumb);
            this.layerIds.add(R.drawable.shape10_thumb);
            this.layerIds.add(R.drawable.shape11_thumb);
            this.layerIds.add(R.drawable.shape12_thumb);
            this.layerIds.add(R.drawable.shape13_thumb);
            this.layerIds.add(R.drawable.shape14_thumb);
            this.layerIds.add(R.drawable.shape15_thumb);
            this.layerIds.add(R.drawable.shape16_thumb);
            this.layerIds.add(R.drawable.shape17_thumb);
            this.layerIds.add(R.drawable.shape18_thumb);
            this.layerIds.add(R.drawable.shape19_thumb);
            // One adapter field is shared by all branches. The strip shows the entries in list
            // order, so inserting or reordering entries shifts the position each thumbnail is
            // reported at.
            adapter = new StripAdapter(this, this.layerIds);
            collageList.setAdapter(adapter);
            // Only the one-image strip uses the shape thumbnails, 19 of them, and not numbered
            // layout images.
            collageList.setOnItemClickListener(new CollageItemClickListener3(this));


        } else if (c == 2) {
            getFragmentManager().beginTransaction().add(com.belvodor.R.id.iv_frm, new CollageLayout2Fragment(), "Collage_2_1").commit();
            bgColor = 2;
            layerIds = new ArrayList<>();

            layerIds.add(R.drawable.g2_1);
            layerIds.add(R.drawable.g2_2);
            layerIds.add(R.drawable.g2_3);
            layerIds.add(R.drawable.g2_4);
            layerIds.add(R.drawable.g2_5);
            layerIds.add(R.drawable.g2_6);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            // For two images the strip's click listener is a FontAdapter built with this activity.
            collageList.setOnItemClickListener(new FontAdapter(this));

        } else if (c == 3) {
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new Collage3Fragment(), "Collage_3_1").commit();
            bgColor = 3;
            layerIds = new ArrayList<>();

            layerIds.add(R.drawable.g3_1);
            layerIds.add(R.drawable.g3_2);
            layerIds.add(R.drawable.g3_3);
            layerIds.add(R.drawable.g3_4);
            layerIds.add(R.drawable.g3_5);
            layerIds.add(R.drawable.g3_6);
            layerIds.add(R.drawable.g3_7);
            layerIds.add(R.drawable.g3_8);
            layerIds.add(R.drawable.g3_9);
            layerIds.add(R.drawable.g3_10);
            layerIds.add(R.drawable.g3_11);
            layerIds.add(R.drawable.g3_12);
            layerIds.add(R.drawable.g3_13);
            layerIds.add(R.drawable.g3_14);



            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage3ItemClickListener(this));


        } else if (c == 4) {
            getFragmentManager().beginTransaction().add(com.belvodor.R.id.iv_frm, new CollageFourFragment(), "Collage_4_1").commit();
            bgColor = 4;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g4_1);
            layerIds.add(R.drawable.g4_2);
            layerIds.add(R.drawable.g4_3);
            layerIds.add(R.drawable.g4_4);
            layerIds.add(R.drawable.g4_5);
            layerIds.add(R.drawable.g4_6);
            layerIds.add(R.drawable.g4_7);
            layerIds.add(R.drawable.g4_8);
            layerIds.add(R.drawable.g4_9);
            layerIds.add(R.drawable.g4_10);
            layerIds.add(R.drawable.g4_11);
            layerIds.add(R.drawable.g4_12);
            layerIds.add(R.drawable.g4_13);
            layerIds.add(R.drawable.g4_14);
            layerIds.add(R.drawable.g4_15);
            layerIds.add(R.drawable.g4_16);
            layerIds.add(R.drawable.g4_17);
            layerIds.add(R.drawable.g4_18);
            layerIds.add(R.drawable.g4_19);
            layerIds.add(R.drawable.g4_20);
            layerIds.add(R.drawable.g4_21);
            layerIds.add(R.drawable.g4_22);
            layerIds.add(R.drawable.g4_23);
            // The list ends at g4_28 after g4_23, giving 24 entries for four images.
            layerIds.add(R.drawable.g4_28);



            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage4ItemClickListener(this));
        }else if (c == 5) {
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new FiveImageFragment3(), "Collage_5_1").commit();
            bgColor = 5;
            layerIds = new ArrayList<>();

            layerIds.add(R.drawable.g5_1);
            layerIds.add(R.drawable.g5_2);
            layerIds.add(R.drawable.g5_3);
            layerIds.add(R.drawable.g5_4);
            layerIds.add(R.drawable.g5_5);
            layerIds.add(R.drawable.g5_6);
            layerIds.add(R.drawable.g5_7);
            layerIds.add(R.drawable.g5_8);
            layerIds.add(R.drawable.g5_9);
            layerIds.add(R.drawable.g5_10);
            layerIds.add(R.drawable.g5_11);
            layerIds.add(R.drawable.g5_12);
            layerIds.add(R.drawable.g5_13);
            layerIds.add(R.drawable.g5_14);
            layerIds.add(R.drawable.g5_15);
            layerIds.add(R.drawable.g5_16);



            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage5ItemClickListener(this));
        }else if (c == 6) {
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new SixImageCollageFragment2(), "Collage_6_1").commit();
            bgColor = 6;
            layerIds = new ArrayList<>();


            layerIds.add(R.drawable.g6_1);
            layerIds.add(R.drawable.g6_2);
            layerIds.add(R.drawable.g6_3);
            layerIds.add(R.drawable.g6_4);
            layerIds.add(R.drawable.g6_5);
            layerIds.add(R.drawable.g6_6);
            layerIds.add(R.drawable.g6_7);
            layerIds.add(R.drawable.g6_8);
            layerIds.add(R.drawable.g6_9);
            layerIds.add(R.drawable.g6_10);
            layerIds.add(R.drawable.g6_11);
            layerIds.add(R.drawable.g6_12);
            layerIds.add(R.drawable.g6_13);
            layerIds.add(R.drawable.g6_14);
            layerIds.add(R.drawable.g6_15);
            layerIds.add(R.drawable.g6_16);
            layerIds.add(R.drawable.g6_17);
            layerIds.add(R.drawable.g6_18);


            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            // Branches 6 to 9 build their listeners without passing the activity, unlike branches
            // 1 to 5.
            collageList.setOnItemClickListener(new Collage6ItemClickListener());
        } else if (c == 7) {
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new CollageLayout7Fragment(), "Collage_7_1").commit();
            bgColor = 7;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g7_1);
            layerIds.add(R.drawable.g7_2);
            layerIds.add(R.drawable.g7_3);
            layerIds.add(R.drawable.g7_4);
            layerIds.add(R.drawable.g7_5);
            layerIds.add(R.drawable.g7_6);
            layerIds.add(R.drawable.g7_7);
            layerIds.add(R.drawable.g7_8);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage7ItemClickListener());
        } else if (c == 8) {
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new CollageLayoutFragment(), "Collage_8_1").commit();
          bgColor = 8;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g8_1);
            layerIds.add(R.drawable.g8_2);
            layerIds.add(R.drawable.g8_3);
            layerIds.add(R.drawable.g8_4);
            layerIds.add(R.drawable.g8_5);
            layerIds.add(R.drawable.g8_6);
            layerIds.add(R.drawable.g8_7);
            layerIds.add(R.drawable.g8_8);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage8ItemClickListener());
        } else if (c == 9) {
            getFragmentManager().beginTransaction().add(R.id.iv_frm, new CollageFragment13(), "Collage_9_1").commit();
            bgColor = 9;
            layerIds = new ArrayList<>();
            layerIds.add(R.drawable.g9_1);
            layerIds.add(R.drawable.g9_2);
            layerIds.add(R.drawable.g9_3);
            layerIds.add(R.drawable.g9_4);
            layerIds.add(R.drawable.g9_5);
            layerIds.add(R.drawable.g9_6);
            layerIds.add(R.drawable.g9_7);
            layerIds.add(R.drawable.g9_8);
            adapter = new StripAdapter(this, layerIds);
            collageList.setAdapter(adapter);
            collageList.setOnItemClickListener(new Collage9ItemClickListener());
        }




        // The background, gradient and frame lists are built the same way whatever the image count
        // was, even when no layout branch ran.
        this.bgColors = new ArrayList<>();
        this.bgColors.add(R.drawable.bg1);
        this.bgColors.add(R.drawable.bg2);
        this.bgColors.add(R.drawable.bg3);
        this.bgColors.add(R.drawable.bg4);
        this.bgColors.add(R.drawable.bg5);
        this.bgColors.add(R.drawable.bg6);
        this.bgColors.add(R.drawable.bg7);
        this.bgColors.add(R.drawable.bg8);
        this.bgColors.add(R.drawable.bg9);
        this.bgColors.add(R.drawable.bg10);
        this.bgColors.add(R.drawable.bg11);
        this.bgColors.add(R.drawable.bg12);
        this.bgColors.add(R.drawable.bg13);
        this.bgColors.add(R.drawable.bg14);
        this.bgColors.add(R.drawable.bg15);
        this.bgColors.add(R.drawable.bg16);
        this.bgColors.add(R.drawable.bg17);
        this.bgColors.add(R.drawable.bg18);
        this.bgItems = new ArrayList<>();
        // Each Size pairs a thumbnail resource with its full resource. Position 0 pairs e0 with
        // trans, and frameItems starts with the same pair, so position 0 means the same thing in
        // both lists. With the gaps in numbering this list holds 23 entries.
        Size size2 = new Size(R.drawable.e0, R.drawable.trans);
        this.bgItems.add(size2);
        Size size4 = new Size(R.drawable.thumb_g17, R.drawable.g17);
        this.bgItems.add(size4);

        Size size5 = new Size(R.drawable.thumb_g18, R.drawable.g18);
        this.bgItems.add(size5);
        Size size6 = new Size(R.drawable.thumb_g19, R.drawable.g19);
        this.bgItems.add(size6);
        Size size7 = new Size(R.drawable.thumb_g20, R.drawable.g20);
        this.bgItems.add(size7);
        Size size8 = new Size(R.drawable.thumb_g21, R.drawable.g21);
        this.bgItems.add(size8);
        Size size9 = new Size(R.drawable.thumb_g22, R.drawable.g22);
        this.bgItems.add(size9);
        Size size10 = new Size(R.drawable.thumb_g23, R.drawable.g23);
        this.bgItems.add(size10);
        Size size11 = new Size(R.drawable.thumb_g24, R.drawable.g24);
        this.bgItems.add(size11);
        Size size12 = new Size(R.drawable.thumb_g25, R.drawable.g25);
        this.bgItems.add(size12);
        Size size13 = new Size(R.drawable.thumb_g29, R.drawable.g29);
        this.bgItems.add(size13);
        Size size14 = new Size(R.drawable.thumb_g32, R.drawable.g32);
        this.bgItems.add(size14);
        Size size15 = new Size(R.drawable.thumb_g33, R.drawable.g33);
        this.bgItems.add(size15);


        Size size16 = new Size(R.drawable.thumb_g35, R.drawable.g35);
        this.bgItems.add(size16);
        Size size17 = new Size(R.drawable.thumb_g36, R.drawable.g36);
        this.bgItems.add(size17);
        Size size18 = new Size(R.drawable.thumb_g37, R.drawable.g37);
        this.bgItems.add(size18);
        Size size19 = new Size(R.drawable.thumb_g38, R.drawable.g38);
        this.bgItems.add(size19);

        Size size20 = new Size(R.drawable.thumb_g40, R.drawable.g40);
        this.bgItems.add(size20);
        Size size21 = new Size(R.drawable.thumb_g41, R.drawable.g41);
        this.bgItems.add(size21);
        Size size22 = new Size(R.drawable.thumb_g42, R.drawable.g42);
        this.bgItems.add(size22);

        Size size23 = new Size(R.drawable.thumb_g47, R.drawable.g47);
        this.bgItems.add(size23);
        Size size24 = new Size(R.drawable.thumb_g49, R.drawable.g49);
        this.bgItems.add(size24);


        Size size25 = new Size(R.drawable.thumb_g51, R.drawable.g51);
        this.bgItems.add(size25);

        this.frameItems = new ArrayList<>();
        // As in bgItems, the first entry is the e0/trans pair, followed by frames 1 to 17, for 18
        // entries in all.
        Size size26 = new Size(R.drawable.e0, R.drawable.trans);
        this.frameItems.add(size26);
        Size size27 = new Size(R.drawable.frame_thumb_1, R.drawable.frame1);
        this.frameItems.add(size27);
        Size size28 = new Size(R.drawable.frame_thumb_2, R.drawable.frame2);
        this.frameItems.add(size28);
        Size size29 = new Size(R.drawable.frame_thumb_3, R.drawable.frame3);
        this.frameItems.add(size29);
        Size size30 = new Size(R.drawable.frame_thumb_4, R.drawable.frame4);
        this.frameItems.add(size30);
        Size size31 = new Size(R.drawable.frame_thumb_5, R.drawable.frame5);
        this.frameItems.add(size31);
        Size size32 = new Size(R.drawable.frame_thumb_6, R.drawable.frame6);
        this.frameItems.add(size32);
        Size size33 = new Size(R.drawable.frame_thumb_7, R.drawable.frame7);
        this.frameItems.add(size33);
        Size size34 = new Size(R.drawable.frame_thumb_8, R.drawable.frame8);
        this.frameItems.add(size34);
        Size size35 = new Size(R.drawable.frame_thumb_9, R.drawable.frame9);
        this.frameItems.add(size35);
        Size size36 = new Size(R.drawable.frame_thumb_10, R.drawable.frame10);
        this.frameItems.add(size36);
        Size size37 = new Size(R.drawable.frame_thumb_11, R.drawable.frame11);
        this.frameItems.add(size37);
        Size size38 = new Size(R.drawable.frame_thumb_12, R.drawable.frame12);
        this.frameItems.add(size38);
        Size size39 = new Size(R.drawable.frame_thumb_13, R.drawable.frame13);
        this.frameItems.add(size39);
        Size size40 = new Size(R.drawable.frame_thumb_14, R.drawable.frame14);
        this.frameItems.add(size40);
        Size size41 = new Size(R.drawable.frame_thumb_15, R.drawable.frame15);
        this.frameItems.add(size41);
        Size size42 = new Size(R.drawable.frame_thumb_16, R.drawable.frame16);
        this.frameItems.add(size42);



        Size size43 = new Size(R.drawable.frame_thumb_17, R.drawable.frame17);
        this.frameItems.add(size43);



        // This runs after bgColors, bgItems and frameItems are filled, so anything it reads from
        // those lists is already populated.
        bindViews();

    }
}
