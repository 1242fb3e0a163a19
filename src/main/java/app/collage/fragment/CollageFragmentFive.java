/*
 * Builds a collage screen of five bordered image slots filled from the shared list of picked image
 * URIs, and lets the host change corners, spacing, rotation and backdrop through public setters.
 * onCreateView must run first, because it creates the drawables and view fields that the setters
 * use. Each slot keeps its current Uri as its view tag. A tap copies that tag and a slot key into
 * static fields of CollageEditingActivity and opens ImageEditActivity, and onActivityResult reads
 * those fields back to replace the slot's image and its list entry. Long-pressing a slot starts a
 * drag, and a drop on another slot is passed to ImageSwapHelper.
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

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own click and drag listener, so one onClick and one onDrag serve all five slots,
 * told apart by view id or by the view passed in.
 */
public class CollageFragmentFive extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Request code for ImageEditActivity; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int EDIT_REQUEST_CODE = 20;
    /**
     * Slot keys are written to CollageEditingActivity.currentCollageTag on a tap and matched when
     * the editor returns. Each key must differ from the others and from the empty string that
     * means no edit is pending.
     */
    private static final String IMAGE1 = "img1";
    private static final String IMAGE2 = "img2";
    private static final String IMAGE3 = "img3";
    private static final String IMAGE4 = "img4";
    private static final String IMAGE5 = "img5";

    public View rootView;
    /**
     * Slots in layout order; each slot's tag holds the Uri it currently shows, which is what
     * onClick and onActivityResult look up.
     */
    public TouchImageView image1, image2, image3, image4, image5;
    /**
     * One drawable per slot, set as that slot's background and kept so applyCornerRadius can
     * reshape it later.
     */
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4, borderDrawable5;
    /**
     * Static, so every instance of this fragment shares one reference. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so the set calls here change that same list object.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    public LinearLayout containerLayout;
    public ImageView backgroundImage;

    /**
     * selectedUris must already hold at least five entries here: indexes 0 to 4 are read
     * unconditionally, and a shorter list throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_5_8, container, false);

        selectedUris = ImagePickerActivity.selectedImageUris;

        // Set image border
        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);
        // Each new drawable is returned by the helper, which is given the previous drawable and
        // the primary colour. The chain ends with applyBorder on the fifth. Shape and radius are
        // reset on each returned drawable so that every slot starts as a square-cornered
        // rectangle.
        borderDrawable2 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);
        borderDrawable3 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0);
        borderDrawable4 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0);
        borderDrawable5 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable4);
        borderDrawable5.setShape(GradientDrawable.RECTANGLE);
        borderDrawable5.setCornerRadius(0);
        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, borderDrawable5);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(borderDrawable1);

        // Clipping to the outline (API 21 and later) makes the picture follow the background
        // drawable's shape, so a corner radius set later also rounds the image. On older versions
        // only the background is rounded.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(borderDrawable2);

        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(borderDrawable3);

        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new ImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(borderDrawable4);

        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new ImageLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(borderDrawable5);

        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        // Load the selected images into the image views
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // The request reads the URI's string form as a file path. It is resized to 700 by 700
        // pixels, shows ic_add while loading and no_image on failure.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper receives the previous request and its slot, and the next file is loaded
        // through its return value, so requests are chained slot by slot. Only the last one is
        // sent directly with into and no callback.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, image1, null, this).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, image2, null, this).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, image3, null, this).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, image4, null, this).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        // Tags come from the same list entries that were just loaded, so tag i equals entry i
        // until an edit or swap changes one of them.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));

        return rootView;
    }

    // Apply image rounded corner
    public void applyCornerRadius(int cornerValue) {
        // Changes the shared drawables in place, so every slot updates without its background
        // being reassigned. The value is in pixels, and 0 restores square corners.
        borderDrawable1.setCornerRadius(cornerValue);
        borderDrawable2.setCornerRadius(cornerValue);
        borderDrawable3.setCornerRadius(cornerValue);
        borderDrawable4.setCornerRadius(cornerValue);
        borderDrawable5.setCornerRadius(cornerValue);
    }

    // Set background theme and color
    public void setBackgroundImage(int background, int color) {
        // The resource is drawn as the view's image and the colour fills the background behind it,
        // so transparent parts of the resource let the colour show.
        backgroundImage.setImageResource(background);
        backgroundImage.setBackgroundColor(color);
    }

    // Apply image margin to images
    public void setImageMargins(int progress) {
        // The cast requires each slot's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams newParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Integer division puts half of progress on every side, so neighbouring slots end up about
        // progress pixels apart. For example, progress 15 gives 7 per side and a 14 pixel gap. A
        // later setImageRotation call overwrites these margins.
        int margin = progress / 2;
        newParams1.setMargins(margin, margin, margin, margin);
        // Passing the params back is what makes the view request a layout with the new margins.
        image1.setLayoutParams(newParams1);

        LinearLayout.LayoutParams newParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        newParams2.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(newParams2);

        LinearLayout.LayoutParams newParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        newParams3.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(newParams3);

        LinearLayout.LayoutParams newParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        newParams4.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(newParams4);

        LinearLayout.LayoutParams newParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        newParams5.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(newParams5);
    }

    // Apply container margin
    public void setContainerMargins(int progress) {
        // The container's parent must be a FrameLayout for this cast. Each side gets progress / 2
        // pixels, so 40 gives 20.
        FrameLayout.LayoutParams newParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = progress / 2;
        newParams.setMargins(margin, margin, margin, margin);
        containerLayout.setLayoutParams(newParams);
    }

    // Set images rotation angle
    public void setImageRotation(int rotate) {
        // The margin equals the absolute angle, so tilted slots get space in proportion to the
        // tilt: rotate -12 gives 12 pixel margins and a -12 degree turn. These margins replace
        // those from setImageMargins; whichever of the two runs last wins.
        int m1 = Math.abs(rotate);
        LinearLayout.LayoutParams newParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        newParams1.setMargins(m1, m1, m1, m1);
        image1.setLayoutParams(newParams1);
        image1.setRotation(rotate);

        LinearLayout.LayoutParams newParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        newParams2.setMargins(m1, m1, m1, m1);
        image2.setLayoutParams(newParams2);
        image2.setRotation(rotate);

        LinearLayout.LayoutParams newParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        newParams3.setMargins(m1, m1, m1, m1);
        image3.setLayoutParams(newParams3);
        image3.setRotation(rotate);

        LinearLayout.LayoutParams newParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        newParams4.setMargins(m1, m1, m1, m1);
        image4.setLayoutParams(newParams4);
        image4.setRotation(rotate);

        LinearLayout.LayoutParams newParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        newParams5.setMargins(m1, m1, m1, m1);
        image5.setLayoutParams(newParams5);
        image5.setRotation(rotate);
    }

    /**
     * Acts only on an OK result for EDIT_REQUEST_CODE while CollageEditingActivity.isActive is
     * true; any other result leaves the slots and the shared fields unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case EDIT_REQUEST_CODE :

                    if (CollageEditingActivity.isActive) {

                        // The slot is chosen by the key that onClick stored. That slot's current
                        // tag must be in selectedUris: otherwise indexOf gives -1 and set throws.
                        // If two entries are equal, indexOf finds the first, so that entry is the
                        // one replaced.
                        if (CollageEditingActivity.currentCollageTag.equals(IMAGE1)) {

                            selectedUris.set(selectedUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);

                            // Clearing the key means that a later result without a new tap matches
                            // no slot.
                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals(IMAGE2)) {

                            selectedUris.set(selectedUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                            image2.setImageURI(CollageEditingActivity.imageUri);
                            image2.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals(IMAGE3)) {

                            selectedUris.set(selectedUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                            image3.setImageURI(CollageEditingActivity.imageUri);
                            image3.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals(IMAGE4)) {

                            selectedUris.set(selectedUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                            image4.setImageURI(CollageEditingActivity.imageUri);
                            image4.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals(IMAGE5)) {

                            selectedUris.set(selectedUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                            image5.setImageURI(CollageEditingActivity.imageUri);
                            image5.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        }

                        // Reset even when no key matched, so each editor return is applied at most
                        // once.
                        CollageEditingActivity.isActive = false;
                    }

                    break;
            }
        }

    }

    /**
     * Stores the tapped slot's key and Uri in static fields of CollageEditingActivity before the
     * editor opens; those fields, not the intent, carry the data there and back. Ids that are not
     * listed do nothing.
     */
    @Override
    public void onClick(View view) {

        Intent intent;

        switch (view.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = IMAGE1;
                CollageEditingActivity.imageUri = (Uri) image1.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);

                // Started from the fragment so that the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(intent, EDIT_REQUEST_CODE);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.currentCollageTag = IMAGE2;
                CollageEditingActivity.imageUri = (Uri) image2.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent, EDIT_REQUEST_CODE);

                break;

            case R.id.iv_Image3:

                CollageEditingActivity.currentCollageTag = IMAGE3;
                CollageEditingActivity.imageUri = (Uri) image3.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent, EDIT_REQUEST_CODE);

                break;

            case R.id.iv_Image4:

                CollageEditingActivity.currentCollageTag = IMAGE4;
                CollageEditingActivity.imageUri = (Uri) image4.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent, EDIT_REQUEST_CODE);

                break;

            case R.id.iv_Image5:

                CollageEditingActivity.currentCollageTag = IMAGE5;
                CollageEditingActivity.imageUri = (Uri) image5.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);

                startActivityForResult(intent, EDIT_REQUEST_CODE);

                break;
        }
    }

    /**
     * Returns true for every event, which keeps this view receiving the rest of the drag,
     * including the drop; only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        if (event.getAction() == DragEvent.ACTION_DROP) {

            final ImageView dragTarget = (ImageView) v;
            // The local state is the DragItem built in onLongClick, which brings the source view
            // to the target without using ClipData.
            DragItem dragState = (DragItem) event.getLocalState();
            ImageView dragSource = (ImageView) dragState.view;

            // Swap the dragged image with the drop target
            ImageSwapHelper.finishSwap(dragSource, v, (Uri) ImageSwapHelper.swapImages(dragTarget, dragSource, dragSource.getDrawable(), v));

        }

        return true;
    }

    /**
     * Returning true consumes the long press, so the same touch does not also fire onClick.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {

            // The clip data is empty because the source view travels as local state instead.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragItem dragItem = new DragItem(view);

            view.startDrag(clipData, shadowBuilder, dragItem, 0);

            return true;
        }
    }

    /**
     * Holds the view a drag started from, so onDrag can cast it back to an ImageView.
     */
    class DragItem {

        public View view;

        public DragItem(View v) {
            view = v;
        }
    }

    /**
     * Only delegates to the superclass; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
