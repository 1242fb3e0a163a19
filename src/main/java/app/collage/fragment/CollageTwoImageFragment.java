/*
 * Builds a two-photo collage screen. onCreateView inflates the layout, loads the first two picked
 * image Uris into two touch image views, and records each Uri as its view's tag. A tap saves the
 * view's tag and Uri in static CollageEditingActivity fields and opens ImageEditActivity;
 * onActivityResult uses those fields to replace the photo and its entry in the shared images list.
 * A long press and drop carry a DragPayload naming the source view to onDrag, which passes both
 * views to ImageSwapHelper. The apply methods restyle existing views, so onCreateView must have
 * run first.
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

public class CollageTwoImageFragment extends Fragment implements View.OnClickListener,
        View.OnDragListener{

    public View view;
    /**
     * Static and shared by every instance. onCreateView points it at the picker's own list, which
     * the set calls in onActivityResult then change.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public TouchImageView iv_Image1,iv_Image2;
    public ImageView iv_Background;
    public GradientDrawable gd1,gd2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collage_2_5, container, false);

        // The list must hold at least two Uris, or get throws IndexOutOfBoundsException.
        images = ImagePickerActivity.selectedImages;

        // gd2 comes from ImageSwapHelper given gd1 and is then passed to applyColor. Both start as
        // rectangles with square corners.
        gd1 = new GradientDrawable();
        gd1.setShape(GradientDrawable.RECTANGLE);
        gd1.setCornerRadius(0f);

        gd2 = ImageSwapHelper.colorAndCreateDrawable(CollageTwoImageFragment.this, R.color.colorPrimary, gd1);
        gd2.setShape(GradientDrawable.RECTANGLE);
        gd2.setCornerRadius(0f);

        ImageSwapHelper.applyColor(CollageTwoImageFragment.this, R.color.colorPrimary, gd2);

        fl_Container_Fragment = (LinearLayout) view.findViewById(R.id.fl_Container_Fragment);
        iv_Background = (ImageView) view.findViewById(R.id.iv_Background);

        iv_Image1 = (TouchImageView) view.findViewById(R.id.iv_Image1);
        iv_Image1.setOnLongClickListener(new LongClickDragListener());
        iv_Image1.setOnClickListener(this);
        iv_Image1.setOnDragListener(this);
        iv_Image1.setBackground(gd1);
        // Outline clipping exists only from API 21; there the rounded backgrounds also clip the
        // photos.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_Image1.setClipToOutline(true);
        }

        iv_Image2 = (TouchImageView) view.findViewById(R.id.iv_Image2);
        iv_Image2.setOnLongClickListener(new LongClickDragListener());
        iv_Image2.setOnClickListener(this);
        iv_Image2.setOnDragListener(this);
        iv_Image2.setBackground(gd2);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_Image2.setClipToOutline(true);
        }

        // The Uri's string form is treated as a file path. Images are scaled to 700 by 700, with
        // ic_add shown while loading and no_image on failure.
        RequestCreator load1 = Picasso.with(getActivity()).
                load(new File(images.get(0).toString()));
        load1.resize(700, 700);  // resize
        load1.placeholder(R.drawable.ic_add);
        load1.error(R.drawable.no_image);

        // The helper receives the first request and its target view and returns the object that
        // starts the second request. That second request is placed into iv_Image2 directly.
        RequestCreator load2 = ImageSwapHelper.loadIntoAndGetLoader(load1, iv_Image1, null, CollageTwoImageFragment.this).
                load(new File(images.get(1).toString()));
        load2.resize(700, 700);  // resize
        load2.placeholder(R.drawable.ic_add);
        load2.error(R.drawable.no_image);
        load2.into(iv_Image2,null);

        // Tags carry each view's current Uri for onClick and onActivityResult.
        iv_Image1.setTag(images.get(0));
        iv_Image2.setTag(images.get(1));


        return view;

    }

    /**
     * Changes the existing backgrounds in place; with outline clipping, the photos follow the new
     * radius on API 21 and above.
     */
    public void applyCornerRadius(int cornerRadius){
        gd1.setCornerRadius((float) cornerRadius);
        gd2.setCornerRadius((float) cornerRadius);
    }

    public void setBackgroundImage(int id, int color){
        iv_Background.setImageResource(id);
        iv_Background.setBackgroundColor(color);
    }

    /**
     * Half the margin goes on each side, so the two photos end up about margin apart: margin 7
     * gives 3 per side and a gap of 6. Both parents must be LinearLayouts for the casts.
     */
    public void applyImageMargins(int margin){
        LinearLayout.LayoutParams mParams= (LinearLayout.LayoutParams) iv_Image1.getLayoutParams();
        mParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        iv_Image1.setLayoutParams(mParams);

        LinearLayout.LayoutParams lParams= (LinearLayout.LayoutParams) iv_Image2.getLayoutParams();
        lParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        iv_Image2.setLayoutParams(lParams);
    }

    /**
     * Throws ClassCastException unless the container's parent supplies FrameLayout.LayoutParams.
     */
    public void applyContainerMargins(int margin){
        FrameLayout.LayoutParams mParams= (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        mParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(mParams);
    }

    /**
     * Margins become the absolute angle on all sides, so angle 10 or -10 gives 10. This replaces
     * margins from applyImageMargins.
     */
    public void applyImageRotation(int angle){

        int a = Math.abs(angle);
        LinearLayout.LayoutParams mParams= (LinearLayout.LayoutParams) iv_Image1.getLayoutParams();
        mParams.setMargins(a, a, a, a);
        iv_Image1.setLayoutParams(mParams);
        iv_Image1.setRotation(angle);

        LinearLayout.LayoutParams lParams= (LinearLayout.LayoutParams) iv_Image2.getLayoutParams();
        lParams.setMargins(a, a, a, a);
        iv_Image2.setLayoutParams(lParams);
        iv_Image2.setRotation(angle);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final class LongClickDragListener
            implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Create a new ClipData.
            ClipData data = ClipData.newPlainText("", "");

            // The DragPayload in the local state is what onDrag reads on drop. Returning true
            // consumes the long press, so no click fires.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragPayload payload = new DragPayload(view);
            view.startDrag(data, shadowBuilder, payload, 0);

            return true;
        }
    }



    /**
     * Acts only on request code 20 with RESULT_OK while isActive is true. The saved tag picks
     * which view to update. Both tag and flag are reset afterwards, and the flag is reset even if
     * no tag matched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;

        } else {
            switch (requestCode) {

                case 20:

                    if (CollageEditingActivity.isActive) {

                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The view's tag must be in images, or indexOf gives -1 and set
                            // throws. Only the first equal entry is replaced.
                            images.set(images.indexOf(iv_Image1.getTag()), CollageEditingActivity.imageUri);
                            iv_Image1.setImageURI(CollageEditingActivity.imageUri);

                            iv_Image1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            images.set(images.indexOf(iv_Image2.getTag()),CollageEditingActivity.imageUri);
                            iv_Image2.setImageURI(CollageEditingActivity.imageUri);

                            iv_Image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }

                        CollageEditingActivity.isActive = false;
                    }
            }
        }
    }

    /**
     * Request code 20 ties this launch to onActivityResult. The static fields carry the chosen
     * view and Uri across the activity round trip.
     */
    @Override
    public void onClick(View view) {
        Intent i;
        switch (view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) iv_Image1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) iv_Image2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

        }

    }

    /**
     * Returning true from every event, including ACTION_DRAG_STARTED, keeps the view able to
     * receive the drop. The local state must be this class's DragPayload, or the cast fails.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            DragPayload payload = (DragPayload) event.getLocalState();
            ImageView source = (ImageView) payload.view;
            ImageSwapHelper.applySwappedUri(source, view, (Uri) ImageSwapHelper.swapImages(target,
                    source, source.getDrawable(), view));
        }
        return true;
    }

    /**
     * Holds the dragged source view for onDrag.
     */
    class DragPayload {
        public View view;
        public DragPayload(View view) {
            this.view = view;
        }
    }
}
