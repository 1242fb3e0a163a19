/*
 * Shows six picked images in one collage layout and lets the user restyle, reorder and edit them.
 * onCreateView inflates the layout, gives each slot a rectangular GradientDrawable background,
 * wires click, long-click and drag listeners, loads the first six picked URIs through a chain of
 * Picasso requests and tags each view with its URI. The public setters change corner radius,
 * background, spacing and rotation on the views built there, so onCreateView must have run before
 * any of them is called. A long press drags one slot onto another to swap their images and tags. A
 * tap launches ImageEditActivity with request code 20 and records the slot in
 * CollageEditingActivity's static fields, which onActivityResult reads back to put the edited URI
 * into the slot and into the shared list.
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

public class SixImageCollageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView background;
    /**
     * Static, so every instance of this class shares one list. onCreateView points it at the
     * picker's own list, so changes made in onActivityResult are also seen through
     * ImagePickerActivity.selectedUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public TouchImageView image1View, image2View, image3View, image4View, image5View, image6View;
    /**
     * Backgrounds of the six slots, kept as fields because applyCornerRadius reshapes them after
     * creation. With clipping to outline on Lollipop and later, their radius also rounds the shown
     * image.
     */
    public GradientDrawable drawable1, drawable2, drawable3, drawable4, drawable5, drawable6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_10, container, false);
        // Shares the picker's list by reference rather than copying it. The loads below read
        // entries 0 to 5, so a list with fewer than six entries throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedUris;

        // Only the first drawable is built directly. Each later one is the value
        // styleAndCreateNext returns when given the previous drawable and the primary color, and
        // it is then set to a square-cornered rectangle.
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0);

        drawable2 = ImageSwapHelper.styleAndCreateNext(this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0);

        drawable3 = ImageSwapHelper.styleAndCreateNext(this, R.color.colorPrimary, drawable2);
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0);

        drawable4 = ImageSwapHelper.styleAndCreateNext(this, R.color.colorPrimary, drawable3);
        drawable4.setShape(GradientDrawable.RECTANGLE);
        drawable4.setCornerRadius(0);

        drawable5 = ImageSwapHelper.styleAndCreateNext(this, R.color.colorPrimary, drawable4);
        drawable5.setShape(GradientDrawable.RECTANGLE);
        drawable5.setCornerRadius(0);

        drawable6 = ImageSwapHelper.styleAndCreateNext(this, R.color.colorPrimary, drawable5);
        drawable6.setShape(GradientDrawable.RECTANGLE);
        drawable6.setCornerRadius(0);

        // The sixth drawable goes to styleDrawable, whose result is not used, so the chain of
        // drawables ends with it.
        ImageSwapHelper.styleDrawable(this, R.color.colorPrimary, drawable6);

        // The cast requires the container to be a LinearLayout, and setContainerMargins further
        // requires the container's parent to be a FrameLayout.
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: a long press starts a drag, a tap opens the editor, the
        // view accepts drops, and its own drawable backs it.
        image1View = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1View.setOnLongClickListener(new SixImageDragStartListener());
        image1View.setOnClickListener(this);
        image1View.setOnDragListener(this);
        image1View.setBackground(drawable1);
        // Clipping to the background outline exists only from API 21. On older versions a corner
        // radius shapes the background alone, not the image on top of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1View.setClipToOutline(true);
        }

        image2View = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2View.setOnLongClickListener(new SixImageDragStartListener());
        image2View.setOnClickListener(this);
        image2View.setOnDragListener(this);
        image2View.setBackground(drawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2View.setClipToOutline(true);
        }

        image3View = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3View.setOnLongClickListener(new SixImageDragStartListener());
        image3View.setOnClickListener(this);
        image3View.setOnDragListener(this);
        image3View.setBackground(drawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3View.setClipToOutline(true);
        }

        image4View = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4View.setOnLongClickListener(new SixImageDragStartListener());
        image4View.setOnClickListener(this);
        image4View.setOnDragListener(this);
        image4View.setBackground(drawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4View.setClipToOutline(true);
        }

        image5View = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5View.setOnLongClickListener(new SixImageDragStartListener());
        image5View.setOnClickListener(this);
        image5View.setOnDragListener(this);
        image5View.setBackground(drawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5View.setClipToOutline(true);
        }

        image6View = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6View.setOnLongClickListener(new SixImageDragStartListener());
        image6View.setOnClickListener(this);
        image6View.setOnDragListener(this);
        image6View.setBackground(drawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6View.setClipToOutline(true);
        }

        // Load the picked images into their slots, each resized to 700x700
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request shows ic_add while loading and no_image on failure. The URI's string form
        // is used as a file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // Request 1 is handed to loadIntoAndGetLoader together with image1View, and the helper's
        // return value starts the request for the second file. Each later step pairs request N
        // with view N in the same way. The chain ends with request6, which goes straight into
        // image6View below.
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

        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, image3View, null, this)
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);

        RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, image4View, null, this)
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);

        RequestCreator request6 = ImageSwapHelper.loadIntoAndGetLoader(request5, image5View, null, this)
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // A null callback means no code is told whether this last load succeeds or fails.
        request6.into(image6View, null);

        // The tags carry each slot's URI. onClick, onActivityResult and the drag swap all read or
        // rewrite them, and onActivityResult finds a slot's list entry by matching its tag.
        image1View.setTag(imageUris.get(0));
        image2View.setTag(imageUris.get(1));
        image3View.setTag(imageUris.get(2));
        image4View.setTag(imageUris.get(3));
        image5View.setTag(imageUris.get(4));
        image6View.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Only the drawables change. For example, 20 rounds every slot's corners by 20 pixels, and 0
     * returns them to the square corners set in onCreateView.
     */
    public void applyCornerRadius(int cornerRadius) {
        drawable1.setCornerRadius(cornerRadius);
        drawable2.setCornerRadius(cornerRadius);
        drawable3.setCornerRadius(cornerRadius);
        drawable4.setCornerRadius(cornerRadius);
        drawable5.setCornerRadius(cornerRadius);
        drawable6.setCornerRadius(cornerRadius);
    }

    /**
     * colorId is passed straight to setBackgroundColor, so it must be a color value, not a
     * resource id.
     */
    public void setBackgroundImage(int resId, int colorId) {
        background.setImageResource(resId);
        background.setBackgroundColor(colorId);
    }

    /**
     * Each image gets half the spacing on every side, so two neighbours together are the full
     * amount apart. Integer division means 9 gives 4 per side and 8 between neighbours. The casts
     * require every image's parent to be a LinearLayout.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image1View.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image2View.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image3View.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) image4View.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image4View.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) image5View.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image5View.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) image6View.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image6View.setLayoutParams(lp6);
    }

    /**
     * Half the value goes on each side of the container, so 10 gives 5 on each side. The cast
     * requires the container's parent to be a FrameLayout.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        containerLayout.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // The doubling cancels the halving inside setImageMargins, so an odd angle such as -7
        // still gives exactly 7 on each side. This replaces any spacing set earlier through
        // setImageMargins.
        setImageMargins(2 * Math.abs(rotationAngle));
        image1View.setRotation(rotationAngle);
        image2View.setRotation(rotationAngle);
        image3View.setRotation(rotationAngle);
        image4View.setRotation(rotationAngle);
        image5View.setRotation(rotationAngle);
        image6View.setRotation(rotationAngle);
    }

    /**
     * Starts a drag with an empty clip. The dragged view travels only in the local state, which
     * onDrag casts back. Returning true consumes the long press, so no tap follows it.
     */
    private final class SixImageDragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            SixImageDragLocalState localState = new SixImageDragLocalState(view);
            view.startDrag(data, shadowBuilder, localState, 0);
            return true;
        }
    }

    /**
     * Carries the source view of a drag to the onDrag of the view it is dropped on.
     */
    class SixImageDragLocalState {
        public View view;

        public SixImageDragLocalState(View view) {
            this.view = view;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the editor that onClick launched with code 20 are handled, and only
        // while CollageEditingActivity.isActive is set.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                //swap collage with edited
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf finds the slot's current URI in the shared list. With duplicate
                        // URIs the first match is replaced, and a tag missing from the list gives
                        // -1, so set throws. imageUri is the value onClick stored before the
                        // launch, and it is read back here as the edited image.
                        imageUris.set(imageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
                        // setImageURI loads the image directly, so the 700x700 resize and the
                        // placeholders used by Picasso in onCreateView do not apply.
                        image1View.setImageURI(CollageEditingActivity.imageUri);
                        image1View.setTag(CollageEditingActivity.imageUri);
                        // Clearing the slot name keeps a later result from being applied to this
                        // slot again.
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
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        imageUris.set(imageUris.indexOf(image4View.getTag()), CollageEditingActivity.imageUri);
                        image4View.setImageURI(CollageEditingActivity.imageUri);
                        image4View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        imageUris.set(imageUris.indexOf(image5View.getTag()), CollageEditingActivity.imageUri);
                        image5View.setImageURI(CollageEditingActivity.imageUri);
                        image5View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                        imageUris.set(imageUris.indexOf(image6View.getTag()), CollageEditingActivity.imageUri);
                        image6View.setImageURI(CollageEditingActivity.imageUri);
                        image6View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // This is cleared even when no slot name matched, so a later result is only
                    // handled once isActive is set again.
                    CollageEditingActivity.isActive = false;
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        Intent editIntent;
        // Each case records in CollageEditingActivity's static fields which slot is being edited
        // and its URI, then launches ImageEditActivity with code 20. onActivityResult reads these
        // fields back.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The cast assumes the tag is a Uri. onCreateView and onActivityResult set it that
                // way, and the drag swap rewrites it.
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
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4View.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editIntent, 20);
                break;
            case R.id.iv_Image5:
                 CollageEditingActivity.currentCollageTag = "img5";
                 CollageEditingActivity.imageUri = (Uri) image5View.getTag();
                Intent editIntent5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editIntent5, 20);
                break;
            case R.id.iv_Image6:
                 CollageEditingActivity.currentCollageTag = "img6";
                 CollageEditingActivity.imageUri = (Uri) image6View.getTag();
                Intent editIntent6 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editIntent6, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the rest of the drag, including its drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                View target = v;
                ImageView newImage = (ImageView) target;
                // The cast requires the drag's local state to be a SixImageDragLocalState. In this
                // class only the long-press listener creates one.
                ImageView oldImage = (ImageView) ((SixImageDragLocalState) event.getLocalState()).view;

                // Exchange the images and their URI tags between the dragged and the target view
                ImageSwapHelper.swapTags(oldImage, target,
                        (Uri) ImageSwapHelper.swapDrawables(newImage, oldImage, oldImage.getDrawable(), target));
            // ACTION_DROP falls through to here, which only breaks.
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
