/*
 * Shows one picked image in a collage layout, with an adjustable border radius, margins, rotation
 * and background, and opens it in an editor on tap. onCreateView must run before the setters,
 * since it fills the fields they use. It loads the first picked URI with Picasso and tags the view
 * with it. A tap stores that tag in CollageEditingActivity's static fields and starts
 * ImageEditActivity, and onActivityResult reads them back to replace the image and its list entry.
 * Dragging follows the same path as FourImageFragment4, with mainImage as the only wired view.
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

public class OneImageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public GradientDrawable borderDrawable;
    public ImageView backgroundView;
    public TouchImageView mainImage;
    public View rootView;
    public LinearLayout containerLayout;
    /**
     * Static and shared by every instance; onCreateView points it at the picker's own list, so the
     * entry replaced in onActivityResult is visible there too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_17, container, false);

        // The list must hold at least one URI, because index 0 is read below.
        imageUris = ImagePickerActivity.selectedUris;

        borderDrawable = new GradientDrawable();
        borderDrawable.setShape(GradientDrawable.RECTANGLE);
        borderDrawable.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, borderDrawable);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        mainImage = rootView.findViewById(R.id.iv_Image1);
        mainImage.setOnLongClickListener(new LongClickDragListener());
        mainImage.setOnClickListener(this);
        mainImage.setOnDragListener(this);
        mainImage.setBackground(borderDrawable);
        // Clips the picture to the background's rounded corners on API 21 and later; older devices
        // round only the background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){mainImage.setClipToOutline(true);}

        // Picasso gets a File built from the URI string, scales it to 700 by 700, and shows ic_add
        // while loading or no_image if loading fails.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(mainImage, null);
        // The tag holds the currently shown URI for onClick and onActivityResult.
        mainImage.setTag(imageUris.get(0));

        return rootView;
    }

    public void setCornerRadius(int radius){
        borderDrawable.setCornerRadius(radius);
    }

    public void setBackgroundImage(int resID, int imageColor){
        backgroundView.setImageResource(resID);
        backgroundView.setBackgroundColor(imageColor);
    }

    /**
     * Half the margin goes on each side by integer division, so 15 gives 7; the parent must be a
     * LinearLayout for the cast.
     */
    public void setImageMargin(int margin){
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        parms.setMargins(margin / 2, margin / 2, margin / 2,margin / 2);
        mainImage.setLayoutParams(parms);
    }

    public void setContainerMargin(int margin){
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        parms.setMargins(margin / 2, margin / 2, margin / 2,margin / 2);
        containerLayout.setLayoutParams(parms);
    }

    /**
     * The absolute rotation also becomes a pixel margin on every side: -12 tilts the image 12
     * degrees anticlockwise and insets it by 12, replacing any setImageMargin value.
     */
    public void setImageRotation(int rotationAmount){
        int margin = Math.abs(rotationAmount);

        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        parms.setMargins(margin, margin, margin, margin);
        mainImage.setLayoutParams(parms);

        mainImage.setRotation(rotationAmount);
    }


    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no click follows; only the local state
            // carrying the view matters to the drop.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragLocalState(v), 0);
            return true;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 20:
                    if (CollageEditingActivity.isActive) {

                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf returns the first entry equal to the old URI, or -1 if it is
                            // absent, in which case set throws.
                            imageUris.set(imageUris.indexOf(mainImage.getTag()), CollageEditingActivity.imageUri);
                            mainImage.setImageURI(CollageEditingActivity.imageUri);
                            mainImage.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";
                        }

                        // Cleared whether or not the tag matched, so later results are ignored
                        // until it is set again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) mainImage.getTag();
                // Code 20 is the only request code that onActivityResult handles.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

        }

    }

    class DragLocalState {
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }

    }

    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {

        // Returning true for every action, including drag start, keeps the view receiving the
        // drag's events up to the drop.
        switch (dragEvent.getAction()) {

            case DragEvent.ACTION_DROP:
                ImageView b = (ImageView) v;

                ImageView originalActualLoc = (ImageView) ((DragLocalState) dragEvent.getLocalState()).view;
                Drawable originalDrawable = originalActualLoc.getDrawable();

                // The source drawable is read before the helper runs; the helper's result is cast
                // to Uri for finishSwap.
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
