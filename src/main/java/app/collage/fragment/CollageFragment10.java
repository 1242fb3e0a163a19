/*
 * Shows eight user-picked images in fixed slots of an inflated collage layout and lets the user
 * restyle, swap and edit them. onCreateView takes the picked Uri list, gives each slot its own
 * rectangular background drawable, registers click, long-press and drag listeners, loads each
 * image with Picasso and stores its Uri in the view tag. The tags are the state the other methods
 * share. A long press followed by a drop swaps two slots' drawables and tags. A click passes a
 * slot's tag to the image editor through static fields of CollageEditingActivity, and
 * onActivityResult writes the edited Uri back into the matching slot and list entry. The public
 * setters for corner radius, background, margins and rotation act on views found in onCreateView,
 * so they work only after it has run.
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

import java.io.File;
import java.util.ArrayList;

public class CollageFragment10 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list. onCreateView replaces it with
     * the picker's list object itself, so later set calls change that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * View behind the collage, changed by setBackgroundImage.
     */
    public ImageView backgroundView;
    /**
     * Holds the image slots; setContainerMargins needs its layout params to be FrameLayout params.
     */
    public LinearLayout containerLayout;
    public View rootView;
    /**
     * When first loaded, slots image1 to image8 match list indices 0 to 7. After drags, the slot
     * order and the list order can differ.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    /**
     * One background per slot, so applyCornerRadius can round each slot. On API 21 and up each
     * slot clips its image to this shape.
     */
    public GradientDrawable cornerDrawable1;
    public GradientDrawable cornerDrawable2;
    public GradientDrawable cornerDrawable3;
    public GradientDrawable cornerDrawable4;
    public GradientDrawable cornerDrawable5;
    public GradientDrawable cornerDrawable6;
    public GradientDrawable cornerDrawable7;
    public GradientDrawable cornerDrawable8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework,
        // not here.
        rootView = inflater.inflate(R.layout.fragment_collage_8_5, container, false);
        // Must hold at least eight entries. Indices 0 to 7 are read below, and a shorter list
        // makes get throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImages;

        // Create individual drawable for each ImageView
        cornerDrawable1 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable1.setCornerRadius(0);
        // Radius 0 gives square corners until applyCornerRadius changes it. The colorPrimary fill
        // shows wherever the image does not cover the slot.
        cornerDrawable1.setColor(getResources().getColor(R.color.colorPrimary));

        cornerDrawable2 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable2.setCornerRadius(0f);
        cornerDrawable2.setColor(getResources().getColor(R.color.colorPrimary));

        cornerDrawable3 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable3.setCornerRadius(0f);
        cornerDrawable3.setColor(getResources().getColor(R.color.colorPrimary));

        cornerDrawable4 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable4.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable4.setCornerRadius(0f);
        cornerDrawable4.setColor(getResources().getColor(R.color.colorPrimary));

        cornerDrawable5 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable5.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable5.setCornerRadius(0f);
        cornerDrawable5.setColor(getResources().getColor(R.color.colorPrimary));

        cornerDrawable6 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable6.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable6.setCornerRadius(0f);
        cornerDrawable6.setColor(getResources().getColor(R.color.colorPrimary));

        cornerDrawable7 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable7.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable7.setCornerRadius(0f);
        cornerDrawable7.setColor(getResources().getColor(R.color.colorPrimary));

        cornerDrawable8 = new GradientDrawable();
        // Use a rectangle shape
        cornerDrawable8.setShape(GradientDrawable.RECTANGLE);
        // Set the corner radius
        cornerDrawable8.setCornerRadius(0f);
        cornerDrawable8.setColor(getResources().getColor(R.color.colorPrimary));

        // The generic findViewById infers LinearLayout from the field type, so the layout must
        // give this id a LinearLayout or the assignment throws ClassCastException.
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // A long press starts a drag and a tap opens the editor. Registering this fragment as drag
        // listener makes the slot a drop target. The same three hooks are set on every slot below.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(cornerDrawable1);
        // setClipToOutline exists from API 21 on. It clips the image to the background's outline,
        // so a nonzero corner radius rounds the picture itself; older devices keep square image
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(cornerDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(cornerDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(cornerDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(cornerDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(cornerDrawable8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        // The Uri's string form is used as a filesystem path. The image is decoded to 700 by 700
        // pixels, shows ic_add while loading and no_image if loading fails. Loading runs
        // asynchronously with no callback, so the tags below are set before the images appear.
        Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image1, null);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image2, null);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image3, null);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image4, null);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image5, null);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image6, null);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image7, null);
        Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image)
                .into(image8, null);

        // Each tag holds its slot's Uri. onClick reads it for editing, onDrag swaps it between
        // slots, and onActivityResult uses it to find the list entry to replace.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        return rootView;
    }

    /**
     * Takes the radius in pixels and updates all eight slot backgrounds. Because of outline
     * clipping on API 21 and up, the image corners follow the new radius.
     */
    public void applyCornerRadius(int cornerRadius) {
        // Update every individual drawable
        cornerDrawable1.setCornerRadius(cornerRadius);
        cornerDrawable2.setCornerRadius(cornerRadius);
        cornerDrawable3.setCornerRadius(cornerRadius);
        cornerDrawable4.setCornerRadius(cornerRadius);
        cornerDrawable5.setCornerRadius(cornerRadius);
        cornerDrawable6.setCornerRadius(cornerRadius);
        cornerDrawable7.setCornerRadius(cornerRadius);
        cornerDrawable8.setCornerRadius(cornerRadius);

    }

    /**
     * Sets both a drawable resource and a background color on the view behind the collage. The
     * color shows wherever the resource is transparent or does not fill the view.
     */
    public void setBackgroundImage(int resourceId, int color) {
        backgroundView.setImageResource(resourceId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Gives each slot margin/2 on every side, so two neighbouring slots end up margin apart. For
     * margin 10 each side gets 5. For an odd 7, integer division gives 3 per side, a gap of 6. The
     * cast requires every slot to sit in a LinearLayout. These margins replace those set by
     * rotateImages, and the reverse.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                image1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image1.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams)
                image2.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams)
                image3.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image3.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams)
                image4.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image4.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams)
                image5.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image5.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams)
                image6.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image6.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams)
                image7.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image7.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams)
                image8.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image8.setLayoutParams(layoutParams);

    }

    /**
     * Insets the slot container by margin/2 on each side; for example 20 gives 10 pixels. The cast
     * requires the container's parent to be a FrameLayout.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Rotates every slot by angle degrees and pads it with a margin equal to the absolute angle.
     * For example, -15 gives a rotation of -15 and 15 pixels on each side, so slots move further
     * apart as the tilt grows. This overwrites margins from setImageMargins.
     */
    public void rotateImages(int angle) {
        // Calculate the margin value based on the angle
        int margin = Math.abs(angle);

        // Apply the rotation angle and margins to the views
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                image1.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams);
        image1.setRotation(angle);

        layoutParams = (LinearLayout.LayoutParams)
                image2.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(layoutParams);
        image2.setRotation(angle);

        layoutParams = (LinearLayout.LayoutParams)
                image3.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(layoutParams);
        image3.setRotation(angle);

        layoutParams = (LinearLayout.LayoutParams)
                image4.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(layoutParams);
        image4.setRotation(angle);

        layoutParams = (LinearLayout.LayoutParams)
                image5.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(layoutParams);
        image5.setRotation(angle);

        layoutParams = (LinearLayout.LayoutParams)
                image6.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(layoutParams);
        image6.setRotation(angle);

        layoutParams = (LinearLayout.LayoutParams)
                image7.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(layoutParams);
        image7.setRotation(angle);

        layoutParams = (LinearLayout.LayoutParams)
                image8.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image8.setLayoutParams(layoutParams);
        image8.setRotation(angle);
    }

    /**
     * Applies a result only for request code 20, the code onClick uses to start ImageEditActivity,
     * and only while CollageEditingActivity.isActive is true.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits leave every slot and the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 20:
                if (CollageEditingActivity.isActive) {
                    // currentCollageTag names the slot tapped in onClick. The branch finds that
                    // slot's old Uri in the shared list by value, because drags may have moved it
                    // away from the slot's first index. Drops only exchange tags between slots, so
                    // the tags stay list entries.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // setImageURI shows the edited image directly, without Picasso's 700 by
                        // 700 resize or placeholder.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the tag means a later result without a new tap matches no
                        // branch.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                        imageUris.set(imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                        imageUris.set(imageUris.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                        image7.setImageURI(CollageEditingActivity.imageUri);
                        image7.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                        imageUris.set(imageUris.indexOf(image8.getTag()), CollageEditingActivity.imageUri);
                        image8.setImageURI(CollageEditingActivity.imageUri);
                        image8.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Reset even when no branch matched, so a stray later result with code 20 is
                    // ignored.
                    CollageEditingActivity.isActive = false;
                }
        }
    }

    /**
     * Records the tapped slot and its Uri in static fields of CollageEditingActivity, then opens
     * ImageEditActivity. onActivityResult later reads the same fields, so they carry the state
     * across the activity round trip.
     */
    @Override
    public void onClick(final View v) {
        // Each slot has its own id, so exactly one case runs per tap. Other views with this
        // listener would fall through untouched.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, so each slot keeps receiving
     * events for the drag and can accept the drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(final View receivingFragmentView, final DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView receivingView = (ImageView) receivingFragmentView;
            // The local state is the DragData built by DragStartListener; it holds the slot where
            // the drag began.
            DragData data = (DragData) event.getLocalState();
            ImageView draggedView = (ImageView) data.view;
            Drawable draggedDrawable = draggedView.getDrawable();

            // Swap the images of both views
            Drawable receivingDrawable = receivingView.getDrawable();
            // Drawables and tags are swapped together so each slot's picture and Uri stay paired.
            // Dropping a slot on itself leaves it unchanged. The list order is not touched.
            receivingView.setImageDrawable(draggedDrawable);
            draggedView.setImageDrawable(receivingDrawable);

            // Swap the image uris kept in the tags
            Uri imagePlace = (Uri) receivingFragmentView.getTag();
            receivingFragmentView.setTag(draggedView.getTag());
            draggedView.setTag(imagePlace);
        }
        return true;
    }

    /**
     * Adds nothing to the base class resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A long press starts a system drag with an empty ClipData, and the shadow is a copy of the
     * pressed view. The source view travels as local state, which only views in the same activity
     * receive. Returning true consumes the press, so no click fires on release.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new DragData(view), 0);
            return true;
        }
    }

    /**
     * Wraps the drag source view so onDrag knows which slot to swap with.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

}
