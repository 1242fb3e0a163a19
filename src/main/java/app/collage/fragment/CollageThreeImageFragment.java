/*
 * Shows three picked pictures in a collage and lets the user restyle, edit and swap them.
 * onCreateView inflates the layout and gives each slot a rectangular background drawable with this
 * fragment as click and drag listener. It then starts the picture loads from the static imageUris
 * list and stores each slot's Uri in its view tag. onClick and onActivityResult pass the tapped
 * slot and its Uri to and from ImageEditActivity through static fields of CollageEditingActivity,
 * while a long press starts a drag whose drop hands both slot views to ImageSwapHelper. The
 * setters for corners, backdrop, margins and rotation need onCreateView to have run first.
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
 * Collage fragment for three images (layout fragment_collage_3_5).
 */

public class CollageThreeImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Slots bound in onCreateView; each tag holds the Uri shown, which clicks, edits and swaps all
     * read.
     */
    public TouchImageView firstImage, secondImage, thirdImage;
    public ImageView background;
    public LinearLayout container;
    /**
     * Slot backgrounds; with outline clipping from API 21 their corner radius also shapes the
     * pictures.
     */
    public GradientDrawable cornerDrawable1, cornerDrawable2, cornerDrawable3;
    /**
     * One list shared by all instances; onCreateView makes it the same object as
     * ImagePickerActivity.selectedImages, so replacements in onActivityResult change that list
     * too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public CollageThreeImageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_3_5, container, false);

        // Indices 0 to 2 are read below, so at least three pictures must be in the list.
        imageUris = ImagePickerActivity.selectedImages;

        // Drawable 1 is built here, and 2 and 3 come from colorAndCreateNext given the one before.
        // All start as square rectangles, and the third goes to applyColor.
        cornerDrawable1 = new GradientDrawable();
        cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable1.setCornerRadius(0.0F);
        cornerDrawable2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cornerDrawable1);
        cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable2.setCornerRadius(0.0F);
        cornerDrawable3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cornerDrawable2);
        cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable3.setCornerRadius(0.0F);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable3);

        // this. is needed because the parameter container, the inflate parent, hides the field of
        // the same name.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        firstImage = rootView.findViewById(R.id.iv_Image1);
        firstImage.setOnLongClickListener(new ImageLongClickListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setBackground(cornerDrawable1);
        // setClipToOutline exists from API 21; older devices round only the background, not the
        // picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            firstImage.setClipToOutline(true);
        }

        secondImage = rootView.findViewById(R.id.iv_Image2);
        secondImage.setOnLongClickListener(new ImageLongClickListener());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            secondImage.setClipToOutline(true);
        }

        thirdImage = rootView.findViewById(R.id.iv_Image3);
        thirdImage.setOnLongClickListener(new ImageLongClickListener());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            thirdImage.setClipToOutline(true);
        }

        // Each picture is loaded from a File built from its Uri's string form, resized to 700 by
        // 700 px, with ic_add while loading and no_image on error.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // The helper gets the previous request and its slot, and its result starts the next load;
        // only the third request goes into its view here.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, firstImage, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, secondImage, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(thirdImage, null);

        // Tags are the list's own Uri objects, so indexOf in onActivityResult can find each slot's
        // entry.
        firstImage.setTag(imageUris.get(0));
        secondImage.setTag(imageUris.get(1));
        thirdImage.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * All three backgrounds share the radius, in pixels as a float, and 0 restores square corners.
     */
    public void setCornerRadius(int cornerRadius) {
        cornerDrawable1.setCornerRadius(cornerRadius);
        cornerDrawable2.setCornerRadius(cornerRadius);
        cornerDrawable3.setCornerRadius(cornerRadius);
    }

    /**
     * textureUri is a drawable resource id for the picture, and colorUri is passed to
     * setBackgroundColor as the colour value behind it.
     */
    public void setBackdrop(int textureUri, int colorUri) {
        background.setImageResource(textureUri);
        background.setBackgroundColor(colorUri);
    }

    /**
     * Every side gets half of margins, so neighbours end up margins apart, and odd values lose a
     * pixel: 9 gives 4 per side. The casts need each slot's parent to be a LinearLayout.
     */
    public void setImageMargins(int margins) {

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        params1.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        firstImage.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) secondImage.getLayoutParams();
        params2.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);

        secondImage.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) thirdImage.getLayoutParams();
        params3.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);

        thirdImage.setLayoutParams(params3);
    }

    /**
     * Insets the container by half of margins on each side within its FrameLayout parent; 12 gives
     * 6 px.
     */
    public void setContainerMargins(int margins) {

        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);

        container.setLayoutParams(containerParams);
    }

    public void rotateImages(int angle) {
        // The full absolute angle becomes the margin on each side, so -8 degrees gives 8 px per
        // side. These margins overwrite any set earlier by setImageMargins.
        int paddingRotate = Math.abs(angle);
        /// Rotate the images

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        params1.setMargins(paddingRotate, paddingRotate, paddingRotate, paddingRotate);
        firstImage.setLayoutParams(params1);
        // The angle is in degrees, clockwise for positive values, around the view's pivot.
        firstImage.setRotation(angle);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) secondImage.getLayoutParams();
        params2.setMargins(paddingRotate, paddingRotate, paddingRotate, paddingRotate);

        secondImage.setLayoutParams(params2);
        secondImage.setRotation(angle);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) thirdImage.getLayoutParams();
        params3.setMargins(paddingRotate, paddingRotate, paddingRotate, paddingRotate);

        thirdImage.setLayoutParams(params3);
        thirdImage.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 20, the code onClick uses, updates anything.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // isActive, currentCollageTag and imageUri are static fields of
                    // CollageEditingActivity; this method reads them but only clears the slot name
                    // and isActive.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first equal Uri, so with duplicates the earlier
                            // entry changes. A tag missing from the list gives -1, and set then
                            // throws.
                            imageUris.set(imageUris.indexOf(firstImage.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI shows the edited picture directly, without Picasso's
                            // resize.
                            firstImage.setImageURI(CollageEditingActivity.imageUri);
                            firstImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(secondImage.getTag()), CollageEditingActivity.imageUri);
                            secondImage.setImageURI(CollageEditingActivity.imageUri);
                            secondImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(thirdImage.getTag()), CollageEditingActivity.imageUri);
                            thirdImage.setImageURI(CollageEditingActivity.imageUri);
                            thirdImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Cleared even when no slot name matched, so a later result is ignored
                        // until isActive is set again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case records the slot's name and tagged Uri, then opens ImageEditActivity with code
        // 20. The fragment's own startActivityForResult sends the result back to onActivityResult
        // here.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) firstImage.getTag();
                Intent editImage1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) secondImage.getTag();
                Intent editImage2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) thirdImage.getTag();
                Intent editImage3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage3, 20);
                break;
        }
    }


    @Override
    public void onResume() {
        // Only defers to the superclass.
        super.onResume();
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, so each slot stays a drop
     * target; only ACTION_DROP acts.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // On drop, swap the dragged image with the one it was dropped on
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // source is the slot dropped on and target is the dragged slot from DragPayload; both
            // are the same view when an image is dropped on itself.
            ImageView source = (ImageView) v;
            ImageView target = (ImageView) ((DragPayload) event.getLocalState()).view;
            ImageSwapHelper.setSwappedTag(target, v, (Uri) ImageSwapHelper.swapImages(source, target, target.getDrawable(), v));
        }
        return true;
    }

    /**
     * Consumes the long press by returning true, so no click and no edit screen follows.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty; the dragged view goes as local state for onDrag, and flags 0
            // keep the drag within this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Holds the dragged view for getLocalState in onDrag.
     */
    class DragPayload {

        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
