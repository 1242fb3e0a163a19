/*
 * Builds a two-slot photo collage from the first two Uris in the picker's shared list. They are
 * loaded through chained Picasso requests, and each TouchImageView is tagged with its Uri. A tap
 * stores the slot name and Uri in CollageEditingActivity's static fields and opens
 * ImageEditActivity with request code 20; onActivityResult reads those fields back and replaces
 * the slot's Uri in the view and the list. A long press drags a slot, and a drop on the other slot
 * is passed to ImageSwapHelper. The style setters use fields filled in onCreateView, so they must
 * run after it.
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

import app.collage.helper.ImageSwapHelper;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * One onClick and one onDrag serve both slots, chosen by view id or by the view passed in.
 */
public class TwoImageCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public GradientDrawable borderDrawable1, borderDrawable2;
    /**
     * Static; after onCreateView it is the same list object as
     * ImagePickerActivity.selectedImageUris, so a set here is visible through that field too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public TwoImageCollageFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_2_2, container, false);
        // The list needs at least two entries, or get(1) below throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;


        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);

        // The shape and zero radius are set again after createBorder, so both slots start with
        // square corners.
        borderDrawable2 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);
        // applyBorder runs once, with the last drawable, after both exist.
        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, borderDrawable2);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Each slot's background is its own border drawable, so setBordersRadius changes show at
        // once; clipping follows from API 21.
        imageView1.setBackground(borderDrawable1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }


        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(borderDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        // The first request goes to bindTo with imageView1. The second is chained on what bindTo
        // returns and finished with into(imageView2, null), with no callback. Both treat the Uri
        // string as a file path and scale to 700 by 700 pixels.
        ImageSwapHelper.bindTo(Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image), imageView1, null, this)
                .load(new File(imageUris.get(1).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(imageView2, null);

        // The tags are the Uris each slot was loaded from; onActivityResult matches them to find
        // list positions.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        return rootView;
    }

    /**
     * Example: radius 16 rounds both slot backgrounds to 16-pixel corners, and on API 21 and later
     * the images are clipped to them.
     */
    public void setBordersRadius(int radius) {
        this.borderDrawable1.setCornerRadius((float) radius);
        this.borderDrawable2.setCornerRadius((float) radius);
    }

    /**
     * The resource becomes the view's image content, with color filling the background behind it.
     */
    public void setBackgroundStyle(int resource, int color) {
        this.backgroundView.setImageResource(resource);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the margin goes on each side. Example: margin 9 gives 4 per side by integer division, 8
     * between the two slots. setImageRotation overwrites these margins.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.imageView1.getLayoutParams();
        layoutParams1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.imageView2.getLayoutParams();
        layoutParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView2.setLayoutParams(layoutParams2);
    }

    /**
     * Halves the margin for the outer container; the cast fails unless the container's parent is a
     * FrameLayout.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Both slots turn by the same angle and get margins equal to its absolute value. Example:
     * rotation 30 turns both 30 degrees clockwise and sets 30-pixel margins all round.
     */
    public void setImageRotation(int rotation) {
        int abs = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.imageView1.getLayoutParams();
        layoutParams1.setMargins(abs, abs, abs, abs);
        this.imageView1.setLayoutParams(layoutParams1);
        this.imageView1.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.imageView2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.imageView2.setLayoutParams(layoutParams2);
        this.imageView2.setRotation((float) rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 matches onClick's request code. isActive is cleared even when no tag matches.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isActive) {
            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                // indexOf returns the first list position equal to the tag. A duplicate Uri means
                // the earlier entry is replaced, and a missing tag gives -1, which makes set throw
                // IndexOutOfBoundsException.
                imageUris.set(imageUris.indexOf(this.imageView1.getTag()), CollageEditingActivity.imageUri);
                // Loaded directly with setImageURI, without the Picasso resize or placeholder used
                // at creation.
                this.imageView1.setImageURI(CollageEditingActivity.imageUri);
                this.imageView1.setTag(CollageEditingActivity.imageUri);
                // Clearing the slot name stops a later result from updating this slot again.
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                imageUris.set(imageUris.indexOf(this.imageView2.getTag()), CollageEditingActivity.imageUri);
                this.imageView2.setImageURI(CollageEditingActivity.imageUri);
                this.imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            }
            CollageEditingActivity.isActive = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case stores the slot name and Uri in static fields before the editor starts;
        // onActivityResult reads them back.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) this.imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 must match the check in onActivityResult.
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            // Any other view id does nothing.
            default:
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only a drop acts; v is the slot under the release point.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView dropTarget = (ImageView) v;
            // The local state is the DragData given to startDrag, holding the long-pressed source
            // view.
            ImageView dragSource = (ImageView) ((DragData) event.getLocalState()).view;
            Drawable tmpDrawable = dragSource.getDrawable();
            Uri tmpUri = (Uri) ImageSwapHelper.takeUri(dropTarget, dragSource, tmpDrawable, v);
            // swap receives the source, the target and the Uri returned by takeUri.
            ImageSwapHelper.swap(dragSource, v, tmpUri);
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps the view receiving
        // the drag until the drop.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts dragging the view on long click.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The ClipData is only empty text; the source view travels as local state.
            view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragData(view), 0);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * Holds the view being dragged.
     */
    class DragData {
        /**
         * Set by the constructor and read by onDrag as the drag source.
         */
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
