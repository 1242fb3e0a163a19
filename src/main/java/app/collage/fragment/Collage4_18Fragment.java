/*
 * Shows a four-image collage and lets the user edit it. onCreateView inflates the layout, gives
 * each of the four TouchImageViews its own GradientDrawable background plus click, long-click and
 * drag listeners, and queues Picasso loads of the first four URIs in the shared static list.
 * Setter methods let the hosting code change corner radius, margins, rotation and background
 * afterwards. A click records which image was chosen in CollageEditingActivity's static fields and
 * starts ImageEditActivity with request code 20; onActivityResult reads those fields back to
 * replace that image and its list entry. A long press followed by a drop swaps two images and
 * their URI tags.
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

public class Collage4_18Fragment extends Fragment implements View.OnClickListener,View.OnDragListener {
    public View rootView;
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    /**
     * Static, so every instance shares it; onCreateView points it at
     * ImagePickerActivity.selectedUris, so later set() calls change that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Backgrounds of image1 to image4, kept as fields so setCornerRadius can reshape them after
     * creation.
     */
    public GradientDrawable gd1,gd2,gd3,gd4;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_collage_4_18, container, false);
        imageUris = ImagePickerActivity.selectedUris;

        // The radius starts at 0, so corners stay square until setCornerRadius is called.
        gd1 = new GradientDrawable();
        gd1.setShape(GradientDrawable.RECTANGLE);
        gd1.setCornerRadius(0f);

        // Each later drawable comes from the helper, given the primary color and the previous
        // drawable; shape and radius are set again on the returned object rather than assumed from
        // the input.
        gd2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, gd1);
        gd2.setShape(GradientDrawable.RECTANGLE);
        gd2.setCornerRadius(0f);

        gd3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, gd2);
        gd3.setShape(GradientDrawable.RECTANGLE);
        gd3.setCornerRadius(0f);

        gd4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, gd3);
        gd4.setShape(GradientDrawable.RECTANGLE);
        gd4.setCornerRadius(0f);

        // gd4 goes through the helper once more after it is built, and no return value is kept.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, gd4);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(gd1);
        // Outline clipping exists from API 21, where it makes the picture follow the background's
        // outline; older devices round only the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(gd2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(gd3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(gd4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        // The list needs at least four URIs, or get() throws. Each URI's string form is used as a
        // file path, and each request is resized to 700 by 700 px, with an add icon while loading
        // and a no-image icon on failure.
        RequestCreator corner = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        corner.resize(700,700);
        corner.placeholder(R.drawable.ic_add);
        corner.error(R.drawable.no_image);

        // The previous request goes to the helper with its target view, and the helper's return
        // value starts the next request, so image1 to image3 are loaded through this chain.
        corner = ImageSwapHelper.loadIntoAndGetLoader(corner,image1,null,this).load(new File(imageUris.get(1).toString()));
        corner.resize(700,700);
        corner.placeholder(R.drawable.ic_add);
        corner.error(R.drawable.no_image);

        corner = ImageSwapHelper.loadIntoAndGetLoader(corner,image2,null,this).load(new File(imageUris.get(2).toString()));
        corner.resize(700,700);
        corner.placeholder(R.drawable.ic_add);
        corner.error(R.drawable.no_image);

        corner = ImageSwapHelper.loadIntoAndGetLoader(corner,image3,null,this).load(new File(imageUris.get(3).toString()));
        corner.resize(700,700);
        corner.placeholder(R.drawable.ic_add);
        corner.error(R.drawable.no_image);

        // The last request goes straight to Picasso's into() with no callback.
        corner.into(image4,null);

        // Each tag holds its view's URI; onClick, onActivityResult and the drag swap all read
        // these tags, so they must stay in step with imageUris.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * Updates the four background drawables in place; no new drawables are set on the views.
     */
    public void setCornerRadius(int radius){
        gd1.setCornerRadius(radius);
        gd2.setCornerRadius(radius);
        gd3.setCornerRadius(radius);
        gd4.setCornerRadius(radius);
    }

    /**
     * Sets both a drawable resource and a color on the backdrop view, so the color shows wherever
     * the image is transparent or does not cover the view.
     */
    public void setBackgroundImage(int imageId, int backgroundColor){
        backgroundView.setImageResource(imageId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Each side gets half of size, so two neighbouring images end up size apart; for size 10 each
     * margin is 5, and integer division turns size 7 into 3.
     */
    public void setImageMargins(int size) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)image1.getLayoutParams();
        params1.setMargins(size/2,size/2,size/2,size/2);
        image1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)image2.getLayoutParams();
        params2.setMargins(size/2,size/2,size/2,size/2);
        image2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)image3.getLayoutParams();
        params3.setMargins(size/2,size/2,size/2,size/2);
        image3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)image4.getLayoutParams();
        params4.setMargins(size/2,size/2,size/2,size/2);
        image4.setLayoutParams(params4);
    }

    /**
     * Uses the same halving as setImageMargins, applied to the container inside its FrameLayout
     * parent.
     */
    public void setContainerMargins(int size) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)containerLayout.getLayoutParams();
        params.setMargins(size/2,size/2,size/2,size/2);

        containerLayout.setLayoutParams(params);
    }

    /**
     * rotate is in degrees and also serves as a pixel margin on every side: rotate -15 gives a
     * rotation of -15 and margins of 15, which leaves room for the tilted corners. This overwrites
     * any margins set by setImageMargins.
     */
    public void setImageRotation(int rotate){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)image1.getLayoutParams();
        params.setMargins(Math.abs(rotate),Math.abs(rotate),
                Math.abs(rotate),Math.abs(rotate));
        image1.setLayoutParams(params);
        image1.setRotation(rotate);

        params = (LinearLayout.LayoutParams)image2.getLayoutParams();
        params.setMargins(Math.abs(rotate),Math.abs(rotate),
                Math.abs(rotate),Math.abs(rotate));
        image2.setLayoutParams(params);
        image2.setRotation(rotate);

        params = (LinearLayout.LayoutParams)image3.getLayoutParams();
        params.setMargins(Math.abs(rotate),Math.abs(rotate),
                Math.abs(rotate),Math.abs(rotate));
        image3.setLayoutParams(params);
        image3.setRotation(rotate);

        params = (LinearLayout.LayoutParams)image4.getLayoutParams();
        params.setMargins(Math.abs(rotate),Math.abs(rotate),
                Math.abs(rotate),Math.abs(rotate));
        image4.setLayoutParams(params);
        image4.setRotation(rotate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for request code 20, the code onClick uses, are handled.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 20:
                    // isActive is a static flag that this method clears after use;
                    // currentCollageTag names the image that onClick picked.
                    if(CollageEditingActivity.isActive){
                        if(CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the list position of the URI shown before editing; the
                            // tag must still be in imageUris, otherwise indexOf gives -1 and set
                            // throws.
                            imageUris.set(imageUris.indexOf(image1.getTag()),CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the tag keeps a later result from being applied to this
                            // image again.
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        else if(CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(image2.getTag()),CollageEditingActivity.imageUri);
                            image2.setImageURI(CollageEditingActivity.imageUri);
                            image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        else if(CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(image3.getTag()),CollageEditingActivity.imageUri);
                            image3.setImageURI(CollageEditingActivity.imageUri);
                            image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        else if(CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(image4.getTag()),CollageEditingActivity.imageUri);
                            image4.setImageURI(CollageEditingActivity.imageUri);
                            image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = null;
        switch (v.getId())
        {
            case R.id.iv_Image1:
                // The tag and URI are stored statically before the activity starts, so
                // onActivityResult can tell which view to update.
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

            // Clicks from any other view start nothing.
            default:
                return;
        }

        // Request code 20 must match the case in onActivityResult.
        startActivityForResult(intent,20);
    }

    /**
     * A long press starts a drag of the pressed view and returns true, so the press is consumed.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v)
        {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The ClipData is empty; the dragged view travels as the drag's local state, which
            // only this app's drag listeners can read.
            v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragState(v), 0);
            return true;
        }
    }

    /**
     * Returning true for every event, ACTION_DRAG_STARTED included, keeps each image registered
     * for the drag so it can receive ACTION_DROP; all other actions do nothing.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        if (event.getAction() == DragEvent.ACTION_DROP)
        {
            ImageView current = (ImageView) v;
            DragState state = (DragState) event.getLocalState();
            // current is the drop target and other is the dragged source; a drop on the same image
            // passes one view as both.
            ImageView other = (ImageView) state.view;

            Drawable tmp = other.getDrawable();
            // The helper's return value is cast to Uri and passed to swapTags along with both
            // views.
            Uri uri = (Uri) ImageSwapHelper.swapDrawables(current,other,tmp,v);
            ImageSwapHelper.swapTags(other,v,uri);
        }
        return true;
    }

    // Carries the view being dragged as the drag's local state.
    class DragState
    {
        public View view;
        public DragState(View v)
        {
            view = v;
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
