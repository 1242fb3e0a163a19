/*
 * Three-photo collage page. Creating the view loads the first three picked images into three touch
 * image views and tags each view with its Uri. A tap records the slot in CollageEditingActivity's
 * static fields and opens ImageEditActivity; the result writes the returned Uri into that slot and
 * into the shared list. A long press starts a drag, and the drop swaps two slots through
 * ImageSwapHelper. The setters adjust borders, gaps, rotation and background, and they need
 * onCreateView to have run because they read the fields it sets.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class CollageImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static. Once onCreateView runs it is the same list object as
     * ImagePickerActivity.selectedImageUris, so writing an entry here also changes the picker's
     * list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Backgrounds of the three images, in order. Because the images clip to their outline, these
     * also give each image its shape.
     */
    public GradientDrawable borderDrawable1;
    public GradientDrawable borderDrawable2;
    public GradientDrawable borderDrawable3;
    public ImageView background;
    /**
     * setContainerMargins casts its layout params to FrameLayout's, so its parent must be a
     * FrameLayout.
     */
    public LinearLayout container;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public View rootView;


    /**
     * A long press starts a drag with an empty plain-text clip. The source view travels as local
     * state so the drop handler can find it, and returning true consumes the press.
     */
    private final class DragStarter implements View.OnLongClickListener {
        private DragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new CollageImageFragment.DragShadowHolder(view), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view as the drag's local state; onDrag casts the local state back to
     * this type.
     */
    class DragShadowHolder {
        public View view;

        public DragShadowHolder(View view) {
            this.view = view;
        }
    }

    /**
     * Sets the radius, cast to float, on all three border drawables. On API 21 and up the images
     * clip to these outlines, so their corners round too.
     */
    public void setCornerRadius(int i) {
        this.borderDrawable1.setCornerRadius((float) i);
        this.borderDrawable2.setCornerRadius((float) i);
        this.borderDrawable3.setCornerRadius((float) i);
    }

    /**
     * Each side gets half the gap, so two neighbouring images sit the full gap apart: 10 gives 5
     * per side and 10 between them. Integer division drops the odd half, so 7 gives 3.
     * rotateImages writes the same params, so whichever runs later wins.
     */
    public void setImageMargins(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.image1.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.image2.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        layoutParams.setMargins(i2, i2, i2, i2);
        this.image3.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same halving for the container's outer margin: 10 gives 5 on each side.
     */
    public void setContainerMargins(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        this.container.setLayoutParams(layoutParams);
    }


    /**
     * Rotates all three images by the given angle in degrees and uses its absolute value as each
     * margin, which gives the rotated corners room. For example, -15 gives margins of 15 and a
     * rotation of -15. This overwrites margins set by setImageMargins.
     */
    public void rotateImages(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.image1.setLayoutParams(layoutParams);
        this.image1.setRotation((float) i);
        layoutParams = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.image2.setLayoutParams(layoutParams);
        this.image2.setRotation((float) i);
        layoutParams = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.image3.setLayoutParams(layoutParams);
        this.image3.setRotation((float) i);
    }

    /**
     * i is a drawable resource for the background image, and i2 a colour filled behind it.
     */
    public void setBackgroundImage(int i, int i2) {
        this.background.setImageResource(i);
        this.background.setBackgroundColor(i2);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 20 is the request code sent from onClick.
        if (i2 == Activity.RESULT_OK) {
            if (i != 20) {
                return;
            }
            // Acts only while CollageEditingActivity.isActive is set. The flag is cleared at the
            // end even when no slot tag matched.
            if (CollageEditingActivity.isActive) {
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    // The list entry written is the one holding this view's picture, found by
                    // the view tag. The view tag is kept equal to the list entry.
                    imageUris.set(imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                    this.image1.setImageURI(CollageEditingActivity.imageUri);
                    this.image1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                    imageUris.set(imageUris.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                    this.image2.setImageURI(CollageEditingActivity.imageUri);
                    this.image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                    imageUris.set(imageUris.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                    this.image3.setImageURI(CollageEditingActivity.imageUri);
                    this.image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                }
                CollageEditingActivity.isActive = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.iv_Image1) {
            CollageEditingActivity.currentCollageTag = "img1";
            // The slot's current Uri goes out in the static imageUri and the slot name in
            // currentCollageTag, for onActivityResult to read back.
            CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
        } else if (id == R.id.iv_Image2) {
            CollageEditingActivity.currentCollageTag = "img2";
            CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
        } else if (id != R.id.iv_Image3) {
            return;
        } else {
            CollageEditingActivity.currentCollageTag = "img3";
            CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with code 20.
        startActivityForResult(intent, 20);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_3_9, viewGroup, false);
        // Needs at least three entries, because get(0) to get(2) below throw otherwise.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.borderDrawable1 = new GradientDrawable();
        this.borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable1.setCornerRadius(0.0f);
        // The next two drawables come from ImageSwapHelper.applyColorAndCreate, given this
        // fragment, the primary colour resource and the drawable before them. Shape and radius are
        // still set here on each result.
        this.borderDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, this.borderDrawable1);
        this.borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable2.setCornerRadius(0.0f);
        this.borderDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, this.borderDrawable2);
        this.borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable3.setCornerRadius(0.0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, this.borderDrawable3);
        this.container = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        this.image1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new CollageImageFragment.DragStarter());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setBackground(this.borderDrawable1);
        // setClipToOutline exists from API 21 on; below that the images keep square corners
        // whatever radius is set.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }
        this.image2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new CollageImageFragment.DragStarter());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setBackground(this.borderDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);
        }
        this.image3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new CollageImageFragment.DragStarter());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setBackground(this.borderDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }
        // Each entry's Uri string is used as a file path. Each image is resized to 700 by 700,
        // with ic_add shown while loading and no_image shown on error.
        RequestCreator imageRequest = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        imageRequest.resize(700, 700);
        imageRequest.placeholder(R.drawable.ic_add);
        imageRequest.error(R.drawable.no_image);
        // ImageSwapHelper.intoAndGetLoader receives the pending request and image1, and what it
        // returns starts the request for the second file. The third request goes straight to into
        // with no callback.
        imageRequest = ImageSwapHelper.intoAndGetLoader(imageRequest, this.image1, null, this).load(new File(imageUris.get(1).toString()));
        imageRequest.resize(700, 700);
        imageRequest.placeholder(R.drawable.ic_add);
        imageRequest.error(R.drawable.no_image);
        imageRequest = ImageSwapHelper.intoAndGetLoader(imageRequest, this.image2, null, this).load(new File(imageUris.get(2).toString()));
        imageRequest.resize(700, 700);
        imageRequest.placeholder(R.drawable.ic_add);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(this.image3, null);
        // onClick and onActivityResult read these tags as each slot's current Uri.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        return this.rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returning true for the other actions keeps this view receiving drag events.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            // The source view comes from the DragShadowHolder set by DragStarter. swapDrawables
            // gets both views and the source's drawable, and its result, cast to Uri, goes to
            // finishSwap.
            ImageView imageView2 = (ImageView) ((CollageImageFragment.DragShadowHolder) dragEvent.getLocalState()).view;
            ImageSwapHelper.finishSwap(imageView2, view, (Uri) ImageSwapHelper.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
