/*
 * Shows seven picked images as a collage, each in its own TouchImageView slot with a rectangular
 * GradientDrawable background, and lets the user edit, swap and restyle them. onCreateView builds
 * the shapes, wires click, long-click and drag listeners on every slot, chains Picasso loads for
 * the first seven entries of the shared static URI list, and tags each slot with its URI. A click
 * stores the slot key and URI in static fields of CollageEditingActivity and starts
 * ImageEditActivity with request code 20. onActivityResult reads those same static fields back to
 * update the slot, so the two must run in that order. A long-press drag dropped on another slot
 * swaps drawables and tags through ImageSwapHelper.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own click and drag listener for all seven slots; each callback tells the slots apart
 * by view id or by the view passed in.
 */
public class CollageFragment4 extends Fragment implements
        View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout, returned from onCreateView and holding every view looked up below.
     */
    public View rootView;
    /**
     * One slot per collage cell; each slot's tag holds the Uri it currently shows, and the click,
     * drop and result handlers all rely on that tag.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;
    /**
     * Slot backgrounds, one per slot; updateCornerRadius later changes their radius together.
     */
    public GradientDrawable shape1, shape2, shape3, shape4, shape5, shape6, shape7;
    /**
     * Reassigned in onCreateView to the picker's list object itself, so the set calls in
     * onActivityResult also change ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_7_3, container, false);

        // From here on the list must hold at least seven entries: get(0) through get(6) below
        // throw IndexOutOfBoundsException on a shorter list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // adding shape to each image, applying colorPrimary and giving radius 0.0f

        shape1 = new GradientDrawable();
        // A radius of 0.0f gives square corners until updateCornerRadius changes it.
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setCornerRadius(0.0f);

        // Each later shape comes from ImageSwapHelper given the colorPrimary resource and the
        // previous shape; shape and radius are then set explicitly on the returned drawable.
        shape2 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, shape1);
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setCornerRadius(0.0f);

        shape3 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, shape2);
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadius(0.0f);

        shape4 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, shape3);
        shape4.setShape(GradientDrawable.RECTANGLE);
        shape4.setCornerRadius(0.0f);

        shape5 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, shape4);
        shape5.setShape(GradientDrawable.RECTANGLE);
        shape5.setCornerRadius(0.0f);

        shape6 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, shape5);
        shape6.setShape(GradientDrawable.RECTANGLE);
        shape6.setCornerRadius(0.0f);

        shape7 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, shape6);
        shape7.setShape(GradientDrawable.RECTANGLE);
        shape7.setCornerRadius(0.0f);
        // shape7 also gets colorPrimary through applyColor, since no further shape is chained
        // after it.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, shape7);

        // initializing containerLayout

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        // initializing backgroundView

        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        // initializing image1 and then assign onLongClickListener, onClickListener,
        // onDragListener and background for it

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // A long-press starts a drag that carries this view, a tap opens the editor, and the drag
        // listener receives drops; the shape background is what the clip below follows.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(shape1);

        // Clipping to the outline exists only from API 21; there the outline comes from the
        // background shape, so the image is cut to the shape's rounded corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            image1.setClipToOutline(true);
        }

        // initializing image2 and then assign onLongClickListener, onClickListener,
        // onDragListener and background for it

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        // Same wiring as image1; each slot needs its own listeners and background for clicks,
        // drops and corner rounding to reach it.
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(shape2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        // initializing image3 and then assign onLongClickListener, onClickListener,
        // onDragListener and background for it

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(shape3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            image3.setClipToOutline(true);
        }

        // initializing image4 and then assign onLongClickListener, onClickListener,
        // onDragListener and background for it

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(shape4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            image4.setClipToOutline(true);
        }

        // initializing image5 and then assign onLongClickListener, onClickListener,
        // onDragListener and background for it

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(shape5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            image5.setClipToOutline(true);
        }

        // initializing image6 and then assign onLongClickListener, onClickListener,
        // onDragListener and background for it

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(shape6);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            image6.setClipToOutline(true);
        }

        // initializing image7 and then assign onLongClickListener, onClickListener,
        // onDragListener and background for it

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(shape7);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            image7.setClipToOutline(true);
        }

        // each picked image is loaded at 700x700 and set to its respective image view

        RequestCreator raw;

        // The URI's string form is used as a file path; each request is resized to 700x700, shows
        // ic_add while loading and no_image on failure.
        raw = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        raw.resize(700, 700);
        raw.placeholder(R.drawable.ic_add);
        raw.error(R.drawable.no_image);

        // The helper gets the configured request, the slot to fill and this fragment, and its
        // return value starts the next load, so the request built for imageUris index i always
        // ends up in slot i+1.
        raw = ImageSwapHelper.intoAndNextLoader(raw, image1, null, this)
                .load(new File(imageUris.get(1).toString()));
        raw.resize(700, 700);
        raw.placeholder(R.drawable.ic_add);
        raw.error(R.drawable.no_image);

        raw = ImageSwapHelper.intoAndNextLoader(raw, image2, null, this)
                .load(new File(imageUris.get(2).toString()));
        raw.resize(700, 700);
        raw.placeholder(R.drawable.ic_add);
        raw.error(R.drawable.no_image);

        raw = ImageSwapHelper.intoAndNextLoader(raw, image3, null, this)
                .load(new File(imageUris.get(3).toString()));
        raw.resize(700, 700);
        raw.placeholder(R.drawable.ic_add);
        raw.error(R.drawable.no_image);

        raw = ImageSwapHelper.intoAndNextLoader(raw, image4, null, this)
                .load(new File(imageUris.get(4).toString()));
        raw.resize(700, 700);
        raw.placeholder(R.drawable.ic_add);
        raw.error(R.drawable.no_image);

        raw = ImageSwapHelper.intoAndNextLoader(raw, image5, null, this)
                .load(new File(imageUris.get(5).toString()));
        raw.resize(700, 700);
        raw.placeholder(R.drawable.ic_add);
        raw.error(R.drawable.no_image);

        raw = ImageSwapHelper.intoAndNextLoader(raw, image6, null, this)
                .load(new File(imageUris.get(6).toString()));
        raw.resize(700, 700);
        raw.placeholder(R.drawable.ic_add);
        raw.error(R.drawable.no_image);

        // The last configured request goes straight into image7 with no callback, ending the
        // chain.
        raw.into(image7, null);

        // Tags pair each slot with its URI in list order; taps pass the tag to the editor, results
        // find the tag in imageUris, and drops swap tags.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));

        return rootView;
    }

    /**
     * Sets one radius on all seven shapes; on API 21 and above the images are clipped to these
     * shapes, so their corners round as well. Example: 20 gives every slot a 20-pixel corner
     * radius.
     */
    public void updateCornerRadius(int cornerRadius) {

        shape1.setCornerRadius(cornerRadius);
        shape2.setCornerRadius(cornerRadius);
        shape3.setCornerRadius(cornerRadius);
        shape4.setCornerRadius(cornerRadius);
        shape5.setCornerRadius(cornerRadius);
        shape6.setCornerRadius(cornerRadius);
        shape7.setCornerRadius(cornerRadius);
    }

    /**
     * The resource is drawn as the background view's image, with borderColor filled behind it.
     */
    public void setImageAndBackground(int borderResId, int borderColor) {
        backgroundView.setImageResource(borderResId);
        backgroundView.setBackgroundColor(borderColor);
    }

    /**
     * Each side gets half the value, so two neighbouring slots together leave the full gap: 10
     * gives 5 per side and a gap of 10, while 7 gives 3 per side by integer division. The cast
     * requires each slot's parent to be a LinearLayout, or it throws ClassCastException.
     */
    public void setImageMargins(int margins) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        int margin = margins / 2;
        layoutParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image6.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image7.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(layoutParams);
    }

    // sets the margin around the container layout

    public void setContainerMargins(int margins) {

        // Halves the value the same way as setImageMargins, here around the container, whose
        // parent must be a FrameLayout for this cast to work.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = margins / 2;
        layoutParams.setMargins(margin, margin, margin, margin);
        containerLayout.setLayoutParams(layoutParams);
    }

    // sets the angle of rotation in each collage image

    public void setImageRotation(int mAngle) {

        // The margin equals the angle's size so rotated slots have room: -15 and 15 both give 15
        // on every side. These are the same layout params setImageMargins writes, so whichever of
        // the two runs last sets the margins.
        int mMargin = Math.abs(mAngle);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        image1.setLayoutParams(layoutParams);
        // Rotation is in degrees about the view's pivot, which is its centre unless set elsewhere.
        image1.setRotation(mAngle);

        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        image2.setLayoutParams(layoutParams);
        image2.setRotation(mAngle);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        image3.setLayoutParams(layoutParams);
        image3.setRotation(mAngle);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        image4.setLayoutParams(layoutParams);
        image4.setRotation(mAngle);

        layoutParams = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        image5.setLayoutParams(layoutParams);
        image5.setRotation(mAngle);

        layoutParams = (LinearLayout.LayoutParams) image6.getLayoutParams();
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        image6.setLayoutParams(layoutParams);
        image6.setRotation(mAngle);

        layoutParams = (LinearLayout.LayoutParams) image7.getLayoutParams();
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        image7.setLayoutParams(layoutParams);
        image7.setRotation(mAngle);
    }

    /**
     * Acts only on a successful result for request code 20, and only while
     * CollageEditingActivity.isActive is true; the stored slot key then picks which slot takes the
     * edited URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 20) {

                if (CollageEditingActivity.isActive) {

                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {

                        // indexOf compares with equals and returns the first match, so the slot's
                        // tag must be in imageUris; if two entries hold the same URI, the earliest
                        // one is replaced.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // Shown directly with setImageURI, not through Picasso, so the 700x700
                        // resize does not apply to edited images.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);

                        // Clearing the key keeps a later result from updating this slot again.
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img2")) {

                        imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);

                        CollageEditingActivity.currentCollageTag = "";
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img3")) {

                        imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);

                        CollageEditingActivity.currentCollageTag = "";
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img4")) {

                        imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);

                        CollageEditingActivity.currentCollageTag = "";
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img5")) {

                        imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);

                        CollageEditingActivity.currentCollageTag = "";
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img6")) {

                        imageUris.set(imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);

                        CollageEditingActivity.currentCollageTag = "";
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img7")) {

                        imageUris.set(imageUris.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                        image7.setImageURI(CollageEditingActivity.imageUri);
                        image7.setTag(CollageEditingActivity.imageUri);

                        CollageEditingActivity.currentCollageTag = "";
                    }

                    // Reset whether or not a slot key matched, so a repeated result is ignored
                    // until the next tap.
                    CollageEditingActivity.isActive = false;
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        Intent in1;

        // Each slot case stores its key ("img1" to "img7") and current URI in static fields, then
        // opens the editor under request code 20, the code onActivityResult checks; the key
        // strings must match the ones compared there.
        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = "img1";
                // The cast needs the tag to be a Uri, which it is when set by onCreateView,
                // onActivityResult or a swap.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();

                in1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(in1, 20);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();

                in1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(in1, 20);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();

                in1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(in1, 20);
                break;

            case R.id.iv_Image4:

                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();

                in1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(in1, 20);
                break;

            case R.id.iv_Image5:

                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();

                in1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(in1, 20);
                break;

            case R.id.iv_Image6:

                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();

                in1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(in1, 20);
                break;

            case R.id.iv_Image7:

                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();

                in1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(in1, 20);
                break;

            // Clicks from views other than the seven slots are ignored.
            default:
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {

        // Only the drop is handled; returning true for every event, including ACTION_DRAG_STARTED,
        // keeps this slot receiving the drag's later events.
        if (e.getAction() == DragEvent.ACTION_DROP) {

            final ImageView targetView = (ImageView) v;
            // The local state is the DragData that DragStarter passed to startDrag, so a drag
            // started any other way has no source view here.
            final DragData sourceData = (DragData) e.getLocalState();
            final ImageView sourceView = (ImageView) sourceData.view;

            // swapDrawables gets the target, the source and the source's current drawable, and its
            // result, cast to Uri, is handed to swapTags with source and target so tags stay
            // paired with what each slot shows.
            ImageSwapHelper.swapTags(sourceView, v,
                    (Uri) ImageSwapHelper.swapDrawables(targetView, sourceView, sourceView.getDrawable(), v));
        }

        return true;
    }

    /**
     * Long-click handler on every slot; it starts the drag that onDrag finishes.
     */
    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            // The clip data is empty because the source view travels as local state, which only
            // reaches views in the activity that started the drag.
            ClipData cd = ClipData.newPlainText("", "");
            DragData dd = new DragData(v);
            // The shadow is drawn from the pressed view; returning true consumes the long click,
            // so the tap handler does not also fire when the finger lifts.
            v.startDrag(cd, new View.DragShadowBuilder(v), dd, 0);
            return true;
        }
    }

    /**
     * Carries the view a drag began on, from DragStarter to onDrag.
     */
    class DragData {

        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
