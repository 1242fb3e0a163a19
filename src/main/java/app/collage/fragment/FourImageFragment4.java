/*
 * Shows four picked images in a collage layout and lets the user restyle them, open each in an
 * editor and drag them onto one another. onCreateView must run first, because it fills the
 * drawable and view fields that the setters use. It also loads the first four URIs of the shared
 * picked-image list with Picasso and tags each view with its URI. A tap stores the view's tag name
 * and URI in CollageEditingActivity's static fields and opens ImageEditActivity, and
 * onActivityResult reads those fields back to update the view and the list. A long press starts a
 * drag that carries the source view, and a drop hands both views to ImageSwapHelper.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class FourImageFragment4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * One background drawable per image view; setCornerRadius changes all four, and on API 21+ the
     * pictures are clipped to them.
     */
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4;
    public ImageView backgroundView;
    public TouchImageView imageView1, imageView2, imageView3, imageView4;
    public View rootView;
    public LinearLayout containerLayout;
    /**
     * Static, so every instance shares it; onCreateView points it at the picker's own list object,
     * so entries replaced here are also seen through ImagePickerActivity.selectedUris while both
     * refer to it.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_4_7, container, false);

        // The list must hold at least four URIs, since indices 0 to 3 are read below; fewer throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedUris;

        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);
        // Each later drawable comes from the helper given the previous one and is then set back to
        // a square-cornered rectangle, so all four start with the same shape and radius.
        borderDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);
        borderDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0);
        borderDrawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, borderDrawable4);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // The same wiring is repeated for all four views: a long press starts a drag, a tap opens
        // the editor, and the view accepts drops.
        imageView1.setOnLongClickListener(new LongClickDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(borderDrawable1);
        // Clipping to the outline makes the picture follow the background's rounded corners;
        // setClipToOutline exists only from API 21, so older devices round just the background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){imageView1.setClipToOutline(true);}

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(borderDrawable2);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){imageView2.setClipToOutline(true);}

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(borderDrawable3);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){imageView3.setClipToOutline(true);}

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(borderDrawable4);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){imageView4.setClipToOutline(true);}

        // Each helper call loads the previous request into its view and hands back the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each image is scaled to 700 by 700 pixels, shows ic_add while loading and no_image if
        // loading fails.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, imageView1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, imageView2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, imageView3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // Only this last request is sent directly, with no callback.
        request4.into(imageView4, null);
        // The tags hold each view's current URI; onClick passes it to the editor, and
        // onActivityResult uses it to find the list slot to replace.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * The radius is in pixels and goes to all four drawables; 0 gives square corners.
     */
    public void setCornerRadius(int radius){
        borderDrawable1.setCornerRadius(radius);
        borderDrawable2.setCornerRadius(radius);
        borderDrawable3.setCornerRadius(radius);
        borderDrawable4.setCornerRadius(radius);
    }

    /**
     * resID is drawn in the background view, and imageColor fills the space behind it, showing
     * through any transparent parts.
     */
    public void setBackgroundImage(int resID, int imageColor){
        backgroundView.setImageResource(resID);
        backgroundView.setBackgroundColor(imageColor);
    }

    /**
     * Each side gets half the margin by integer division, so two neighbouring images sit about the
     * full value apart: 15 gives 7 per side, a 14-pixel gap. The casts need every view's parent to
     * be a LinearLayout, and a later setImageRotation call overwrites these margins.
     */
    public void setImageMargin(int margin){
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        parms.setMargins(margin / 2, margin / 2, margin / 2,margin / 2);
        imageView1.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        parms.setMargins(margin / 2, margin / 2, margin / 2,margin / 2);
        imageView2.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        parms.setMargins(margin / 2, margin / 2, margin / 2,margin / 2);
        imageView3.setLayoutParams(parms);

        parms = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        parms.setMargins(margin / 2, margin / 2, margin / 2,margin / 2);
        imageView4.setLayoutParams(parms);
    }

    /**
     * Halves the margin per side as setImageMargin does; the container's parent must be a
     * FrameLayout for the cast.
     */
    public void setContainerMargin(int margin){
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        parms.setMargins(margin / 2, margin / 2, margin / 2,margin / 2);
        containerLayout.setLayoutParams(parms);
    }

    /**
     * The absolute rotation in degrees also becomes a margin in pixels on every side. For example,
     * -12 tilts each image 12 degrees anticlockwise and insets it by 12 pixels, replacing any
     * margin set by setImageMargin.
     */
    public void setImageRotation(int rotationAmount){
        int margin = Math.abs(rotationAmount);

        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        parms.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(parms);
        imageView1.setRotation(rotationAmount);

        parms = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        parms.setMargins(margin, margin, margin, margin);
        imageView2.setLayoutParams(parms);
        imageView2.setRotation(rotationAmount);

        parms = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        parms.setMargins(margin, margin, margin, margin);
        imageView3.setLayoutParams(parms);
        imageView3.setRotation(rotationAmount);

        parms = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        parms.setMargins(margin, margin, margin, margin);
        imageView4.setLayoutParams(parms);
        imageView4.setRotation(rotationAmount);
    }


    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The ClipData is empty text; the drop handler reads only the local state, which holds
            // the source view.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragLocalState(v), 0);
            return true;
        }

    }

    /**
     * Only request code 20 with RESULT_OK and the isActive flag set is handled; any other result
     * leaves the views and the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 20:
                    if (CollageEditingActivity.isActive) {

                        // Tag "imgN" maps to imageViewN, and the imageUris index is that of its
                        // picture. An unmatched tag changes nothing.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first entry equal to the view's current URI, which
                            // with duplicate URIs may be another view's slot; if the URI is
                            // absent, it returns -1 and set throws.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            // The tag is updated so that a later edit of this view finds the slot
                            // of the new URI.
                            imageView1.setTag(CollageEditingActivity.imageUri);

                            // Clearing the tag stops a repeated result from matching this branch
                            // again.
                            CollageEditingActivity.currentCollageTag = "";

                        }else if(CollageEditingActivity.currentCollageTag.equals("img2")){
                            imageUris.set(imageUris.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        }else if(CollageEditingActivity.currentCollageTag.equals("img3")){
                            imageUris.set(imageUris.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        }else if(CollageEditingActivity.currentCollageTag.equals("img4")){
                            imageUris.set(imageUris.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";
                        }

                        // The flag is cleared whether or not a tag matched, so later results are
                        // ignored until it is set again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each case stores which view is being edited, and its URI, before starting the editor;
        // onActivityResult depends on those same static values when the result comes back.
        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                // Request code 20 is the only code that onActivityResult handles.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:

                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

        }

    }

    /**
     * Carries the dragged view from startDrag to the drop target through the drag event's local
     * state.
     */
    class DragLocalState {
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }

    }

    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {

        // Returning true for every action, ACTION_DRAG_STARTED included, keeps each view receiving
        // events for the drag, so it gets the drop.
        switch (dragEvent.getAction()) {

            case DragEvent.ACTION_DROP:
                // v is the view dropped on and originalActualLoc the view the drag began from;
                // both must be ImageViews for the casts.
                ImageView b = (ImageView) v;

                ImageView originalActualLoc = (ImageView) ((DragLocalState) dragEvent.getLocalState()).view;
                Drawable originalDrawable = originalActualLoc.getDrawable();

                // The source drawable is read before the helper runs; the helper's result is cast
                // to Uri and passed to finishSwap along with both views.
                Uri uri = (Uri) ImageSwapHelper.swapDrawables(b, originalActualLoc, originalDrawable, v);
                ImageSwapHelper.finishSwap(originalActualLoc, v, uri);
                break;

            default:
                break;

        }

        return true;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
