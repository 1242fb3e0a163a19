/*
 * Shows five picked images as collage tiles, each a TouchImageView loaded through Picasso from the
 * first five URIs in the picker's shared list, with its own GradientDrawable as background. Each
 * tile's tag holds the Uri it currently shows. A tap stores that Uri and a tile key in static
 * fields of CollageEditingActivity and opens ImageEditActivity with request code 20;
 * onActivityResult reads those fields back to replace the Uri in the list, the tile's picture and
 * its tag. A long press starts a drag whose local state names the source tile, and a drop hands
 * source and target to ImageSwapHelper. The public apply methods restyle the tiles and can only be
 * used after onCreateView has filled the view fields.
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

/**
 * Serves as the click and drag listener for all five tiles, while each tile's long presses go to
 * its own DragStarter.
 */
public class FiveImageFragment2 extends Fragment implements OnClickListener, OnDragListener {

    /**
     * Static, so every instance shares one list. onCreateView points it at the picker's own list,
     * so replacing an entry here also changes ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;

    /**
     * Tiles in layout order. Each one's tag is the Uri it currently shows, read by onClick and
     * rewritten by onActivityResult and the drop handler.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;

    public ImageView backgroundImage;

    /**
     * One background per tile, matched by number. With outline clipping, their shape also trims
     * the tile's picture, which is how applyCornerRadius rounds the images.
     */
    public GradientDrawable drawable1;
    public GradientDrawable drawable2;
    public GradientDrawable drawable3;
    public GradientDrawable drawable4;
    public GradientDrawable drawable5;
    public LinearLayout containerLayout;


    /**
     * Must run before any apply method, since it fills every view and drawable field they use.
     * Requires at least five URIs in the picker's list: get(4) throws IndexOutOfBoundsException
     * otherwise, and URIs past the fifth are not shown.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_5_16, container, false);

        // Same list object, not a copy, so later set calls in onActivityResult write through to
        // the picker's list.
        imageUris = ImagePickerActivity.selectedImageUris;


        // Starts as a rectangle with radius 0, which keeps the corners square until
        // applyCornerRadius changes them.
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0);
        // Each following drawable is the return value of applyColorAndCreate given the previous
        // one, and is again set here to a rectangle with radius 0. drawable5 then goes to
        // applyColor, which ends the chain.
        drawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0);
        drawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, drawable2);
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0);
        drawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, drawable3);
        drawable4.setShape(GradientDrawable.RECTANGLE);
        drawable4.setCornerRadius(0);
        drawable5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, drawable4);
        drawable5.setShape(GradientDrawable.RECTANGLE);
        drawable5.setCornerRadius(0);

        ImageSwapHelper.applyColor(this, R.color.colorPrimary, drawable5);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        // Every tile gets the same wiring: a fresh DragStarter for long presses, this fragment for
        // taps and drops, and its own drawable as background.
        image1 = rootView.findViewById(R.id.iv_Image1);
      image1.setOnLongClickListener(new DragStarter());
      image1.setOnClickListener(this);
      image1.setOnDragListener(this);
      image1.setBackground(drawable1);

        // Outline clipping exists only from API 21. Below that, the corner radius shapes only the
        // background, not the picture drawn over it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
      image2.setOnLongClickListener(new DragStarter());
      image2.setOnClickListener(this);
      image2.setOnDragListener(this);
      image2.setBackground(drawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
      image3.setOnLongClickListener(new DragStarter());
      image3.setOnClickListener(this);
      image3.setOnDragListener(this);
      image3.setBackground(drawable3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
      image4.setOnLongClickListener(new DragStarter());
      image4.setOnClickListener(this);
      image4.setOnDragListener(this);
      image4.setBackground(drawable4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
      image5.setOnLongClickListener(new DragStarter());
      image5.setOnClickListener(this);
      image5.setOnDragListener(this);
      image5.setBackground(drawable5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        // Every request reads the URI's string form as a file path and decodes it to 700 by 700
        // pixels. It shows ic_add while loading and no_image if the load fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // request1 and image1 go to loadIntoAndGetLoader, and its return value starts the request
        // for the second URI. The same step links each request to the next, and request5 is the
        // only one put into its tile directly here.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        // No callback is passed, so the outcome shows only as the loaded picture or the error
        // image.
        request5.into(image5, null);
        // Tile n is tagged with list entry n-1: for example, image3 gets imageUris.get(2), the URI
        // whose request is paired with image3.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }


    /**
     * Changes all five backgrounds at once. With outline clipping on API 21 and up, a radius of 20
     * rounds every tile's picture to 20-pixel corners.
     */
    public void applyCornerRadius(int radius) {
        drawable1.setCornerRadius(radius);
        drawable2.setCornerRadius(radius);
        drawable3.setCornerRadius(radius);
        drawable4.setCornerRadius(radius);
        drawable5.setCornerRadius(radius);
    }

    /**
     * drawableId is drawn as the background view's content, and color fills behind it wherever the
     * drawable is transparent or leaves space.
     */
    public void applyBackground(int drawableId, int color) {
        backgroundImage.setImageResource(drawableId);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * Gives every tile margin/2 on each side, so two neighbouring tiles end up about margin apart.
     * With integer division, margin 7 gives 3 per side and a gap of 6. This overwrites margins set
     * by applyRotation, and the casts need each tile's parent to be a LinearLayout.
     */
    public void applyImageMargin(int margin) {

        LinearLayout.LayoutParams mainImgParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        mainImgParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image1.setLayoutParams(mainImgParams);

        LinearLayout.LayoutParams mainImgParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        mainImgParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(mainImgParams2);

        LinearLayout.LayoutParams mainImgParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        mainImgParams3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image3.setLayoutParams(mainImgParams3);

        LinearLayout.LayoutParams mainImgParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        mainImgParams4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image4.setLayoutParams(mainImgParams4);

        LinearLayout.LayoutParams mainImgParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        mainImgParams5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image5.setLayoutParams(mainImgParams5);

    }

    /**
     * Splits margin onto each side of the container: 30 gives 15 per side. The cast needs the
     * container's parent to be a FrameLayout.
     */
    public void applyContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Rotates every tile by rotation degrees and sets each side's margin to its absolute value, so
     * rotation -12 gives a tilt of -12 and margin 12. It replaces margins from applyImageMargin,
     * so whichever of the two runs last decides the spacing.
     */
    public void applyRotation(int rotation) {

        int margins = Math.abs(rotation);

        LinearLayout.LayoutParams mainImgParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        mainImgParams.setMargins(margins, margins, margins, margins);
        image1.setLayoutParams(mainImgParams);
        image1.setRotation(rotation);

        LinearLayout.LayoutParams mainImgParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        mainImgParams2.setMargins(margins, margins, margins, margins);
        image2.setLayoutParams(mainImgParams2);
        image2.setRotation(rotation);

        LinearLayout.LayoutParams mainImgParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        mainImgParams3.setMargins(margins, margins, margins, margins);
        image3.setLayoutParams(mainImgParams3);
        image3.setRotation(rotation);

        LinearLayout.LayoutParams mainImgParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        mainImgParams4.setMargins(margins, margins, margins, margins);
        image4.setLayoutParams(mainImgParams4);
        image4.setRotation(rotation);

        LinearLayout.LayoutParams mainImgParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        mainImgParams5.setMargins(margins, margins, margins, margins);
        image5.setLayoutParams(mainImgParams5);
        image5.setRotation(rotation);

    }

    /**
     * Acts only on RESULT_OK replies to request code 20, the code onClick uses. Other codes and
     * cancelled results change nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // When the static isActive flag is false, the result is ignored. When it is
                    // true, it is cleared below even if no tile key matched.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // Puts the edited URI at the old URI's own index, so the list order
                            // keeps matching the tiles. The tile's tag must still be in the list,
                            // since indexOf returns -1 otherwise and set rejects it.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            // Shown with setImageURI rather than Picasso, so the edited image gets
                            // no 700 by 700 resize and no placeholder or error image.
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // With the key cleared, a later result matches no tile until another
                            // tap sets a key again.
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
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }


    /**
     * A tap passes the chosen tile through static fields: currentCollageTag names it and imageUri
     * holds its URI, and onActivityResult reads both back. Request code 20 routes the reply there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The cast needs the tag to be a Uri, as onCreateView and onActivityResult set it.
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
        }
    }


    /**
     * Returning true consumes the long press, so the tile's click listener does not also fire and
     * open the editor.
     */
    private final class DragStarter implements OnLongClickListener {
        @Override
        public boolean onLongClick(final View v) {
            // Uses empty clip data and the tile itself as the shadow. The DragState local state is
            // how onDrag finds the source view, and flags 0 asks for no extra drag options.
            v.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }
    }

    /**
     * Returns true for every event, because true on ACTION_DRAG_STARTED is what keeps this tile
     * receiving later drag events, including the drop. A tile dropped on itself reaches the helper
     * as both sender and receiver.
     */
    @Override
    public boolean onDrag(final View receiverView, final DragEvent e) {
        // On drop, hand the dragged view and the drop target to the swap helper
        if(DragEvent.ACTION_DROP == e.getAction()) {
            // Both casts rely on the receiver being one of the tiles and the local state being a
            // DragState from DragStarter.
            final ImageView receiverImageView = (ImageView) receiverView;
            final ImageView senderImageView = (ImageView) ((DragState) e.getLocalState()).view;
            // The value returned by swapDrawable is cast to Uri and handed to swapTag along with
            // both views.
            ImageSwapHelper.swapTag(senderImageView, receiverView, (Uri) ImageSwapHelper.swapDrawable(receiverImageView, senderImageView, senderImageView.getDrawable(), receiverView));

        }
        return true;
    }

    /**
     * Adds nothing to the default resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the dragged view as the drag's local state, which DragEvent.getLocalState returns
     * only to views in the activity that started the drag.
     */
    class DragState {
        public DragState(final View view) {
            this.view = view;
        }

        public View view = null;
    }
}
