package com.belvodor.photocollage;

import a.b.g.a.n;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PorterDuff.Mode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build.VERSION;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import app.collage.editor.CollageController;
import app.collage.editor.DragListenerOwner;
import app.collage.editor.EditorDragListener;
import app.collage.editor.FontAdapter;
import app.collage.editor.FrameItemClickListener;
import app.collage.editor.FrameListAdapter;
import app.collage.editor.GradientFactory;
import app.collage.editor.Size;
import app.collage.editor.StickerAdapter;
import app.collage.editor.StickerAddListener;
import app.collage.editor.StickerView;
import app.ui.text.helper.ImageSwapHelper;
import b.f.b.b.a.h_2;
import com.belvodor.R;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Editor screen for a collage. One click handler drives a toolbar in which at most one tool panel
 * is open at a time. The selected tool's icon and label are tinted black and every other tool is
 * tinted white.
 */
public class CollageEditingActivity extends n implements OnClickListener {

    /**
     * Inner (non-static) class, so each instance holds a reference to the enclosing activity for
     * as long as it is queued or running.
     */
    class DelayedRefreshTask implements Runnable {
        public DelayedRefreshTask() {
        }

        @Override
        public void run() {
            // Reads the activity's visibility flag through the outer-instance reference.
            boolean visible = CollageEditingActivity.this.isVisible;
        }
    }

    /**
     * These static fields belong to the class, not the screen. Every instance shares them, and
     * they keep their values after finish().
     */
    public static int layoutIndex;
    public static String currentCollageTag;
    public static int gridIndex;
    public static boolean isActive = true;
    public static Uri imageUri;
    /**
     * A static reference to a sticker view keeps that view, and the views it refers to, reachable
     * after this activity finishes.
     */
    public static StickerView currentSticker;
    public FrameLayout frameContainer;
    public DiscreteSeekBar spacingSeekBar;
    public FrameLayout frameContainer2;
    public DiscreteSeekBar rotationSeekBar;
    public DiscreteSeekBar cornerSeekBar;
    public int colorValue;
    public ArrayList<Size> frameItems;
    public LinearLayout colorLayout;
    public int selectedPosition;
    public Shader gradientShader;
    public ArrayList<Size> bgItems;
    public SeekBar opacitySeekBar;
    public ImageView mainImage;
    public Spinner spinner;
    public StickerAdapter stickerAdapter;
    public Integer selectedColor;
    public TextView titleText;
    public HorizontalListView stickerList;
    public FontAdapter fontAdapter;
    public ArrayList<Integer> stickerResIds;
    public String inputValue;
    public FrameListAdapter frameAdapter;
    public CollageController collageController;
    public CollageEditingActivity.CollageDialog textDialog;
    public TextView valueText;
    public h_2 interstitialAd;
    public ImageView previewImage;
    public TextView collageLabel;
    public TextView spaceLabel;
    public ImageView shapeImage;
    public TextView space1Label;
    public TextView bottomText;
    public TextView bgCustomLabel;
    public ImageView iconImage;
    public TextView gradientLabel;
    public TextView frameLabel;
    public Bitmap workingBitmap;
    public TextView textLabel;
    public ArrayList<Typeface> fontList;
    public TextView stickerLabel;
    public HorizontalListView bgCustomList;
    public HorizontalListView gradientList;
    public HorizontalListView collageList;
    public HorizontalListView frameList;
    public ImageView deleteIcon;
    public ImageView frameIcon;
    public ImageView spaceIcon;
    public ImageView space1Icon;
    public ImageView stickerIcon;
    public ImageView textIcon;
    public ImageView gradientIcon;
    public ImageView bgColorIcon;
    public ImageView bgCustomIcon;
    public ImageView collageIcon;
    public FrameLayout frameContainer3;
    public ImageView overlayImage;
    public LinearLayout toolbarLayout;
    public LinearLayout spaceLayout;
    public LinearLayout space1Layout;
    public GradientFactory gradientFactory;
    public int currentTool;
    public RadioGroup shapeGroup;
    public ArrayList<Integer> bgColors;
    public ArrayList<Integer> layerIds;
    public int sizeValue;
    public EditText inputText;
    public DiscreteSeekBar paddingSeekBar;
    // Each flag is true while its toolbar panel is hidden; the next click on that tool opens it.
    public boolean isCollageHidden = false;
    public boolean isFrameHidden = false;
    public boolean isStickerHidden = false;
    public boolean isSpace1Hidden = false;
    public boolean isSpaceHidden = false;
    public boolean isBgCustomHidden = false;
    public int selectedIndex = -1;
    public boolean isVisible = true;
    public boolean isGradientHidden = false;
    public Random random = new Random();
    public ArrayList<View> pageViews = new ArrayList<View>();
    /**
     * Built in the field initializer, so it already exists when onClick first runs. It receives
     * this activity as its argument.
     */
    public DragListenerOwner editorCallback = new EditorDragListener(this);
    public int stickerCount;

    /**
     * Tool ids are split over three switch statements. Every case returns, so an id matched in one
     * switch never reaches the next, and an id matched by none is ignored. Each toggling tool
     * follows one rule. If its flag is true, it clears its own flag, sets the others to true and
     * shows only its own panel. Otherwise it sets every flag to true and hides all panels. Because
     * the flags start false, the first tap on a tool that no other tap has reset takes the hide
     * path, and its panel opens only on the next tap.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            // Calls editorCallback.a() before finish(), so it runs while the activity is still
            // alive.
            case R.id.iv_Back:
                editorCallback.a();
                finish();
                return;

            case R.id.iv_Frame:
                loadFullAd();
                // MULTIPLY with white leaves each pixel unchanged, because every channel is
                // multiplied by 255/255 = 1. MULTIPLY with black gives 0 in every colour channel.
                // Only the tapped tool's icon therefore turns black, and the others keep their
                // drawn colours.
                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.black, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                // Every tool case calls this before any panel visibility changes.
                editorCallback.a();

                // Opening path. The other tools' flags are set to true so that a single tap on any
                // of them opens its panel directly.
                if (isFrameHidden) {
                    isFrameHidden = false;
                    frameList.setVisibility(View.VISIBLE);
                    isSpace1Hidden = true;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isStickerHidden = true;
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    // A new adapter and click listener are built on every open. Any change made to
                    // frameItems shows up the next time the panel opens.
                    frameAdapter = new FrameListAdapter(this, frameItems);
                    frameList.setAdapter(frameAdapter);
                    frameList.setOnItemClickListener(new FrameItemClickListener(this));

                } else {
                    // Closing path. All flags end up true and every panel is GONE, so the next tap
                    // on any toggling tool opens that tool's panel.
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isStickerHidden = true;
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                }
                return;

            // Same toggle rule as the frame tool. On the closing path editorCallback.a() runs a
            // second time, once here and once at the top of the case.
            case R.id.iv_collage:
                loadInterstitialAd();
                ImageSwapHelper.a(this, R.color.black, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);

                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // The panel opens only when the flag is true. It then returns, so the closing code
                // below runs only when the flag was false.
                if (isCollageHidden) {
                    isCollageHidden = false;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isFrameHidden = true;
                    isStickerHidden = true;
                    isSpace1Hidden = true;
                    collageList.setVisibility(View.VISIBLE);
                    spaceLayout.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    return;
                }
                editorCallback.a();
                isCollageHidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isStickerHidden = true;
                isSpaceHidden = true;
                isSpace1Hidden = true;
                isFrameHidden = true;
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;

            // Every panel is closed and every flag is set to true before the collage is captured.
            // After a save, the next tap on any toggling tool opens its panel.
            case R.id.iv_save:
                loadFullAd();
                editorCallback.a();
                bgCustomList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isSpace1Hidden = true;
                isFrameHidden = true;
                isSpace1Hidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isStickerHidden = true;
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // Before API 23 storage permission is granted at install time and
                // Activity.checkSelfPermission does not exist, so the save starts without any
                // check.
                if (VERSION.SDK_INT < 23) {
                    // The save starts only when captureCollage() returns non-null. It is called
                    // again to get the bitmap, so the capture runs twice per save. The bitmap
                    // passed on comes from the second call.
                    if (captureCollage() != null) {
                        try {
                            Bitmap bitmap = captureCollage();
                            new SaveBitmapTask(this, bitmap)
                                    .execute();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    if (captureCollage() != null) {
                        try {
                            Bitmap bitmap = captureCollage();
                            new SaveBitmapTask(this, bitmap)
                                    .execute();
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                        }
                    }
                } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // Nothing is saved on this tap. The system reports the user's answer to
                    // onRequestPermissionsResult with request code 50, and the save is not
                    // repeated from here.
                    requestPermissions(
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            50);
                }
                return;
        }

        // Reached only for ids the first switch did not match.
        switch (viewId) {
            case R.id.iv_Space:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.black, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // The space panel uses the same toggle rule as the frame and collage tools.
                if (isSpaceHidden) {
                    isSpaceHidden = false;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isCollageHidden = true;
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isStickerHidden = true;
                    spaceLayout.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    return;
                }
                isSpaceHidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isCollageHidden = true;
                isSpace1Hidden = true;
                isFrameHidden = true;
                isStickerHidden = true;
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;

            case R.id.iv_Space1:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.black, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // The opening path here sets the other panels' flags and hides their views. The
                // sticker flag is not among the flags it sets.
                if (isSpace1Hidden) {
                    isSpace1Hidden = false;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isFrameHidden = true;
                    space1Layout.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    return;
                }
                isSpace1Hidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isStickerHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isFrameHidden = true;
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;

            // Only this tool shows and hides the R.id.stickergallary container instead of
            // stickerList itself. Other tools set stickerList to GONE directly.
            case R.id.iv_Sticker:
                loadFullAd();
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.black, stickerLabel);

                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                editorCallback.a();
                if (isStickerHidden) {
                    isStickerHidden = false;
                    // The list is rebuilt on every open. Adapter positions follow insertion order,
                    // so position 0 is R.drawable.s1 and position 19 is R.drawable.s20.
                    stickerResIds = new ArrayList<Integer>();
                    stickerResIds.add(Integer.valueOf(R.drawable.s1));
                    stickerResIds.add(Integer.valueOf(R.drawable.s2));
                    stickerResIds.add(Integer.valueOf(R.drawable.s3));
                    stickerResIds.add(Integer.valueOf(R.drawable.s4));
                    stickerResIds.add(Integer.valueOf(R.drawable.s5));
                    stickerResIds.add(Integer.valueOf(R.drawable.s6));
                    stickerResIds.add(Integer.valueOf(R.drawable.s7));
                    stickerResIds.add(Integer.valueOf(R.drawable.s8));
                    stickerResIds.add(Integer.valueOf(R.drawable.s9));
                    stickerResIds.add(Integer.valueOf(R.drawable.s10));
                    stickerResIds.add(Integer.valueOf(R.drawable.s11));
                    stickerResIds.add(Integer.valueOf(R.drawable.s12));
                    stickerResIds.add(Integer.valueOf(R.drawable.s13));
                    stickerResIds.add(Integer.valueOf(R.drawable.s14));
                    stickerResIds.add(Integer.valueOf(R.drawable.s15));
                    stickerResIds.add(Integer.valueOf(R.drawable.s16));
                    stickerResIds.add(Integer.valueOf(R.drawable.s17));
                    stickerResIds.add(Integer.valueOf(R.drawable.s18));
                    stickerResIds.add(Integer.valueOf(R.drawable.s19));
                    stickerResIds.add(Integer.valueOf(R.drawable.s20));
                    // The adapter and the click listener are replaced on each open, so no state
                    // from an earlier opening carries over.
                    stickerAdapter = new StickerAdapter(this, stickerResIds);
                    stickerList.setAdapter(stickerAdapter);
                    stickerList.setOnItemClickListener(new StickerAddListener(this));
                    findViewById(R.id.stickergallary).setVisibility(View.VISIBLE);
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isBgCustomHidden = true;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    bgCustomList.setVisibility(View.GONE);
                    return;
                }
                // The closing path sets the container to GONE but does not change stickerList's
                // own visibility.
                isStickerHidden = true;
                findViewById(R.id.stickergallary).setVisibility(View.GONE);
                isFrameHidden = true;
                isSpace1Hidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                frameList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                return;

            // Unlike the other tools, text does not toggle. Every tap closes all panels, resets
            // every flag to true and shows a new dialog.
            case R.id.iv_Text:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.black, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                isFrameHidden = true;
                isSpace1Hidden = true;
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isStickerHidden = true;
                frameList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // A new dialog is created on each tap. Nothing here dismisses the one stored in
                // textDialog before the field is overwritten.
                textDialog = new CollageEditingActivity.CollageDialog(this);
                // ColorDrawable(0) has alpha 0, which makes the dialog window's background fully
                // transparent around its content.
                textDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0));
                // A touch outside the dialog cancels it, so there is no need to add an explicit
                // close control for that case.
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                return;

        }

        // Reached only for ids neither earlier switch matched.
        switch (viewId) {
            case R.id.iv_bgGradient:
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.white, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.black, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                if (isGradientHidden) {
                    isGradientHidden = false;
                    isBgCustomHidden = true;
                    isSpaceHidden = true;
                    isCollageHidden = true;
                    isFrameHidden = true;
                    isSpace1Hidden = true;
                    isStickerHidden = true;
                    gradientList.setVisibility(View.VISIBLE);
                    bgCustomList.setVisibility(View.GONE);
                    collageList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    // initGridAdapter() runs on every open, after the list has been made visible.
                    initGridAdapter();

                    return;
                }
                isGradientHidden = true;
                isBgCustomHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isSpace1Hidden = true;
                isStickerHidden = true;
                isFrameHidden = true;
                gradientList.setVisibility(View.GONE);
                bgCustomList.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;
            // The background-colour tool has no flag of its own and no label is recoloured. It
            // only tints its icon, closes every panel and sets every flag to true.
            case R.id.iv_bgcolor:
                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                bgCustomList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isFrameHidden = true;
                isCollageHidden = true;
                isStickerHidden = true;
                frameList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                isSpace1Hidden = true;
                return;
            // Same toggle rule. The opening path calls initStripAdapter() every time the panel is
            // shown.
            case R.id.iv_bgcustom:
                loadInterstitialAd();
                ImageSwapHelper.a(this, R.color.white, collageLabel);
                ImageSwapHelper.a(this, R.color.white, spaceLabel);
                ImageSwapHelper.a(this, R.color.white, space1Label);
                ImageSwapHelper.a(this, R.color.black, bgCustomLabel);
                ImageSwapHelper.a(this, R.color.white, gradientLabel);
                ImageSwapHelper.a(this, R.color.white, frameLabel);
                ImageSwapHelper.a(this, R.color.white, textLabel);
                ImageSwapHelper.a(this, R.color.white, stickerLabel);
                collageIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                frameIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                bgCustomIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.black), Mode.MULTIPLY);
                bgColorIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                gradientIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                spaceIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                space1Icon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                textIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                stickerIcon.setColorFilter(a.b.f.b.a_2.a(this, R.color.white), Mode.MULTIPLY);
                editorCallback.a();
                // Opening shows bgCustomList and hides all the others. Closing, below, hides every
                // panel including this one.
                if (isBgCustomHidden) {
                    isBgCustomHidden = false;
                    isGradientHidden = true;
                    isSpaceHidden = true;
                    isStickerHidden = true;
                    isFrameHidden = true;
                    isCollageHidden = true;
                    isSpace1Hidden = true;
                    bgCustomList.setVisibility(View.VISIBLE);
                    collageList.setVisibility(View.GONE);
                    gradientList.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.GONE);
                    frameList.setVisibility(View.GONE);
                    space1Layout.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    initStripAdapter();
                    return;
                }
                isBgCustomHidden = true;
                isGradientHidden = true;
                isSpaceHidden = true;
                isCollageHidden = true;
                isFrameHidden = true;
                isSpace1Hidden = true;
                isStickerHidden = true;
                bgCustomList.setVisibility(View.GONE);
                collageList.setVisibility(View.GONE);
                gradientList.setVisibility(View.GONE);
                spaceLayout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                space1Layout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                return;
        }
    }
}
