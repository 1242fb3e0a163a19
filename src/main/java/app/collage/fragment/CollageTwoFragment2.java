/*
 * Shows a two-picture collage built from the first two images chosen in ImagePickerActivity and
 * lets the user edit, restyle and swap them. onCreateView sets everything up: shape backgrounds,
 * click, long-click and drag handlers, Picasso loads, and a Uri tag per view that later code
 * reads. Tapping a cell hands its Uri to ImageEditActivity via static CollageEditingActivity
 * fields, and onActivityResult writes the returned Uri into the cell, its tag and the shared list;
 * dropping one cell on the other swaps their pictures through ImageSwapHelper.
 */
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

import app.collage.helper.ImageSwapHelper;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class CollageTwoFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * One list for all instances of this class; after onCreateView it is the same object as
     * ImagePickerActivity.selectedImages, so edits made here show up there.
     */
    public static ArrayList<Uri> imageUris =
            new ArrayList<>();

    public TouchImageView image1, image2;

    public LinearLayout containerLayout;
    public ImageView backgroundView;

    public GradientDrawable drawable1, drawable2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_2_4, container, false);
        // Needs at least two entries, since get(0) and get(1) follow without a size check.
        imageUris = ImagePickerActivity.selectedImages;

        // drawable1 is the first link; drawable2 comes back from ImageSwapHelper given drawable1
        // and the colorPrimary resource, and both are reset to rectangles with square corners.
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0);

        drawable2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0);

        // The chain ends here, since only two backgrounds are used.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, drawable2);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(drawable1);

        // Needed to clip the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the picture is cut to its background's outline, which lets
            // applyCornerRadius round the image itself.
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(drawable2);

        // Needed to clip the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        // Load the picked images into the two views
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decoded at 700 by 700 pixels, with ic_add shown while loading and no_image on failure;
        // the Uri text is treated as a plain file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The first request and image1 go to loadIntoAndContinue, and whatever it returns is used
        // to start the second load.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndContinue(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        // The second request is sent straight to image2 with a null callback.
        request2.into(image2, null);

        // These tags are the per-view record of which Uri is shown, read by onClick,
        // onActivityResult and the drag code.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));

        return rootView;
    }

    /**
     * Rounds both cells' backgrounds, and through outline clipping their pictures, to radius
     * pixels.
     */
    public void applyCornerRadius(int radius) {

        drawable1.setCornerRadius(radius);
        drawable2.setCornerRadius(radius);
    }


    public void setBackdrop(int imageName, int color) {
        backgroundView.setImageResource(imageName);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half of margin goes on each side of each cell, so the gap between the two cells equals
     * margin; margin 9 gives 4 per side and an 8-pixel gap after integer division.
     */
    public void applyImageMargins(int margin) {
        // Get current layout params
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Sets the margin
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Propagate change
        image1.setLayoutParams(params);

        // Repeat this for each view
        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(params);
    }

    /**
     * The container gets the same halving; its parent must hand out FrameLayout params or the cast
     * fails.
     */
    public void applyContainerMargins(int margin) {
        // Get current layout params
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Sets the margin
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Propagate change
        containerLayout.setLayoutParams(params);
    }

    /**
     * Rotates both cells by rotation degrees and sets every margin to its absolute value, so
     * rotation 8 or -8 both give margins of 8; this overwrites margins from applyImageMargins.
     */
    public void applyImageRotation(int rotation) {
        int marginSize = Math.abs(rotation);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        image1.setLayoutParams(params);
        image1.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        image2.setLayoutParams(params);
        image2.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK continues; otherwise the static editing fields are left as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Result of ImageEditActivity
            case 20:
                // Acts only on request code 20 from onClick and only while isActive is set; the
                // new Uri is taken from the static CollageEditingActivity.imageUri, not from data.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // The slot holding the old tag, the first one if it is duplicated,
                        // receives the new Uri, then the view and its tag are updated and the
                        // pending cell name is reset.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Cleared whether or not a cell matched, so the same result is not applied
                    // twice.
                    CollageEditingActivity.isActive = false;
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {

        Intent intent;

        // Both branches store the tapped cell's name and Uri in static CollageEditingActivity
        // fields and start ImageEditActivity with code 20 and no extras.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    // When drag action is released
    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Every event returns true so the cell keeps getting events for the current drag; swapping
        // happens only on drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            // The receiving cell is v, and the sending cell is read from the DragItem local state
            // set in onLongClick.
            ImageView receiverView = (ImageView) v;

            // Get data of dropped image
            ImageView senderView = (ImageView) ((DragItem) event.getLocalState()).dragView;

            // Swap the dragged view's image with this one
            ImageSwapHelper.finishSwap(senderView, v,
                    (Uri) ImageSwapHelper.swapImageContent(receiverView, senderView, senderView.getDrawable(), v));
        }
        return true;

    }

    // To start dragging from this view.
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The payload that matters is the DragItem, not the plain-text ClipData; the shadow
            // copies the dragged view.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragItem(view),
                    0);
            // Returning true consumes the long press so the tap handler does not also run.
            return true;
        }
    }

    // Local state of a drag: the view being dragged
    class DragItem {
        /**
         * The view whose long press began the drag.
         */
        public View dragView;

        public DragItem(View view) {
            dragView = view;
        }
    }

    @Override
    public void onResume() {
        // Only forwards to the base implementation.
        super.onResume();
    }
}
