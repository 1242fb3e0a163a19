/*
 * Builds a nine-slot photo collage screen: it inflates a layout, loads the first nine picked image
 * Uris into nine touch image views, and keeps each slot's current Uri in that view's tag. A tap
 * passes a slot's label and Uri through static fields of CollageEditingActivity to
 * ImageEditActivity, and onActivityResult writes the returned Uri back into that slot and into the
 * shared imageUris list. A long press starts a drag whose local state carries the source view, and
 * a drop hands both views to ImageSwapHelper to swap them. The public setters change corner
 * radius, margins, rotation and background on the views and drawables created in onCreateView, so
 * they must run after it.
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

public class Collage9_2Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at the
     * picker's list, and onActivityResult replaces entries in place, so edits appear wherever that
     * same list object is referenced.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * One drawable per slot, background1 for image1 through background9 for image9. They are kept
     * as fields so setCornerRadius can reshape all of them later without touching the views.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    public GradientDrawable background6;
    public GradientDrawable background7;
    public GradientDrawable background8;
    public GradientDrawable background9;
    /**
     * setContainerMargins casts its layout params to FrameLayout.LayoutParams, so its parent in
     * the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Shows both the image resource and the colour passed to setBackgroundImage.
     */
    public ImageView backgroundView;
    /**
     * Each image view's tag holds the Uri it currently shows. onClick, onActivityResult and the
     * drop handler all rely on that tag.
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
    public View rootView;

    @Override
    public android.view.View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_9_2, viewGroup, false);
        // This assignment shares the picker's list reference and does not copy it.
        imageUris = ImagePickerActivity.selectedImageUris;

        // background1 is built directly. Each later drawable comes from
        // ImageSwapHelper.createBackground, given the previous one. Every result is forced to a
        // rectangle with corner radius 0, so all slots start square.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);
        background2 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);
        background3 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);
        background4 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);
        background5 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0);
        background6 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0);
        background7 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background6);
        background7.setShape(GradientDrawable.RECTANGLE);
        background7.setCornerRadius(0);
        background8 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background7);
        background8.setShape(GradientDrawable.RECTANGLE);
        background8.setCornerRadius(0);
        background9 = ImageSwapHelper.createBackground(this, R.color.colorPrimary, background8);
        background9.setShape(GradientDrawable.RECTANGLE);
        background9.setCornerRadius(0);
        // Called once, with the last drawable, after the whole chain is built.
        ImageSwapHelper.applyBackground(this, R.color.colorPrimary, background9);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same wiring: a long press starts a drag, a tap opens the editor,
        // drops go to onDrag, and the slot gets its own background drawable.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        // Dispatch in onClick is by view id, so each case there must match the id used in
        // findViewById here.
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // setClipToOutline exists from API 21. With it, the view clips its content to the
        // background's outline, so a later setCornerRadius also rounds the photo itself. On older
        // versions only the background shape changes.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(background7);
        if (Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(background8);
        if (Build.VERSION.SDK_INT >= 21) {
            image8.setClipToOutline(true);
        }

        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new DragStartListener());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setBackground(background9);
        if (Build.VERSION.SDK_INT >= 21) {
            image9.setClipToOutline(true);
        }

        // The list must hold at least nine Uris, because get(0) through get(8) throw
        // IndexOutOfBoundsException otherwise. Each Uri's string form is used as a file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes the image to 700 by 700 pixels. ic_add shows while it loads, and no_image shows
        // if the file cannot be loaded.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each request after the first is started from what ImageSwapHelper.bindTo returns when
        // given the previous request and the previous image view. So request1 ends up tied to
        // image1, request2 to image2, and so on.
        RequestCreator request2 = ImageSwapHelper.bindTo(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.bindTo(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.bindTo(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.bindTo(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.bindTo(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.bindTo(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.bindTo(request7, image7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        RequestCreator request9 = ImageSwapHelper.bindTo(request8, image8, null, this).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700);
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        // Only the last request is sent straight into its view, with no callback.
        request9.into(image9, null);

        // Tags mirror list positions at creation: image1 holds entry 0 and image9 holds entry 8.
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
     * Changes the drawables that are already set as the views' backgrounds, so no view needs
     * reassigning. On API 21 and above the photos are clipped to the new rounded outline as well.
     */
    public void setCornerRadius(int value) {
        background1.setCornerRadius(value);
        background2.setCornerRadius(value);
        background3.setCornerRadius(value);
        background4.setCornerRadius(value);
        background5.setCornerRadius(value);
        background6.setCornerRadius(value);
        background7.setCornerRadius(value);
        background8.setCornerRadius(value);
        background9.setCornerRadius(value);
    }

    /**
     * value is an image resource id drawn as the picture. background is a colour int painted
     * behind it, not a resource id.
     */
    public void setBackgroundImage(int value, int background) {
        backgroundView.setImageResource(value);
        backgroundView.setBackgroundColor(background);
    }

    /**
     * Each side gets half the value, so two neighbouring images add up to the full gap. For
     * example, margins 10 gives 5 per side and 10 between images. With integer division, margins 7
     * gives 3 per side and a gap of 6. The cast needs each image's parent to be a LinearLayout.
     */
    public void setImageMargins(int margins) {
        LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageParams1.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        // The changed params are passed back through setLayoutParams so that the view is laid out
        // again.
        image1.setLayoutParams(imageParams1);

        LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        imageParams2.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image2.setLayoutParams(imageParams2);

        LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        imageParams3.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image3.setLayoutParams(imageParams3);

        LinearLayout.LayoutParams imageParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        imageParams4.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image4.setLayoutParams(imageParams4);

        LinearLayout.LayoutParams imageParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        imageParams5.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image5.setLayoutParams(imageParams5);

        LinearLayout.LayoutParams imageParams6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        imageParams6.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image6.setLayoutParams(imageParams6);

        LinearLayout.LayoutParams imageParams7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        imageParams7.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image7.setLayoutParams(imageParams7);

        LinearLayout.LayoutParams imageParams8 = (LinearLayout.LayoutParams) image8.getLayoutParams();
        imageParams8.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image8.setLayoutParams(imageParams8);

        LinearLayout.LayoutParams imageParams9 = (LinearLayout.LayoutParams) image9.getLayoutParams();
        imageParams9.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image9.setLayoutParams(imageParams9);
    }

    /**
     * Uses the same halving as setImageMargins, so margins 20 gives 10 on each side of the
     * container.
     */
    public void setContainerMargins(int margins) {
        ((FrameLayout.LayoutParams) containerLayout.getLayoutParams())
                .setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        // Reassigning the same params object triggers a new layout pass with the changed margins.
        containerLayout.setLayoutParams(((FrameLayout.LayoutParams) containerLayout.getLayoutParams()));
    }

    /**
     * Margins become the absolute angle, whichever way the image turns. For example, rotation -15
     * gives a margin of 15 on every side and a tilt of 15 degrees counter-clockwise. These writes
     * replace any margins set earlier by setImageMargins on the same params object.
     */
    public void setImageRotation(int rotation) {
        LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageParams1.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image1.setLayoutParams(imageParams1);
        image1.setRotation(rotation);

        LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        imageParams2.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image2.setLayoutParams(imageParams2);
        image2.setRotation(rotation);

        LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        imageParams3.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image3.setLayoutParams(imageParams3);
        image3.setRotation(rotation);

        LinearLayout.LayoutParams imageParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        imageParams4.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image4.setLayoutParams(imageParams4);
        image4.setRotation(rotation);

        LinearLayout.LayoutParams imageParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        imageParams5.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image5.setLayoutParams(imageParams5);
        image5.setRotation(rotation);

        LinearLayout.LayoutParams imageParams6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        imageParams6.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image6.setLayoutParams(imageParams6);
        image6.setRotation(rotation);

        LinearLayout.LayoutParams imageParams7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        imageParams7.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image7.setLayoutParams(imageParams7);
        image7.setRotation(rotation);

        LinearLayout.LayoutParams imageParams8 = (LinearLayout.LayoutParams) image8.getLayoutParams();
        imageParams8.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image8.setLayoutParams(imageParams8);
        image8.setRotation(rotation);

        LinearLayout.LayoutParams imageParams9 = (LinearLayout.LayoutParams) image9.getLayoutParams();
        imageParams9.setMargins(Math.abs(rotation), Math.abs(rotation), Math.abs(rotation), Math.abs(rotation));
        image9.setLayoutParams(imageParams9);
        image9.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed edit leaves the slot unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 20 is the request code onClick uses to open the editor; any other code is ignored.
        if (requestCode != 20) {
            return;
        }
        // The static label set in onClick decides which slot takes the edited Uri.
        if (CollageEditingActivity.isActive) {
            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                // indexOf finds the slot's old Uri in the shared list, and if the same Uri appears
                // twice the first occurrence is replaced. The old tag must still be in the list,
                // or indexOf gives -1 and set cannot use it.
                imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                // Loaded with setImageURI, not through the 700 by 700 request used in
                // onCreateView.
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
                // Clearing the label stops a later result from being routed to this slot again.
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
            // Reset whether or not any label matched.
            CollageEditingActivity.isActive = false;
        }
    }

    /**
     * Taps on views other than the nine slots fall to default and do nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                // The label and the current Uri travel to the editor through static fields rather
                // than Intent extras. onActivityResult reads the same fields back when the editor
                // returns.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Calling the fragment's own startActivityForResult routes the result back to this
                // fragment's onActivityResult.
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) image9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    /**
     * Every slot has this listener, so any slot can be a drop target, including the view the drag
     * started from.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        // Every other drag event skips this block and only gets the true return value.
        if (action == DragEvent.ACTION_DROP) {
            // view is the drop target. The local state holds the view where the drag began, set by
            // DragStartListener.
            ImageView image = (ImageView) view;
            ImageView swapImage = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            // swapUri's result is cast to Uri, so it must return a Uri or null.
            ImageSwapHelper.swapImages(swapImage, view, (Uri) ImageSwapHelper.swapUri(image, swapImage, swapImage.getDrawable(), view));
        }
        // Returning true, including for ACTION_DRAG_STARTED, keeps each slot registered to receive
        // the rest of the drag and the drop.
        return true;
    }

    @Override
    public void onResume() {
        // Only defers to the framework; nothing is reloaded here.
        super.onResume();
    }

    /**
     * Carries the source view as the drag's local state, which onDrag casts back to reach it.
     */
    class DragState {
        public android.view.View view;

        public DragState(android.view.View view) {
            this.view = view;
        }
    }

    /**
     * A new instance is created for each slot in onCreateView.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {
        }

        @Override
        public boolean onLongClick(android.view.View view) {
            android.view.View.DragShadowBuilder shadowBuilder = new android.view.View.DragShadowBuilder(view);
            // The clip data is an empty plain-text item; the real payload is the DragState. Flags
            // are 0, so no drag flags are set.
            view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragState(view), 0);
            // Returning true consumes the long press, so the tap handler does not also run.
            return true;
        }
    }
}
