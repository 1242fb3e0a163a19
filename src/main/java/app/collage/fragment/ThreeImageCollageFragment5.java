package app.collage.fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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

import java.io.File;
import java.util.ArrayList;

/**
 * Three-image layout: tapping an image opens ImageEditActivity, and long-pressing then dropping
 * swaps two images. The setters below use fields assigned in onCreateView, so they need the view
 * created first.
 */
public class ThreeImageCollageFragment5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    //=== Request code used when opening the image edit activity
    private static final int PICK_IMAGE_FROM_COLLAGE = 20;

    //========== Initialise variables
    public View rootView;
    public TouchImageView firstImageView, secondImageView, thirdImageView;
    public ImageView background;
    public LinearLayout container;
    /**
     * Static, so every instance shares one list. onCreateView points it at
     * ImagePickerActivity.selectedImageUris itself, not a copy, so set() here also changes the
     * picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();    //=== List to store uris for images to be used in collage
    public GradientDrawable secondFrame, thirdFrame, firstFrame;

    //========== Method to create fragment
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        //========== Inflating layout
        rootView = layoutInflater.inflate(R.layout.fragment_collage_3_6, container, false);

        //========  Assign image urls
        imageUris = ImagePickerActivity.selectedImageUris;

        //========== Styling image views
        firstFrame = new GradientDrawable();
        // Each frame gets its shape and radius before it is handed to a helper. The previous frame
        // goes in, the next comes back, and thirdFrame ends the chain through colorFrame, so each
        // frame is passed exactly once.
        firstFrame.setShape(GradientDrawable.RECTANGLE);
        firstFrame.setCornerRadius(0f);

        secondFrame = ImageSwapHelper.colorFrameAndCreateNext(this, R.color.colorPrimary, firstFrame);
        secondFrame.setShape(GradientDrawable.RECTANGLE);
        secondFrame.setCornerRadius(0f);

        thirdFrame = ImageSwapHelper.colorFrameAndCreateNext(this, R.color.colorPrimary, secondFrame);
        thirdFrame.setShape(GradientDrawable.RECTANGLE);
        thirdFrame.setCornerRadius(0f);

        ImageSwapHelper.colorFrame(this, R.color.colorPrimary, thirdFrame);

        //========== Initialise views
        //=== Initializing big image container
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        //=== Initializing background image
        background = rootView.findViewById(R.id.iv_Background);
        //=== Initializing first image view
        firstImageView = rootView.findViewById(R.id.iv_Image1);
        firstImageView.setOnLongClickListener(new DragStartListener());
        firstImageView.setOnClickListener(this);
        firstImageView.setOnDragListener(this);
        firstImageView.setBackground(firstFrame);
        // setClipToOutline exists from API 21 and the guard keeps older devices from calling it.
        // Below 21 the images are not clipped to the frame's rounded corners.
        if (Build.VERSION.SDK_INT >= 21) {
            firstImageView.setClipToOutline(true);
        }

        //=== Initializing second image view
        secondImageView = rootView.findViewById(R.id.iv_Image2);
        secondImageView.setOnLongClickListener(new DragStartListener());
        secondImageView.setOnClickListener(this);
        secondImageView.setOnDragListener(this);
        secondImageView.setBackground(secondFrame);
        if (Build.VERSION.SDK_INT >= 21) {
            secondImageView.setClipToOutline(true);
        }

        //=== Initializing third image view
        thirdImageView = rootView.findViewById(R.id.iv_Image3);
        thirdImageView.setOnLongClickListener(new DragStartListener());
        thirdImageView.setOnClickListener(this);
        thirdImageView.setOnDragListener(this);
        thirdImageView.setBackground(thirdFrame);
        if (Build.VERSION.SDK_INT >= 21) {
            thirdImageView.setClipToOutline(true);
        }

        //========== Load image into views
        loadImagesIntoImageViews();

        //=== setting image uri to image views tag to identify individual image view in collage
        firstImageView.setTag(imageUris.get(0));
        secondImageView.setTag(imageUris.get(1));
        thirdImageView.setTag(imageUris.get(2));

        return rootView;
    }

    //========== Method to change corner radius of images in fragment
    public void setFrameCornerRadius(int x) {
        // The radius goes on the background frames. Images follow it only where clipToOutline was
        // enabled, which is API 21 and up.
        firstFrame.setCornerRadius(x);
        secondFrame.setCornerRadius(x);
        thirdFrame.setCornerRadius(x);
    }

    //========== Method to change Image border width
    public void setImageMargins(int x) {

        // Each side gets x / 2, so two neighbours together leave a gap of x. With x = 10 that is 5
        // px per side and a 10 px gap; x = 5 gives 2 per side and a 4 px gap. The cast requires
        // each image view to sit in a LinearLayout.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) firstImageView.getLayoutParams();
        param.setMargins(x / 2, x / 2, x / 2, x / 2);
        firstImageView.setLayoutParams(param);

        param = (LinearLayout.LayoutParams) secondImageView.getLayoutParams();
        param.setMargins(x / 2, x / 2, x / 2, x / 2);
        secondImageView.setLayoutParams(param);

        param = (LinearLayout.LayoutParams) thirdImageView.getLayoutParams();
        param.setMargins(x / 2, x / 2, x / 2, x / 2);
        thirdImageView.setLayoutParams(param);
    }

    //========== Change collage wrapper border width
    public void setContainerMargin(int s) {
        // Same halving as the image borders: s = 12 gives 6 px on every side. The cast requires
        // the container's parent to be a FrameLayout.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) container.getLayoutParams();
        param.setMargins(s / 2, s / 2, s / 2, s / 2);
        container.setLayoutParams(param);
    }

    //========== Change collage background image and color
    public void setBackdrop(int res, int c) {
        // The image resource is drawn over the background color, so the color shows only through
        // transparent parts of res.
        background.setImageResource(res);
        background.setBackgroundColor(c);
    }

    //========== Method to rotate images
    public void setImageRotation(int x) {
        // x is in degrees and all three images get the same angle. Margins become |x| pixels, so x
        // = -15 rotates 15 degrees counterclockwise with 15 px margins. This replaces whatever
        // setImageBorderWidth set, since both write the same margins.
        float myValue = x;
        int myValue2 = Math.abs(x);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) firstImageView.getLayoutParams();
        param.setMargins(myValue2, myValue2, myValue2, myValue2);
        firstImageView.setLayoutParams(param);
        firstImageView.setRotation(myValue);

        param = (LinearLayout.LayoutParams) secondImageView.getLayoutParams();
        param.setMargins(myValue2, myValue2, myValue2, myValue2);
        secondImageView.setLayoutParams(param);
        secondImageView.setRotation(myValue);

        param = (LinearLayout.LayoutParams) thirdImageView.getLayoutParams();
        param.setMargins(myValue2, myValue2, myValue2, myValue2);
        thirdImageView.setLayoutParams(param);
        thirdImageView.setRotation(myValue);
    }

    //========== Get intent result from image edit activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on RESULT_OK, request code 20 and CollageEditingActivity.isActive.
        // currentCollageTag must be one of the strings onClick sets ("img1" to "img3"); any other
        // value updates nothing but still clears isActive. A cancelled edit leaves both static
        // fields untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //--- Called when returning from image editing
                case PICK_IMAGE_FROM_COLLAGE:
                    //=== If CollageEditingActivity is active
                    if (CollageEditingActivity.isActive) {
                        //=== If we are editing first image
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            //=== Replacing previous image uri by new one
                            imageUris.set(imageUris.indexOf(firstImageView.getTag()), CollageEditingActivity.imageUri);
                            //=== Loading new image into that image view
                            firstImageView.setImageURI(CollageEditingActivity.imageUri);
                            //=== Again setting new image uri as image view tag
                            firstImageView.setTag(CollageEditingActivity.imageUri);
                            //=== Clearing current image tag
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        //=== If we are editing second image
                        else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            //=== Replacing previous image uri by new one
                            imageUris.set(imageUris.indexOf(secondImageView.getTag()), CollageEditingActivity.imageUri);
                            //=== Loading new image into that image view
                            secondImageView.setImageURI(CollageEditingActivity.imageUri);
                            //=== Again setting new image uri as image view tag
                            secondImageView.setTag(CollageEditingActivity.imageUri);
                            //=== Clearing current image tag
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        //=== If we are editing third image
                        else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            //=== Replacing previous image uri by new one
                            imageUris.set(imageUris.indexOf(thirdImageView.getTag()), CollageEditingActivity.imageUri);
                            //=== Loading new image into that image view
                            thirdImageView.setImageURI(CollageEditingActivity.imageUri);
                            //=== Again setting new image uri as image view tag
                            thirdImageView.setTag(CollageEditingActivity.imageUri);
                            //=== Clearing current image tag
                            CollageEditingActivity.currentCollageTag = "";
                        }

                        //=== Set collage editing activity state as false
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    //========== Called on tapping an image
    @Override
    public void onClick(View view) {
        Intent photoEditActivity;
        // The slot name and Uri travel through static fields of CollageEditingActivity, not the
        // Intent. onActivityResult reads currentCollageTag back to pick the view, so these strings
        // must match the ones checked there.
        switch (view.getId()) {
            //=== Called on tapping first image
            case R.id.iv_Image1:
                //=== Setting first image view tag
                CollageEditingActivity.currentCollageTag = "img1";
                //=== Setting uri of image in first image view
                CollageEditingActivity.imageUri = (Uri) firstImageView.getTag();
                //=== Creating intent for image edit activity
                photoEditActivity = new Intent(getActivity(), ImageEditActivity.class);
                //=== Starting intent
                startActivityForResult(photoEditActivity, PICK_IMAGE_FROM_COLLAGE);
                break;

            //=== Called on tapping second image
            case R.id.iv_Image2:
                //=== Setting second image view tag
                CollageEditingActivity.currentCollageTag = "img2";
                //=== Setting uri of image in second image view
                CollageEditingActivity.imageUri = (Uri) secondImageView.getTag();
                //=== Creating intent for image edit activity
                photoEditActivity = new Intent(getActivity(), ImageEditActivity.class);
                //=== Starting intent
                startActivityForResult(photoEditActivity, PICK_IMAGE_FROM_COLLAGE);
                break;

            //=== Called on tapping third image
            case R.id.iv_Image3:
                //=== Setting third image view tag
                CollageEditingActivity.currentCollageTag = "img3";
                //=== Setting uri of image in third image view
                CollageEditingActivity.imageUri = (Uri) thirdImageView.getTag();
                //=== Creating intent for image edit activity
                photoEditActivity = new Intent(getActivity(), ImageEditActivity.class);
                //=== Starting intent
                startActivityForResult(photoEditActivity, PICK_IMAGE_FROM_COLLAGE);
                break;

        }
    }

    //=== Drag state class
    class DragState {
        //=== Store current view that we dragged
        public View view;

        //=== Store dragged view
        public DragState(View view) {
            this.view = view;
        }
    }

    //=== Called on letting go image
    public boolean onDrag(View view, DragEvent dragEvent) {

        // view is the drop target; the dragged view comes from the DragState attached by
        // DragStartListener. swapImages runs first and its result, cast to Uri, goes to
        // setSwappedTag. Only the views and tags change here; imageUris keeps its entries in
        // place.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            //=== Get image view on which we dropped current image
            ImageView imageView2 = (ImageView) view;
            //=== Get image view that we dragged
            ImageView imageView1 = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            //=== Exchange images between both views
            Uri tempUri = (Uri) ImageSwapHelper.swapImages(imageView2, imageView1, imageView1.getDrawable(), view);
            //=== Update the tags of both views
            ImageSwapHelper.setSwappedTag(imageView1, view, tempUri);
        }
        // True is returned for every event because a listener returning false for
        // ACTION_DRAG_STARTED receives nothing more for that drag, including the drop.
        return true;
    }

    //=== On long click
    private final class DragStartListener implements View.OnLongClickListener {

        public boolean onLongClick(View view) {
            // The clip data is empty; the real payload is the DragState local state, which is
            // readable only in the activity that started the drag.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragState dragState = new DragState(view);
            view.startDrag(data, shadowBuilder, dragState, 0);
            // Returning true consumes the long press, so no click and no editor launch follow the
            // drag.
            return true;
        }
    }

    /**
     * Loads run in slot order. The loader opened for entry 0 is passed to loadIntoAndNext with
     * firstImageView, entry 1 with secondImageView, and entry 2 goes to thirdImageView in the
     * final call. Each Uri's string form is used as a file path.
     */
    private void loadImagesIntoImageViews() {
        //--- Load the images into the image views
        RequestCreator loader3 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        loader3.resize(700, 700);
        loader3.placeholder(R.drawable.ic_add);
        loader3.error(R.drawable.no_image);
        RequestCreator loader2 = ImageSwapHelper.loadIntoAndNext(loader3, this.firstImageView, null, this).load(new File(imageUris.get(1).toString()));
        loader2.resize(700, 700);
        loader2.placeholder(R.drawable.ic_add);
        loader2.error(R.drawable.no_image);
        RequestCreator loader1 = ImageSwapHelper.loadIntoAndNext(loader2, this.secondImageView, null, this).load(new File(imageUris.get(2).toString()));
        loader1.resize(700, 700);
        loader1.placeholder(R.drawable.ic_add);
        loader1.error(R.drawable.no_image);
        loader1.into(this.thirdImageView, null);
    }

    public void onResume() {
        super.onResume();
    }
}
