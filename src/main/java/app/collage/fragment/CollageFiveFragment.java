/*
 * Builds a five-cell photo collage from the first five Uris in ImagePickerActivity.selectedUris
 * and lets the user restyle, edit and rearrange the cells. onCreateView gives each cell its own
 * GradientDrawable background, wires its click, long-click and drag listeners, loads its picture
 * through a chained Picasso request and stores its Uri as the view tag. That tag is the shared
 * key: onClick copies it into static fields of CollageEditingActivity before opening
 * ImageEditActivity, and onActivityResult uses it to find and replace the matching entry in
 * imageUris. The public setters restyle the cells after onCreateView has built them.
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

public class CollageFiveFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance shares it. onCreateView points it at the picker's own list rather
     * than a copy, so set() calls in onActivityResult also change
     * ImagePickerActivity.selectedUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    /**
     * Cells one to five. Each view's tag holds the Uri it currently shows, and both onClick and
     * onActivityResult depend on that.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;

    /**
     * Full-size view behind the cells, changed only through setBackgroundImage.
     */
    public ImageView backgroundView;
    /**
     * Parent of the cells. setContainerMargins casts its layout params to
     * FrameLayout.LayoutParams, so its own parent must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    public View rootView;

    /**
     * One background per cell, kept as fields so applyCornerRadius can change them later. With
     * outline clipping on, each one also shapes the corners of its image.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching (false), and the fragment framework attaches the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_collage_5_3, container, false);
        // This assigns a reference, not a copy, so both names now point at one list. The get(0) to
        // get(4) calls below need it to hold at least five Uris, or they throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedUris;

        // Each background is built from the one before it. The helper receives the previous
        // drawable with the colorPrimary resource and returns the next, which is then made a
        // rectangle with square corners. The fifth, having no successor, goes through applyColor
        // with the same resource.
        this.background1 = new GradientDrawable();
        this.background1.setShape(GradientDrawable.RECTANGLE);
        this.background1.setCornerRadius(0.0f);
        this.background2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, this.background1);
        this.background2.setShape(GradientDrawable.RECTANGLE);
        this.background2.setCornerRadius(0.0f);
        this.background3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, this.background2);
        this.background3.setShape(GradientDrawable.RECTANGLE);
        this.background3.setCornerRadius(0.0f);
        this.background4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, this.background3);
        this.background4.setShape(GradientDrawable.RECTANGLE);
        this.background4.setCornerRadius(0.0f);
        this.background5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, this.background4);
        this.background5.setShape(GradientDrawable.RECTANGLE);
        this.background5.setCornerRadius(0.0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, this.background5);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // A long press starts a drag, a tap opens the editor, and this fragment as drag listener
        // lets the cell accept drops. The same three listeners go on every cell. DragStartListener
        // ignores its argument, so null is passed.
        image1.setOnLongClickListener(new DragStartListener(null));
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // setClipToOutline exists only from API 21. The outline follows the background by default,
        // so the image is clipped to that background's corners; older versions leave images
        // unclipped.
        if (Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener(null));
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener(null));
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21)
            image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener(null));
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21)
            image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener(null));
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21)
            image5.setClipToOutline(true);

        // Every request is resized to 700 by 700, shows ic_add while loading and shows no_image on
        // failure. The Uri's string form is used directly as a file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The configured request and its target cell go to intoAndGetLoader, and that call's
        // return value loads the next file. Requests are therefore built in order from one to
        // five, and the fifth is sent to image5 directly with no callback.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // Every later lookup by indexOf relies on each tag equalling one list entry. If the same
        // Uri appears twice, indexOf always finds the first one.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        return rootView;
    }

    /**
     * Changes the radius on the five existing backgrounds in place. The cells keep these same
     * drawables and clip to them on API 21 and up, so the image corners round too. The value is in
     * pixels; for example, 24 gives 24px corners on every cell.
     */
    public void applyCornerRadius(int value) {
        this.background1.setCornerRadius((float) value);
        this.background2.setCornerRadius((float) value);
        this.background3.setCornerRadius((float) value);
        this.background4.setCornerRadius((float) value);
        this.background5.setCornerRadius((float) value);
    }

    /**
     * Sets both a drawable resource and a solid color on the backdrop view. The color shows
     * wherever the drawable is transparent or absent.
     */
    public void setBackgroundImage(int i, int color) {
        backgroundView.setImageResource(i);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each cell gets half the value on every side, so two neighbours end up the full value apart.
     * Integer division drops odd remainders: 7 gives 3 per side and a 6 pixel gap. The casts
     * require every cell's parent to be a LinearLayout.
     */
    public void setImageMargins(int vlaue) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(vlaue / 2, vlaue / 2, vlaue / 2, vlaue / 2);
        image1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(vlaue / 2, vlaue / 2, vlaue / 2, vlaue / 2);
        image2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(vlaue / 2, vlaue / 2, vlaue / 2, vlaue / 2);
        image3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(vlaue / 2, vlaue / 2, vlaue / 2, vlaue / 2);
        image4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(vlaue / 2, vlaue / 2, vlaue / 2, vlaue / 2);
        image5.setLayoutParams(params);
    }

    /**
     * Uses the same halving as setImageMargins, but on the container; for example, 20 gives 10
     * pixels on each side.
     */
    public void setContainerMargins(int vlaue) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(vlaue / 2, vlaue / 2, vlaue / 2, vlaue / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Rotates every cell by the same angle in degrees and sets each cell's margins to that angle's
     * absolute value in pixels. For example, -15 rotates each cell by -15 and gives 15px margins
     * on every side. This replaces margins from setImageMargins, and a later setImageMargins call
     * replaces these while keeping the rotation.
     */
    public void setImageRotation(int vlaue) {
        int i = Math.abs(vlaue);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(i, i, i, i);
        image1.setLayoutParams(params);
        image1.setRotation((float) vlaue);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(i, i, i, i);
        image2.setLayoutParams(params);
        image2.setRotation((float) vlaue);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(i, i, i, i);
        image3.setLayoutParams(params);
        image3.setRotation((float) vlaue);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(i, i, i, i);
        image4.setLayoutParams(params);
        image4.setRotation((float) vlaue);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(i, i, i, i);
        image5.setLayoutParams(params);
        image5.setRotation((float) vlaue);
    }

    /**
     * Handles the return from ImageEditActivity, started by onClick with request code 20. On
     * RESULT_OK while isActive is set, it picks the cell named by currentCollageTag and replaces
     * that cell's old Uri in imageUris by position. It then shows the edited Uri and makes it the
     * new tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK && CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf finds the slot by the cell's current tag, so the tag must still
                        // be in the list. A missing tag gives -1, and set then throws.
                        CollageFiveFragment.imageUris.set(CollageFiveFragment.imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                        // The edited image goes straight in through setImageURI, not Picasso, so
                        // no 700 by 700 resize is applied.
                        this.image1.setImageURI(CollageEditingActivity.imageUri);
                        this.image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the tag means a repeated result matches no cell.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        CollageFiveFragment.imageUris.set(CollageFiveFragment.imageUris.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                        this.image2.setImageURI(CollageEditingActivity.imageUri);
                        this.image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        CollageFiveFragment.imageUris.set(CollageFiveFragment.imageUris.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                        this.image3.setImageURI(CollageEditingActivity.imageUri);
                        this.image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        CollageFiveFragment.imageUris.set(CollageFiveFragment.imageUris.indexOf(this.image4.getTag()), CollageEditingActivity.imageUri);
                        this.image4.setImageURI(CollageEditingActivity.imageUri);
                        this.image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        CollageFiveFragment.imageUris.set(CollageFiveFragment.imageUris.indexOf(this.image5.getTag()), CollageEditingActivity.imageUri);
                        this.image5.setImageURI(CollageEditingActivity.imageUri);
                        this.image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // isActive is reset even when no tag matched, so later results are ignored
                    // until it is set again.
                    CollageEditingActivity.isActive = false;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Records the tapped cell's name and Uri in static fields of CollageEditingActivity, then
     * opens ImageEditActivity. onActivityResult reads the same fields back. Taps on any other view
     * return before an intent is built.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Starting from the fragment rather than its activity routes the result to this fragment's
        // onActivityResult.
        startActivityForResult(intent, 20);
    }

    /**
     * Starts a drag on long press. Its constructor argument is never used.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener(CollagePlaceholderThree placeholderThree) {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is an empty plain-text label and text, and the source view travels as
            // local state inside DragData, where onDrag reads it back. Returning true consumes the
            // long press, so no click follows it.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    /**
     * Holds the view that started a drag, so the drop handler can tell which cell was dragged.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }


    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which keeps each cell
     * registered to receive the drop. On drop, view is the target cell and the local state gives
     * the source. swapImages gets target, source, the source's drawable and the target view, and
     * its result is cast to Uri and passed with both views to finishSwap.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // These casts hold only while every drag carries a DragData and lands on an ImageView
            // cell.
            ImageView child = (ImageView) view;
            ImageView dragged = (ImageView) ((DragData) event.getLocalState()).view;
            ImageSwapHelper.finishSwap(dragged, view, (Uri) ImageSwapHelper.swapImages(child, dragged, dragged.getDrawable(), view));
        }
        return true;
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
