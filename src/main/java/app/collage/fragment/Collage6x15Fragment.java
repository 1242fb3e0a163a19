/*
 * Shows six picked photos in one collage that can be restyled, edited and reordered. onCreateView
 * binds the static list to the picker's selection and gives six TouchImageViews one
 * GradientDrawable background each. It loads the first six list entries through a chain of Picasso
 * requests and tags every view with its Uri. applyCornerRadius, setBackgroundImage, the two margin
 * setters and setImagesRotation then change those views in place, so onCreateView must have run
 * first. Taps go to ImageEditActivity through static CollageEditingActivity fields and come back
 * in onActivityResult; long presses start drags that onDrag passes to ImageSwapHelper.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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

public class Collage6x15Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * The field is static, so every instance of this class shares it. onCreateView swaps the
     * initial empty list for the picker's list object itself, not a copy, so writes here reach
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public TouchImageView image1, image2, image3, image4, image5, image6;
    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    public GradientDrawable border1, border2, border3, border4, border5, border6;

    public Collage6x15Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false, because the framework attaches the returned view to container itself, and
        // attaching it here as well would leave a child that already has a parent.
        rootView = inflater.inflate(R.layout.fragment_collage_6_15, container, false);

        imageUris = ImagePickerActivity.selectedImageUris;

        // Creating border layers for bitmaps
        border1 = new GradientDrawable();
        border1.setShape(GradientDrawable.RECTANGLE);
        border1.setCornerRadius(0);

        // createBorder is given the previous border each time, so the six must be built in this
        // order; each result is then reset to a square-cornered rectangle.
        border2 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border1);
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setCornerRadius(0);

        border3 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border2);
        border3.setShape(GradientDrawable.RECTANGLE);
        border3.setCornerRadius(0);

        border4 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border3);
        border4.setShape(GradientDrawable.RECTANGLE);
        border4.setCornerRadius(0);

        border5 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border4);
        border5.setShape(GradientDrawable.RECTANGLE);
        border5.setCornerRadius(0);

        border6 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border5);
        border6.setShape(GradientDrawable.RECTANGLE);
        border6.setCornerRadius(0);

        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, border6);

        // findViewById's result type is inferred from the field, so the view with this id must be
        // a LinearLayout; otherwise a ClassCastException is thrown here.
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Every image gets the same three listeners: a long press starts a drag, a tap opens the
        // editor, and drag events let it receive a drop.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new Collage6x15Fragment.LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border1);
        // setClipToOutline only exists from API 21, so the check avoids calling it on older
        // devices; there, rounded borders do not clip the picture.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage6x15Fragment.LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(border2);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(border3);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new Collage6x15Fragment.LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(border4);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new Collage6x15Fragment.LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(border5);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new Collage6x15Fragment.LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(border6);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        // Each request is shown in its view, which hands back the loader for the next one
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The first entry's toString is opened as a file path. Each picture is decoded at 700 by
        // 700 pixels, with ic_add while loading and no_image when the file cannot be read.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The chain reads indexes 0 to 5, so imageUris must hold at least six entries or get
        // throws IndexOutOfBoundsException; entries beyond the sixth are not shown.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.loadIntoAndGetLoader(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // request6 is last, so it is sent straight to image6 with no callback instead of through
        // the helper.
        request6.into(image6, null);

        // Tag N is the list entry at index N-1, the same entry loaded into imageN; onClick and
        // onActivityResult rely on this pairing to find a slot's list entry.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * The int widens to float for setCornerRadius. The value is in pixels, so 20 rounds every
     * border by 20 px, and on API 21 and up every clipped picture too.
     */
    public void applyCornerRadius(int cornerRadius) {
        border1.setCornerRadius(cornerRadius);
        border2.setCornerRadius(cornerRadius);
        border3.setCornerRadius(cornerRadius);
        border4.setCornerRadius(cornerRadius);
        border5.setCornerRadius(cornerRadius);
        border6.setCornerRadius(cornerRadius);
    }

    /**
     * colorId goes to setBackgroundColor, which takes a packed ARGB color int rather than a
     * resource id; the color fills behind the image resource.
     */
    public void setBackgroundImage(int resId, int colorId) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Half the value goes on each side of each image, so the gap between neighbours equals the
     * full value: 12 gives 6 per side and 12 between images. Because of integer division, 9 gives
     * 4 per side. The casts need every image to sit in a LinearLayout.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image6.setLayoutParams(lp6);
    }

    /**
     * Halves the value like setImageMargins but applies it around the container, whose parent must
     * be a FrameLayout for the cast to succeed.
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
        // Doubling before setImageMargins halves it back: angle -8 gives 16, then 8 px per side,
        // and 2 times the absolute angle is always even, so nothing is lost. This replaces margins
        // set by setImageMargins, and a later setImageMargins call replaces these.
        setImageMargins(2 * Math.abs(rotationAngle));
        // setRotation takes degrees, positive clockwise, around each view's centre pivot by
        // default, so -8 tilts each image 8 degrees counter-clockwise.
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK returns before touching the list, the views or the
        // static fields.
        if (resultCode != Activity.RESULT_OK) {
            // nothing to do
            return;
        }

        // Only request code 20, the one onClick launches with, is handled. The result Intent is
        // ignored, and the edited Uri is read from CollageEditingActivity.imageUri.
        switch (requestCode) {
            case 20:
                // The isActive flag gates the update and is reset afterwards, so a second result
                // arriving with the flag still false does nothing.
                if (CollageEditingActivity.isActive == true) {
                    // currentCollageTag, img1 to img6, names the slot onClick opened. The list
                    // index is that of the picture the slot shows. The list entry, the shown image
                    // and the tag are updated together so they agree.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // Example: imageUris [A, B, C, D, E, F], with image1 tagged A and edited
                        // Uri N, becomes [N, B, C, D, E, F]. If the same Uri appears twice, only
                        // its first entry changes.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // setImageURI decodes the file itself instead of using Picasso, so the
                        // edited picture skips the 700 px resize and the placeholders.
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
                    }

                    CollageEditingActivity.isActive = false;
                }
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent = null;

        switch (v.getId()) {
            case R.id.iv_Image1:
                // These are set before launch because onActivityResult reads the same static
                // fields when the result comes back.
                CollageEditingActivity.currentCollageTag = "img1";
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
        }
    }


    private final class LongClickDragStarter implements View.OnLongClickListener {

        public LongClickDragStarter() {

        }

        @Override
        public boolean onLongClick(View v) {
            // Creates a drag shadow from the dragged view
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
            // Starts the drag

            v.startDrag(ClipData.newPlainText("", ""),  // the data to be dragged
                    myShadow,  // the drag shadow builder
                    new DragData(v),      // the dragged view, read back on drop
                    0          // flags
            );

            // Returning true consumes the long press, which stops the same touch from also firing
            // onClick when the finger lifts.
            return true;
        }
    }

    /**
     * Returns true for every drag event; answering true to ACTION_DRAG_STARTED is what keeps each
     * image receiving the later ACTION_DROP.
     */
    @Override
    public boolean onDrag(View receivingView, DragEvent dragEvent) {

        switch (dragEvent.getAction()) {

            case DragEvent.ACTION_DROP:
                ImageView receivingImage = (ImageView) receivingView;
                // getLocalState returns the DragData given to startDrag; a drag begun outside
                // LongClickDragStarter would fail this cast.
                DragData data = (DragData) dragEvent.getLocalState();
                ImageView draggedImage = (ImageView) data.view;

                Uri uri = (Uri) ImageSwapHelper.pickSwapUri(receivingImage, draggedImage, draggedImage.getDrawable(), receivingView);

                ImageSwapHelper.exchangeImages(draggedImage, receivingView, uri);

                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * As a non-static inner class, each instance also keeps a reference to this fragment for as
     * long as the drag lasts.
     */
    class DragData {

        public View view;

        public DragData(View received) {
            view = received;
        }
    }
}
