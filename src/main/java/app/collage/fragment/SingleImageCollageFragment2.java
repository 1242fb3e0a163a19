/*
 * Single-image version of the collage. onCreateView inflates a one-slot layout, gives the image a
 * rectangular frame drawable, loads the first picked URI and tags the view with it. A click hands
 * the slot name and URI to CollageEditingActivity's static fields and opens the editor with
 * request code 20; onActivityResult puts the edited URI back into the list, view and tag. Setters
 * adjust corner radius, margins, rotation and background, and work only after onCreateView has
 * assigned the fields.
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

public class SingleImageCollageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    // Selected image URIs.
    public static ArrayList<Uri> images = new ArrayList<Uri>();
    // Frames.
    public GradientDrawable frame;
    // Layout elements.
    public View root;
    public LinearLayout container;
    public ImageView background;
    public TouchImageView image;

    /**
     * Throws IndexOutOfBoundsException when nothing was picked. The frame is passed through
     * ImageSwapHelper.applyColor before it becomes the image's background.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_collage_1_6, container, false);
        // Getting Instance Data.
        images = ImagePickerActivity.selectedImages;
        // Frames.
        frame = new GradientDrawable();
        frame.setShape(GradientDrawable.RECTANGLE);
        frame.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, frame);
        // Container.
        this.container = root.findViewById(R.id.fl_Container_Fragment);
        // Background.
        background = (ImageView)root.findViewById(R.id.iv_Background);
        // Setting Images.
        image = (TouchImageView)root.findViewById(R.id.iv_Image1);
        image.setOnLongClickListener(new ImageLongClickListener());
        image.setOnClickListener(this);
        image.setOnDragListener(this);
        image.setBackground(frame);
        // Clipping to outline needs API 21. It lets the frame's corner radius round the picture,
        // while older devices keep square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image.setClipToOutline(true);
        // Loading Image.
        RequestCreator request = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image, null);
        image.setTag(images.get(0));

        return root;
    }

    /**
     * Radius is in pixels, and it shows on the picture only where clipping to outline applies.
     */
    public void setCornerRadius(int progress){
        // Setting corner radius.
        frame.setCornerRadius(progress);
    }

    public void setBackgroundImage(int mResid, int mColor){
        // Background.
        background.setImageResource(mResid);
        // Background Color.
        background.setBackgroundColor(mColor);
    }

    /**
     * Half the margin goes on each side, so 9 gives 4 pixels each way after integer division. The
     * cast needs the image's parent to be a LinearLayout.
     */
    public void setImageMargin(int mMargin){
        LinearLayout.LayoutParams params;
        // Setting Margin for single collage image.
        params = (LinearLayout.LayoutParams)image.getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        image.setLayoutParams(params);
    }

    /**
     * The container gets half the margin on each side inside its FrameLayout parent; for example,
     * 10 gives 5.
     */
    public void setContainerMargin(int mMargin){
        FrameLayout.LayoutParams params;
        // Setting Container Margins.
        params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(mMargin / 2, mMargin / 2, mMargin / 2, mMargin / 2);
        container.setLayoutParams(params);
    }

    /**
     * The angle is in degrees, and its magnitude becomes the margin on every side: -20 rotates by
     * -20 with 20 pixels all round. This replaces any margin from setImageMargin.
     */
    public void setImageRotation(int mProgress){
        LinearLayout.LayoutParams params;
        // Getting Margins.
        final int mMargin = Math.abs(mProgress);
        // Setting Margin for single collage image.
        params = (LinearLayout.LayoutParams) image.getLayoutParams();
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        image.setLayoutParams(params);
        // Setting Rotation.
        image.setRotation(mProgress);
    }

    /**
     * Acts only on request code 20 with RESULT_OK and ignores the returned Intent; the edited URI
     * comes from CollageEditingActivity.imageUri. The single slot is tagged img1, and isActive is
     * cleared whether or not it matched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Getting Result.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf returns the first equal entry, so a repeated URI has only
                            // its first copy replaced. An absent old URI gives -1, and set then
                            // throws.
                            images.set(images.indexOf(image.getTag()), CollageEditingActivity.imageUri);
                            image.setImageURI(CollageEditingActivity.imageUri);
                            image.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    /**
     * Stores the slot name and current URI before starting the editor, because onActivityResult
     * reads both back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                // Getting Image.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri)image.getTag();
                // Starting Intent.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * The ClipData is empty; the dragged view goes along as DragData local state. Returning true
     * consumes the press, so no click fires after it.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // Starting Drag.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            view.startDrag(data, shadow, new DragData(view), 0);
            return true;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps the view receiving the
     * drag through to the drop. On a drop, the drawables are swapped first, and the returned
     * value, cast to Uri, is passed to swapTags.
     */
    @Override
    public boolean onDrag(View mView, DragEvent mEvent) {
        if (mEvent.getAction() == DragEvent.ACTION_DROP) {
            // Image being replaced.
            ImageView mImage1 = (ImageView)mView;
            // Image being moved.
            ImageView mImage2 = (ImageView)((DragData)mEvent.getLocalState()).view;
            // Swapping Images.
            ImageSwapHelper.swapTags(mImage2, mView, (Uri) ImageSwapHelper.swapDrawables(mImage1, mImage2, mImage2.getDrawable(), mView));
        }
        return true;
    }

    /**
     * Carries the source view as the drag's local state, for onDrag to read back.
     */
    class DragData {
        public View view;
        public DragData(View mView) {
            view = mView;
        }
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
