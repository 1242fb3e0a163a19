/*
 * Builds an eight-slot photo collage and lets the user edit, swap and restyle its images.
 * onCreateView inflates the layout and gives each TouchImageView slot a rectangular background
 * plus click, long-click and drag handlers. It then loads the first eight picked URIs into the
 * slots with Picasso and stores each URI as its slot's tag. That tag ties the rest together: a
 * click passes it to ImageEditActivity through static fields of CollageEditingActivity,
 * onActivityResult writes the edited URI back, and a drop passes both views to ImageSwapHelper.
 * The public apply methods restyle existing views, so onCreateView must run first.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the click listener and the drag listener for all eight slots, so onClick tells the
 * slots apart by view id and onDrag by the view passed in.
 */
public class CollageLayoutFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout, kept so the views below can be looked up; null until onCreateView runs.
     */
    public View rootView;

    /**
     * Inner frame of the collage; applyContainerMargins casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * The eight slots; each one's tag holds the Uri shown in it, and applyImageMargins and
     * applyImageRotation cast their layout params to LinearLayout.LayoutParams, so each must sit
     * in a LinearLayout.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;
    /**
     * Background of the slot with the same number; applyCornerRadius changes all eight at once,
     * and on Lollipop and later the slot is clipped to this shape.
     */
    public GradientDrawable cornerDrawable1, cornerDrawable2, cornerDrawable3, cornerDrawable4, cornerDrawable5, cornerDrawable6, cornerDrawable7, cornerDrawable8;
    /**
     * Static, so one list is shared by every instance of this class; onCreateView points it at
     * ImagePickerActivity.selectedImageUris, after which both names refer to the same list object
     * and a write through either is seen by both.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public CollageLayoutFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_8_8, container, false);

        // The list needs at least eight entries here, since the gets of indexes 0 to 7 below throw
        // IndexOutOfBoundsException on a shorter list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The first background is built directly; each later one comes from ImageSwapHelper with
        // the previous drawable as input, and every result is then set back to a plain rectangle
        // with square corners.
        cornerDrawable1 = new GradientDrawable();
        cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable1.setCornerRadius(0);

        cornerDrawable2 = ImageSwapHelper.colorAndCreateDrawable(this, R.color.colorPrimary, cornerDrawable1);
        cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable2.setCornerRadius(0);

        cornerDrawable3 = ImageSwapHelper.colorAndCreateDrawable(this, R.color.colorPrimary, cornerDrawable2);
        cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable3.setCornerRadius(0);

        cornerDrawable4 = ImageSwapHelper.colorAndCreateDrawable(this, R.color.colorPrimary, cornerDrawable3);
        cornerDrawable4.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable4.setCornerRadius(0);

        cornerDrawable5 = ImageSwapHelper.colorAndCreateDrawable(this, R.color.colorPrimary, cornerDrawable4);
        cornerDrawable5.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable5.setCornerRadius(0);

        cornerDrawable6 = ImageSwapHelper.colorAndCreateDrawable(this, R.color.colorPrimary, cornerDrawable5);
        cornerDrawable6.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable6.setCornerRadius(0);

        cornerDrawable7 = ImageSwapHelper.colorAndCreateDrawable(this, R.color.colorPrimary, cornerDrawable6);
        cornerDrawable7.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable7.setCornerRadius(0);

        cornerDrawable8 = ImageSwapHelper.colorAndCreateDrawable(this, R.color.colorPrimary, cornerDrawable7);
        cornerDrawable8.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable8.setCornerRadius(0);

        // The last drawable is passed to applyColor only after the whole chain is built.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable8);


        // Both lookups go through the inflated rootView, so these ids must belong to
        // fragment_collage_8_8.
        containerLayout =  rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView =  rootView.findViewById(R.id.iv_Background);

        image1 =  rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(cornerDrawable1);
        // Clipping to the outline makes the image follow the shape of the corner drawable set as
        // background; setClipToOutline exists only from Lollipop, so on older devices the image is
        // not clipped to that shape whatever the radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 =  rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 =  rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 =  rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(cornerDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 =  rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(cornerDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 =  rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(cornerDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 =  rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(cornerDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 =  rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(cornerDrawable8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        // Load each selected image into its slot; each step yields the loader for the next one
        RequestCreator imageRequest1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each slot loads its URI string as a local file path, scaled to 700 by 700 pixels,
        // showing ic_add while loading and no_image if the load fails.
        imageRequest1.resize(700, 700);
        imageRequest1.placeholder(R.drawable.ic_add);
        imageRequest1.error(R.drawable.no_image);
        // The Picasso returned by the helper is the one used to start the next slot's load, so the
        // loads of slots 2 to 8 go through this chain of returned loaders.
        Picasso loader1 = ImageSwapHelper.intoAndNextLoader(imageRequest1, image1, null, this);

        RequestCreator imageRequest2 = loader1.load(new File(imageUris.get(1).toString()));
        imageRequest2.resize(700, 700);
        imageRequest2.placeholder(R.drawable.ic_add);
        imageRequest2.error(R.drawable.no_image);

        Picasso loader2 = ImageSwapHelper.intoAndNextLoader(imageRequest2, image2, null, this);

        RequestCreator imageRequest3 = loader2.load(new File(imageUris.get(2).toString()));
        imageRequest3.resize(700, 700);
        imageRequest3.placeholder(R.drawable.ic_add);
        imageRequest3.error(R.drawable.no_image);

        Picasso loader3 = ImageSwapHelper.intoAndNextLoader(imageRequest3, image3, null, this);

        RequestCreator imageRequest4 = loader3.load(new File(imageUris.get(3).toString()));
        imageRequest4.resize(700, 700);
        imageRequest4.placeholder(R.drawable.ic_add);
        imageRequest4.error(R.drawable.no_image);

        Picasso loader4 = ImageSwapHelper.intoAndNextLoader(imageRequest4, image4, null, this);

        RequestCreator imageRequest5 = loader4.load(new File(imageUris.get(4).toString()));
        imageRequest5.resize(700, 700);
        imageRequest5.placeholder(R.drawable.ic_add);
        imageRequest5.error(R.drawable.no_image);

        Picasso loader5 = ImageSwapHelper.intoAndNextLoader(imageRequest5, image5, null, this);

        RequestCreator imageRequest6 = loader5.load(new File(imageUris.get(5).toString()));
        imageRequest6.resize(700, 700);
        imageRequest6.placeholder(R.drawable.ic_add);
        imageRequest6.error(R.drawable.no_image);

        Picasso loader6 = ImageSwapHelper.intoAndNextLoader(imageRequest6, image6, null, this);

        RequestCreator imageRequest7 = loader6.load(new File(imageUris.get(6).toString()));
        imageRequest7.resize(700, 700);
        imageRequest7.placeholder(R.drawable.ic_add);
        imageRequest7.error(R.drawable.no_image);

        Picasso loader7 = ImageSwapHelper.intoAndNextLoader(imageRequest7, image7, null, this);

        RequestCreator imageRequest8 = loader7.load(new File(imageUris.get(7).toString()));
        imageRequest8.resize(700, 700);
        imageRequest8.placeholder(R.drawable.ic_add);
        imageRequest8.error(R.drawable.no_image);

        // The eighth slot has no successor, so its request goes straight into the view with no
        // callback.
        imageRequest8.into(image8, null);

        // Each slot's tag records which URI it shows; onClick reads it, onActivityResult finds its
        // index in imageUris through it, and drops exchange it between slots.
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
     * Applies one radius, in pixels, to all eight slot backgrounds; because the slots are clipped
     * to these shapes, the images take the new corners, and progress 0 gives square corners again.
     */
    public void applyCornerRadius(int progress) {
        cornerDrawable1.setCornerRadius(progress);
        cornerDrawable2.setCornerRadius(progress);
        cornerDrawable3.setCornerRadius(progress);
        cornerDrawable4.setCornerRadius(progress);
        cornerDrawable5.setCornerRadius(progress);
        cornerDrawable6.setCornerRadius(progress);
        cornerDrawable7.setCornerRadius(progress);
        cornerDrawable8.setCornerRadius(progress);
    }

    /**
     * imageDrawable is a drawable resource id and color a color value rather than a resource id,
     * both applied to the view behind the collage.
     */
    public void setPlaceholder(int imageDrawable, int color) {
        backgroundView.setImageResource(imageDrawable);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each slot gets half of margins on every side, so two neighbouring slots end up margins
     * apart; integer division drops an odd remainder, e.g. margins 15 gives 7 per side and a
     * 14-pixel gap.
     */
    public void applyImageMargins(int margins) {
        LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams)image1.getLayoutParams();
        imageParams1.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image1.setLayoutParams(imageParams1);

        LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams)image2.getLayoutParams();
        imageParams2.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image2.setLayoutParams(imageParams2);

        LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams)image3.getLayoutParams();
        imageParams3.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image3.setLayoutParams(imageParams3);

        LinearLayout.LayoutParams imageParams4 = (LinearLayout.LayoutParams)image4.getLayoutParams();
        imageParams4.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image4.setLayoutParams(imageParams4);

        LinearLayout.LayoutParams imageParams5 = (LinearLayout.LayoutParams)image5.getLayoutParams();
        imageParams5.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image5.setLayoutParams(imageParams5);

        LinearLayout.LayoutParams imageParams6 = (LinearLayout.LayoutParams)image6.getLayoutParams();
        imageParams6.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image6.setLayoutParams(imageParams6);

        LinearLayout.LayoutParams imageParams7 = (LinearLayout.LayoutParams)image7.getLayoutParams();
        imageParams7.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image7.setLayoutParams(imageParams7);

        LinearLayout.LayoutParams imageParams8 = (LinearLayout.LayoutParams)image8.getLayoutParams();
        imageParams8.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image8.setLayoutParams(imageParams8);
    }

    /**
     * Halves margins the same way for the frame around all slots, e.g. 20 insets it by 10 on each
     * side.
     */
    public void applyContainerMargins(int margins) {
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        containerParams.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        containerLayout.setLayoutParams(containerParams);
    }

    /**
     * Rotates every slot by the same angle in degrees and sets each side's margin to the angle's
     * absolute value, e.g. rotation -12 turns each slot 12 degrees counter-clockwise with a
     * 12-pixel margin on every side. These margins overwrite those from applyImageMargins, and a
     * later applyImageMargins call overwrites them in turn.
     */
    public void applyImageRotation(int rotation) {
        // Angles of equal size but opposite sign give the same margin, and rotation 0 gives margin
        // 0.
        int _margin = Math.abs(rotation);

        LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams)image1.getLayoutParams();
        imageParams1.setMargins(_margin, _margin, _margin, _margin);
        image1.setLayoutParams(imageParams1);
        image1.setRotation(rotation);

        LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams)image2.getLayoutParams();
        imageParams2.setMargins(_margin, _margin, _margin, _margin);
        image2.setLayoutParams(imageParams2);
        image2.setRotation(rotation);

        LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams)image3.getLayoutParams();
        imageParams3.setMargins(_margin, _margin, _margin, _margin);
        image3.setLayoutParams(imageParams3);
        image3.setRotation(rotation);

        LinearLayout.LayoutParams imageParams4 = (LinearLayout.LayoutParams)image4.getLayoutParams();
        imageParams4.setMargins(_margin, _margin, _margin, _margin);
        image4.setLayoutParams(imageParams4);
        image4.setRotation(rotation);

        LinearLayout.LayoutParams imageParams5 = (LinearLayout.LayoutParams)image5.getLayoutParams();
        imageParams5.setMargins(_margin, _margin, _margin, _margin);
        image5.setLayoutParams(imageParams5);
        image5.setRotation(rotation);

        LinearLayout.LayoutParams imageParams6 = (LinearLayout.LayoutParams)image6.getLayoutParams();
        imageParams6.setMargins(_margin, _margin, _margin, _margin);
        image6.setLayoutParams(imageParams6);
        image6.setRotation(rotation);

        LinearLayout.LayoutParams imageParams7 = (LinearLayout.LayoutParams)image7.getLayoutParams();
        imageParams7.setMargins(_margin, _margin, _margin, _margin);
        image7.setLayoutParams(imageParams7);
        image7.setRotation(rotation);

        LinearLayout.LayoutParams imageParams8 = (LinearLayout.LayoutParams)image8.getLayoutParams();
        imageParams8.setMargins(_margin, _margin, _margin, _margin);
        image8.setLayoutParams(imageParams8);
        image8.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used in onClick. Any other result, such as a cancel, leaves the
        // slot unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Acts only when CollageEditingActivity.isActive is true; when it is false the result
            // changes nothing, not even currentCollageTag.
            if (CollageEditingActivity.isActive) {
                // currentCollageTag, set in onClick, picks the slot, which is then updated to
                // whatever CollageEditingActivity.imageUri holds when the result arrives.
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    // The old URI is found through the slot's tag so the new one lands at the same
                    // position in the shared list; the tag must still be in the list, since
                    // indexOf returns -1 otherwise and set then throws.
                    imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the tag means a later result matches no slot until onClick sets it
                    // again.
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
                // Reset even when no slot matched, so each activation handles a single result.
                CollageEditingActivity.isActive = false;
            }
        }
    }

    /**
     * Records which slot was tapped and its current URI in CollageEditingActivity's static fields
     * before opening ImageEditActivity; request code 20 routes the answer back to
     * onActivityResult. A click on any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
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
     * Returns true for every event, which keeps this view receiving the rest of the drag,
     * including the drop; only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View dropView, DragEvent event) {
        int dragAction = event.getAction();

        if (dragAction == DragEvent.ACTION_DROP) {
            ImageView _dropImageView = (ImageView) dropView;

            // The drag must have been started with a DragData as its local state, as
            // DragStartListener does, because the dragged view is read from there and not from the
            // ClipData.
            DragData dragData = (DragData)event.getLocalState();
            ImageView _dragImageView = (ImageView)dragData.view;

            // Read before the helper call and passed to it along with both views.
            Drawable _dragImageDrawable = _dragImageView.getDrawable();

            // swapImages returns an Object that is cast to Uri and then handed to applySwappedTag
            // together with the dragged view and the drop target.
            Uri uri = (Uri) ImageSwapHelper.swapImages(_dropImageView, _dragImageView, _dragImageDrawable, dropView);

            ImageSwapHelper.applySwappedTag(_dragImageView, dropView, uri);
        }
        return true;
    }

    /**
     * Only calls through to the superclass; nothing is reloaded on resume, so the slots keep what
     * they showed before.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    // Starts dragging the long-clicked image
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The ClipData carries only empty text because onDrag takes the dragged view from the
            // DragData local state instead; the shadow is drawn from the view itself and the flags
            // are 0.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);

            // Returning true consumes the long press, so the slot's click listener does not also
            // fire and open the editor.
            return true;
        }
    }

    /**
     * Local state of a drag: the view being dragged.
     */
    class DragData {
        /**
         * The view the drag began on; onDrag casts it to ImageView.
         */
        public View view;

        public DragData(View targetView) {
            this.view = targetView;
        }
    }
}
