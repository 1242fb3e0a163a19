/*
 * Shows seven picked images in one fixed collage layout and lets the user restyle, edit and swap
 * them. onCreateView must run first: it binds the seven cells, gives each its own rectangle
 * background, chains Picasso loads of the first seven entries of imageUris, and tags each cell
 * with its Uri. The apply and setBackgroundImage methods then change those backgrounds and layout
 * params in place. A tap stores the cell's tag and an "imgN" key in static fields of
 * CollageEditingActivity before opening ImageEditActivity, and onActivityResult reads them back. A
 * long press starts a drag, and the drop hands both cells to ImageSwapHelper.
 */
package app.collage.fragment;

import com.squareup.picasso.RequestCreator;
import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.squareup.picasso.Picasso;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * This fragment is the click and drag listener for all seven cells and tells them apart by view
 * id.
 */
public class SevenImageCollageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Set in onCreateView; every view lookup in this class goes through it.
     */
    public View rootView;
    /**
     * Static, so the list is shared by every instance of this fragment; onCreateView points it at
     * the picker's list object rather than copying it.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Each cell's tag holds the Uri it currently shows; taps, results and drops all read or
     * replace that tag.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7;
    /**
     * Receives the background image and border color from setBackgroundImage.
     */
    public ImageView background;
    /**
     * The layout that applyContainerMargins insets; its params must be FrameLayout params.
     */
    public LinearLayout container;
    /**
     * One drawable per cell, kept so applyCornerRadius can round all seven later without looking
     * the views up again.
     */
    public GradientDrawable cellBackground1, cellBackground2, cellBackground3, cellBackground4, cellBackground5,
            cellBackground6, cellBackground7;

    /**
     * Attached to all seven cells; a long press starts a system drag of the pressed cell.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is left empty because the drop handler reads the source cell from the
            // local state, not from the clip.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            DragPayload payload = new DragPayload(view);
            view.startDrag(dragData, shadow, payload, 0);
            // Returning true consumes the long press.
            return true;
        }
    }

    /**
     * Carries the dragged cell to onDrag through the drag's local state.
     */
    class DragPayload {

        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // inflate resource layout into container

        rootView = (View) inflater.inflate(R.layout.fragment_collage_7_5, container, false);
        // Reads indexes 0 to 6 below, so the picker must have supplied at least seven Uris.
        imageUris = ImagePickerActivity.selectedImageUris;
        // Corners start square; applyCornerRadius changes them later.
        int radius = 0;
        // Each following background comes from ImageSwapHelper, given the previous one and the
        // primary color. The chain ends with applyColor on the seventh, so every cell ends with
        // its own drawable and its radius can change alone.
        cellBackground1 = new GradientDrawable();
        cellBackground1.setShape(GradientDrawable.RECTANGLE);
        cellBackground1.setCornerRadius(radius);
        cellBackground2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cellBackground1);
        cellBackground2.setShape(GradientDrawable.RECTANGLE);
        cellBackground2.setCornerRadius(radius);
        cellBackground3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cellBackground2);
        cellBackground3.setShape(GradientDrawable.RECTANGLE);
        cellBackground3.setCornerRadius(radius);
        cellBackground4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cellBackground3);
        cellBackground4.setShape(GradientDrawable.RECTANGLE);
        cellBackground4.setCornerRadius(radius);
        cellBackground5 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cellBackground4);
        cellBackground5.setShape(GradientDrawable.RECTANGLE);
        cellBackground5.setCornerRadius(radius);
        cellBackground6 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cellBackground5);
        cellBackground6.setShape(GradientDrawable.RECTANGLE);
        cellBackground6.setCornerRadius(radius);
        cellBackground7 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cellBackground6);
        cellBackground7.setShape(GradientDrawable.RECTANGLE);
        cellBackground7.setCornerRadius(radius);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cellBackground7);
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new LongClickDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(cellBackground1);
        // setClipToOutline exists only from API 21. There the image is clipped to its background's
        // outline, so the radius shows on the photo; on older devices corners stay square.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(cellBackground2);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(cellBackground3);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView3.setClipToOutline(true);
        }
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(cellBackground4);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView4.setClipToOutline(true);
        }
        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickDragListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(cellBackground5);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView5.setClipToOutline(true);
        }
        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickDragListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setBackground(cellBackground6);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView6.setClipToOutline(true);
        }
        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new LongClickDragListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setBackground(cellBackground7);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView7.setClipToOutline(true);
        }

        // Every image is resized to 700 by 700 pixels before display.
        int CollageImageSize0 = 700;
        // Each Uri's string form is used as a file path. ic_add shows while a load is pending and
        // no_image if it fails.
        RequestCreator request0 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request0.resize(CollageImageSize0, CollageImageSize0);
        request0.placeholder(R.drawable.ic_add);
        request0.error(R.drawable.no_image);
        // ImageSwapHelper gets each request with the cell for the previous image, and the value it
        // returns starts the next request. So request0 ends in imageView1 and so on, and request6
        // is put into imageView7 directly.
        RequestCreator request1 = ImageSwapHelper.intoAndGetLoader(request0, imageView1, null, this).load(new File(imageUris.get(1).toString()));
        request1.resize(CollageImageSize0, CollageImageSize0);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, imageView2, null, this).load(new File(imageUris.get(2).toString()));
        request2.resize(CollageImageSize0, CollageImageSize0);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, imageView3, null, this).load(new File(imageUris.get(3).toString()));
        request3.resize(CollageImageSize0, CollageImageSize0);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, imageView4, null, this).load(new File(imageUris.get(4).toString()));
        request4.resize(CollageImageSize0, CollageImageSize0);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, imageView5, null, this).load(new File(imageUris.get(5).toString()));
        request5.resize(CollageImageSize0, CollageImageSize0);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, imageView6, null, this).load(new File(imageUris.get(6).toString()));
        request6.resize(CollageImageSize0, CollageImageSize0);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView7, null);

        // These tags are what onClick hands to the editor and what onActivityResult looks up in
        // imageUris, so cell N starts tagged with imageUris entry N-1.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));

        return rootView;

    }

    /**
     * Changes the shared background drawables in place, so the cells need no re-binding; on API 21
     * and later the clipped photos follow the new radius.
     */
    public void applyCornerRadius(int radius) {
        cellBackground1.setCornerRadius(radius);
        cellBackground2.setCornerRadius(radius);
        cellBackground3.setCornerRadius(radius);
        cellBackground4.setCornerRadius(radius);
        cellBackground5.setCornerRadius(radius);
        cellBackground6.setCornerRadius(radius);
        cellBackground7.setCornerRadius(radius);

    }

    /**
     * backgroundId is a drawable resource and borderColor a color value. The color shows wherever
     * the image leaves the view uncovered, such as the gaps the margin methods open.
     */
    public void setBackgroundImage(int backgroundId, int borderColor){
        background.setImageResource(backgroundId);
        background.setBackgroundColor(borderColor);
    }

    /**
     * Each side gets half the margin, so two neighbouring cells are a full margin apart. A margin
     * of 20 gives 10 px per side; 5 gives 2, because of integer division.
     */
    public void applyImageMargins(int imageMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams2.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        layoutParams3.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        layoutParams4.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView4.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        layoutParams5.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView5.setLayoutParams(layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
        layoutParams6.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView6.setLayoutParams(layoutParams6);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) imageView7.getLayoutParams();
        layoutParams7.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView7.setLayoutParams(layoutParams7);

    }

    /**
     * Halves the value per side like applyImageMargins; the cast requires the container's parent
     * to be a FrameLayout.
     */
    public void applyContainerMargins(int containerMargin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        container.setLayoutParams(layoutParams);
    }

    /**
     * The margin on every side equals the absolute angle in pixels. An angle of -15 rotates each
     * cell 15 degrees counter-clockwise and sets 15 px margins, which replace any set by
     * applyImageMargins.
     */
    public void applyImageRotation(int rotaionAngle){
        int rotaionAngle1 = Math.abs(rotaionAngle);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams.setMargins(rotaionAngle1, rotaionAngle1, rotaionAngle1, rotaionAngle1);
        imageView1.setLayoutParams(layoutParams);
        imageView1.setRotation(rotaionAngle);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams2.setMargins(rotaionAngle1, rotaionAngle1, rotaionAngle1, rotaionAngle1);
        imageView2.setLayoutParams(layoutParams2);
        imageView2.setRotation(rotaionAngle);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        layoutParams3.setMargins(rotaionAngle1, rotaionAngle1, rotaionAngle1, rotaionAngle1);
        imageView3.setLayoutParams(layoutParams3);
        imageView3.setRotation(rotaionAngle);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        layoutParams4.setMargins(rotaionAngle1, rotaionAngle1, rotaionAngle1, rotaionAngle1);
        imageView4.setLayoutParams(layoutParams4);
        imageView4.setRotation(rotaionAngle);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        layoutParams5.setMargins(rotaionAngle1, rotaionAngle1, rotaionAngle1, rotaionAngle1);
        imageView5.setLayoutParams(layoutParams5);
        imageView5.setRotation(rotaionAngle);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
        layoutParams6.setMargins(rotaionAngle1, rotaionAngle1, rotaionAngle1, rotaionAngle1);
        imageView6.setLayoutParams(layoutParams6);
        imageView6.setRotation(rotaionAngle);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) imageView7.getLayoutParams();
        layoutParams7.setMargins(rotaionAngle1, rotaionAngle1, rotaionAngle1, rotaionAngle1);
        imageView7.setLayoutParams(layoutParams7);
        imageView7.setRotation(rotaionAngle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20, the one onClick uses, is handled; other codes are ignored.
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    // isActive and currentCollageTag are statics shared with
                    // CollageEditingActivity and onClick. The "imgN" key chooses which cell takes
                    // the edited Uri.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The cell's old tag must still be in imageUris. Its index is reused
                            // so the edited Uri takes the same place in the list, and the picker's
                            // list changes with it.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the key after use keeps a later result from updating this
                            // cell by mistake.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(imageView5.getTag()), CollageEditingActivity.imageUri);
                            imageView5.setImageURI(CollageEditingActivity.imageUri);
                            imageView5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            imageUris.set(imageUris.indexOf(imageView6.getTag()), CollageEditingActivity.imageUri);
                            imageView6.setImageURI(CollageEditingActivity.imageUri);
                            imageView6.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                            imageUris.set(imageUris.indexOf(imageView7.getTag()), CollageEditingActivity.imageUri);
                            imageView7.setImageURI(CollageEditingActivity.imageUri);
                            imageView7.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Reset whether or not a key matched, so the next result is ignored until
                        // isActive is set again.
                        CollageEditingActivity.isActive = false;
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Every branch follows the same steps: it stores the cell's key and current Uri in
        // CollageEditingActivity statics, then opens ImageEditActivity with code 20.
        // onActivityResult reads those same statics back.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) imageView7.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        // Every cell gets the full series of drag events; only a drop does any work.
        int action = dragevent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Do nothing
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            // layoutview is the cell dropped on, and the local state is the DragPayload made by
            // LongClickDragListener, which holds the dragged cell.
            case DragEvent.ACTION_DROP:
                ImageView destination = (ImageView) layoutview;
                DragPayload dragPayload = (DragPayload) dragevent.getLocalState();
                ImageView source = (ImageView) dragPayload.view;
                Drawable sourceDrawable = source.getDrawable();
                // The value ImageSwapHelper returns from swapping the drawables is passed on as
                // the Uri for swapping the tags. Drawables and tags must move together, or onClick
                // would edit a different image than the one shown.
                Uri payload = (Uri) ImageSwapHelper.swapDrawables(destination, source, sourceDrawable, layoutview);
                ImageSwapHelper.swapTags(source, layoutview, (Uri) payload);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DRAG_STARTED included, lets each cell keep
        // receiving events for the drag, including the drop.
        return true;
    }

    /**
     * Adds nothing to the base class's resume step.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
