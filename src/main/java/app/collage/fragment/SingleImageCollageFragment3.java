/*
 * Shows a one-image collage: the first Uri in ImagePickerActivity.selectedImages is loaded into a
 * TouchImageView through Picasso and stored as the view's tag. Tapping the image records the slot
 * name and its Uri in CollageEditingActivity's static fields and opens ImageEditActivity with
 * request code 20. onActivityResult reads those fields back to swap in the edited Uri. The image
 * also starts drags on long press and hands drops to ImageSwapHelper. Public setters restyle
 * corners, background, margins and rotation after onCreateView.
 */
package app.collage.fragment;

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
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

public class SingleImageCollageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * After onCreateView this refers to the same list object as
     * ImagePickerActivity.selectedImages, so an entry replaced here changes that list too. The
     * static field is shared by all instances.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public TouchImageView firstImage;
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public View rootView;
    public GradientDrawable backgroundDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_15, container, false);
        images = ImagePickerActivity.selectedImages;
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        // Starts as a square-cornered rectangle. setCornerRadius later edits this same object,
        // which stays the image's background.
        backgroundDrawable.setCornerRadius(0);
        ImageSwapHelper.applyColor(SingleImageCollageFragment3.this, R.color.colorPrimary, backgroundDrawable);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        firstImage = ((TouchImageView) rootView.findViewById(R.id.iv_Image1));
        firstImage.setOnLongClickListener(new DragStartListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setBackground(backgroundDrawable);
        // On API 21 and later the image is clipped to its background's outline, so a corner radius
        // also rounds the picture itself. Older versions round only the background.
        if (Build.VERSION.SDK_INT >= 21) {
            firstImage.setClipToOutline(true);
        }
        // Uses the Uri's string form as a file path. An empty selection makes get(0) throw. The
        // image is decoded at 700 by 700 pixels, with ic_add shown while loading and no_image on
        // failure.
        RequestCreator request = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(firstImage, null);
        // The tag keeps the current Uri for onClick and for the list lookup in onActivityResult.
        firstImage.setTag(images.get(0));
        return rootView;
    }

    /**
     * Only the background drawable changes; on API 21 and later the outline clip also rounds the
     * image.
     */
    public void setCornerRadius(int cornerRadius) {
        backgroundDrawable.setCornerRadius(cornerRadius);
    }

    /**
     * position is used as a drawable resource id, and backgroundColor is a color int drawn behind
     * that image.
     */
    public void setBackgroundImage(int position, int backgroundColor) {
        backgroundView.setImageResource(position);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Applies margin / 2 on each side, so 9 gives 4 because of integer division. setImageRotation
     * writes the same margins, so the later call wins.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams;

        // For image 1
        layoutParams = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        firstImage.setLayoutParams(layoutParams);
    }

    /**
     * The container's parent must supply FrameLayout.LayoutParams, or the cast throws.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        containerLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(containerLayoutParams);
    }

    /**
     * Rotates the image by rotation degrees and sets all margins to the absolute value; for
     * example, -20 gives 20-pixel margins.
     */
    public void setImageRotation(int rotation) {

        LinearLayout.LayoutParams layoutParams;
        int margin = Math.abs(rotation);

        // For image 1
        layoutParams = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        firstImage.setLayoutParams(layoutParams);
        firstImage.setRotation(rotation);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Runs only while CollageEditingActivity.isActive is true and then clears it.
                    // The old Uri in the tag locates the list entry; indexOf gives -1 if the tag
                    // is no longer in images, and set then throws.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            images.set(images.indexOf(firstImage.getTag()), CollageEditingActivity.imageUri);
                            firstImage.setImageURI(CollageEditingActivity.imageUri);
                            firstImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Stores the slot name and current Uri in static fields before opening the editor with
        // code 20, the code onActivityResult checks.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) firstImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onDrag(View dropTarget, DragEvent event) {
        final int action = event.getAction();
        if (action == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) dropTarget;
            ImageView droppedView = (ImageView) ((DragData) event.getLocalState()).view;
            Drawable targetDrawable = droppedView.getDrawable();
            Uri targetImage = (Uri) ImageSwapHelper.swapImages(targetView, droppedView, targetDrawable, dropTarget);
            ImageSwapHelper.applySwappedUri(droppedView, dropTarget, targetImage);
        }
        return true;
    }

    /**
     * Starts a drag carrying the pressed view in DragData. Returning true consumes the long press,
     * so onClick does not also run.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View tappedView) {
            tappedView.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(
                    tappedView), new DragData(tappedView), 0);
            return true;
        }
    }

    /**
     * Android gives drag local state only to listeners in the activity that started the drag.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
