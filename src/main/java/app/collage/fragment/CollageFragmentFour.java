/*
 * Builds a collage screen of four bordered image slots filled from the shared list of picked image
 * URIs, and exposes setters for corner radius, spacing, rotation and backdrop. onCreateView must
 * run before any setter, because it creates the drawables and views they touch. Each slot's tag
 * holds its current Uri. A tap passes that Uri and a slot key to ImageEditActivity through static
 * fields of CollageEditingActivity, and onActivityResult reads them back to update the slot and
 * its list entry. Dragging one slot onto another is passed to ImageSwapHelper.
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
 * Serves as the click and drag listener for all four slots; the view id or the view passed in
 * tells the slots apart.
 */
public class CollageFragmentFour extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private static final int EDIT_REQUEST_CODE = 20;
    /**
     * Keys stored in CollageEditingActivity.currentCollageTag to remember which slot is being
     * edited; they must be distinct and non-empty, since an empty key means no edit is pending.
     */
    private static final String IMAGE1 = "img1";
    private static final String IMAGE2 = "img2";
    private static final String IMAGE3 = "img3";
    private static final String IMAGE4 = "img4";

    public View rootView;
    /**
     * Each slot's tag holds the Uri it currently shows.
     */
    public TouchImageView image1, image2, image3, image4;
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4;
    /**
     * Static and shared by all instances; onCreateView makes it the same object as
     * ImagePickerActivity.selectedImageUris, so set calls here change that list.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    public LinearLayout containerLayout;
    public ImageView backgroundImage;

    /**
     * Reads list indexes 0 to 3, so fewer than four entries throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_4_20, container, false);

        selectedUris = ImagePickerActivity.selectedImageUris;

        // Set image border
        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);
        // The helper is given the previous drawable and the primary colour and returns the next
        // one; applyBorder ends the chain on the fourth. Each returned drawable is reset to a
        // rectangle with a radius of 0.
        borderDrawable2 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);
        borderDrawable3 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0);
        borderDrawable4 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0);
        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, borderDrawable4);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(borderDrawable1);

        // From API 21 the slot clips its picture to the background outline, so corner radius also
        // rounds the image; below that only the border is rounded.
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

        // Load the selected images into the image views
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // The first URI's string is read as a file path; every request is resized to 700 by 700
        // pixels with ic_add while loading and no_image on error.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each helper call takes the previous request and its slot, and its return value loads the
        // next file; the last request goes straight into image4 with no callback.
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
        request4.into(image4, null);
        // Tag i matches list entry i at this point, which is the link onActivityResult relies on.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        
        return rootView;
    }

    // Apply image rounded corner
    public void applyCornerRadius(int cornerValue) {
        // Updates the shared backgrounds in place; the radius is in pixels and 0 gives square
        // corners.
        borderDrawable1.setCornerRadius(cornerValue);
        borderDrawable2.setCornerRadius(cornerValue);
        borderDrawable3.setCornerRadius(cornerValue);
        borderDrawable4.setCornerRadius(cornerValue);
    }

    // Set background theme and color
    public void setBackgroundImage(int background, int color) {
        // The resource is the image and the colour fills the background behind any transparent
        // parts.
        backgroundImage.setImageResource(background);
        backgroundImage.setBackgroundColor(color);
    }

    // Apply image margin to images
    public void setImageMargins(int progress) {
        // Requires each slot's parent to be a LinearLayout, or the cast throws.
        LinearLayout.LayoutParams newParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Integer half of progress on each side, so progress 9 gives 4 and an 8 pixel gap between
        // neighbours; setImageRotation later overwrites it.
        int margin = progress / 2;
        newParams1.setMargins(margin, margin, margin, margin);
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
    }

    // Apply container margin
    public void setContainerMargins(int progress) {
        // Requires a FrameLayout parent; progress 30 gives 15 pixels per side.
        FrameLayout.LayoutParams newParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = progress / 2;
        newParams.setMargins(margin, margin, margin, margin);
        containerLayout.setLayoutParams(newParams);
    }

    // Set images rotation angle
    public void setImageRotation(int rotate) {
        // The margin equals the absolute angle, so rotate 20 or -20 gives 20 pixel margins with a
        // turn of that many degrees. These margins replace the ones from setImageMargins.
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
    }

    /**
     * Only an OK result for EDIT_REQUEST_CODE while CollageEditingActivity.isActive is true
     * changes anything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case EDIT_REQUEST_CODE :

                    if (CollageEditingActivity.isActive) {

                        // The stored key picks the slot. Its tag must be in selectedUris, or
                        // indexOf gives -1 and set throws; with duplicate entries the first match
                        // is replaced.
                        if (CollageEditingActivity.currentCollageTag.equals(IMAGE1)) {

                            selectedUris.set(selectedUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);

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

                        }

                        // Cleared after every handled result so the same edit is not applied
                        // twice.
                        CollageEditingActivity.isActive = false;
                    }

                    break;
            }
        }

    }

    /**
     * Passes the tapped slot's key and Uri through static CollageEditingActivity fields, since the
     * intent carries no extras.
     */
    @Override
    public void onClick(View view) {

        Intent intent;

        switch (view.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = IMAGE1;
                CollageEditingActivity.imageUri = (Uri) image1.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);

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
        }
    }

    /**
     * Returns true for every event so the drag continues to this view; only a drop swaps images.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        if (event.getAction() == DragEvent.ACTION_DROP) {

            final ImageView dragTarget = (ImageView) v;
            // Recovers the source view from the DragItem passed as local state in onLongClick.
            DragItem dragState = (DragItem) event.getLocalState();
            ImageView dragSource = (ImageView) dragState.view;

            // Swap the dragged image with the drop target
            ImageSwapHelper.finishSwap(dragSource, v, (Uri) ImageSwapHelper.swapImages(dragTarget, dragSource, dragSource.getDrawable(), v));

        }

        return true;
    }

    /**
     * Returning true consumes the long press so no click fires from the same touch.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {

            // The clip data is empty; the source view travels as local state.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragItem dragItem = new DragItem(view);

            view.startDrag(clipData, shadowBuilder, dragItem, 0);

            return true;
        }
    }

    /**
     * Holds the drag source view for onDrag.
     */
    class DragItem {

        public View view;

        public DragItem(View v) {
            view = v;
        }
    }

    /**
     * Only calls the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
