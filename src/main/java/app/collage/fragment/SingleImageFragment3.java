/*
 * Shows one picked image as a single collage tile: a TouchImageView loaded through Picasso from
 * the first URI in the picker's shared list, with a GradientDrawable background whose radius also
 * clips the picture on API 21 and up. A tap stores the tile's Uri and the key "img1" in static
 * fields of CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult reads those fields back to swap in the edited Uri. A long press starts a drag,
 * a drop hands source and target to ImageSwapHelper, and the apply methods restyle the tile once
 * onCreateView has run.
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
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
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

public class SingleImageFragment3 extends Fragment implements OnClickListener, OnDragListener {

    /**
     * Static and shared by every instance. onCreateView makes it the picker's own list, so edits
     * here reach ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;

    /**
     * Its tag is the Uri it currently shows, read by onClick and replaced after an edit.
     */
    public TouchImageView mainImage;
    public ImageView backgroundImage;

    public LinearLayout containerLayout;

    /**
     * The tile's background. With outline clipping, its corner radius also rounds the picture.
     */
    public GradientDrawable cornerDrawable;


    /**
     * Requires at least one URI in the picker's list, since get(0) throws otherwise. Only the
     * first URI is shown.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_9, container, false);

        imageUris = ImagePickerActivity.selectedImageUris;

        cornerDrawable = new GradientDrawable();
        cornerDrawable.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        mainImage = rootView.findViewById(R.id.iv_Image1);
      mainImage.setOnLongClickListener(new DragStarter());
      mainImage.setOnClickListener(this);
      mainImage.setOnDragListener(this);
      mainImage.setBackground(cornerDrawable);

        // Outline clipping exists only from API 21. Before that, the radius shapes only the
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mainImage.setClipToOutline(true);
        }

        // Reads the URI's string form as a file path, decodes it to 700 by 700 pixels, and shows
        // ic_add while loading and no_image on failure.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(mainImage, null);
        mainImage.setTag(imageUris.get(0));

        return rootView;
    }


    /**
     * Sets the radius in pixels: 20 rounds the tile to 20-pixel corners on API 21 and up.
     */
    public void applyCornerRadius(int radius) {
        cornerDrawable.setCornerRadius(radius);
    }

    public void applyBackground(int drawableId, int color) {
        backgroundImage.setImageResource(drawableId);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * Puts margin/2 on each side with integer division, so 9 gives 4. This overwrites margins set
     * by applyRotation, and the cast needs a LinearLayout parent.
     */
    public void applyImageMargin(int margin) {

        LinearLayout.LayoutParams mainImgParams = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        mainImgParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        mainImage.setLayoutParams(mainImgParams);

    }

    /**
     * Puts margin/2 on each side of the container, which needs a FrameLayout parent.
     */
    public void applyContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }
    /**
     * Tilts the tile by rotation degrees with margins of its absolute value, so -10 gives margin
     * 10. This replaces margins from applyImageMargin.
     */
    public void applyRotation(int rotation) {

        int margins = Math.abs(rotation);

        LinearLayout.LayoutParams mainImgParams = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        mainImgParams.setMargins(margins, margins, margins, margins);
        mainImage.setLayoutParams(mainImgParams);
        mainImage.setRotation(rotation);
    }
    /**
     * Acts only on RESULT_OK replies to code 20, and only while isActive is set. The flag is
     * cleared whether or not the key matched.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // Replaces the old URI at its own index. The old tag must still be in
                            // the list, or indexOf gives -1 and set throws.
                            imageUris.set(imageUris.indexOf(mainImage.getTag()), CollageEditingActivity.imageUri);
                            // Uses setImageURI, so no 700 by 700 resize, placeholder or error
                            // image applies.
                            mainImage.setImageURI(CollageEditingActivity.imageUri);
                            mainImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    /**
     * Stores the tile's key and Uri in static fields for onActivityResult, then opens the editor
     * with code 20.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) mainImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }


    /**
     * Returning true consumes the long press, so the tile's click listener does not also fire.
     */
    private final class DragStarter implements OnLongClickListener {
        @Override
        public boolean onLongClick(final View v) {
            v.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }
    }

    /**
     * True on every event keeps the tile getting drag events after ACTION_DRAG_STARTED, including
     * the drop.
     */
    @Override
    public boolean onDrag(final View receiverView, final DragEvent e) {
        // On drop, hand the dragged view and the drop target to the swap helper
        if(DragEvent.ACTION_DROP == e.getAction()) {
            final ImageView receiverImageView = (ImageView) receiverView;
            final ImageView senderImageView = (ImageView) ((DragState) e.getLocalState()).view;
            ImageSwapHelper.swapTag(senderImageView, receiverView, (Uri) ImageSwapHelper.swapDrawable(receiverImageView, senderImageView, senderImageView.getDrawable(), receiverView));

        }
        return true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the dragged view as local state, which is readable only within the activity that
     * started the drag.
     */
    class DragState {
        public DragState(final View view) {
            this.view = view;
        }

        public View view = null;
    }
}
