/*
 * Builds a four-cell photo collage from the first four Uris in ImagePickerActivity.selectedUris.
 * onCreateView gives each cell its own GradientDrawable, wires tap, long-press and drop handling,
 * loads the images through a chained Picasso request and tags each cell with its Uri. A tap copies
 * that tag into static CollageEditingActivity fields and opens ImageEditActivity with request code
 * 20. onActivityResult then uses the same fields and the tag to swap the new Uri into imageUris
 * and the cell. Public setters adjust corner radius, margins, rotation and backdrop afterwards.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class CollageFourFragment5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static and shared by all instances. After onCreateView it is the picker's own list, not a
     * copy, so edits here change ImagePickerActivity.selectedUris too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    /**
     * Per-cell backgrounds kept as fields so applyCornerRadius can change them after the cells
     * exist.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    /**
     * Cells one to four, each tagged with the Uri it currently shows.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;

    public ImageView backgroundView;
    /**
     * Parent of the cells. setContainerMargins needs its parent to be a FrameLayout for the params
     * cast.
     */
    public LinearLayout containerLayout;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated unattached; the returned view is attached by the fragment framework.
        this.rootView = inflater.inflate(R.layout.fragment_collage_4_16, container, false);
        // Reference assignment, so both names share one list. The get(0) to get(3) calls below
        // need at least four entries, or they throw.
        imageUris = ImagePickerActivity.selectedUris;
        // Shape 0 is GradientDrawable.RECTANGLE. Each following background comes from passing the
        // previous one and colorPrimary to the helper, and the fourth, with no successor, goes to
        // applyColor instead.
        this.background1 = new GradientDrawable();
        this.background1.setShape(0);
        this.background1.setCornerRadius(0.0f);
        this.background2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, this.background1);
        this.background2.setShape(0);
        this.background2.setCornerRadius(0.0f);
        this.background3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, this.background2);
        this.background3.setShape(0);
        this.background3.setCornerRadius(0.0f);
        this.background4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, this.background3);
        this.background4.setShape(0);
        this.background4.setCornerRadius(0.0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, this.background4);

        containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        // DragStartListener ignores its argument, hence null. Every cell gets the same tap,
        // long-press and drop wiring.
        image1.setOnLongClickListener(new DragStartListener(null));
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(this.background1);
        // Outline clipping needs API 21. It clips each image to its background, so corner changes
        // show on the picture itself.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }
        image2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener(null));
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(this.background2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }
        image3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener(null));
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(this.background3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }
        image4 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener(null));
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(this.background4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }
        // Each request loads the Uri's string form as a file path, resized to 700 by 700, with
        // ic_add while loading and no_image on error.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each configured request goes with its cell to intoAndGetLoader, whose return value loads
        // the next file. The last request is sent to image4 directly with no callback.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        // These tags are what indexOf later searches for, and with duplicate Uris the first match
        // wins.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        return this.rootView;
    }

    /**
     * Updates the four shared backgrounds in place, in pixels; for example, 16 rounds every cell
     * to 16px corners. The change is visible on the images only where outline clipping is on.
     */
    public void applyCornerRadius(int radius2) {
        this.background1.setCornerRadius((float) radius2);
        this.background2.setCornerRadius((float) radius2);
        this.background3.setCornerRadius((float) radius2);
        this.background4.setCornerRadius((float) radius2);
    }

    /**
     * The color fills behind the drawable wherever it is transparent.
     */
    public void setBackgroundImage(int drawable, int color) {
        this.backgroundView.setImageResource(drawable);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Puts half the value on each side of every cell, so neighbours sit the full value apart.
     * Integer division applies: 9 gives 4 per side and an 8 pixel gap. The casts require
     * LinearLayout parents.
     */
    public void setImageMargins(int margins) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params2.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params3.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params4.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image4.setLayoutParams(params4);
    }

    /**
     * Applies the same halving to the container; for example, 30 gives 15 pixels per side.
     */
    public void setContainerMargins(int margins) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        this.containerLayout.setLayoutParams(params);
    }

    /**
     * Rotates all four cells by degrees and sets their margins to the absolute angle in pixels.
     * For example, 20 or -20 both give 20px margins, with rotation 20 or -20. This overwrites
     * margins from setImageMargins, and the reverse holds too.
     */
    public void setImageRotation(int degrees) {
        int margins = Math.abs(degrees);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margins, margins, margins, margins);
        image1.setLayoutParams(params);
        image1.setRotation((float) degrees);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params2.setMargins(margins, margins, margins, margins);
        image2.setLayoutParams(params2);
        image2.setRotation((float) degrees);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params3.setMargins(margins, margins, margins, margins);
        image3.setLayoutParams(params3);
        image3.setRotation((float) degrees);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params4.setMargins(margins, margins, margins, margins);
        image4.setLayoutParams(params4);
        image4.setRotation((float) degrees);
    }

    /**
     * Replaces the edited cell's image after ImageEditActivity returns for request code 20.
     * currentCollageTag names the cell, and CollageEditingActivity.imageUri is the new Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                // Nothing changes unless CollageEditingActivity.isActive is also set.
                if (resultCode == Activity.RESULT_OK && CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // The old Uri's position comes from the cell's tag, so the tag must still
                        // be in imageUris. A missing tag makes indexOf return -1, and set then
                        // throws.
                        imageUris.set(imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                        // Loaded with setImageURI rather than Picasso, so it skips the 700 by 700
                        // resize.
                        this.image1.setImageURI(CollageEditingActivity.imageUri);
                        this.image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the tag stops a repeated result from matching a cell.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                        this.image2.setImageURI(CollageEditingActivity.imageUri);
                        this.image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        imageUris.set(imageUris.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                        this.image3.setImageURI(CollageEditingActivity.imageUri);
                        this.image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        imageUris.set(imageUris.indexOf(this.image4.getTag()), CollageEditingActivity.imageUri);
                        this.image4.setImageURI(CollageEditingActivity.imageUri);
                        this.image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Reset even when no tag matched.
                    CollageEditingActivity.isActive = false;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stores the tapped cell's name and Uri in static CollageEditingActivity fields, which
     * onActivityResult reads back. Only the four cell ids build an intent, and any other view
     * returns early.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Started from the fragment so the result reaches this fragment's onActivityResult.
        startActivityForResult(intent, 20);
    }

    /**
     * Carries the source view as drag local state for onDrag.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }


    /**
     * Long press starts a drag of the pressed cell. The constructor argument is unused.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener(PlaceholderStub placeholderStub) {
        }

        @Override
        public boolean onLongClick(View v) {
            // Empty plain-text clip data, with the source view passed as DragData local state.
            // Returning true consumes the press, so no click fires.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            return true;
        }
    }

    /**
     * Returning true for every event, including the drag start, keeps each cell eligible for the
     * drop. On drop, v is the target and the local state gives the source cell. The helper's
     * swapImages result, cast to Uri, goes to finishSwap with both views.
     */
    @Override
    public boolean onDrag(View v, DragEvent e) {
        if (e.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            // This cast holds only while every drag carries a DragData.
            ImageView src = (ImageView) ((DragData) e.getLocalState()).view;
            ImageSwapHelper.finishSwap(src, v, (Uri) ImageSwapHelper.swapImages(target, src, src.getDrawable(), v));
        }
        return true;
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
