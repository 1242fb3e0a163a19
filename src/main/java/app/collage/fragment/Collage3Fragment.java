/*
 * Shows three picked photos as a collage and lets the user restyle the cells, swap pictures by
 * dragging, or edit one picture by tapping it. onCreateView gives each cell its own rectangle
 * background and wires it for tap, long-press and drop. It then loads the first three entries of
 * the picker's URI list through Picasso and stores each cell's URI in its view tag. The styling
 * setters later change those backgrounds and layout params in place. A tap records the cell and
 * its URI in static fields of CollageEditingActivity and starts the editor with request code 20;
 * onActivityResult reads the same fields back to replace that cell's picture, so the two must stay
 * in step.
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

import app.collage.helper.ImageSwapHelper;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

/**
 * Registered as the click and drag listener of every cell, so a single onClick and a single onDrag
 * tell the cells apart by the view they receive.
 */
public class Collage3Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public LinearLayout containerLayout;
    /**
     * Static, and after onCreateView it is the very list object held by
     * ImagePickerActivity.selectedImageUris, because only the reference is assigned; overwriting
     * an entry here therefore also changes the picker's list. Index i holds the picture first
     * loaded into cell i+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    public TouchImageView image1View;
    /**
     * Each cell keeps its own background drawable in a field so applyCornerRadius can reshape it
     * later without touching the views.
     */
    public GradientDrawable background1;
    public TouchImageView image2View;
    public GradientDrawable background2;
    public TouchImageView image3View;
    public GradientDrawable background3;

    public Collage3Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate( R.layout.fragment_collage_3_1, viewGroup, false);
        // The list must hold at least three URIs before this runs; with fewer, the get(2) below
        // throws IndexOutOfBoundsException.
        this.imageUris = ImagePickerActivity.selectedImageUris;
        // Every background starts as a square-cornered rectangle, and only applyCornerRadius
        // changes the radius afterwards.
        this.background1 = new GradientDrawable();
        this.background1.setShape(GradientDrawable.RECTANGLE);
        this.background1.setCornerRadius(0.0F);
        // Shape and radius are set again on the returned drawable, so these values are what the
        // second cell uses.
        this.background2 = ImageSwapHelper.createGradient( this, R.color.colorPrimary, this.background1);
        this.background2.setShape(GradientDrawable.RECTANGLE);
        this.background2.setCornerRadius(0.0F);
        this.background3 = ImageSwapHelper.createGradient( this, R.color.colorPrimary, this.background2);
        this.background3.setShape(GradientDrawable.RECTANGLE);
        this.background3.setCornerRadius(0.0F);
        ImageSwapHelper.applyGradient( this, R.color.colorPrimary, this.background3);
        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.image1View = this.rootView.findViewById(R.id.iv_Image1);
        // Each cell gets its own DragStartListener; a long-press starts a drag, a tap goes to
        // onClick, and drops onto the cell reach onDrag.
        this.image1View.setOnLongClickListener(new DragStartListener());
        this.image1View.setOnClickListener(this);
        this.image1View.setOnDragListener(this);
        this.image1View.setBackground(this.background1);
        // setClipToOutline exists only from API 21; on older devices the picture is not clipped to
        // the background's shape, so rounded corners do not cut into it.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1View.setClipToOutline(true);
        }

        this.image2View = this.rootView.findViewById(R.id.iv_Image2);
        this.image2View.setOnLongClickListener(new DragStartListener());
        this.image2View.setOnClickListener(this);
        this.image2View.setOnDragListener( this);
        this.image2View.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2View.setClipToOutline(true);
        }

        this.image3View = this.rootView.findViewById(R.id.iv_Image3);
        this.image3View.setOnLongClickListener( new DragStartListener());
        this.image3View.setOnClickListener(this);
        this.image3View.setOnDragListener(this);
        this.image3View.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3View.setClipToOutline(true);
        }

        // The helper loads the request into the given view and returns the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each picture is decoded down to 700 by 700 pixels, shows ic_add while loading and
        // no_image on failure. The URI's string form is used as a file path, so an entry only
        // loads if that string is a readable path; otherwise the error drawable appears.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1View, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2View, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        // The null callback means nothing is told when this last load finishes or fails.
        request3.into(image3View, null);

        // A cell's tag is its current URI: onClick hands it to the editor, and onActivityResult
        // uses it to find which list slot to overwrite.
        this.image1View.setTag(imageUris.get(0));
        this.image2View.setTag(imageUris.get(1));
        this.image3View.setTag(imageUris.get(2));
        return this.rootView;
    }

    /**
     * The cells already use these drawables as backgrounds, so changing the radius reshapes them
     * with no new setBackground call; 24 gives 24-pixel corners, 0 restores square ones.
     */
    public void applyCornerRadius(int roundedBorderRadiusInPixels) {
        GradientDrawable gradient = this.background1;
        gradient.setCornerRadius( (float) roundedBorderRadiusInPixels);
        this.background2.setCornerRadius((float) roundedBorderRadiusInPixels);
        this.background3.setCornerRadius( (float) roundedBorderRadiusInPixels);
    }

    public void setBackgroundResource(int backgroundDrawableResourceId, int backgroundColor) {
        backgroundView.setImageResource(backgroundDrawableResourceId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Each cell gets half the spacing on every side, so two neighbours end up the full value
     * apart: 10 becomes 5 per side and a 10-pixel gap, and 11 also becomes 5 through integer
     * division. The cast requires the cells' parent to be a LinearLayout, and these margins
     * replace any set by setImageRotation.
     */
    public void setImageMargins(int imageSpacingInPixels) {
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) this.image1View.getLayoutParams();
        layoutParams.setMargins(imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2);
        this.image1View.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) this.image2View.getLayoutParams();
        layoutParams.setMargins(imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2);
        this.image2View.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) this.image3View.getLayoutParams();
        layoutParams.setMargins( imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2);
        this.image3View.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same half value as setImageMargins, so passing both the same spacing makes the
     * outer border match the inner gaps: with 10, the edge gets 5 from the container plus 5 from
     * the cell. The cast requires the container's parent to be a FrameLayout.
     */
    public void setContainerMargins(int imageSpacingInPixels) {
        android.widget.FrameLayout.LayoutParams layoutParams;
        layoutParams = (android.widget.FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        layoutParams.setMargins(imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Rotates every cell by the same number of degrees and sets each of its margins to the
     * absolute value, so -15 turns the cells 15 degrees counterclockwise with 15-pixel margins.
     * These margins overwrite those from setImageMargins, so whichever of the two runs last
     * decides the spacing.
     */
    public void setImageRotation(int ROTAION) {
        int image_rotation = Math.abs(ROTAION);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        layoutParams.setMargins(image_rotation, image_rotation, image_rotation, image_rotation);
        image1View.setLayoutParams(layoutParams);
        image1View.setRotation((float) ROTAION);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        layoutParams2.setMargins(image_rotation, image_rotation, image_rotation, image_rotation);
        image2View.setLayoutParams(layoutParams2);
        image2View.setRotation((float) ROTAION);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        layoutParams3.setMargins(image_rotation, image_rotation, image_rotation, image_rotation);
        image3View.setLayoutParams(layoutParams3);
        image3View.setRotation((float) ROTAION);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult( i, i2, data);
        // Any result code other than RESULT_OK changes nothing.
        if (i2 == Activity.RESULT_OK) {
            switch (i) {
                case 20:
                    // Nothing changes unless isActive is set when the result arrives, and it is
                    // cleared after handling, so one activation covers one result.
                    if (CollageEditingActivity.isActive) {
                        // onClick set this tag; img1 to img3 pick the cell, and the list index is
                        // that of the cell's picture. An unknown tag still clears the flag without
                        // changing any cell.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf returns the first equal entry, so if the same URI fills two
                            // slots the earlier slot is the one replaced; the tag must still be in
                            // the list, since a missing one yields -1 and set then throws.
                            imageUris.set(imageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI bypasses Picasso, so the replacement gets no 700-pixel
                            // resize, placeholder or error image.
                            image1View.setImageURI(CollageEditingActivity.imageUri);
                            image1View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(image2View.getTag()), CollageEditingActivity.imageUri);
                            image2View.setImageURI(CollageEditingActivity.imageUri);
                            image2View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(image3View.getTag()), CollageEditingActivity.imageUri);
                            image3View.setImageURI(CollageEditingActivity.imageUri);
                            image3View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        Intent cameraIntent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1View.getTag();
                cameraIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2View.getTag();
                cameraIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3View.getTag();
                cameraIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // 20 is the only request code onActivityResult acts on.
        startActivityForResult(cameraIntent, 20);
    }

    @Override
    public boolean onDrag( View view, DragEvent dragEvent) {
        ImageView imageView;
        Uri drawable;
        // The view receiving the event is the target, and the DragState names the cell the drag
        // started from.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView2 = (ImageView) view;
            // Local state is delivered only within this app, and for drags begun by
            // DragStartListener it is always a DragState, so the cast holds for those drags.
            imageView = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            drawable = (Uri) ImageSwapHelper.resolveSwapUri(imageView2, imageView, imageView.getDrawable(), view);

            ImageSwapHelper.swapImage(imageView, view, drawable);
        }
        return true;
    }

    /**
     * Returning true consumes the long-press, so the same touch does not also fire onClick and
     * open the editor.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData carries nothing; the source view travels as local state and the shadow
            // is drawn from the cell. Flags 0 keeps the drag within this window.
            view.startDrag( ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }

    /**
     * Carries the view a drag started from, so onDrag can tell the source cell from the target.
     */
    class DragState {
        public View view;

        public DragState( View view) {
            this.view = view;
        }
    }
}
