/*
 * Shows a nine-tile photo collage inside a fragment, loading each picked picture into its own
 * zoomable view and letting the user restyle, edit and rearrange the tiles. onCreateView builds
 * one rectangular background per tile, wires every tile for click, long press and drop, starts the
 * chained Picasso loads and tags each view with its Uri. That tag is the link between a view and
 * its entry in the shared static imageUris list. A click stores the tile key and Uri in
 * CollageEditingActivity's static fields before ImageEditActivity opens, and onActivityResult
 * reads them back to replace that tile. The public styling methods dereference fields set in
 * onCreateView, so they must run after it.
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

public class CollageFragment16 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * setContainerMargins casts this view's layout params to FrameLayout.LayoutParams, so in the
     * inflated layout its direct parent must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * The margin and rotation methods cast each tile's layout params to LinearLayout.LayoutParams,
     * so every tile's direct parent must be a LinearLayout. Each tile's tag holds the Uri of the
     * picture it shows.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public TouchImageView image9;
    /**
     * The field is static, so every instance of this fragment shares it. onCreateView replaces
     * this initial empty list with the picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();

    public View rootView;

    /**
     * borderN is the background of imageN. They are kept as fields so updateCornerRadius can
     * reshape all nine after the views exist.
     */
    public GradientDrawable border1;
    public GradientDrawable border2;
    public GradientDrawable border3;
    public GradientDrawable border4;
    public GradientDrawable border5;
    public GradientDrawable border6;
    public GradientDrawable border7;
    public GradientDrawable border8;
    public GradientDrawable border9;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView =  inflater.inflate(R.layout.fragment_collage_9_5, container, false);

        // This assigns a reference without copying, so the imageUris.set calls in onActivityResult
        // also change the picker's list. The list must hold at least nine entries, because indices
        // 0 to 8 are read below and a shorter list throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Only border1 is built directly. Each later border comes from colorAndCreateNext applied
        // to the one before it, so the chain must run in this order. A radius of 0 gives square
        // corners until updateCornerRadius is called.
        border1 = new GradientDrawable();
        border1.setShape(GradientDrawable.RECTANGLE);
        border1.setCornerRadius(0);

        border2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border1);
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setCornerRadius(0);

        border3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border2);
        border3.setShape(GradientDrawable.RECTANGLE);
        border3.setCornerRadius(0);

        border4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border3);
        border4.setShape(GradientDrawable.RECTANGLE);
        border4.setCornerRadius(0);

        border5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border4);
        border5.setShape(GradientDrawable.RECTANGLE);
        border5.setCornerRadius(0);

        border6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border5);
        border6.setShape(GradientDrawable.RECTANGLE);
        border6.setCornerRadius(0);

        border7 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border6);
        border7.setShape(GradientDrawable.RECTANGLE);
        border7.setCornerRadius(0);

        border8 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border7);
        border8.setShape(GradientDrawable.RECTANGLE);
        border8.setCornerRadius(0);

        border9 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border8);
        border9.setShape(GradientDrawable.RECTANGLE);
        border9.setCornerRadius(0);

        // border9 has no successor, so it goes to applyColor instead of colorAndCreateNext.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, border9);


        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // Every tile gets its own long-press listener, which starts a drag. Clicks and drops are
        // handled by this fragment, which tells the tiles apart by view id or by the view passed
        // in.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border1);

        // setClipToOutline exists only from API 21. It clips the picture to its background's
        // outline, so a corner radius set later also rounds the image itself. On older devices
        // only the background rounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(border2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(border3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(border4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(border5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(border6);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(border7);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(border8);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new LongClickDragListener());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setBackground(border9);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image9.setClipToOutline(true);
        }

        // Load the nine picked images at 700x700 into their views
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // new File(uri.toString()) treats the whole Uri string as a filesystem path, so the file
        // resolves only when the list holds plain paths rather than scheme-prefixed strings.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each request is passed to intoAndGetLoader together with its target view, and the object
        // returned starts the next tile's load. The loads are therefore chained in tile order, and
        // each request must be fully configured before it is handed on.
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
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.intoAndGetLoader(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.intoAndGetLoader(request7, image7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        RequestCreator request9 = ImageSwapHelper.intoAndGetLoader(request8, image8, null, this).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700);
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        // request9 has no successor and goes straight into image9. The cast selects Picasso's
        // into(ImageView, Callback) overload, and the null callback means nothing is told about
        // success or failure.
        request9.into((ImageView) image9, null);

        // Tags are set right away, without waiting for the images to load. At this point tag i
        // equals list entry i, and onClick, onActivityResult and drops all rely on that pairing.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));

        return rootView;
    }

    /**
     * GradientDrawable takes the radius in pixels, and the int is widened to float. On API 21 and
     * later the outline clipping from onCreateView rounds the pictures as well. For example,
     * updateCornerRadius(24) gives every tile 24 px rounded corners.
     */
    public void updateCornerRadius(int radius) {
        border1.setCornerRadius(radius);
        border2.setCornerRadius(radius);
        border3.setCornerRadius(radius);
        border4.setCornerRadius(radius);
        border5.setCornerRadius(radius);
        border6.setCornerRadius(radius);
        border7.setCornerRadius(radius);
        border8.setCornerRadius(radius);
        border9.setCornerRadius(radius);
    }

    /**
     * imageResId is drawn as the view's content and color is an ARGB int painted behind it, so
     * transparent parts of the image show the color. A resource id passed as color would be read
     * as a raw colour value.
     */
    public void setBackgroundImageAndColor(int imageResId, int color) {
        backgroundView.setImageResource(imageResId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Halving gives gaps between tiles equal to margin while each outer edge gets only half. For
     * example, margin 10 puts 5 px on each side, so neighbours sit 10 px apart. An odd margin such
     * as 7 gives 3 px per side and a 6 px gap, because integer division drops the remainder.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image5.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image6.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image7.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image8.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image9.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image9.setLayoutParams(params);
    }

    public void setContainerMargins(int margin) {
        // The same halving applies here, so the space around the container matches the outer
        // half-margins of the tiles.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }



    /**
     * rotateImages and setImageMargins overwrite each other's margins, so whichever runs last
     * decides the spacing.
     */
    public void rotateImages(int rotation) {

        // The margin grows with the size of the angle so that tilted tiles have room. For example,
        // both 15 and -15 degrees give 15 px on every side, while 0 removes all margins.
        int margin = Math.abs(rotation);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(params);
        // Each tile turns by the same angle around its own pivot, which is its centre unless set
        // elsewhere.
        image1.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(params);
        image2.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(params);
        image3.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(params);
        image4.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(params);
        image5.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(params);
        image6.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(params);
        image7.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image8.setLayoutParams(params);
        image8.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image9.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image9.setLayoutParams(params);
        image9.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        int ImageEdit = 20;
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK && requestCode == ImageEdit) {
                    // The picture is applied only while isActive is true. Results that arrive
                    // without it set leave every tile unchanged.
                    if (CollageEditingActivity.isActive) {

                        // The tag written in onClick chooses the tile. "imgN" maps to view imageN,
                        // and the list index is that of its picture.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf must run before setTag, because it looks up the tile's old
                            // Uri. If that Uri is not in the list, indexOf returns -1 and set
                            // throws. If the same Uri appears twice, the first match is replaced.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI decodes the edited picture directly, so it skips
                            // Picasso's 700x700 resize, placeholder and error image.
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the key stops a later result from being applied to this
                            // tile again.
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
                        } else if (CollageEditingActivity.currentCollageTag.equals("img9")) {
                            imageUris.set(imageUris.indexOf(image9.getTag()), CollageEditingActivity.imageUri);
                            image9.setImageURI(CollageEditingActivity.imageUri);
                            image9.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // isActive is cleared even when no key matched, so every accepted result
                        // is consumed once.
                        CollageEditingActivity.isActive = false;
                    }
                }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The cast holds because each tag is set to a Uri in onCreateView and
                // onActivityResult. The editor finds this Uri in the static field, not in the
                // Intent.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Calling the Fragment's own startActivityForResult sends the result back to this
                // fragment's onActivityResult, where case 20 expects this request code.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) image9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }



    /**
     * Carries the view that started a drag as the drag's local state, so the drop target can find
     * the source tile.
     */
    class DragLocalState {
        public View view;

        public DragLocalState(View captured) {
            this.view = captured;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // The local state is a DragLocalState only for drags started by
                // LongClickDragListener. Any other drag landing on a tile fails at this cast.
                ImageView capturedImageView = (ImageView) ((DragLocalState) event.getLocalState()).view;
                Drawable capturedView = capturedImageView.getDrawable();
                // swapDrawables gets the target, the source and the source's current drawable,
                // captured before the swap, and its result is cast to Uri. swapTags then receives
                // both views and that Uri, so tags follow the pictures. This method does not
                // change imageUris.
                ImageSwapHelper.swapTags(capturedImageView, v, (Uri) ImageSwapHelper.swapDrawables((ImageView) v, capturedImageView, capturedView, v));
        }
        return true;
    }

    private final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the payload travels in the local state, which only
            // views in this activity can read.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 leave out DRAG_FLAG_GLOBAL, so the drag stays inside this app.
            // DragShadowBuilder(v) draws a copy of the tile under the finger.
            v.startDrag(data, //data to be dragged
                    shadowBuilder, //drag shadow
                    new DragLocalState(v), //local data about the drag and drop operation
                    0  //flags
            );
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
