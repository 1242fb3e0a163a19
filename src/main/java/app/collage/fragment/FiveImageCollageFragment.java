/*
 * Shows five picked photos as a collage, lets each one be edited in a separate screen or swapped
 * with another by dragging, and offers setters for corner radius, margins, rotation and
 * background. onCreateView inflates the layout, gives each image its own rectangular frame
 * drawable, wires click, long-click and drag listeners, loads the first five picked URIs and tags
 * each view with its URI. A click stores the slot name and URI in static fields on
 * CollageEditingActivity and opens the editor with request code 20. onActivityResult reads those
 * fields back to update the list, view and tag. The setters use fields assigned in onCreateView,
 * so they work only after it has run.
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

public class FiveImageCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    // Selected image URIs.
    public static ArrayList<Uri> images = new ArrayList<Uri>();
    // Frames.
    public GradientDrawable frame1;
    public GradientDrawable frame2;
    public GradientDrawable frame3;
    public GradientDrawable frame4;
    public GradientDrawable frame5;
    // Layout elements.
    public View root;
    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;

    /**
     * Order matters here: the frames must exist before they are set as backgrounds, and the views
     * must be found before requests are chained into them. Throws IndexOutOfBoundsException when
     * the picked list has fewer than five entries.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating Root layout.
        root = inflater.inflate(R.layout.fragment_collage_5_13, container, false);
        // Getting Instance Data.
        images = ImagePickerActivity.selectedImages;
        // Frames.
        frame1 = new GradientDrawable();
        // frame1 is built directly. Frames 2 to 5 each come from
        // ImageSwapHelper.applyColorAndCreate given the previous frame, so they are made strictly
        // in order, and each returned drawable is again set to a square-cornered rectangle.
        frame1.setShape(GradientDrawable.RECTANGLE);
        frame1.setCornerRadius(0);
        frame2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, frame1);
        frame2.setShape(GradientDrawable.RECTANGLE);
        frame2.setCornerRadius(0);
        frame3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, frame2);
        frame3.setShape(GradientDrawable.RECTANGLE);
        frame3.setCornerRadius(0);
        frame4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, frame3);
        frame4.setShape(GradientDrawable.RECTANGLE);
        frame4.setCornerRadius(0);
        frame5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, frame4);
        frame5.setShape(GradientDrawable.RECTANGLE);
        frame5.setCornerRadius(0);
        // Ends the chain: frame5 goes through applyColor, and no further frame is derived from it.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, frame5);
        // Container.
        this.container = root.findViewById(R.id.fl_Container_Fragment);
        // Background.
        background = root.findViewById(R.id.iv_Background);
        // Setting Image1.
        image1 = root.findViewById(R.id.iv_Image1);
        // A long press starts a drag and a click opens the editor. Every slot is also a drop
        // target, so any image can be dragged onto any other.
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(frame1);
        // setClipToOutline exists from API 21. It clips the image to its background's outline, so
        // the frame's corner radius also rounds the picture. Older devices keep square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image1.setClipToOutline(true);
        // Setting Image2.
        image2 = root.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(frame2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image2.setClipToOutline(true);
        // Setting Image3.
        image3 = root.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(frame3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image3.setClipToOutline(true);
        // Setting Image4.
        image4 = root.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new ImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(frame4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image4.setClipToOutline(true);
        // Setting Image5.
        image5 = root.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new ImageLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(frame5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image5.setClipToOutline(true);
        // Loading Images.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each next request is created from what ImageSwapHelper.loadInto returns when given the
        // previous request and its target view. Slots 1 to 4 are handed over in order this way,
        // and only request5 is put into its view directly here.
        RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1, null, this).load(new File(images.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2, null, this).load(new File(images.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadInto(request3, image3, null, this).load(new File(images.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadInto(request4, image4, null, this).load(new File(images.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        // Tags hold the URI each slot currently shows. onClick hands it to the editor, and
        // onActivityResult uses it to find the slot's index in images.
        image1.setTag(images.get(0));
        image2.setTag(images.get(1));
        image3.setTag(images.get(2));
        image4.setTag(images.get(3));
        image5.setTag(images.get(4));

        return root;
    }

    /**
     * Radius is in pixels and applies to all five frames. It shows on the pictures only where
     * clipping to outline is enabled, API 21 and up.
     */
    public void setCornerRadius(int mProgress){
        // Setting corner radius.
        frame1.setCornerRadius(mProgress);
        frame2.setCornerRadius(mProgress);
        frame3.setCornerRadius(mProgress);
        frame4.setCornerRadius(mProgress);
        frame5.setCornerRadius(mProgress);
    }

    /**
     * The resource is drawn as the image content and the color fills behind it, so transparent
     * parts of the resource show the color.
     */
    public void setBackgroundImage(int mResid, int mColor){
        // Background.
        background.setImageResource(mResid);
        // Background Color.
        background.setBackgroundColor(mColor);
    }

    /**
     * Half the margin goes on each side of every image, so neighbours end up a full margin apart:
     * with 9, integer division gives 4 per side and 8 between images. The cast needs each image's
     * parent to be a LinearLayout. Overwrites any margins set by setImageRotation.
     */
    public void setImageMargin(int mMargin){
        LinearLayout.LayoutParams params;
        // Setting Margin for image 1.
        params = (LinearLayout.LayoutParams)(image1).getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        (image1).setLayoutParams(params);
        // Setting Margin for image 2.
        params = (LinearLayout.LayoutParams)(image2).getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        (image2).setLayoutParams(params);
        // Setting Margin for image 3.
        params = (LinearLayout.LayoutParams)(image3).getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        (image3).setLayoutParams(params);
        // Setting Margin for image 4.
        params = (LinearLayout.LayoutParams)(image4).getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        (image4).setLayoutParams(params);
        // Setting Margin for image 5.
        params = (LinearLayout.LayoutParams)(image5).getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        (image5).setLayoutParams(params);
    }

    /**
     * Uses the same halving as the image margins, applied to the container inside its FrameLayout
     * parent; for 10, that is 5 pixels on each side.
     */
    public void setContainerMargin(int mMargin){
        FrameLayout.LayoutParams params;
        // Setting Container Margins.
        params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        container.setLayoutParams(params);
    }

    /**
     * Tilts every image by mProgress degrees and sets each side's margin to its magnitude, so -15
     * gives a rotation of -15 and 15 pixels on each side. This replaces any margin from
     * setImageMargin, and setImageMargin in turn replaces this one.
     */
    public void setImageRotation(int mProgress){
        LinearLayout.LayoutParams params;
        // Getting margins.
        final int mMargin = Math.abs(mProgress);
        // Setting Margin for image 1.
        params = (LinearLayout.LayoutParams)(image1).getLayoutParams();
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        (image1).setLayoutParams(params);
        (image1).setRotation(mProgress);
        // Setting Margin for image 2.
        params = (LinearLayout.LayoutParams)(image2).getLayoutParams();
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        (image2).setLayoutParams(params);
        (image2).setRotation(mProgress);
        // Setting Margin for image 3.
        params = (LinearLayout.LayoutParams)(image3).getLayoutParams();
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        (image3).setLayoutParams(params);
        (image3).setRotation(mProgress);
        // Setting Margin for image 4.
        params = (LinearLayout.LayoutParams)(image4).getLayoutParams();
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        (image4).setLayoutParams(params);
        (image4).setRotation(mProgress);
        // Setting Margin for image 5.
        params = (LinearLayout.LayoutParams)(image5).getLayoutParams();
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        (image5).setLayoutParams(params);
        (image5).setRotation(mProgress);
    }

    /**
     * Handles only request code 20 with RESULT_OK. The returned Intent is not read, since the
     * edited URI arrives through CollageEditingActivity's static fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Getting Result.
                    if (CollageEditingActivity.isActive) {
                        // The stored tag picks the slot: img1 to img5 map to the matching view, and
                        // the list index is that of the view's picture. The tag is cleared once
                        // used.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first list entry equal to the slot's old URI, so
                            // with duplicate URIs only the first copy is replaced. If the old URI
                            // is absent, indexOf returns -1 and set throws.
                            images.set(images.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            ((ImageView)(image1)).setImageURI(CollageEditingActivity.imageUri);
                            ((ImageView)(image1)).setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            images.set(images.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                            (image2).setImageURI(CollageEditingActivity.imageUri);
                            (image2).setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            images.set(images.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                            (image3).setImageURI(CollageEditingActivity.imageUri);
                            (image3).setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            images.set(images.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                            (image4).setImageURI(CollageEditingActivity.imageUri);
                            (image4).setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            images.set(images.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                            (image5).setImageURI(CollageEditingActivity.imageUri);
                            (image5).setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Cleared whether or not a slot matched, so a later result is applied only
                        // if isActive is set again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    /**
     * Records which slot was clicked and its current URI in CollageEditingActivity's static fields
     * before launching the editor; onActivityResult depends on both being set. Views other than
     * the five slots match no case and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                // Getting Image.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) ((ImageView)(image1)).getTag();
                // Starting Intent.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                // Getting Image.
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) (image2).getTag();
                // Starting Intent.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                // Getting Image.
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) (image3).getTag();
                // Starting Intent.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                // Getting Image.
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) (image4).getTag();
                // Starting Intent.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                // Getting Image.
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) (image5).getTag();
                // Starting Intent.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * The ClipData carries only empty text. The dragged view travels as local state inside a
     * DragData, which onDrag reads back. Returning true consumes the long press, so no click
     * follows it.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // Starting Drag.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            view.startDrag(data, shadow, new DragData(view), 0);
            return true;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which keeps each slot receiving
     * the drag's events through to the drop. On a drop, swapDrawables runs first with the dragged
     * view's drawable, and its result, cast to Uri, is then passed to swapTags.
     */
    @Override
    public boolean onDrag(View mView, DragEvent mEvent) {
        if (mEvent.getAction() == DragEvent.ACTION_DROP) {
            // Image being replaced.
            ImageView mImage1 = (ImageView)mView;
            // Image being moved.
            ImageView mImage2 = (ImageView)((DragData)mEvent.getLocalState()).view;
            // Swapping Images.
            ImageSwapHelper.swapTags(mImage2, mView, (Uri) ImageSwapHelper.swapDrawables(mImage1, mImage2, mImage2.getDrawable(), mView));
        }
        return true;
    }

    /**
     * Holds the view a drag started from. onDrag casts getLocalState to this type to get it back.
     */
    class DragData {
        public View view;
        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Adds nothing to the base behaviour; the views and images are set up only in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
