/*
 * Shows eight photos in a collage and lets the user restyle, edit and rearrange them. onCreateView
 * inflates the layout, gives every slot a rectangular background plus click, long-click and drag
 * listeners, loads photos 0 to 7 of the shared photoPaths list through Picasso and tags each view
 * with its Uri. The setter methods change corner radius, spacing, rotation and backdrop, and they
 * need onCreateView to have run first. A click records the slot name and Uri in
 * CollageEditingActivity's static fields and opens ImageEditActivity, and onActivityResult writes
 * the edited Uri back into the list, the view and its tag. A long click starts a drag, and
 * dropping it on another slot swaps the two slots' images.
 */
package app.collage.fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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

import app.collage.helper.ImageSwapHelper;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class Collage8_4Fragment extends Fragment implements View.OnClickListener,View.OnDragListener {
    /**
     * Static, so one list is shared by every instance. onCreateView points it at
     * ImagePickerActivity.photoPaths, so the set calls in onActivityResult change that same list
     * object rather than a copy.
     */
    public static ArrayList<Uri> photoPaths = new ArrayList<>();
    public View rootView;
    /**
     * Backdrop behind the collage, changed only through setBackgroundImage.
     */
    public ImageView backgroundView;
    /**
     * The eight slots, found in onCreateView by the ids iv_Image1 to iv_Image8. Slot n starts with
     * photoPaths element n-1.
     */
    public TouchImageView image1,
            image2,
            image3,
            image4,
            image5,
            image6,
            image7,
            image8;

    /**
     * Backgrounds of slots 1 to 8 in order. setCornerRadius reshapes all of them, and on Lollipop
     * and later their outline also clips the photo drawn over them.
     */
    public GradientDrawable background1,
            background2,
            background3,
            background4,
            background5,
            background6,
            background7,
            background8;

    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_8_4, viewGroup, false);
        // The list must hold at least eight Uris, or the get(0) to get(7) calls below throw
        // IndexOutOfBoundsException.
        photoPaths = ImagePickerActivity.photoPaths;

        // Starts as a rectangle with square corners. Each later background comes from the helper,
        // which is given the previous one, and is then reset to the same shape and zero radius.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);

        background2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);

        background3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);

        background4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);

        background5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0);

        background6 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0);

        background7 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background6);
        background7.setShape(GradientDrawable.RECTANGLE);
        background7.setCornerRadius(0);

        background8 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background7);
        background8.setShape(GradientDrawable.RECTANGLE);
        background8.setCornerRadius(0);

        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background8);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // The long click starts a drag of this slot and the click opens the editor. As a drag
        // listener, the slot can also receive drops from the other slots. The other seven slots
        // repeat the same wiring.
        image1.setOnLongClickListener(new DragStarter(null));
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // setClipToOutline exists only from API 21. With it, the photo is cut to its background's
        // outline, so corner radius rounds the image as well. On older versions the photo keeps
        // square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter(null));
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter(null));
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter(null));
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter(null));
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter(null));
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter(null));
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(background7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStarter(null));
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(background8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        // Each helper call loads the previous request into its view and returns the loader for the next one
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoPaths.get(0).toString()));
        // The file is built from the Uri's string form, so that string is taken as a filesystem
        // path. resize(700, 700) decodes to those pixel dimensions, ic_add shows until the load
        // ends, and no_image shows if it fails. Every slot repeats these three settings.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // image1 receives photo 0 only here, when request1 is handed to the helper. In the same
        // way, each slot n is filled while request n+1 is being built, and request8 goes in at the
        // end.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(photoPaths.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(photoPaths.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this).load(new File(photoPaths.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, image4, null, this).load(new File(photoPaths.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, image5, null, this).load(new File(photoPaths.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.intoAndGetLoader(request6, image6, null, this).load(new File(photoPaths.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.intoAndGetLoader(request7, image7, null, this).load(new File(photoPaths.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        // With a null callback, nothing is notified when this last load finishes or fails.
        request8.into(image8, null);

        // Tags hold each slot's current Uri. onClick reads them to tell the editor which photo to
        // open, and onActivityResult uses them to find the list index. They are set at once, while
        // the Picasso loads still run asynchronously.
        image1.setTag(photoPaths.get(0));
        image2.setTag(photoPaths.get(1));
        image3.setTag(photoPaths.get(2));
        image4.setTag(photoPaths.get(3));
        image5.setTag(photoPaths.get(4));
        image6.setTag(photoPaths.get(5));
        image7.setTag(photoPaths.get(6));
        image8.setTag(photoPaths.get(7));

        return rootView;

    }

    /**
     * i is the radius in pixels applied to all eight backgrounds. For example, 20 rounds each
     * corner by 20 px, and 0 restores square corners. The photo itself is rounded only where
     * clip-to-outline was enabled in onCreateView.
     */
    public void setCornerRadius(int i) {
        background1.setCornerRadius(i);
        background2.setCornerRadius(i);
        background3.setCornerRadius(i);
        background4.setCornerRadius(i);
        background5.setCornerRadius(i);
        background6.setCornerRadius(i);
        background7.setCornerRadius(i);
        background8.setCornerRadius(i);
    }

    /**
     * i is a drawable resource id for the backdrop image, and i2 is a color int painted behind it.
     * The color shows where the image is transparent or does not cover the view.
     */
    public void setBackgroundImage(int i, int i2) {
        backgroundView.setImageResource(i);
        backgroundView.setBackgroundColor(i2);
    }

    /**
     * Half of i goes on every side of each slot, so two neighbours end up i apart. For example, i
     * = 10 gives 5 px on each side and a 10 px gap, while i = 5 gives 2 px by integer division.
     * Each cast needs the image's parent to be a LinearLayout. This overwrites the margins set by
     * setImageRotation, and setImageRotation overwrites these in turn.
     */
    public void setImageMargins(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        image1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams1.setMargins(i2, i2, i2, i2);
        image2.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams2.setMargins(i2, i2, i2, i2);
        image3.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams3.setMargins(i2, i2, i2, i2);
        image4.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams4.setMargins(i2, i2, i2, i2);
        image5.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        layoutParams5.setMargins(i2, i2, i2, i2);
        image6.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        layoutParams6.setMargins(i2, i2, i2, i2);
        image7.setLayoutParams(layoutParams6);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) image8.getLayoutParams();
        layoutParams7.setMargins(i2, i2, i2, i2);
        image8.setLayoutParams(layoutParams7);
    }

    /**
     * Uses the same halving as setImageMargins but on the outer container, so i = 16 puts 8 px on
     * each side. The cast needs the container's parent to be a FrameLayout.
     */
    public void setContainerMargins(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Rotates every slot by i degrees, clockwise for positive values. It also gives each slot a
     * margin of |i| px on all sides, so rotated corners have room. For example, i = -15 turns each
     * image 15 degrees counterclockwise with 15 px margins. These margins replace those from
     * setImageMargins.
     */
    public void setImageRotation(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        image1.setLayoutParams(layoutParams);
        image1.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams1.setMargins(abs, abs, abs, abs);
        image2.setLayoutParams(layoutParams1);
        image2.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        image3.setLayoutParams(layoutParams2);
        image3.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        image4.setLayoutParams(layoutParams3);
        image4.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams4.setMargins(abs, abs, abs, abs);
        image5.setLayoutParams(layoutParams4);
        image5.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        layoutParams5.setMargins(abs, abs, abs, abs);
        image6.setLayoutParams(layoutParams5);
        image6.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        layoutParams6.setMargins(abs, abs, abs, abs);
        image7.setLayoutParams(layoutParams6);
        image7.setRotation((float) i);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) image8.getLayoutParams();
        layoutParams7.setMargins(abs, abs, abs, abs);
        image8.setLayoutParams(layoutParams7);
        image8.setRotation((float) i);
    }

    /**
     * Only a successful result for request code 20 is handled, which is the code onClick uses when
     * it opens ImageEditActivity. Any other result leaves the list, the views and the static state
     * untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode != 20) {
            return;
        }

        // Acts only while CollageEditingActivity.isActive is true. onClick never sets that flag to
        // true.
        if (CollageEditingActivity.isActive) {
            // Tags "img1" to "img8" come from onClick and pick the view; the list index is that of
            // the view's picture. The list, the image and the view tag are updated together so
            // later clicks and drags see the new Uri.
            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                // indexOf finds the first list element equal to the tag, so if a Uri is listed
                // twice, only the first copy changes. The tag must still be in the list, because
                // indexOf returns -1 otherwise and set then throws. setImageURI shows the edited
                // file at full size, without the 700 px Picasso resize.
                photoPaths.set(photoPaths.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                image1.setImageURI(CollageEditingActivity.imageUri);
                image1.setTag(CollageEditingActivity.imageUri);
            } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                photoPaths.set(photoPaths.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                image2.setImageURI(CollageEditingActivity.imageUri);
                image2.setTag(CollageEditingActivity.imageUri);
            } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                photoPaths.set(photoPaths.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                image3.setImageURI(CollageEditingActivity.imageUri);
                image3.setTag(CollageEditingActivity.imageUri);
            } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                photoPaths.set(photoPaths.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                image4.setImageURI(CollageEditingActivity.imageUri);
                image4.setTag(CollageEditingActivity.imageUri);
            } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                photoPaths.set(photoPaths.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                image5.setImageURI(CollageEditingActivity.imageUri);
                image5.setTag(CollageEditingActivity.imageUri);
            } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                photoPaths.set(photoPaths.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                image6.setImageURI(CollageEditingActivity.imageUri);
                image6.setTag(CollageEditingActivity.imageUri);
            } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                photoPaths.set(photoPaths.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                image7.setImageURI(CollageEditingActivity.imageUri);
                image7.setTag(CollageEditingActivity.imageUri);
            } else if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                photoPaths.set(photoPaths.indexOf(image8.getTag()), CollageEditingActivity.imageUri);
                image8.setImageURI(CollageEditingActivity.imageUri);
                image8.setTag(CollageEditingActivity.imageUri);
            } else {
                // Unknown tag: keep it, only reset the flag
                CollageEditingActivity.isActive = false;
                return;
            }
            // Clearing the slot name and the flag ends this edit. A later result with no new click
            // then finds isActive false and changes nothing.
            CollageEditingActivity.currentCollageTag = "";
            CollageEditingActivity.isActive = false;
        }
    }

    /**
     * Stores the slot name and the slot's current Uri in CollageEditingActivity's static fields
     * before opening ImageEditActivity, because onActivityResult reads them back to know which
     * slot to update. Request code 20 must match the check there. Ids outside the eight slots
     * match no case, so nothing happens.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The cast holds because the tags this class sets are all Uris, both in
                // onCreateView and after an edit.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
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

        }
    }


    /**
     * Passed as the drag's local state so the drop handler can find the view being dragged. Local
     * state is only visible to drag listeners inside the same app.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    private final class DragStarter implements View.OnLongClickListener {
        public DragStarter(EmptyCollageStubD stub) {
        }

        /**
         * The ClipData is empty because the drop reads the source view from DragData, not from the
         * clip. Flags of 0 keep the drag within this window. Returning true consumes the long
         * click, so no ordinary click follows when the finger lifts.
         */
        @Override
        public boolean onLongClick(View view) {
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            Collage8_4Fragment.DragData dragData = new Collage8_4Fragment.DragData(view);
            view.startDrag(clipData, shadowBuilder, dragData, 0);
            return true;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which a view must accept before
     * it is sent ACTION_DROP. Only the drop itself acts. Its casts need the target to be an
     * ImageView and the local state to be a DragData, as DragStarter supplies. The helper gets
     * both views and the source's drawable, and its return value is cast to Uri and passed to
     * applyTag along with source and target.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // On the drop, swap the images of the dragged view and the target view
        if(event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            ImageView source = (ImageView) ((Collage8_4Fragment.DragData) event.getLocalState()).view;
            ImageSwapHelper.applyTag(source, view, (Uri) ImageSwapHelper.swapDrawables(target, source, source.getDrawable(), view));
        }

        return true;
    }

    /**
     * Only calls the superclass, so nothing is reloaded or refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();



    }

}
