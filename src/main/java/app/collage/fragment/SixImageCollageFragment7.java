/*
 * Builds a six-photo collage screen. onCreateView inflates the layout and gives each of six
 * TouchImageViews its own rectangle background plus click, long-click and drag listeners. It then
 * loads the picked files through Picasso and tags each view with its Uri. The Uri list is
 * ImagePickerActivity's static list, shared by reference, and the view tags record which Uri each
 * slot shows. A click stores the slot name and Uri in static CollageEditingActivity fields and
 * opens ImageEditActivity with request code 20; onActivityResult reads those same fields to put
 * the edited Uri into the list, view and tag. A long-press drag hands both views to
 * ImageSwapHelper on drop, and the public setters change corners, margins, rotation and background
 * once onCreateView has run.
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
 * The fragment itself is the click and drag listener, so one instance serves all six image views.
 * onClick tells them apart by view id, and onDrag by the views passed in.
 */
public class SixImageCollageFragment7 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance shares it. onCreateView points it at
     * ImagePickerActivity.selectedUris, so the set() calls in onActivityResult change that same
     * list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    /**
     * One background per slot, kept so applyCornerRadius can reshape each view later. From API 21,
     * the view is also clipped to this shape.
     */
    public GradientDrawable image1Background;
    public GradientDrawable image2Background;
    public GradientDrawable image3Background;
    public GradientDrawable image4Background;
    public GradientDrawable image5Background;
    public GradientDrawable image6Background;

    /**
     * Returning true consumes the long click, so the normal click, which opens the editor, is not
     * also performed for that press.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty. The dragged view travels as local state inside a
            // DragPayload, which onDrag reads back on drop.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Carries the view where a drag began from startDrag to the drop target's onDrag.
     */
    class DragPayload {
        public View dragView;

        public DragPayload(View view) {
            this.dragView = view;
        }
    }

    /**
     * Reads indexes 0 to 5 of the picked list, so it needs at least six entries or get throws
     * IndexOutOfBoundsException. Backgrounds are built before the views receive them. Tags use the
     * same indexes as the loads, so slot n both shows and is tagged with entry n-1.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_6_2, viewGroup, false);
        // Assignment shares the list object rather than copying it.
        imageUris = ImagePickerActivity.selectedUris;
        this.image1Background = new GradientDrawable();
        // Shape 0 is a rectangle with a starting radius of 0, which applyCornerRadius changes.
        this.image1Background.setShape(0);
        this.image1Background.setCornerRadius(0.0f);
        // Each helper call gets the fragment, the primary color resource and the previous slot's
        // drawable, and returns the drawable configured for the next slot. The sixth is passed to
        // applyColor alone, since no seventh drawable follows.
        this.image2Background = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, this.image1Background);
        this.image2Background.setShape(0);
        this.image2Background.setCornerRadius(0.0f);
        this.image3Background = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, this.image2Background);
        this.image3Background.setShape(0);
        this.image3Background.setCornerRadius(0.0f);
        this.image4Background = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, this.image3Background);
        this.image4Background.setShape(0);
        this.image4Background.setCornerRadius(0.0f);
        this.image5Background = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, this.image4Background);
        this.image5Background.setShape(0);
        this.image5Background.setCornerRadius(0.0f);
        this.image6Background = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, this.image5Background);
        this.image6Background.setShape(0);
        this.image6Background.setCornerRadius(0.0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, this.image6Background);
        // The container and background views are kept for the margin and background setters.
        this.containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        // These casts assume the layout's container is a LinearLayout and the images are
        // TouchImageViews; another layout would throw ClassCastException here.
        this.backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        this.image1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new ImageLongClickListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setBackground(this.image1Background);
        // setClipToOutline exists only from API 21. On older versions the background still draws,
        // but the picture is not cut to its rounded corners.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }
        this.image2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new ImageLongClickListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setBackground(this.image2Background);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);
        }
        this.image3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new ImageLongClickListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setBackground(this.image3Background);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }
        this.image4 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new ImageLongClickListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setBackground(this.image4Background);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image4.setClipToOutline(true);
        }
        this.image5 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new ImageLongClickListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setBackground(this.image5Background);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image5.setClipToOutline(true);
        }
        this.image6 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image6);
        this.image6.setOnLongClickListener(new ImageLongClickListener());
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        this.image6.setBackground(this.image6Background);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image6.setClipToOutline(true);
        }
        // Loads each picked image into its view.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request decodes to 700x700, shows ic_add while loading and shows no_image if
        // loading fails.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper receives the previous request, its target view and the fragment, and the
        // object it returns starts the next request with load. The Uri's string form is taken
        // directly as a file path.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, this.image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, this.image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, this.image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, this.image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, this.image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // No load follows the sixth request, so it goes straight into image6 with no callback.
        request6.into(this.image6, null);
        // Tags hold each slot's current Uri. onClick passes them to the editor, and
        // onActivityResult uses them to find the matching list entry.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        this.image6.setTag(imageUris.get(5));
        return this.rootView;
    }

    /**
     * The int is widened to float. These drawables are the views' backgrounds, so the new radius
     * shows on all six views, and with outline clipping it also cuts the pictures' corners.
     */
    public void applyCornerRadius(int cornerRadius) {
        this.image1Background.setCornerRadius(cornerRadius);
        this.image2Background.setCornerRadius(cornerRadius);
        this.image3Background.setCornerRadius(cornerRadius);
        this.image4Background.setCornerRadius(cornerRadius);
        this.image5Background.setCornerRadius(cornerRadius);
        this.image6Background.setCornerRadius(cornerRadius);
    }

    /**
     * colorId goes straight to setBackgroundColor, which takes a color value, so callers pass a
     * resolved ARGB int rather than a resource id.
     */
    public void setBackgroundImage(int resId, int colorId) {
        this.backgroundView.setImageResource(resId);
        this.backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Each side of each image gets half the value, so neighbouring images end up about
     * spaceMargins apart. Integer division rounds down: 15 gives 7 per side and a 14 pixel gap.
     * The casts require the images' parent to be a LinearLayout.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.image1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.image2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.image3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) this.image4.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.image4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) this.image5.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.image5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) this.image6.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.image6.setLayoutParams(lp6);
    }

    /**
     * If setImageMargins gets the same value, say 20, the outer edge gets 10 here plus 10 from the
     * image, equal to the 20 gap between images. The cast requires the container's parent to be a
     * FrameLayout.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        this.containerLayout.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // For an angle of -15, 30 is passed and halved back to 15 per side. Doubling first keeps
        // odd angles whole, since 15 alone would halve to 7. This call overwrites any spacing set
        // earlier by setImageMargins.
        setImageMargins(2 * Math.abs(rotationAngle));
        // setRotation takes degrees about the view's pivot, by default its center; the int is
        // widened to float.
        this.image1.setRotation(rotationAngle);
        this.image2.setRotation(rotationAngle);
        this.image3.setRotation(rotationAngle);
        this.image4.setRotation(rotationAngle);
        this.image5.setRotation(rotationAngle);
        this.image6.setRotation(rotationAngle);
    }

    /**
     * Runs when the editor opened by onClick returns, since startActivityForResult was called on
     * this fragment. The update happens only when all three hold: RESULT_OK, request code 20 and
     * CollageEditingActivity.isActive true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code used when opening the image editor
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isActive) {
            // The tag written by onClick picks the slot, "img1" to "img6"; the list index is that
            // of the slot's picture. List entry, view and tag are all updated, so later clicks and
            // drags see the edited Uri.
            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                // indexOf compares with equals, so if the same Uri sits in two slots, the first
                // matching list entry is the one replaced. The edited Uri is shown with
                // setImageURI directly, without the 700x700 resize of the Picasso loads.
                imageUris.set(imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                this.image1.setImageURI(CollageEditingActivity.imageUri);
                this.image1.setTag(CollageEditingActivity.imageUri);
                // Clearing the slot name stops a later result from being applied to this slot
                // again.
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                imageUris.set(imageUris.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                this.image2.setImageURI(CollageEditingActivity.imageUri);
                this.image2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                imageUris.set(imageUris.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                this.image3.setImageURI(CollageEditingActivity.imageUri);
                this.image3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                imageUris.set(imageUris.indexOf(this.image4.getTag()), CollageEditingActivity.imageUri);
                this.image4.setImageURI(CollageEditingActivity.imageUri);
                this.image4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                imageUris.set(imageUris.indexOf(this.image5.getTag()), CollageEditingActivity.imageUri);
                this.image5.setImageURI(CollageEditingActivity.imageUri);
                this.image5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                imageUris.set(imageUris.indexOf(this.image6.getTag()), CollageEditingActivity.imageUri);
                this.image6.setImageURI(CollageEditingActivity.imageUri);
                this.image6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            }
            // isActive is cleared whenever the outer check passed, even if no slot name matched,
            // so the next result needs it set to true again.
            CollageEditingActivity.isActive = false;
        }
    }

    /**
     * Records the clicked slot's name and current Uri in CollageEditingActivity's static fields,
     * which onActivityResult reads back, then opens ImageEditActivity. Ids other than the six
     * images return without opening anything.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag is cast to Uri, so it must hold a Uri, as set by onCreateView and
                // onActivityResult.
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) this.image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Called on the fragment, so the result returns to this fragment's onActivityResult; 20
        // must match the code checked there.
        startActivityForResult(intent, 20);
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, so the view keeps receiving the
     * drag until the drop. Only ACTION_DROP does work: view is the image dropped on, and the local
     * state names the image the drag started from.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            // This cast holds for drags started by ImageLongClickListener, which always attaches a
            // DragPayload.
            ImageView imageView2 = (ImageView) ((DragPayload) dragEvent.getLocalState()).dragView;
            // swapImages gets the target, the source and the source's drawable. Its result is cast
            // to Uri, so it must be a Uri or null, and is passed with both views to swapTags.
            ImageSwapHelper.swapTags(imageView2, view, (Uri) ImageSwapHelper.swapImages(imageView, imageView2, imageView2.getDrawable(), view));
        }
        return true;
    }

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
