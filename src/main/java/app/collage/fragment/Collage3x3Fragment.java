/*
 * Lays out three picked photos as a collage that the user can restyle, edit and reorder.
 * onCreateView points the static list at the picker's selection and gives each TouchImageView its
 * own GradientDrawable background. It then chains Picasso loads into the views and tags each view
 * with its Uri. The setters reshape those views, so onCreateView must have run first. A tap stores
 * the slot name and Uri in static CollageEditingActivity fields and opens ImageEditActivity, and
 * onActivityResult reads them back to replace that slot. A long press starts a drag whose drop
 * hands both views to ImageSwapHelper.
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

public class Collage3x3Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Because it is static, every instance of this class sees one list; the empty list made here
     * lasts only until onCreateView replaces it.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView image1, image2, image3;
    public View rootView;

    public GradientDrawable border1, border2, border3;

    public Collage3x3Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would give it two parents.
        rootView = inflater.inflate(R.layout.fragment_collage_3_3, container, false);

        // This is a plain reference assignment, so both fields now name the same list object, and
        // the set calls in onActivityResult also change ImagePickerActivity.selectedImageUris.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Creating border layers for bitmaps
        border1 = new GradientDrawable();
        border1.setShape(GradientDrawable.RECTANGLE);
        border1.setCornerRadius(0);

        border2 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border1);
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setCornerRadius(0);

        border3 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border2);
        border3.setShape(GradientDrawable.RECTANGLE);
        border3.setCornerRadius(0);

        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, border3);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
    
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new Collage3x3Fragment.LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border1);
        // setClipToOutline exists only from API 21; older devices skip it, so their pictures keep
        // square corners whatever the border radius.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage3x3Fragment.LongClickDragStarter());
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

        // Each request is shown in its view, which hands back the loader for the next one
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // request1 opens imageUris.get(0).toString() as a file path, and the chain reads indexes 0
        // to 2, so fewer than three entries throws IndexOutOfBoundsException. Each picture is
        // decoded at 700 by 700 pixels, with ic_add shown while it loads and no_image if the file
        // cannot be read.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // The tags are the Uri objects themselves; onClick hands a tag to the editor and
        // onActivityResult looks it up in imageUris. They are set while Picasso is still loading.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * Changes the three existing borders in place, in pixels. On API 21 and up the outline clip
     * rounds the pictures too, so 16 gives 16 px corners on each.
     */
    public void setCornerRadius(int radius) {
        float cornerRadius = (float) radius;

        border1.setCornerRadius(cornerRadius);
        border2.setCornerRadius(cornerRadius);
        border3.setCornerRadius(cornerRadius);
    }

    /**
     * The second argument goes to setBackgroundColor, so it must be a packed ARGB color, not a
     * resource id.
     */
    public void setBackgroundImage(int drawable, int blur) {
        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(blur);
    }

    /**
     * Each side gets half the value, so neighbours end up the full value apart: 10 gives 5 per
     * side. Integer division drops an odd remainder, so 7 gives 3 per side. The cast needs each
     * image's parent to be a LinearLayout.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageParam.setMargins(margin/2, margin/2, margin/2, margin/2);
        image1.setLayoutParams(imageParam);

        imageParam = (LinearLayout.LayoutParams) image2.getLayoutParams();
        imageParam.setMargins(margin/2, margin/2, margin/2, margin/2);
        image2.setLayoutParams(imageParam);

        imageParam = (LinearLayout.LayoutParams) image3.getLayoutParams();
        imageParam.setMargins(margin/2, margin/2, margin/2, margin/2);
        image3.setLayoutParams(imageParam);
    }

    /**
     * Uses the same halving as setImageMargins, but around the whole collage; the cast requires
     * containerLayout to sit directly in a FrameLayout.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams containerParam = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        containerParam.setMargins(margin/2, margin/2, margin/2, margin/2);
        containerLayout.setLayoutParams(containerParam);

    }

    /**
     * Margins here are the angle's absolute value, not halved: -12 tilts each image 12 degrees
     * counter-clockwise with 12 px on every side. They replace any margins from setImageMargins,
     * and a later setImageMargins call replaces them.
     */
    public void setImageRotation(int rotation) {

        int margin = Math.abs(rotation);

        LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageParam.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(imageParam);
        image1.setRotation(rotation);

        imageParam = (LinearLayout.LayoutParams) image2.getLayoutParams();
        imageParam.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(imageParam);
        image2.setRotation(rotation);

        imageParam = (LinearLayout.LayoutParams) image3.getLayoutParams();
        imageParam.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(imageParam);
        image3.setRotation(rotation);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            // nothing to do
            return;
        }

        // 20 is the code onClick launches with. The Intent data is never read; the edited picture
        // arrives through CollageEditingActivity.imageUri.
        switch (requestCode) {
            case 20:
                // Acts only while the static isActive flag is true, and clears it at the end, so a
                // repeated result cannot apply twice.
                if (CollageEditingActivity.isActive == true) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf uses Uri.equals and returns the first match. With list [A, B, C]
                        // and tag A, edited Uri E turns the list into [E, B, C], and tag E lets
                        // the next edit find index 0 again.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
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
                CollageEditingActivity.currentCollageTag = "img1";
                // The slot name and the slot's current Uri go into static fields before launch,
                // because onActivityResult reads the same fields when the result comes back.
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

            return true;
        }
    }

    @Override
    public boolean onDrag(View receivingView, DragEvent dragEvent) {

        switch (dragEvent.getAction()) {

            case DragEvent.ACTION_DROP:
                // The casts assume the drop hit one of these image views and that the drag began
                // in LongClickDragStarter, the only places here that register this listener or set
                // a DragData.
                ImageView receivingImage = (ImageView) receivingView;
                DragData data = (DragData) dragEvent.getLocalState();
                ImageView draggedImage = (ImageView) data.view;

                Uri uri = (Uri) ImageSwapHelper.pickSwapUri(receivingImage, draggedImage, draggedImage.getDrawable(), receivingView);

                ImageSwapHelper.exchangeImages(draggedImage, receivingView, uri);

                break;
        }

        // Returning true for ACTION_DRAG_STARTED is what keeps this view receiving the rest of the
        // drag, including the drop; returning false there would cut it off.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class DragData {

        public View view;

        public DragData(View received) {
            view = received;
        }
    }
}
