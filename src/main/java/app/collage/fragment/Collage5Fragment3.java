/*
 * Shows five picked photos as a collage and lets the user restyle the cells, swap pictures by
 * dragging, or edit one picture by tapping it. onCreateView gives each of the five cells its own
 * rectangle background, wires tap, long-press and drop on it, loads the first five entries of the
 * picker's URI list through Picasso, and keeps each cell's URI in its view tag. The styling
 * setters then change those backgrounds, margins and rotations in place. A tap stores the cell and
 * its URI in static fields of CollageEditingActivity and starts the editor with request code 20,
 * and onActivityResult reads the same fields to replace that cell, so those fields link the two
 * calls.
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
 * Acts as click and drag listener for all five cells, so onClick and onDrag work out the cell from
 * the view passed in.
 */
public class Collage5Fragment3  extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView image1View;
    public GradientDrawable background1;
    public TouchImageView image2View;
    public GradientDrawable background2;
    public TouchImageView image3View;
    public GradientDrawable background3;
    public TouchImageView image4View;
    public GradientDrawable background4;
    public TouchImageView image5View;
    public GradientDrawable background5;
    /**
     * Static, and after onCreateView it refers to the same list object as
     * ImagePickerActivity.selectedImageUris, since only the reference is assigned; replacing an
     * entry here changes the picker's list too. Slot i belongs to the picture first loaded into
     * cell i+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public Collage5Fragment3 () {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        this.rootView = layoutInflater.inflate( R.layout.fragment_collage_5_9, viewGroup, false);

        // At least five URIs must be present when this runs; with fewer, one of the get calls
        // below throws IndexOutOfBoundsException.
        this.imageUris = ImagePickerActivity.selectedImageUris;

        // All five backgrounds begin as square-cornered rectangles; the radius stays 0 until
        // applyCornerRadius is called.
        this.background1 = new GradientDrawable();
        this.background1.setShape(GradientDrawable.RECTANGLE);
        this.background1.setCornerRadius(0.0F);
        // Shape and radius are applied after the call returns, so these are the values the second
        // cell's background ends with; the same holds for the later cells.
        this.background2 = ImageSwapHelper.createGradient( this, R.color.colorPrimary, this.background1);
        this.background2.setShape(GradientDrawable.RECTANGLE);
        this.background2.setCornerRadius(0.0F);
        this.background3 = ImageSwapHelper.createGradient( this, R.color.colorPrimary, this.background2);
        this.background3.setShape(GradientDrawable.RECTANGLE);
        this.background3.setCornerRadius(0.0F);
        this.background4 = ImageSwapHelper.createGradient( this, R.color.colorPrimary, this.background3);
        this.background4.setShape(GradientDrawable.RECTANGLE);
        this.background4.setCornerRadius(0.0F);
        this.background5 = ImageSwapHelper.createGradient( this, R.color.colorPrimary, this.background4);
        this.background5.setShape(GradientDrawable.RECTANGLE);
        this.background5.setCornerRadius(0.0F);
        ImageSwapHelper.applyGradient( this, R.color.colorPrimary, this.background5);

        this.containerLayout = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = this.rootView.findViewById(R.id.iv_Background);
        this.image1View = this.rootView.findViewById(R.id.iv_Image1);
        // Every cell gets its own DragStartListener, this fragment for taps, and this fragment
        // again for drops.
        this.image1View.setOnLongClickListener(new DragStartListener());
        this.image1View.setOnClickListener(this);
        this.image1View.setOnDragListener(this);
        this.image1View.setBackground(this.background1);
        // setClipToOutline exists only from API 21; below that the picture is not clipped to its
        // background's shape, so rounded corners do not cut into it.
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

        //image4
        this.image4View = this.rootView.findViewById(R.id.iv_Image4);
        // The fourth and fifth cells are wired exactly like the first three, so a drag can move
        // pictures between any two of the five.
        this.image4View.setOnLongClickListener( new DragStartListener());
        this.image4View.setOnClickListener(this);
        this.image4View.setOnDragListener(this);
        this.image4View.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image4View.setClipToOutline(true);
        }

        //image5
        this.image5View = this.rootView.findViewById(R.id.iv_Image5);
        this.image5View.setOnLongClickListener( new DragStartListener());
        this.image5View.setOnClickListener(this);
        this.image5View.setOnDragListener(this);
        this.image5View.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image5View.setClipToOutline(true);
        }

        // The helper loads the request into the given view and returns the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Every load is decoded down to 700 by 700 pixels, with ic_add while waiting and no_image
        // on failure. The URI's string form is treated as a file path, so an entry loads only if
        // that string names a readable file; otherwise the error drawable is shown.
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

        RequestCreator request4 = ImageSwapHelper.loadInto(request3, image3View, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);

        // The fifth URI is read here, which is where a list shorter than five fails.
        RequestCreator request5 = ImageSwapHelper.loadInto(request4, image4View, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        // The last load is started with a null callback, so nothing reports when it completes or
        // fails.
        request5.into(image5View, null);

        // Tags hold each cell's current URI: onClick sends it to the editor, and onActivityResult
        // searches the list for it to find the slot to replace.
        this.image1View.setTag(imageUris.get(0));
        this.image2View.setTag(imageUris.get(1));
        this.image3View.setTag(imageUris.get(2));
        this.image4View.setTag(imageUris.get(3));
        this.image5View.setTag(imageUris.get(4));

        return this.rootView;
    }

    /**
     * The five cells already draw these drawables as backgrounds, so changing the radius reshapes
     * them without another setBackground call; 16 gives 16-pixel corners and 0 returns to square.
     */
    public void applyCornerRadius(int roundedBorderRadiusInPixels) {
        GradientDrawable gradient = this.background1;
        gradient.setCornerRadius( (float) roundedBorderRadiusInPixels);
        this.background2.setCornerRadius((float) roundedBorderRadiusInPixels);
        this.background3.setCornerRadius( (float) roundedBorderRadiusInPixels);
        this.background4.setCornerRadius((float) roundedBorderRadiusInPixels);
        this.background5.setCornerRadius( (float) roundedBorderRadiusInPixels);
    }

    public void setBackgroundResource(int backgroundDrawableResourceId, int backgroundColor) {
        backgroundView.setImageResource(backgroundDrawableResourceId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Each cell gets half the spacing per side so neighbours sit the whole value apart: 12 gives 6
     * per side and a 12-pixel gap, and 13 also gives 6 because of integer division. The casts
     * require the cells' parents to be LinearLayouts, and these margins replace any set by
     * setImageRotation.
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

        layoutParams = (LinearLayout.LayoutParams) this.image4View.getLayoutParams();
        layoutParams.setMargins(imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2);
        this.image4View.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) this.image5View.getLayoutParams();
        layoutParams.setMargins( imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2);
        this.image5View.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same half value, so giving this and setImageMargins one spacing makes the outer
     * border equal the inner gaps: with 12, the edge gets 6 from the container and 6 from the
     * cell. The cast requires the container's parent to be a FrameLayout.
     */
    public void setContainerMargins(int imageSpacingInPixels) {
        FrameLayout.LayoutParams layoutParams;
        layoutParams = (android.widget.FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        layoutParams.setMargins(imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2, imageSpacingInPixels / 2);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * All five cells rotate by the same number of degrees, and each side's margin becomes the
     * absolute value, so a negative angle still insets the cell: 20 turns them 20 degrees
     * clockwise with 20-pixel margins. Because this overwrites the margins from setImageMargins,
     * the later of the two calls wins.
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

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image4View.getLayoutParams();
        layoutParams4.setMargins(image_rotation, image_rotation, image_rotation, image_rotation);
        image4View.setLayoutParams(layoutParams4);
        image4View.setRotation((float) ROTAION);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) image5View.getLayoutParams();
        layoutParams5.setMargins(image_rotation, image_rotation, image_rotation, image_rotation);
        image5View.setLayoutParams(layoutParams5);
        image5View.setRotation((float) ROTAION);

    }

    @Override
    public void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult( i, i2, data);
        // Any result code other than RESULT_OK leaves cells, tag and flag untouched.
        if (i2 == Activity.RESULT_OK) {
            switch (i) {
                case 20:
                    // Replacement happens only while isActive is set, and the flag is reset
                    // afterwards, so each activation is used for one result.
                    if (CollageEditingActivity.isActive) {
                        // onClick stored this tag; img1 to img5 pick the cell, and the list index
                        // is that of the cell's picture. An unknown tag still clears the flag
                        // without changing any cell.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first equal entry, so a URI that fills two slots
                            // has its earlier slot replaced; the tag must still be in the list,
                            // because a missing one gives -1 and set then throws.
                            imageUris.set(imageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI skips Picasso, so the new picture is not resized to 700
                            // pixels and has no placeholder or error image.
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
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            // The fourth and fifth cells follow the same steps: overwrite the list
                            // slot, show the new URI, then make it the cell's tag so a later edit
                            // or lookup finds it.
                            imageUris.set(imageUris.indexOf(image4View.getTag()), CollageEditingActivity.imageUri);
                            image4View.setImageURI(CollageEditingActivity.imageUri);
                            image4View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(image5View.getTag()), CollageEditingActivity.imageUri);
                            image5View.setImageURI(CollageEditingActivity.imageUri);
                            image5View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Reset even when no tag matched, so a stray result cannot carry the flag
                        // over to the next one.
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
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4View.getTag();
                cameraIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.image5View.getTag();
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
        // The view receiving the event is the drop target, and the DragState names the cell the
        // drag began from.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView2 = (ImageView) view;
            // Local state reaches only this app's views, and drags begun by DragStartListener
            // always carry a DragState, so the cast holds for those.
            imageView = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            drawable = (Uri) ImageSwapHelper.resolveSwapUri(imageView2, imageView, imageView.getDrawable(), view);

            ImageSwapHelper.swapImage(imageView, view, drawable);
        }
        return true;
    }

    /**
     * Returning true consumes the long-press, which stops the same touch from also reaching
     * onClick and opening the editor.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty; the source view travels as local state and the shadow is
            // drawn from the cell itself. Flags 0 keeps the drag within this window.
            view.startDrag( ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }

    /**
     * Holds the cell a drag began from, letting onDrag tell the source from the target.
     */
    class DragState {
        public View view;

        public DragState( View view) {
            this.view = view;
        }
    }
}
