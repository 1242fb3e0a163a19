/*
 * Builds a four-image collage screen. onCreateView inflates the layout and gives each of four
 * TouchImageViews a rectangular GradientDrawable background plus click, long-click and drag
 * listeners. It then starts Picasso loads from the first four entries of the picker's Uri list and
 * stores each Uri as its view's tag. A tap records which slot and Uri are being edited in static
 * fields of CollageEditingActivity and opens ImageEditActivity; onActivityResult reads those
 * fields back to replace that slot's image, tag and list entry. Dropping one view on another hands
 * both to ImageSwapHelper, and public setters change corner radius, margins, rotation and
 * background.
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
 * The fragment itself is the click and drag listener for all four image views, so onClick tells
 * slots apart by view id and onDrag by the views it is given.
 */
public class FourImageFragment5 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public GradientDrawable cornerDrawable1, cornerDrawable2, cornerDrawable3, cornerDrawable4;
    /**
     * Static, so it is shared by every instance of this class; onCreateView replaces it with the
     * picker's own list object, and later set calls change that list in place.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_4_9, container, false);
        // At least four entries are required, since indexes 0 to 3 are read below; fewer throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.s;

        // The first background starts as a plain rectangle with square corners; applyCornerRadius
        // later changes the radius on all four.
        cornerDrawable1 = new GradientDrawable();
        cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable1.setCornerRadius(0);
        // Each following drawable is the helper's return value when given the previous one; its
        // shape and radius are then set again here so every slot starts as a square-cornered
        // rectangle.
        cornerDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, cornerDrawable1);
        cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable2.setCornerRadius(0);
        cornerDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, cornerDrawable2);
        cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable3.setCornerRadius(0);
        cornerDrawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, cornerDrawable3);
        cornerDrawable4.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable4.setCornerRadius(0);
        // The last drawable goes to the helper once more; its return value is not kept.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable4);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Long press starts a drag, a tap opens the editor, and the view also accepts drops, so
        // any slot can be both drag source and drop target.
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(cornerDrawable1);
        // Clipping to the outline needs API 21; there the picture is cut to the background shape,
        // so a corner radius rounds the image too, while older devices only get the rounded
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(cornerDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        // The Uri's string is used as a file path. Every request is resized to 700 by 700 pixels,
        // shows ic_add while loading and no_image if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // request1 is only handed to the helper together with imageView1 and this fragment; the
        // loader the helper returns starts the request for the second Uri, and the same chain
        // repeats for slots two and three.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, imageView1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, imageView2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, imageView3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // Only the last request is sent into its view directly here, with no callback.
        request4.into(imageView4, null);

        // Each tag holds the slot's current Uri; onClick passes it to the editor and
        // onActivityResult looks it up in imageUris to find which entry to replace.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // Each case stores the slot name and its Uri in CollageEditingActivity's static fields
        // before launching, because onActivityResult reads these fields rather than the result
        // intent. Request code 20 is the only one onActivityResult handles.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri)imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri)imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri)imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri)imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

        }
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {
        // Only ACTION_DROP does work, but true is returned for every action; returning true for
        // ACTION_DRAG_STARTED is what makes Android keep delivering the drag, including the drop,
        // to this view.
        switch (e.getAction()) {
            case DragEvent.ACTION_DROP: {
                // These locals shadow the fields: imageView2 is the view dropped on, and
                // imageView1 is the view the drag started from, taken from the DragState attached
                // in DragStarter.
                ImageView imageView2 = (ImageView) v;
                DragState state = (DragState)e.getLocalState();
                ImageView imageView1 = (ImageView) state.view;

                // swapDrawables gets the target, the source, the source's current drawable and the
                // target again; its return value is cast to Uri and passed to swapTags with source
                // and target. Dropping a view on itself still goes through both calls.
                ImageSwapHelper.swapTags(imageView1, v, (Uri) ImageSwapHelper.swapDrawables(imageView2, imageView1, imageView1.getDrawable(), v));
                break;
            }
        }
        return true;
    }

    /**
     * Starts a drag from the long-pressed view with empty plain-text clip data, the view itself as
     * the shadow and a DragState naming the source; returning true consumes the long press.
     */
    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""),
                new View.DragShadowBuilder(v),
                new DragState(v), 0);
            return true;
        }
    }

    /**
     * Carries the source view to the drop target as the drag's local state, which Android only
     * hands back to views in the same activity.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

    /**
     * Sets the same radius on all four backgrounds; the drawables are assigned in onCreateView, so
     * calling this before the view exists throws NullPointerException.
     */
    public void applyCornerRadius(int r) {
        cornerDrawable1.setCornerRadius(r);
        cornerDrawable2.setCornerRadius(r);
        cornerDrawable3.setCornerRadius(r);
        cornerDrawable4.setCornerRadius(r);
    }

    /**
     * Sets both the image and the background color of the view behind the collage.
     */
    public void setPlaceholder(int resId, int color) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half of ma by integer division, so neighbouring views end up about ma apart;
     * for example ma = 5 gives 2 per side and a gap of 4. The casts require each image view to sit
     * in a LinearLayout.
     */
    public void setImageMargin(int ma) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView1.getLayoutParams();
        params.setMargins(ma / 2, ma / 2, ma / 2, ma / 2);
        imageView1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams)imageView2.getLayoutParams();
        params.setMargins(ma / 2, ma / 2, ma / 2, ma / 2);
        imageView2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
        params.setMargins(ma / 2, ma / 2, ma / 2, ma / 2);
        imageView3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams)imageView4.getLayoutParams();
        params.setMargins(ma / 2, ma / 2, ma / 2, ma / 2);
        imageView4.setLayoutParams(params);
    }

    /**
     * Uses the same halving as setImageMargin, applied to the container, whose layout params must
     * be FrameLayout params.
     */
    public void setContainerMargin(int ma) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)containerLayout.getLayoutParams();
        params.setMargins(ma / 2, ma / 2, ma / 2, ma / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * The margin equals the angle's magnitude, so angle -15 turns each view 15 degrees
     * counterclockwise with 15 pixels on every side. These margins overwrite those from
     * setImageMargin and are overwritten by its next call.
     */
    public void rotateImages(int angle) {
        int margin = Math.abs(angle);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(params);
        imageView1.setRotation(angle);

        params = (LinearLayout.LayoutParams)imageView2.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        imageView2.setLayoutParams(params);
        imageView2.setRotation(angle);

        params = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        imageView3.setLayoutParams(params);
        imageView3.setRotation(angle);

        params = (LinearLayout.LayoutParams)imageView4.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        imageView4.setLayoutParams(params);
        imageView4.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 20 with RESULT_OK while CollageEditingActivity.isActive is
        // true; the stored slot name picks the view to update.
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the slot's current Uri in the shared list by equals,
                            // so the tag must still be present; if missing, indexOf gives -1 and
                            // set throws. When a Uri appears twice, the first occurrence is
                            // replaced.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            // The edited image is set straight from its Uri rather than through
                            // Picasso, so the 700 by 700 resize and placeholders do not apply.
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the slot name keeps a later result from updating this slot
                            // again.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // isActive is reset whenever it was true, even if the slot name matched
                        // none of the four cases.
                        CollageEditingActivity.isActive = false;
                    }
                }
                break;
        }
    }

    /**
     * Only calls the base implementation.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
