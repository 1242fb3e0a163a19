/*
 * Shows three picked images in one collage layout and lets the user restyle, reorder and edit
 * them. onCreateView builds a rectangular GradientDrawable background for each slot, wires click,
 * long-click and drag listeners, loads the first three picked URIs through a chain of Picasso
 * requests and tags each view with its URI. The public setters change the views built there, so
 * onCreateView must run first. A long press drags one slot onto another to swap images and tags. A
 * tap launches ImageEditActivity with request code 20 through CollageEditingActivity's static
 * fields, which onActivityResult reads to store the edited URI.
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

public class ThreeImageCollageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static and shared by every instance of this class. onCreateView points it at the picker's
     * own list, so replacements in onActivityResult change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public ImageView background;
    public TouchImageView image1View, image2View, image3View;
    public LinearLayout containerLayout;
    /**
     * Slot backgrounds, kept so applyCornerRadius can reshape them later. On Lollipop and later
     * they also clip the images to their outline.
     */
    public GradientDrawable drawable1, drawable2, drawable3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_3_11, container, false);
        // Shares the picker's list by reference. Entries 0 to 2 are read below, so fewer than
        // three entries throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedUris;

        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0);

        // Each drawable after the first is the value styleAndCreateNext returns for the previous
        // one, and it is then reset to a square-cornered rectangle.
        drawable2 = ImageSwapHelper.styleAndCreateNext(this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0);

        drawable3 = ImageSwapHelper.styleAndCreateNext(this, R.color.colorPrimary, drawable2);
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0);

        // The third drawable goes to styleDrawable, whose result is unused, ending the chain.
        ImageSwapHelper.styleDrawable(this, R.color.colorPrimary, drawable3);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each slot accepts long presses to start a drag, taps to edit, and drops from other
        // slots.
        image1View = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1View.setOnLongClickListener(new ThreeImageDragStartListener());
        image1View.setOnClickListener(this);
        image1View.setOnDragListener(this);
        image1View.setBackground(drawable1);
        // Outline clipping exists only from API 21. Before that, a corner radius shapes the
        // background but not the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1View.setClipToOutline(true);
        }

        image2View = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2View.setOnLongClickListener(new ThreeImageDragStartListener());
        image2View.setOnClickListener(this);
        image2View.setOnDragListener(this);
        image2View.setBackground(drawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2View.setClipToOutline(true);
        }

        image3View = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3View.setOnLongClickListener(new ThreeImageDragStartListener());
        image3View.setOnClickListener(this);
        image3View.setOnDragListener(this);
        image3View.setBackground(drawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3View.setClipToOutline(true);
        }

        // Load the picked images into their slots, each resized to 700x700
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each image is resized to 700x700, shows ic_add while loading and no_image on failure.
        // The URI string is used as a file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // loadIntoAndGetLoader receives request 1 with image1View, and its return value starts the
        // request for the next file. The chain ends with request3 going straight into image3View.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, image1View, null, this)
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, image2View, null, this)
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3View, null);

        // onActivityResult finds a slot's list entry by matching this URI tag, and the drag swap
        // exchanges tags between slots.
        image1View.setTag(imageUris.get(0));
        image2View.setTag(imageUris.get(1));
        image3View.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * For example, 12 rounds every slot's corners by 12 pixels.
     */
    public void applyCornerRadius(int cornerRadius) {
        drawable1.setCornerRadius(cornerRadius);
        drawable2.setCornerRadius(cornerRadius);
        drawable3.setCornerRadius(cornerRadius);
    }

    /**
     * color goes straight to setBackgroundColor, so it must be a color value, not a resource id.
     */
    public void setPlaceholder(int newBackground, int color) {
        background.setImageResource(newBackground);
        background.setBackgroundColor(color);
    }

    public void setImageMargins(int newMargin) {

        LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        // Half the value on each side makes neighbours the full amount apart. Integer division
        // turns 5 into 2 per side. The casts require a LinearLayout parent.
        imageParams1.setMargins((newMargin / 2), (newMargin / 2), (newMargin / 2), (newMargin / 2));
        image1View.setLayoutParams(imageParams1);

        LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        imageParams2.setMargins((newMargin / 2), (newMargin / 2), (newMargin / 2), (newMargin / 2));
        image2View.setLayoutParams(imageParams2);

        LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        imageParams3.setMargins((newMargin / 2), (newMargin / 2), (newMargin / 2), (newMargin / 2));
        image3View.setLayoutParams(imageParams3);

    }

    public void setContainerMargins(int newMargin) {

        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // 10 gives 5 on each side. The cast requires the container's parent to be a FrameLayout.
        containerParams.setMargins(newMargin / 2, newMargin / 2, newMargin / 2, newMargin / 2);
        containerLayout.setLayoutParams(containerParams);
    }

    public void setImageRotation(int angle) {
        // The margin is the angle's size itself, not halved as in setImageMargins, so -15 gives 15
        // on every side. It replaces any spacing set through setImageMargins.
        int margin = Math.abs(angle);
        LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        imageParams1.setMargins(margin, margin, margin, margin);
        image1View.setLayoutParams(imageParams1);
        image1View.setRotation(angle);

        LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        imageParams2.setMargins(margin, margin, margin, margin);
        image2View.setLayoutParams(imageParams2);
        image2View.setRotation(angle);

        LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        imageParams3.setMargins(margin, margin, margin, margin);
        image3View.setLayoutParams(imageParams3);
        image3View.setRotation(angle);

    }

    /**
     * Starts a drag whose only payload is the local state holding the pressed view. Returning true
     * consumes the long press, so no tap follows it.
     */
    private final class ThreeImageDragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            ThreeImageDragLocalState localState = new ThreeImageDragLocalState(view);
            view.startDrag(data, shadowBuilder, localState, 0);
            return true;
        }
    }

    /**
     * Carries the dragged view to the drop target's onDrag.
     */
    class ThreeImageDragLocalState {
        public View view;

        public ThreeImageDragLocalState(View view) {
            this.view = view;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the editor result for code 20 is handled, and only while
            // CollageEditingActivity.isActive is set.
            if (requestCode == 20) {
                //swap collage with edited
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf locates the slot's current URI. With duplicates the first match
                        // is replaced, and a missing tag gives -1, making set throw. imageUri,
                        // stored by onClick before the launch, is read back as the edited image.
                        imageUris.set(imageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
                        // setImageURI loads the image directly, without the Picasso resize used in
                        // onCreateView.
                        image1View.setImageURI(CollageEditingActivity.imageUri);
                        image1View.setTag(CollageEditingActivity.imageUri);
                        // Clearing the slot name stops a later result from matching this slot.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(image2View.getTag()), CollageEditingActivity.imageUri);
                        image2View.setImageURI(CollageEditingActivity.imageUri);
                        image2View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        imageUris.set(imageUris.indexOf(image3View.getTag()), CollageEditingActivity.imageUri);
                        image3View.setImageURI(CollageEditingActivity.imageUri);
                        image3View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // This is reset even when no slot name matched.
                    CollageEditingActivity.isActive = false;
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        Intent editIntent;
        // Each case stores the slot name and its tagged Uri in CollageEditingActivity's static
        // fields, then launches the editor with code 20. That code is what onActivityResult checks
        // for.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1View.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editIntent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2View.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editIntent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3View.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editIntent, 20);
                break;

        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the drag through to its drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                View target = v;
                ImageView newImage = (ImageView) target;
                // The local state must be a ThreeImageDragLocalState, which in this class only the
                // long-press listener creates.
                ImageView oldImage = (ImageView) ((ThreeImageDragLocalState) event.getLocalState()).view;

                // Exchange the images and their URI tags between the dragged and the target view
                ImageSwapHelper.swapTags(oldImage, target,
                        (Uri) ImageSwapHelper.swapDrawables(newImage, oldImage, oldImage.getDrawable(), target));
            // ACTION_DROP falls through to this branch, which only breaks.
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
