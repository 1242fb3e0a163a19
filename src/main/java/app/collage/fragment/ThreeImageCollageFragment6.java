/*
 * Builds a three-photo collage screen. onCreateView inflates the layout, gives each of three
 * TouchImageViews its own rectangle background and listeners, loads the first three picked files
 * through Picasso and tags each view with its Uri. The static Uri list is
 * ImagePickerActivity.selectedUris itself, and the tags record which entry each slot shows. A
 * click saves the slot name and Uri in static CollageEditingActivity fields and opens
 * ImageEditActivity with request code 20; onActivityResult reads those fields back to update the
 * list, view and tag. A long-press drag ends in ImageSwapHelper on drop, and the public setters
 * adjust background, margins, corners and rotation once the views exist.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * One instance listens to all three image views, telling them apart by view id in onClick and by
 * the views passed to onDrag.
 */
public class ThreeImageCollageFragment6 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static and shared by every instance. onCreateView replaces it with a reference to
     * ImagePickerActivity.selectedUris, so edits here change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public LinearLayout containerLayout;
    public ImageView backgroundImage;
    /**
     * Kept per slot so applyCornerRadius can later reshape each view's background and, from API
     * 21, its clip outline.
     */
    public GradientDrawable image1Background;
    public GradientDrawable image2Background;
    public GradientDrawable image3Background;

    /**
     * Returning true consumes the long click, so the click that opens the editor does not also
     * fire.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The view travels as local state in a DragPayload; the clip data is empty.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view from startDrag to the drop target's onDrag.
     */
    class DragPayload {
        public View dragView;

        public DragPayload(View view) {
            this.dragView = view;
        }
    }

    /**
     * Reads indexes 0 to 2, so the picked list needs at least three entries or get throws
     * IndexOutOfBoundsException; any further entries are not read here.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_3_7, viewGroup, false);
        imageUris = ImagePickerActivity.selectedUris;
        this.image1Background = new GradientDrawable();
        // Shape 0 is GradientDrawable's rectangle, and its radius stays 0 until applyCornerRadius
        // changes it.
        this.image1Background.setShape(0);
        this.image1Background.setCornerRadius(0.0f);
        // The helper takes the previous slot's drawable and returns the next one. The third,
        // having no successor, goes to applyColor alone.
        this.image2Background = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, this.image1Background);
        this.image2Background.setShape(0);
        this.image2Background.setCornerRadius(0.0f);
        this.image3Background = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, this.image2Background);
        this.image3Background.setShape(0);
        this.image3Background.setCornerRadius(0.0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, this.image3Background);
        this.containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        this.image1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new ImageLongClickListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setBackground(this.image1Background);
        // setClipToOutline exists from API 21, so on older versions the pictures are not cut to
        // the rounded background.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }
        this.image2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new ImageLongClickListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setBackground(this.image2Background);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);
        }
        this.image3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new ImageLongClickListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setBackground(this.image3Background);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }
        // Loads each picked image into its view.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decoded at 700x700, with ic_add shown while loading and no_image on failure; the Uri's
        // string is used as a file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper gets the previous request and its view, and the object it returns loads the
        // next file. The last request goes into image3 directly.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, this.image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, this.image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        // Tags carry each slot's Uri, which onClick hands to the editor and onActivityResult uses
        // to find the list entry.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        return this.rootView;
    }

    /**
     * color goes straight to setBackgroundColor, so it must be a color value, not a resource id.
     */
    public void setPlaceholderImage(int resId, int color) {
        this.backgroundImage.setImageResource(resId);
        this.backgroundImage.setBackgroundColor(color);
    }

    /**
     * Half of margin goes on every side, so adjacent images end up about margin apart. With 9,
     * integer division gives 4 per side and an 8 pixel gap. Each image's parent must be a
     * LinearLayout for the cast.
     */
    public void setImageMargins(int margin) {
        int halfMargin = margin / 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        layoutParams2.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        layoutParams3.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image3.setLayoutParams(layoutParams3);
    }

    /**
     * If setImageMargins gets the same value, the outer edge gets half from here plus half from
     * the image: 10 + 10 = 20 for 20, matching the gap between images. The cast requires a
     * FrameLayout parent.
     */
    public void setContainerMargins(int margin) {
        int halfMargin = margin / 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * These drawable objects are the views' own backgrounds, so the one radius applies to all
     * three at once.
     */
    public void applyCornerRadius(int radius) {
        float cornerRadius = (float) radius;
        this.image1Background.setCornerRadius(cornerRadius);
        this.image2Background.setCornerRadius(cornerRadius);
        this.image3Background.setCornerRadius(cornerRadius);
    }

    /**
     * Each image gets the angle's size as its margin on every side (-12 gives 12 pixels), then is
     * rotated by the signed angle in degrees. This overwrites the margins set by setImageMargins.
     */
    public void rotateImages(int angle) {
        int abs = Math.abs(angle);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        this.image1.setLayoutParams(layoutParams);
        this.image1.setRotation((float) angle);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.image2.setLayoutParams(layoutParams2);
        this.image2.setRotation((float) angle);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        this.image3.setLayoutParams(layoutParams3);
        this.image3.setRotation((float) angle);
    }

    /**
     * Handles the editor's return only if it reports RESULT_OK, the request code is the 20 sent by
     * onClick, and CollageEditingActivity.isActive is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code used when opening the image editor
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isActive) {
            // The slot name saved by onClick picks the view. Its tag finds the list entry through
            // indexOf, which returns the first equal Uri, and that entry is replaced by the edited
            // Uri before the view and tag are updated.
            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                imageUris.set(imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                this.image1.setImageURI(CollageEditingActivity.imageUri);
                this.image1.setTag(CollageEditingActivity.imageUri);
                // The slot name is cleared so a later result does not reuse it.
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
            // Cleared whenever the outer check passed, whether or not a slot matched.
            CollageEditingActivity.isActive = false;
        }
    }

    /**
     * Each of the three image ids stores its slot name and current tag in CollageEditingActivity,
     * then opens ImageEditActivity; any other id returns before starting anything.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id != R.id.iv_Image1) {
            if (id != R.id.iv_Image2) {
                if (id != R.id.iv_Image3) {
                    return;
                }
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
            } else {
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
            }
        } else {
            CollageEditingActivity.currentCollageTag = "img1";
            CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
        }
        // Called on the fragment, so the result returns to this fragment's onActivityResult with
        // code 20.
        startActivityForResult(intent, 20);
    }

    /**
     * True is returned for every event, so the view keeps receiving the drag through ACTION_DROP.
     * Only the drop acts, with view as the target and the DragPayload naming the source.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((DragPayload) dragEvent.getLocalState()).dragView;
            // swapImages gets the target, the source and the source's drawable. Its result is cast
            // to Uri and passed with both views to swapTags.
            ImageSwapHelper.swapTags(imageView2, view, (Uri) ImageSwapHelper.swapImages(imageView, imageView2, imageView2.getDrawable(), view));
        }
        return true;
    }

    /**
     * Only calls the default implementation.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
