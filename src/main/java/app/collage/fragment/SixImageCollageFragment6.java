/*
 * Shows a six-image collage in which each picture sits in a TouchImageView with its own
 * GradientDrawable background frame. onCreateView must run first: it builds the frames, finds the
 * views, wires tap, long-press and drop handling, loads the first six Uris of imageUris with
 * Picasso, and stores each Uri as its view's tag. A tap saves the chosen slot and its Uri in
 * static fields of CollageEditingActivity and opens ImageEditActivity; onActivityResult reads
 * those fields back and writes the edited Uri into the view, its tag and the shared list. A long
 * press starts a drag, and dropping on another image hands both views to ImageSwapHelper. The
 * public setters restyle the views and frames that onCreateView stored.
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

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the click and drag listener for all six image views, so each handler picks the slot from
 * the view it is given.
 */
public class SixImageCollageFragment6 extends Fragment implements View.OnClickListener, View.OnDragListener {
    // Request code used when opening the image edit activity
    private static final int PICK_IMAGE_FROM_COLLAGE = 20;

    /**
     * Static, so it is shared by every instance. onCreateView points it at the picker's list
     * object rather than copying it, so set() calls here change that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * The six frames become the views' backgrounds, which lets the corner radius change the shape
     * of both the frame and the clipped image.
     */
    public GradientDrawable fifthFrame;
    public GradientDrawable firstFrame;
    public TouchImageView fifthImageView;
    public GradientDrawable fourthFrame;
    public TouchImageView fourthImageView;
    public GradientDrawable secondFrame;
    public GradientDrawable sixthFrame;
    public TouchImageView sixthImageView;
    public GradientDrawable thirdFrame;
    public TouchImageView firstImageView, secondImageView, thirdImageView;
    public View rootView;
    public LinearLayout containerLayout;
    public ImageView background;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes unless the edit succeeded, the request code is 20 and
        // CollageEditingActivity.isActive is true.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE_FROM_COLLAGE:
                    if (CollageEditingActivity.isActive) {
                        // currentCollageTag must be one of the strings onClick sets, "img1" to
                        // "img6". It selects the view, so "img4" writes fourthImageView and the
                        // list index of the picture it shows.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The tag is found in the list by value, not by slot number, so this
                            // still works after drag swaps have moved Uris between views. The tag
                            // must be present, because indexOf gives -1 otherwise and set then
                            // throws.
                            imageUris.set(imageUris.indexOf(this.firstImageView.getTag()), CollageEditingActivity.imageUri);
                            this.firstImageView.setImageURI(CollageEditingActivity.imageUri);
                            this.firstImageView.setTag(CollageEditingActivity.imageUri);
                            // Clearing the slot marker means a later result with no new tap
                            // matches none of the branches.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(this.secondImageView.getTag()), CollageEditingActivity.imageUri);
                            this.secondImageView.setImageURI(CollageEditingActivity.imageUri);
                            this.secondImageView.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(this.thirdImageView.getTag()), CollageEditingActivity.imageUri);
                            this.thirdImageView.setImageURI(CollageEditingActivity.imageUri);
                            this.thirdImageView.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(this.fourthImageView.getTag()), CollageEditingActivity.imageUri);
                            this.fourthImageView.setImageURI(CollageEditingActivity.imageUri);
                            this.fourthImageView.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(this.fifthImageView.getTag()), CollageEditingActivity.imageUri);
                            this.fifthImageView.setImageURI(CollageEditingActivity.imageUri);
                            this.fifthImageView.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            imageUris.set(imageUris.indexOf(this.sixthImageView.getTag()), CollageEditingActivity.imageUri);
                            this.sixthImageView.setImageURI(CollageEditingActivity.imageUri);
                            this.sixthImageView.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Reset even when no slot matched, so each edit is applied only once.
                        CollageEditingActivity.isActive = false;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Only sets static state and launches the editor; the edited result comes back through
     * onActivityResult under the same request code.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag is the Uri set in onCreateView, or the one written after an edit or a
                // swap, so the editor always gets the picture the view currently shows.
                CollageEditingActivity.imageUri = (Uri) this.firstImageView.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), PICK_IMAGE_FROM_COLLAGE);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.secondImageView.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), PICK_IMAGE_FROM_COLLAGE);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.thirdImageView.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), PICK_IMAGE_FROM_COLLAGE);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.fourthImageView.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), PICK_IMAGE_FROM_COLLAGE);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.fifthImageView.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), PICK_IMAGE_FROM_COLLAGE);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) this.sixthImageView.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), PICK_IMAGE_FROM_COLLAGE);
                return;
            default:
                return;
        }
    }

    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, keeps this view signed up
     * for the later drop event of the same drag.
     */
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView view2 = (ImageView) view;
            // The local state is the DragState built in onLongClick, which is how the dragged view
            // is recovered; the `view` argument is the drop target.
            ImageView view1 = (ImageView) ((DragState) event.getLocalState()).view;
            // swapImages gets the target, the source, the source's drawable and the target again.
            // Its result, cast to Uri, goes to setSwappedTag with both views so the tags follow
            // the pictures.
            ImageSwapHelper.setSwappedTag(view1, view, (Uri) ImageSwapHelper.swapImages(view2, view1, view1.getDrawable(), view));
        }
        return true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_6_18, container, false);
        // The picker must hold at least six Uris, since get(0) to get(5) are read below.
        imageUris = ImagePickerActivity.selectedImageUris;
        // Only the first frame is built here. Each later frame is returned by
        // colorFrameAndCreateNext when it is handed the previous one, so this order must be kept.
        this.firstFrame = new GradientDrawable();
        this.firstFrame.setShape(GradientDrawable.RECTANGLE);
        this.firstFrame.setCornerRadius(0.0f);
        this.secondFrame = ImageSwapHelper.colorFrameAndCreateNext(this, R.color.colorPrimary, this.firstFrame);
        this.secondFrame.setShape(GradientDrawable.RECTANGLE);
        this.secondFrame.setCornerRadius(0.0f);
        this.thirdFrame = ImageSwapHelper.colorFrameAndCreateNext(this, R.color.colorPrimary, this.secondFrame);
        this.thirdFrame.setShape(GradientDrawable.RECTANGLE);
        this.thirdFrame.setCornerRadius(0.0f);
        this.fourthFrame = ImageSwapHelper.colorFrameAndCreateNext(this, R.color.colorPrimary, this.thirdFrame);
        this.fourthFrame.setShape(GradientDrawable.RECTANGLE);
        this.fourthFrame.setCornerRadius(0.0f);
        this.fifthFrame = ImageSwapHelper.colorFrameAndCreateNext(this, R.color.colorPrimary, this.fourthFrame);
        this.fifthFrame.setShape(GradientDrawable.RECTANGLE);
        this.fifthFrame.setCornerRadius(0.0f);
        this.sixthFrame = ImageSwapHelper.colorFrameAndCreateNext(this, R.color.colorPrimary, this.fifthFrame);
        this.sixthFrame.setShape(GradientDrawable.RECTANGLE);
        this.sixthFrame.setCornerRadius(0.0f);
        // The last frame goes through colorFrame alone, since no further frame is needed.
        ImageSwapHelper.colorFrame(this, R.color.colorPrimary, this.sixthFrame);
        this.containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        this.firstImageView = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        // Each view gets its own drag starter, shares this fragment as click and drop listener,
        // and uses its matching frame as its background.
        this.firstImageView.setOnLongClickListener(new DragStartListener());
        this.firstImageView.setOnClickListener(this);
        this.firstImageView.setOnDragListener(this);
        this.firstImageView.setBackground(this.firstFrame);
        // setClipToOutline exists from API 21. It clips the image to the outline of its
        // background, so the frame's corner radius rounds the picture too; older devices keep
        // square images.
        if (Build.VERSION.SDK_INT >= 21) {
            this.firstImageView.setClipToOutline(true);
        }
        this.secondImageView = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.secondImageView.setOnLongClickListener(new DragStartListener());
        this.secondImageView.setOnClickListener(this);
        this.secondImageView.setOnDragListener(this);
        this.secondImageView.setBackground(this.secondFrame);
        if (Build.VERSION.SDK_INT >= 21) {
            this.secondImageView.setClipToOutline(true);
        }
        this.thirdImageView = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.thirdImageView.setOnLongClickListener(new DragStartListener());
        this.thirdImageView.setOnClickListener(this);
        this.thirdImageView.setOnDragListener(this);
        this.thirdImageView.setBackground(this.thirdFrame);
        if (Build.VERSION.SDK_INT >= 21) {
            this.thirdImageView.setClipToOutline(true);
        }
        this.fourthImageView = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
        this.fourthImageView.setOnLongClickListener(new DragStartListener());
        this.fourthImageView.setOnClickListener(this);
        this.fourthImageView.setOnDragListener(this);
        this.fourthImageView.setBackground(this.fourthFrame);
        if (Build.VERSION.SDK_INT >= 21) {
            this.fourthImageView.setClipToOutline(true);
        }
        this.fifthImageView = (TouchImageView) this.rootView.findViewById(R.id.iv_Image5);
        this.fifthImageView.setOnLongClickListener(new DragStartListener());
        this.fifthImageView.setOnClickListener(this);
        this.fifthImageView.setOnDragListener(this);
        this.fifthImageView.setBackground(this.fifthFrame);
        if (Build.VERSION.SDK_INT >= 21) {
            this.fifthImageView.setClipToOutline(true);
        }
        this.sixthImageView = (TouchImageView) this.rootView.findViewById(R.id.iv_Image6);
        this.sixthImageView.setOnLongClickListener(new DragStartListener());
        this.sixthImageView.setOnClickListener(this);
        this.sixthImageView.setOnDragListener(this);
        this.sixthImageView.setBackground(this.sixthFrame);
        if (Build.VERSION.SDK_INT >= 21) {
            this.sixthImageView.setClipToOutline(true);
        }
        // The Uri's string form is used as a file path. Each request is resized to 700 by 700
        // pixels, shows ic_add while loading and no_image if loading fails.
        RequestCreator loader6 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        loader6.resize(700, 700);
        loader6.placeholder(R.drawable.ic_add);
        loader6.error(R.drawable.no_image);
        // Loaders are chained. Each configured request is passed with its target view to
        // loadIntoAndNext, whose result loads the next Uri. loader6 fills the first view from
        // index 0, and the chain runs down to loader1, which fills the sixth view from index 5.
        RequestCreator loader5 = ImageSwapHelper.loadIntoAndNext(loader6, this.firstImageView, null, this).load(new File(imageUris.get(1).toString()));
        loader5.resize(700, 700);
        loader5.placeholder(R.drawable.ic_add);
        loader5.error(R.drawable.no_image);
        RequestCreator loader4 = ImageSwapHelper.loadIntoAndNext(loader5, this.secondImageView, null, this).load(new File(imageUris.get(2).toString()));
        loader4.resize(700, 700);
        loader4.placeholder(R.drawable.ic_add);
        loader4.error(R.drawable.no_image);
        RequestCreator loader3 = ImageSwapHelper.loadIntoAndNext(loader4, this.thirdImageView, null, this).load(new File(imageUris.get(3).toString()));
        loader3.resize(700, 700);
        loader3.placeholder(R.drawable.ic_add);
        loader3.error(R.drawable.no_image);
        RequestCreator loader2 = ImageSwapHelper.loadIntoAndNext(loader3, this.fourthImageView, null, this).load(new File(imageUris.get(4).toString()));
        loader2.resize(700, 700);
        loader2.placeholder(R.drawable.ic_add);
        loader2.error(R.drawable.no_image);
        RequestCreator loader1 = ImageSwapHelper.loadIntoAndNext(loader2, this.fifthImageView, null, this).load(new File(imageUris.get(5).toString()));
        loader1.resize(700, 700);
        loader1.placeholder(R.drawable.ic_add);
        loader1.error(R.drawable.no_image);
        // The last request goes straight into the sixth view with no callback.
        loader1.into(this.sixthImageView, null);
        // These tags are what onClick passes to the editor and what onActivityResult searches for
        // in imageUris, so each view's tag must match a list entry.
        this.firstImageView.setTag(imageUris.get(0));
        this.secondImageView.setTag(imageUris.get(1));
        this.thirdImageView.setTag(imageUris.get(2));
        this.fourthImageView.setTag(imageUris.get(3));
        this.fifthImageView.setTag(imageUris.get(4));
        this.sixthImageView.setTag(imageUris.get(5));
        return this.rootView;
    }

    /**
     * The int becomes a float radius; with outline clipping on API 21 and up, the images round
     * too. For example, 12 gives 12f on all six frames.
     */
    public void applyCornerRadius(int cornerRadius) {
        this.firstFrame.setCornerRadius(cornerRadius);
        this.secondFrame.setCornerRadius(cornerRadius);
        this.thirdFrame.setCornerRadius(cornerRadius);
        this.fourthFrame.setCornerRadius(cornerRadius);
        this.fifthFrame.setCornerRadius(cornerRadius);
        this.sixthFrame.setCornerRadius(cornerRadius);
    }

    /**
     * setBackgroundColor takes a resolved colour value, so colorId must already be a colour and
     * not a resource id.
     */
    public void setBackgroundImage(int resId, int colorId) {
        this.background.setImageResource(resId);
        this.background.setBackgroundColor(colorId);
    }

    /**
     * Each view gets half the value on every side, so two neighbours end up about the full value
     * apart. Integer division drops odd remainders: 5 gives 2 per side and a gap of 4.
     */
    public void setImageMargins(int spaceMargins) {
        // The cast requires each image view to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) this.firstImageView.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        // Setting the params again makes the view lay out once more with the new margins.
        this.firstImageView.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) this.secondImageView.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.secondImageView.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) this.thirdImageView.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.thirdImageView.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) this.fourthImageView.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.fourthImageView.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) this.fifthImageView.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.fifthImageView.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) this.sixthImageView.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.sixthImageView.setLayoutParams(lp6);
    }

    /**
     * The container must sit inside a FrameLayout for this cast. As with the images, half goes on
     * each side: 7 gives 3.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.containerLayout.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // Doubling before setImageMargins halves it makes the margin exact: -15 gives 30 and then
        // 15 on each side, while the views rotate by -15 degrees.
        setImageMargins(2 * Math.abs(rotationAngle));
        this.firstImageView.setRotation(rotationAngle);
        this.secondImageView.setRotation(rotationAngle);
        this.thirdImageView.setRotation(rotationAngle);
        this.fourthImageView.setRotation(rotationAngle);
        this.fifthImageView.setRotation(rotationAngle);
        this.sixthImageView.setRotation(rotationAngle);
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag on long press and returns true, which consumes the press so the tap handler
     * does not also fire.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener() {
        }

        public boolean onLongClick(View v) {
            // The clip data is empty because onDrag reads only the local state. The DragState
            // carries the source view to the drop target, and the shadow is a copy of the pressed
            // view.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }
    }

    /**
     * Holds the view where the drag began, so onDrag can find the source of a drop.
     */
    class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
