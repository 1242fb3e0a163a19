/*
 * Shows two picked photos in a collage layout. It lets the user open either photo in
 * ImageEditActivity, responds when one frame is dropped onto the other, and restyles the frames
 * and background. onCreateView wires both TouchImageViews to this fragment's click and drag
 * handlers, gives each its own GradientDrawable, starts the Picasso requests and tags each frame
 * with its Uri. A click stores the frame's label and Uri in static fields of
 * CollageEditingActivity and starts the editor with request code 20, and onActivityResult reads
 * them back to replace the photo. The styling methods rely on the views and drawables assigned in
 * onCreateView.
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

/**
 * One onClick and one onDrag serve both frames, telling them apart by view id or by the view
 * passed in.
 */
public class CollageTwoFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    /**
     * Each frame's tag holds its photo's Uri, which onClick sends to the editor and
     * onActivityResult uses to find the slot in imageUris.
     */
    public TouchImageView image1View, image2View;
    public ImageView backgroundImage;
    public GradientDrawable background1, background2;
    /**
     * Static and shared by all instances; onCreateView points it at the picker's list itself, so
     * replacements in onActivityResult change that list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_2_3, container, false);
        imageUris =ImagePickerActivity.selectedImageUris;
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);

        // The second drawable comes from ImageSwapHelper.b given the first, so the first must
        // exist before this call; both are set to a rectangle with radius 0.
        background2 = ImageSwapHelper.b(CollageTwoFragment.this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);
        // Its return value is not kept.
        ImageSwapHelper.a(CollageTwoFragment.this, R.color.colorPrimary, background2);
        
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);
     
        image1View = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1View.setOnLongClickListener(new LongClickDragStarter());
        image1View.setOnClickListener(this);
        image1View.setOnDragListener(this);
        image1View.setBackground(background1);
        // setClipToOutline exists only from API 21, so older devices skip the clipping.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image1View.setClipToOutline(true);
        }

        image2View = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2View.setOnLongClickListener(new LongClickDragStarter());
        image2View.setOnClickListener(this);
        image2View.setOnDragListener(this);
        image2View.setBackground(background2);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image2View.setClipToOutline(true);
        }
        
        // load each picked image, resized to 700x700, into its frame
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Photos are read as local files whose path is the Uri's string form; imageUris needs at
        // least two entries or get throws IndexOutOfBoundsException.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The second request is built by passing the first, image1View, null and this fragment to
        // ImageSwapHelper.a and calling load on the result; only it goes straight to into.
        RequestCreator request2 = ImageSwapHelper.a(request1, image1View, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2View, null);
        
        // Each tag is the list's own entry, so indexOf can match it later.
        image1View.setTag(imageUris.get(0));
       
        image2View.setTag(imageUris.get(1));
       
        return rootView;
    }

    /**
     * Reshapes the attached drawables in place; on API 21 and above the photos are also clipped to
     * the new outline. 0 gives square corners.
     */
    public void applyCornerRadius(int value) {
        background1.setCornerRadius(value);
        background2.setCornerRadius(value);
    }

    /**
     * color is a packed ARGB int painted behind the image resource, so it shows through its
     * transparent parts.
     */
    public void setBackgroundStyle(int background, int color) {
        backgroundImage.setImageResource(background);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * value / 2 per side gives about value between the two frames: 15 gives 7 per side and a 14
     * gap. The casts assume a LinearLayout parent, and rotateImages overwrites these margins.
     */
    public void setImageMargins(int value) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        image1View.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        image2View.setLayoutParams(params);
    }

    /**
     * Each edge gets value / 2, so 9 gives 4; the cast assumes the container's parent is a
     * FrameLayout.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams params1;
        params1 = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params1.setMargins(value / 2, value / 2, value / 2, value / 2);

        containerLayout.setLayoutParams(params1);
    }

    /**
     * Margins equal the angle's size, so degree -10 tilts both frames by -10 and gives each 10 on
     * every side, replacing margins from setImageMargins.
     */
    public void rotateImages(int degree) {

        int value = Math.abs(degree);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        params.setMargins(value, value, value, value);
        image1View.setLayoutParams(params);
        image1View.setRotation(degree);
        params = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        params.setMargins(value, value, value, value);
        image2View.setLayoutParams(params);
        image2View.setRotation(degree);

    }

    /**
     * Only RESULT_OK with request code 20, as sent by onClick, is handled; other replies change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // The result applies only while the static isActive flag is true; it is
                    // cleared afterwards whichever label matched.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The frame's tag must still be in imageUris: with [A,B] and tag A,
                            // indexOf gives 0 and the list becomes [N,B]. Duplicate Uris replace
                            // the first match.
                            imageUris.set(imageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI bypasses Picasso, so no 700x700 resize or placeholder
                            // applies.
                            image1View.setImageURI(CollageEditingActivity.imageUri);
                            image1View.setTag(CollageEditingActivity.imageUri);
                            // Retagging and clearing the label let a later edit find this slot,
                            // and keep a stale label from matching.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(image2View.getTag()), CollageEditingActivity.imageUri);
                            image2View.setImageURI(CollageEditingActivity.imageUri);
                            image2View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    /**
     * The label and Uri go through static fields, not the Intent, because onActivityResult reads
     * them back from there.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1View.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2View.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

        }
    }

    /**
     * Returning true for every event keeps both frames receiving the whole drag; only ACTION_DROP
     * acts.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView targetImageView = (ImageView) v;
                // The local state is expected to be the DragData set by LongClickDragStarter.
                ImageView dragImageView = (ImageView) ((DragData) event.getLocalState()).view;
                // The inner ImageSwapHelper.a call runs first; its result, cast to Uri, is the
                // last argument of the outer call.
                ImageSwapHelper.a(dragImageView, v, (Uri) ImageSwapHelper.a(targetImageView, dragImageView, dragImageView.getDrawable(), v));
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * ClipData is empty since the view travels as local state; returning true consumes the long
     * press so no click follows.
     */
    private final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view),
                    new DragData(view), 0);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // carries the dragged view as the drag's local state
    class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }
}
