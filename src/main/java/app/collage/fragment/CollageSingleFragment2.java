/*
 * Shows a single picked photo in a collage frame and lets the user edit, restyle or drag it.
 * onCreateView binds the one cell, gives it a rectangle background, loads the first entry of the
 * shared images list with Picasso and tags the cell with its Uri. The setters then change corner
 * radius, margins, rotation and backdrop. A tap passes the slot name and Uri through static fields
 * of CollageEditingActivity to ImageEditActivity, and onActivityResult reads them back to replace
 * the picture; a long press starts a drag whose drop is handled in onDrag.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class CollageSingleFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View mView;
    public TouchImageView iv_one;
    public LinearLayout fl_container;
    public ImageView iv_Background;

    /**
     * Shared by all instances; onCreateView makes it the picker's own list, so edits here change
     * that list as well.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public GradientDrawable shapeDrawable;


    public CollageSingleFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = (View) inflater.inflate(R.layout.fragment_collage_1_14, container,
                false);

        // images must hold at least one entry, or get(0) below throws.
        images = ImagePickerActivity.selectedImages;

        shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setCornerRadius(0);

        // Only one shape is needed, so it gets the primary colour directly.
        ImageSwapHelper.applyColor((Fragment) this, R.color.colorPrimary, shapeDrawable);

        fl_container = mView.findViewById(R.id.fl_Container_Fragment);
        iv_Background = mView.findViewById(R.id.iv_Background);

        iv_one = mView.findViewById(R.id.iv_Image1);
        iv_one.setOnLongClickListener(new ImageLongClickListener());
        iv_one.setOnClickListener(this);
        iv_one.setOnDragListener(this);
        iv_one.setBackground(shapeDrawable);
        // From API 21 the cell clips to its background shape, so the corner radius also rounds the
        // picture.
        if (Build.VERSION.SDK_INT >= 21) {
            iv_one.setClipToOutline(true);
        }

        RequestCreator request = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        // The Uri's string form is read as a file path and scaled to 700 by 700 pixels, with
        // ic_add shown while loading and no_image on failure.
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(iv_one, null);

        iv_one.setTag(images.get(0));

        return mView;
    }

    /**
     * Rounds the cell's background and, on API 21 and up, the clipped picture; 0 gives square
     * corners.
     */
    public void setCornerRadius(int value) {
        shapeDrawable.setCornerRadius(value);
    }

    public void setImageAndBackground(int image, int color) {
        iv_Background.setImageResource(image);
        iv_Background.setBackgroundColor(color);
    }

    /**
     * Half the value goes on each side, rounded down, so 9 gives 4.
     */
    public void setImageMargin(int value) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_one.getLayoutParams();
        layoutParams1.setMargins(value / 2, value / 2, value / 2, value / 2);
        iv_one.setLayoutParams(layoutParams1);

    }

    /**
     * Insets the frame by half the value per side; fl_container's parent must be a FrameLayout for
     * the cast.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) fl_container.getLayoutParams();
        layoutParams1.setMargins(value / 2, value / 2, value / 2, value / 2);
        fl_container.setLayoutParams(layoutParams1);
    }

    /**
     * Turns the cell by value degrees and sets the margins to the angle's size, so -20 and 20 both
     * give 20; this overwrites the margins from setImageMargin.
     */
    public void rotateImage(int value) {
        int _abs_value = Math.abs(value);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_one.getLayoutParams();
        layoutParams1.setMargins(_abs_value, _abs_value, _abs_value, _abs_value);
        iv_one.setLayoutParams(layoutParams1);

        iv_one.setRotation(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Acts only on the editor's result: the new Uri comes from
                    // CollageEditingActivity's static fields while isActive is set, and the flag
                    // is cleared afterwards.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The old Uri must still be in images to be replaced in place.
                            images.set(images.indexOf(iv_one.getTag()), CollageEditingActivity.imageUri);
                            iv_one.setImageURI(CollageEditingActivity.imageUri);
                            iv_one.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }

                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) iv_one.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // The local state must be a DragPayload from this fragment's long-press listener for the
        // cast below to succeed.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView firstImage = (ImageView) view;
            DragPayload dragPayload = (DragPayload) event.getLocalState();
            ImageView secondImage = (ImageView) dragPayload.view;

            // Swap the dragged image with the one it was dropped on
            ImageSwapHelper.applySwap(secondImage, view,
                    (Uri) ImageSwapHelper.swapImages(firstImage, secondImage, secondImage.getDrawable(), view));
        }
        // Returning true for every action keeps the view receiving events up to the drop.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Drags the pressed cell with empty clip data, sending the view as local state; returning true
     * consumes the long press.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Passes the dragged view to onDrag.
     */
    class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
