/*
 * Shows four picked photos in a collage grid and lets the user edit, restyle or swap them.
 * onCreateView must run first: it binds the four cells, gives each a rectangle background, loads
 * the first four entries of the shared images list with Picasso and tags each cell with its Uri.
 * The public setters then change corner radius, margins, rotation and backdrop on those cells. A
 * tap stores the slot name and Uri in static fields of CollageEditingActivity and opens
 * ImageEditActivity, and onActivityResult reads those fields back to replace the picture. A long
 * press starts a drag whose local state names the source cell, and onDrag swaps pictures on drop.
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
public class CollageQuadFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View mView;
    /**
     * The four collage cells; each cell's tag holds the Uri it shows, which onClick and
     * onActivityResult read to find that picture in images.
     */
    public TouchImageView iv_one, iv_two, iv_three, iv_four;
    /**
     * Parent of the cells; setContainerMargin casts its layout params to FrameLayout's, so its own
     * parent must be a FrameLayout.
     */
    public LinearLayout fl_container;
    public ImageView iv_Background;

    /**
     * Static, so every instance shares one list; onCreateView points it at
     * ImagePickerActivity.selectedImages, so later set calls change the picker's list too.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    /**
     * Backgrounds of the four cells in order; setCornerRadius changes all four, and on API 21 and
     * up the cells clip to these shapes.
     */
    public GradientDrawable shapeDrawable, shapeDrawable1, shapeDrawable2, shapeDrawable3;

    public CollageQuadFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_collage_4_4, container,
                false);

        // From here on images and the picker's list are the same object; entries 0 to 3 must exist
        // or the get calls below throw IndexOutOfBoundsException.
        images = ImagePickerActivity.selectedImages;

        // Plain rectangle with square corners for the first cell; the next three are built from it
        // in a chain.
        shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setCornerRadius(0);

        // Each later drawable is what the helper returns for the previous one and the primary
        // colour; shape and radius are then set on it again so all four start alike.
        shapeDrawable1 = ImageSwapHelper.applyColorAndCreate((Fragment) this, R.color.colorPrimary, shapeDrawable);
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0);

        shapeDrawable2 = ImageSwapHelper.applyColorAndCreate((Fragment) this, R.color.colorPrimary, shapeDrawable1);
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0);

        shapeDrawable3 = ImageSwapHelper.applyColorAndCreate((Fragment) this, R.color.colorPrimary, shapeDrawable2);
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0);

        // The fourth drawable only receives the colour, since no fifth cell needs a drawable.
        ImageSwapHelper.applyColor((Fragment) this, R.color.colorPrimary, shapeDrawable3);

        fl_container = mView.findViewById(R.id.fl_Container_Fragment);
        iv_Background = mView.findViewById(R.id.iv_Background);

        iv_one = mView.findViewById(R.id.iv_Image1);
        // Each cell gets the same three handlers: a long press starts a drag, a tap opens the
        // editor, and the cell accepts drops.
        iv_one.setOnLongClickListener(new ImageLongClickListener());
        iv_one.setOnClickListener(this);
        iv_one.setOnDragListener(this);
        iv_one.setBackground(shapeDrawable);
        // setClipToOutline exists from API 21; it clips the picture to the background's outline,
        // so the corner radius shows on the image itself, and older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            iv_one.setClipToOutline(true);
        }
        iv_two = mView.findViewById(R.id.iv_Image2);
        iv_two.setOnLongClickListener(new ImageLongClickListener());
        iv_two.setOnClickListener(this);
        iv_two.setOnDragListener(this);
        iv_two.setBackground(shapeDrawable1);
        if (Build.VERSION.SDK_INT >= 21) {
            iv_two.setClipToOutline(true);
        }

        iv_three = mView.findViewById(R.id.iv_Image3);
        iv_three.setOnLongClickListener(new ImageLongClickListener());
        iv_three.setOnClickListener(this);
        iv_three.setOnDragListener(this);
        iv_three.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            iv_three.setClipToOutline(true);
        }

        iv_four = mView.findViewById(R.id.iv_Image4);
        iv_four.setOnLongClickListener(new ImageLongClickListener());
        iv_four.setOnClickListener(this);
        iv_four.setOnDragListener(this);
        iv_four.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            iv_four.setClipToOutline(true);
        }

        // Each helper call loads the request into its view and hands back the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        // Each request reads the Uri's string form as a file path and scales it to 700 by 700
        // pixels; Picasso shows ic_add while loading and no_image if the file fails to load.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.loadInto(request1, iv_one, null, this).load(new File(images.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadInto(request2, iv_two, null, this).load(new File(images.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadInto(request3, iv_three, null, this).load(new File(images.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // The last request is loaded directly because no further image follows it; the null
        // callback means nothing runs when loading ends.
        request4.into(iv_four, null);

        // The tags record which Uri each cell shows; onClick and onActivityResult read them, so
        // they must stay in step with images.
        iv_one.setTag(images.get(0));
        iv_two.setTag(images.get(1));
        iv_three.setTag(images.get(2));
        iv_four.setTag(images.get(3));

        return mView;
    }

    /**
     * Changes the radius of all four background shapes; because the cells clip to them on API 21
     * and up, the pictures' corners round too, and 0 gives square corners.
     */
    public void setCornerRadius(int value) {
        shapeDrawable.setCornerRadius(value);
        shapeDrawable1.setCornerRadius(value);
        shapeDrawable2.setCornerRadius(value);
        shapeDrawable3.setCornerRadius(value);
    }

    /**
     * image is a drawable resource id and color a colour value, not a resource id; both go on the
     * backdrop view behind the grid.
     */
    public void setImageAndBackground(int image, int color) {
        iv_Background.setImageResource(image);
        iv_Background.setBackgroundColor(color);
    }

    /**
     * Gives each cell half the value on every side, so two neighbours together are value apart:
     * for 10 each side gets 5 and the gap between cells is 10. Odd values round down, so 7 gives 3
     * per side. The casts need each cell's parent to be a LinearLayout.
     */
    public void setImageMargin(int value) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_one.getLayoutParams();
        layoutParams1.setMargins(value / 2, value / 2, value / 2, value / 2);
        iv_one.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_two.getLayoutParams();
        layoutParams2.setMargins(value / 2, value / 2, value / 2, value / 2);
        iv_two.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) iv_three.getLayoutParams();
        layoutParams3.setMargins(value / 2, value / 2, value / 2, value / 2);
        iv_three.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) iv_four.getLayoutParams();
        layoutParams4.setMargins(value / 2, value / 2, value / 2, value / 2);
        iv_four.setLayoutParams(layoutParams4);

    }

    /**
     * Insets the whole grid by half the value on every side, so 20 gives 10 pixels; the cast
     * requires fl_container to sit in a FrameLayout.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) fl_container.getLayoutParams();
        layoutParams1.setMargins(value / 2, value / 2, value / 2, value / 2);
        fl_container.setLayoutParams(layoutParams1);
    }

    /**
     * Turns every cell by value degrees and sets each side's margin to the angle's size, so -15
     * and 15 both give 15 pixel margins but turn opposite ways. These margins replace any from
     * setImageMargin, and a later setImageMargin call replaces them in turn.
     */
    public void rotateImage(int value) {
        int _abs_value = Math.abs(value);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_one.getLayoutParams();
        layoutParams1.setMargins(_abs_value, _abs_value, _abs_value, _abs_value);
        iv_one.setLayoutParams(layoutParams1);

        iv_one.setRotation(value);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_two.getLayoutParams();
        layoutParams2.setMargins(_abs_value, _abs_value, _abs_value, _abs_value);
        iv_two.setLayoutParams(layoutParams2);
        iv_two.setRotation(value);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) iv_three.getLayoutParams();
        layoutParams3.setMargins(_abs_value, _abs_value, _abs_value, _abs_value);
        iv_three.setLayoutParams(layoutParams3);
        iv_three.setRotation(value);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) iv_four.getLayoutParams();
        layoutParams4.setMargins(_abs_value, _abs_value, _abs_value, _abs_value);
        iv_four.setLayoutParams(layoutParams4);
        iv_four.setRotation(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 20 from onClick is handled; cancelled results and other codes leave
        // everything as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // The edited picture comes from CollageEditingActivity's static fields, not
                    // from the returned Intent, and only while isActive is set; the flag is
                    // cleared afterwards whether or not a slot name matched.
                    if (CollageEditingActivity.isActive) {
                        // The slot name picks the view, "img1" to "img4"; the list index is that of
                        // the view's picture. These must agree with the names set in onClick.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // Replaces the old Uri at its place in images, shows the new one and
                            // retags the cell so the next tap edits it; the old Uri must still be
                            // in images. Clearing the slot name stops a later result from reusing
                            // it.
                            images.set(images.indexOf(iv_one.getTag()), CollageEditingActivity.imageUri);
                            iv_one.setImageURI(CollageEditingActivity.imageUri);
                            iv_one.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            images.set(images.indexOf(iv_two.getTag()), CollageEditingActivity.imageUri);
                            iv_two.setImageURI(CollageEditingActivity.imageUri);
                            iv_two.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            images.set(images.indexOf(iv_three.getTag()), CollageEditingActivity.imageUri);
                            iv_three.setImageURI(CollageEditingActivity.imageUri);
                            iv_three.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            images.set(images.indexOf(iv_four.getTag()), CollageEditingActivity.imageUri);
                            iv_four.setImageURI(CollageEditingActivity.imageUri);
                            iv_four.setTag(CollageEditingActivity.imageUri);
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
        // Records which slot was tapped and its current Uri in static fields before opening the
        // editor; request code 20 is what onActivityResult checks for.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) iv_one.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) iv_two.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) iv_three.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) iv_four.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Only the drop is handled; the view that received it is the target and the payload's view
        // is the one being dragged.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView firstImage = (ImageView) view;
            // The cast assumes the drag began in ImageLongClickListener, whose local state is a
            // DragPayload; a drag carrying other local state would fail here.
            DragPayload dragPayload = (DragPayload) event.getLocalState();
            ImageView secondImage = (ImageView) dragPayload.view;

            // Swap the dragged image with the one it was dropped on
            ImageSwapHelper.applySwap(secondImage, view,
                    (Uri) ImageSwapHelper.swapImages(firstImage, secondImage, secondImage.getDrawable(), view));
        }
        // Returning true for every action, including the drag start, is what lets this view go on
        // to receive the drop.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag of the pressed cell; the clip data is empty and the source view travels as
     * local state, which Android passes only to views in the same activity. Returning true
     * consumes the long press, so no click fires after it.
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
     * Carries the dragged view from onLongClick to onDrag.
     */
    class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
