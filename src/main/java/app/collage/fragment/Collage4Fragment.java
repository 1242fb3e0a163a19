/*
 * Shows a four-cell photo collage built from the first four Uris of the image picker's shared
 * list. Each cell is loaded through Picasso at 700 by 700 pixels over a rectangular background
 * that it clips to. Tapping a cell stores its tag and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20. onActivityResult then
 * reads those fields back to replace that cell's image, tag and list entry. Long-pressing a cell
 * starts a drag that carries the source view, and dropping it on another cell passes both cells to
 * ImageSwapHelper. The public setters change corner radius, margins, rotation and the backdrop,
 * and they need onCreateView to have run first because they use the fields it fills.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment itself is the click and drag listener for all four cells, so onClick tells cells
 * apart by view id and onDrag by the views it is given; each cell gets its own long-press listener
 * instance.
 */
public class Collage4Fragment extends Fragment implements View.OnClickListener,View.OnDragListener {

    /**
     * Found by id fl_Container_Fragment; setContainerMargins casts its layout params to
     * FrameLayout.LayoutParams, so its parent must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Backdrop whose image and color only setPlaceholder sets.
     */
    public ImageView backgroundView;
    /**
     * The four collage cells; each cell's tag holds the Uri it shows now, which onClick reads and
     * onActivityResult replaces.
     */
    public TouchImageView imageView1,imageView2,imageView3,imageView4;

    /**
     * Static, and after onCreateView it is the same list object as
     * ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult change that list
     * too; it must hold at least four entries or the get calls in onCreateView throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public View mainView;

    /**
     * Backgrounds of cells 1 to 4; because the cells clip to their outline on API 21 and up,
     * changing these radii in setCornerRadius rounds the pictures as well.
     */
    public GradientDrawable gdDefault1,gdDefault2,gdDefault3,gdDefault4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mainView = inflater.inflate(R.layout.fragment_collage_4_15, container, false);
        photoUris = ImagePickerActivity.selectedImageUris;

        // Read once so that each cell's clipping step can be skipped below API 21, where
        // View.setClipToOutline does not exist.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // The first background is built directly as a square-cornered rectangle; each later one is
        // whatever ImageSwapHelper.tintAndCreateNext returns for this fragment, the colorPrimary
        // resource and the previous drawable, and its shape and radius are reset afterward.
        gdDefault1 = new GradientDrawable();
        gdDefault1.setShape(GradientDrawable.RECTANGLE);
        gdDefault1.setCornerRadius(0f);
        gdDefault2 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary,gdDefault1);
        gdDefault2.setShape(GradientDrawable.RECTANGLE);
        gdDefault2.setCornerRadius(0f);
        gdDefault3 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary,gdDefault2);
        gdDefault3.setShape(GradientDrawable.RECTANGLE);
        gdDefault3.setCornerRadius(0f);
        gdDefault4 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary,gdDefault3);
        gdDefault4.setShape(GradientDrawable.RECTANGLE);
        gdDefault4.setCornerRadius(0f);
        // The last drawable goes to ImageSwapHelper.applyTint with the same color resource, and
        // nothing it returns is kept.
        ImageSwapHelper.applyTint(this, R.color.colorPrimary,gdDefault4);

        containerLayout = mainView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = mainView.findViewById(R.id.iv_Background);

        // Every cell gets the same wiring: a long-press starts a drag, a tap opens the editor, the
        // cell accepts drops, and it gets its own background drawable.
        imageView1 = mainView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(gdDefault1);
        // With clipping on, the cell's content is cut to its background's outline, so a corner
        // radius on the GradientDrawable also shows on the image.
        if (currentapiVersion >= 21){
            imageView1.setClipToOutline(true);
        }

        imageView2 = mainView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(gdDefault2);
        if (currentapiVersion >= 21){
            imageView2.setClipToOutline(true);
        }

        imageView3 = mainView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(gdDefault3);
        if (currentapiVersion >= 21){
            imageView3.setClipToOutline(true);
        }

        imageView4 = mainView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(gdDefault4);
        if (currentapiVersion >= 21){
            imageView4.setClipToOutline(true);
        }

        // The first request comes straight from Picasso; the Uri's string form is used as a file
        // path, and the image is decoded at 700 by 700 pixels, with ic_add shown while loading and
        // no_image shown on failure.
        RequestCreator imageRequest1 =
                Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        imageRequest1.resize(700,700);
        imageRequest1.placeholder(R.drawable.ic_add);
        imageRequest1.error(R.drawable.no_image);
        // ImageSwapHelper.loadIntoAndGetLoader receives the finished previous request, its cell
        // and this fragment, and the object it returns starts the next request, so requests 1 to 3
        // are passed along in a chain.
        RequestCreator imageRequest2 =
                ImageSwapHelper.loadIntoAndGetLoader(imageRequest1, imageView1, null, this).load(new File(photoUris.get(1).toString()));
        imageRequest2.resize(700,700);
        imageRequest2.placeholder(R.drawable.ic_add);
        imageRequest2.error(R.drawable.no_image);
        RequestCreator imageRequest3 =
                ImageSwapHelper.loadIntoAndGetLoader(imageRequest2, imageView2, null, this).load(new File(photoUris.get(2).toString()));
        imageRequest3.resize(700,700);
        imageRequest3.placeholder(R.drawable.ic_add);
        imageRequest3.error(R.drawable.no_image);
        RequestCreator imageRequest4 =
                ImageSwapHelper.loadIntoAndGetLoader(imageRequest3, imageView3, null, this).load(new File(photoUris.get(3).toString()));
        imageRequest4.resize(700,700);
        imageRequest4.placeholder(R.drawable.ic_add);
        imageRequest4.error(R.drawable.no_image);
        // Only the last request is sent straight to its cell here, with no callback.
        imageRequest4.into(imageView4, null);
        // Tags record which Uri each cell shows; onClick passes a tag to the editor, and
        // onActivityResult looks it up in photoUris to replace it.
        imageView1.setTag(photoUris.get(0));
        imageView2.setTag(photoUris.get(1));
        imageView3.setTag(photoUris.get(2));
        imageView4.setTag(photoUris.get(3));

        return mainView;
    }

    /**
     * Works on the shared background drawables rather than the views, so all four cells round
     * alike; for example, 24 gives 24-pixel corners. This must run after onCreateView, or the
     * fields are still null.
     */
    public void setCornerRadius(int corner) {
        gdDefault1.setCornerRadius(corner);
        gdDefault2.setCornerRadius(corner);
        gdDefault3.setCornerRadius(corner);
        gdDefault4.setCornerRadius(corner);
    }

    /**
     * placeholderSrc is a drawable resource id, while backgroundColor is a packed ARGB color
     * value, not a resource id.
     */
    public void setPlaceholder(int placeholderSrc, int backgroundColor) {
        backgroundView.setImageResource(placeholderSrc);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Puts half the margin on every side of every cell, so two neighbors end up a full margin
     * apart; with integer division, 15 gives 7 per side and a 14-pixel gap. The casts require each
     * cell's parent to be a LinearLayout. setImageRotation writes these same margins, so whichever
     * of the two runs last wins.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView1.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView2.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView3.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView4.setLayoutParams(layoutParams);
    }

    /**
     * Applies the same halving to the whole container; for example, 20 gives 10 pixels on each
     * side.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Rotates every cell by the given degrees and sets each of its margins to the absolute value,
     * so -12 gives a -12 degree tilt with 12-pixel margins. This overwrites any margins set by
     * setImageMargins.
     */
    public void setImageRotation(int rotation) {
        int rotation2 = Math.abs(rotation);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView1.setLayoutParams(layoutParams);
        imageView1.setRotation(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView2.setLayoutParams(layoutParams);
        imageView2.setRotation(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView3.setLayoutParams(layoutParams);
        imageView3.setRotation(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView4.setLayoutParams(layoutParams);
        imageView4.setRotation(rotation);
    }

    /**
     * Handles only request code 20, the one onClick uses. The edited cell is chosen by
     * CollageEditingActivity.currentCollageTag and the new image comes from
     * CollageEditingActivity.imageUri; nothing is read from data.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    // Runs only while this static flag is true. The flag is cleared at the end of
                    // the block whether or not any tag matched, so later results are ignored until
                    // something sets it again.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf matches by equals and takes the first hit, so if the same
                            // Uri is in two cells, the earlier list entry is the one replaced.
                            // setImageURI loads directly, without the Picasso resize, and the new
                            // tag lets the next tap edit the new image.
                            photoUris.set(photoUris.indexOf(imageView1.getTag()),CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the tag means a later result cannot match this cell again
                            // by accident.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            photoUris.set(photoUris.indexOf(imageView2.getTag()),CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            photoUris.set(photoUris.indexOf(imageView3.getTag()),CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            photoUris.set(photoUris.indexOf(imageView4.getTag()),CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                }
                break;
        }
    }

    /**
     * Hands the tapped cell's tag and Uri to the editor through static fields of
     * CollageEditingActivity, not intent extras. They must be set before the editor starts,
     * because onActivityResult reads the same fields back when it returns.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returning true consumes the long-press, so the tap handler does not also fire. The empty
     * plain-text clip carries nothing; the source view travels as the drag's local state, which is
     * only available inside the app that started the drag.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            return true;
        }
    }

    /**
     * Wraps the view a drag started from, so onDrag can find the source when the drop happens.
     */
    class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED; a view that returns false there
     * gets no further events for that drag and would never see the drop. On a drop, view is the
     * target and the local state gives the source; the cast assumes the drag came from
     * DragStartListener.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((DragData) dragEvent.getLocalState()).view;
            // The source's drawable is captured before any swap work and passed with both cells to
            // ImageSwapHelper.swapImages; its result, cast to Uri, then goes with source and
            // target to applySwap.
            Drawable drawable = imageView2.getDrawable();
            ImageSwapHelper.applySwap(imageView2, view, (Uri) ImageSwapHelper.swapImages(imageView, imageView2, drawable, view));
        }
        return true;
    }

    /**
     * Adds nothing beyond the base class's behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
