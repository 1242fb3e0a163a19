/*
 * Shows three picked photos as a collage and lets the user restyle, edit and rearrange them.
 * onCreateView binds to the picker's static Uri list, gives each image its own rectangular
 * GradientDrawable, loads the three files through a chained Picasso sequence and records each
 * view's Uri in its tag. A tap stores that Uri and an img1 to img3 key in CollageEditingActivity's
 * static fields and starts ImageEditActivity with code 20, whose result replaces the matching
 * entry. A long press drags an image, and a drop passes both views to ImageSwapHelper.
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

public class ThreeImageCollageFragment4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public TouchImageView image1,image2,image3;
    public ImageView background;
    /**
     * Static and, after onCreateView, the same object as ImagePickerActivity.s, so edits in
     * onActivityResult change the picker's list and every instance of this fragment shares it.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public GradientDrawable cornerBackground1,cornerBackground2,cornerBackground3;
    public LinearLayout container;

    public ThreeImageCollageFragment4() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_3_13, container, false);

        // Taken by reference; it must hold at least three entries or the get calls below throw.
        imageUris = ImagePickerActivity.s;
        // Only the first drawable is created here; the other two come from applyColorAndCreateNext
        // given their predecessor, and each is reset to a square-cornered rectangle.
        cornerBackground1 = new GradientDrawable();
        cornerBackground1.setShape(GradientDrawable.RECTANGLE);
        cornerBackground1.setCornerRadius(0);
        cornerBackground2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cornerBackground1);
        cornerBackground2.setShape(GradientDrawable.RECTANGLE);
        cornerBackground2.setCornerRadius(0);
        cornerBackground3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cornerBackground2);
        cornerBackground3.setShape(GradientDrawable.RECTANGLE);
        cornerBackground3.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerBackground3);

        // The prefix is required because onCreateView's container parameter shadows the field; a
        // bare name would assign the parameter.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(cornerBackground1);
        // setClipToOutline needs API 21; it crops the picture to the background's outline, so
        // applyCornerRadius rounds the photo itself.
        if(Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(cornerBackground2);
        if(Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(cornerBackground3);
        if(Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        // each request is loaded into its view, which hands back the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Every request is resized to 700 by 700 pixels, with ic_add while loading and no_image on
        // failure; the Uri's string form serves as the file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Request k loads entry k-1 and is paired with image k, so image2 shows imageUris.get(1);
        // the last request uses Picasso's into with no callback.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // Tags tie each view to its list entry: onClick hands the tag to the editor, and
        // onActivityResult finds the entry to replace with indexOf on it.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * The drawables are the views' backgrounds, so the new radius shows on them, and on API 21 and
     * later on the clipped pictures too.
     */
    public void applyCornerRadius(int corner){
        cornerBackground1.setCornerRadius(corner);
        cornerBackground2.setCornerRadius(corner);
        cornerBackground3.setCornerRadius(corner);
    }

    /**
     * setBackgroundColor takes a packed color value, so color must already be resolved, not a
     * resource id.
     */
    public void setBackdrop(int resId, int color) {
        background.setImageResource(resId);
        background.setBackgroundColor(color);
    }

    /**
     * Each side gets half the value, so neighbours sit margin apart: 16 gives 8 per side, while 7
     * gives 3 per side and a 6-pixel gap. The casts need LinearLayout parents.
     */
    public void setImageMargins(int margin){
        LinearLayout.LayoutParams params;
        params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image1.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image2.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        image3.setLayoutParams(params);
    }

    /**
     * Half on each side, so 12 gives 6; the container's parent must be a FrameLayout for the cast.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams params;
        params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        container.setLayoutParams(params);
    }

    /**
     * Margins equal the angle's magnitude, not halved: -12 degrees gives 12 pixels per side and a
     * 24-pixel gap between neighbours, overwriting any setImageMargins value.
     */
    public void setImageRotation(int degree) {

        int offset = Math.abs(degree);
        LinearLayout.LayoutParams params;
        params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(offset, offset, offset, offset);
        image1.setLayoutParams(params);
        image1.setRotation(degree);
        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(offset, offset, offset, offset);
        image2.setLayoutParams(params);
        image2.setRotation(degree);
        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(offset, offset, offset, offset);
        image3.setLayoutParams(params);
        image3.setRotation(degree);

    }

    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty; the dragged view travels as DragState for onDrag, and
            // returning true stops the long press from also firing a click.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with code 20, the code onClick uses, are acted on.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 20:
                // Runs only while the shared isActive flag is true, then clears it. The key from
                // onClick picks the view, CollageEditingActivity.imageUri is the new Uri, and the
                // key is emptied so it cannot match again.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf finds the first equal Uri, so the old tag must still be listed
                        // or set(-1) throws; setImageURI then shows the file without Picasso's
                        // resize.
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
                break;
        }
    }


    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }

    }


    @Override
    public void onClick(View v) {

        // Stores the tapped image's key and Uri in CollageEditingActivity's static fields before
        // starting the editor with code 20; other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }

    }

    @Override
    public boolean onDrag(View receivingView, DragEvent event) {
        // true is returned for every event because a view that declines ACTION_DRAG_STARTED gets
        // no later drag events, the drop included.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageKey = (ImageView) receivingView;
            // The casts hold because this fragment attaches the listener only to its images and
            // its drags carry a DragState; the dragged drawable is read before swapImages runs.
            ImageView imageValue = (ImageView) ((DragState) event.getLocalState()).view;
            Uri imageValueURI = (Uri) ImageSwapHelper.swapImages(imageKey, imageValue, imageValue.getDrawable(), receivingView);
            ImageSwapHelper.finishSwap(imageValue, receivingView, imageValueURI);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
