/*
 * Shows eight picked photos in a fixed collage layout and lets the user restyle, edit and
 * rearrange them. onCreateView inflates the layout and gives each of the eight TouchImageView
 * slots a rectangular GradientDrawable background plus click, long-click and drag listeners. It
 * then starts loading the first eight URIs of the shared picked list and stores each slot's URI in
 * its view tag. The public setters change corner radius, margins, rotation and background on views
 * created there, so they must run only after onCreateView. A tap records the slot name and URI in
 * static fields of CollageEditingActivity and opens ImageEditActivity with request code 20;
 * onActivityResult reads those fields back to put the edited URI into the slot, its tag and
 * imageUris, while a long press starts a drag that a drop on another slot hands to
 * ImageSwapHelper.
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

/**
 * Implements both listener interfaces so one fragment instance handles taps and drops for all
 * eight slots.
 */
public class CollageFragment12 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * One list shared by every instance of this class, since it is static. onCreateView points it
     * at ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult change that
     * same list object. Entries are located by value, with indexOf on a slot's tag, not by slot
     * number.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargins, so its parent
     * must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Receives both a drawable and a background color from setBackgroundImage.
     */
    public ImageView backgroundView;
    /**
     * Backgrounds of image1 to image8 in the same order; setAllCornerRadius changes the radius on
     * each of them.
     */
    public GradientDrawable shape1;
    public GradientDrawable shape2;
    public GradientDrawable shape3;
    public GradientDrawable shape4;
    public GradientDrawable shape5;
    public GradientDrawable shape6;
    public GradientDrawable shape7;
    public GradientDrawable shape8;

    public View rootView;
    /**
     * Each slot's tag holds the Uri of the photo it shows, read by onClick, onActivityResult and
     * the drop handler.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // attaching here as well would give the view two parents.
        rootView = inflater.inflate(R.layout.fragment_collage_8_7, container, false);
        // Copies the reference, not the list. The list must hold at least eight entries, or the
        // get(7) calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        // shape1 is built directly as a square-cornered rectangle. Each later shape comes from
        // ImageSwapHelper.applyColorAndCreate, given colorPrimary and the shape before it, and
        // RECTANGLE and radius 0 are set again on whatever it returns so every slot starts with
        // the same square corners.
        shape1 = new GradientDrawable();
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setCornerRadius(0);
        shape2 = ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary, shape1);
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setCornerRadius(0);
        shape3 = ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary, shape2);
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadius(0);
        shape4 = ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary, shape3);
        shape4.setShape(GradientDrawable.RECTANGLE);
        shape4.setCornerRadius(0);
        shape5 = ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary, shape4);
        shape5.setShape(GradientDrawable.RECTANGLE);
        shape5.setCornerRadius(0);
        shape6 = ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary, shape5);
        shape6.setShape(GradientDrawable.RECTANGLE);
        shape6.setCornerRadius(0);
        shape7 = ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary, shape6);
        shape7.setShape(GradientDrawable.RECTANGLE);
        shape7.setCornerRadius(0);
        shape8 = ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary, shape7);
        shape8.setShape(GradientDrawable.RECTANGLE);
        shape8.setCornerRadius(0);
        // shape8 gets the color through applyColor instead, as no further shape is created from
        // it.
        ImageSwapHelper.applyColor(this,R.color.colorPrimary, shape8);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStartListener for long press, while this fragment handles its
        // taps and drops; the same registrations repeat for image2 to image8.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        
        image1.setBackground(shape1);
        // setClipToOutline exists only from API 21. There, the photo is clipped to the background
        // drawable's outline, so a corner radius change also rounds the photo; on older versions
        // only the background shape changes.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }
        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        
        image2.setBackground(shape2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }
        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        
        image3.setBackground(shape3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }
        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        
        image4.setBackground(shape4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }
        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        
        image5.setBackground(shape5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }
        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        
        image6.setBackground(shape6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }
        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        
        image7.setBackground(shape7);
        if (Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }
        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        
        image8.setBackground(shape8);
        if (Build.VERSION.SDK_INT >= 21) {
            image8.setClipToOutline(true);
        }
        // Load each picked image, resized to 700x700, into its slot
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request decodes to a 700 by 700 pixel target, shows ic_add while loading and
        // no_image if the file cannot be read or decoded. The path is the URI's string form
        // wrapped in a File.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each later request starts from ImageSwapHelper.loadIntoAndNext, which receives the
        // previous request, the slot that request belongs to, null and this fragment; load is then
        // called on its result for the next URI. Request N therefore targets imageN with index N-1
        // of imageUris.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndNext(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndNext(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndNext(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndNext(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.loadIntoAndNext(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.loadIntoAndNext(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.loadIntoAndNext(request7, image7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        // The last request goes to image8 directly, with no callback.
        request8.into(image8, null);
        // Tags hold the same Uri objects that were loaded, so indexOf in onActivityResult can find
        // them again in imageUris.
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
     * Radius is in pixels: 20 rounds every corner of every slot by 20 px, and 0 restores square
     * corners. The shapes are null until onCreateView has run.
     */
    public void setAllCornerRadius(int radius) {
        shape1.setCornerRadius((float) radius);
        shape2.setCornerRadius((float) radius);
        shape3.setCornerRadius((float) radius);
        shape4.setCornerRadius((float) radius);
        shape5.setCornerRadius((float) radius);
        shape6.setCornerRadius((float) radius);
        shape7.setCornerRadius((float) radius);
        shape8.setCornerRadius((float) radius);
    }

    
    /**
     * The color shows wherever the drawable is transparent or leaves the view uncovered.
     */
    public void setBackgroundImage(int drawableResource, int backgroundColor) {
        backgroundView.setImageResource(drawableResource);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    
    /**
     * Each side of each slot gets half the margin by integer division: margin 9 gives 4 px per
     * side, so neighbouring slots end up 8 px apart and an outer slot sits 4 px from the container
     * edge. The casts require every slot's parent to be a LinearLayout, and this replaces margins
     * set by setImageRotation.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image1.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image2.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image3.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image4.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image5.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image6.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image7.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image8.setLayoutParams(params);
    }

    /**
     * Half the value goes on each side, with integer division as in setImageMargins; 10 gives 5
     * px.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Applies the same angle in degrees to all eight slots. The margin equals the absolute angle
     * in pixels: rotation -15 gives 15 px on every side. It overwrites margins from
     * setImageMargins and is overwritten by it in turn, so whichever runs last decides the
     * spacing.
     */
    public void setImageRotation(int rotation) {
        // Margins grow with the angle so rotated images stay inside their cells
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(params);
        image1.setRotation((float) rotation);
        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(params);
        image2.setRotation((float) rotation);
        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(params);
        image3.setRotation((float) rotation);
        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(params);
        image4.setRotation((float) rotation);
        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(params);
        image5.setRotation((float) rotation);
        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(params);
        image6.setRotation((float) rotation);
        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(params);
        image7.setRotation((float) rotation);
        params = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image8.setLayoutParams(params);
        image8.setRotation((float) rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns here before any static field is read, leaving the slot, its tag
        // and imageUris unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 20 matches the request started in onClick. The slot is chosen by the tag name
        // onClick stored. Its entry in imageUris is found by matching the slot's current tag with
        // indexOf, which uses Uri.equals and takes the first match if a URI appears twice. The
        // entry, displayed image and tag are all replaced with CollageEditingActivity.imageUri,
        // and the tag name is cleared so a later result cannot apply to this slot again.
        if (requestCode == 20 && CollageEditingActivity.isActive) {
            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                // setImageURI bypasses the Picasso request, so the 700 by 700 resize and
                // placeholders used at creation do not apply here.
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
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
            // Cleared even when the tag name matched no slot, so a second result without a new tap
            // fails the isActive check and is ignored.
            CollageEditingActivity.isActive = false;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        startActivityForResult(intent, 20);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView iv = (ImageView) v;
            ImageView tmp = (ImageView) ((DragItem) event.getLocalState()).view;

            // Swap images and tags between the dragged view and the drop target
            ImageSwapHelper.swapTags(tmp, v, (Uri) ImageSwapHelper.swapDrawables(iv, tmp, tmp.getDrawable(), v));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a system drag with an empty plain-text ClipData; the real payload is the DragItem
     * local state, which only exists inside this process. The shadow is drawn from the pressed
     * view, and returning true consumes the long press so the click listener does not also fire.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragItem(view), 0);
            return true;
        }
    }

    /**
     * Wraps the drag source view so onDrag can recover it from DragEvent.getLocalState.
     */
    class DragItem {
        public View view;

        public DragItem(View view) {
            this.view = view;
        }
    }
}
