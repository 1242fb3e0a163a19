/*
 * Builds a four-cell photo collage screen. It inflates a layout, loads the first four picked image
 * Uris into four touch image views through Picasso, and tags each view with its Uri. Tapping a
 * cell stores that cell's key and Uri in static fields of CollageEditingActivity and opens
 * ImageEditActivity. When the editor returns OK and its active flag is set, the result Uri
 * replaces the cell's image, tag and list entry. Long-pressing a cell starts a drag, and a drop on
 * another cell exchanges images and tags through ImageSwapHelper. The public setters read fields
 * that onCreateView fills, so they work only after it has run.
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

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the click and drag listener for all four cells; onClick tells cells apart by view id,
 * and onDrag by the dropped-on view and the drag's local state.
 */
public class FourImageCollageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Root view returned from onCreateView; every view field below is looked up inside it.
     */
    public View fragmentView;

    public ImageView backgroundView;

    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    /**
     * Static, so one list reference is shared by every instance of this class; onCreateView points
     * it at the picker's list, so later set calls change that same list object.
     */
    public static ArrayList<Uri> pickedImageUris = new ArrayList<>();

    /**
     * One background per cell, so applyCornerRadius can reshape all four; with clipToOutline they
     * also give each cell its clipped shape.
     */
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_collage_4_8, container, false);

        // This copies the reference, not the list; the picker's list must already hold at least
        // four Uris, since indices 0 to 3 are read below.
        pickedImageUris = ImagePickerActivity.selectedImageUris;

        // The first border is built directly; each later one comes from the helper given the
        // previous drawable, and is then set back to a rectangle with square corners.
        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);

        borderDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);

        borderDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0);

        borderDrawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0);

        // The fourth drawable is not passed to any later helper call, so it gets its own call here
        // with the same color resource.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, borderDrawable4);


        // setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so the
        // layout must place it inside a FrameLayout.
        containerLayout = fragmentView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = fragmentView.findViewById(R.id.iv_Background);

        imageView1 = fragmentView.findViewById(R.id.iv_Image1);
        // Each cell gets its own long-press listener instance, while click and drag events all go
        // to this fragment.
        imageView1.setOnLongClickListener(new LongPressDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // With the border as background, the view's outline comes from that drawable, and
        // clipToOutline uses it to cut the image to the rounded rectangle.
        imageView1.setBackground(borderDrawable1);
        // setClipToOutline exists only from API 21, so older devices keep square image corners
        // whatever applyCornerRadius sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = fragmentView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongPressDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(borderDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }
        imageView3 = fragmentView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongPressDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(borderDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }
        imageView4 = fragmentView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongPressDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(borderDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path; the image is scaled to 700 by 700 pixels,
        // shows ic_add while loading and no_image if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(pickedImageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper receives the finished request and its target view, and load is called on its
        // return value, which chains the four requests in order 1 to 4.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, imageView1, null, this).load(new File(pickedImageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, imageView2, null, this).load(new File(pickedImageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, imageView3, null, this).load(new File(pickedImageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // The last request has nothing to chain, so it goes to the fourth cell directly with a
        // null callback.
        request4.into(imageView4, null);


        // Tags hold the Uri each cell currently shows; onClick hands it to the editor,
        // onActivityResult finds its list index with indexOf, and drops exchange it between cells.
        imageView1.setTag(pickedImageUris.get(0));
        imageView2.setTag(pickedImageUris.get(1));
        imageView3.setTag(pickedImageUris.get(2));
        imageView4.setTag(pickedImageUris.get(3));


        return fragmentView;
    }

    /**
     * Radius is in pixels and is applied to all four backgrounds together; for example, 20 rounds
     * every corner of every cell by 20 pixels, and 0 brings back square corners.
     */
    public void applyCornerRadius(int value){

        borderDrawable1.setCornerRadius(value);
        borderDrawable2.setCornerRadius(value);
        borderDrawable3.setCornerRadius(value);
        borderDrawable4.setCornerRadius(value);

    }

    /**
     * Sets both the image and the background color of the view behind the cells; res is a drawable
     * resource id.
     */
    public void setPlaceholder(int res, int color) {
        backgroundView.setImageResource(res);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * This overwrites the margins set by setImageRotation, and setImageRotation overwrites these,
     * so the call made last decides the spacing.
     */
    public void setImageMargin(int value) {

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        // Half the value goes on each side, so two cells side by side end up about value apart;
        // integer division truncates, so 15 gives 7 per side and a 14 pixel gap.
        int margin = (int) value / 2;

        params1.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        imageView2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        imageView3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        imageView4.setLayoutParams(params4);


    }

    /**
     * Insets the whole cell container from its parent by half the value on all four sides; for
     * example, 30 gives 15.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = value / 2;
        params.setMargins(margin, margin, margin, margin);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Rotates each cell by value degrees clockwise around its center and sets every margin to the
     * absolute value; for example, -12 gives a -12 degree tilt and 12 pixel margins.
     */
    public void setImageRotation(int value) {
        int margin = Math.abs(value);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(params1);
        imageView1.setRotation(value);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        imageView2.setLayoutParams(params2);
        imageView2.setRotation(value);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        imageView3.setLayoutParams(params3);
        imageView3.setRotation(value);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        imageView4.setLayoutParams(params4);
        imageView4.setRotation(value);
    }

    /**
     * Starts a drag of the pressed cell; returning true consumes the long press, so the click
     * listener does not also fire.
     */
    private final class LongPressDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty; the dragged cell travels only as local state inside a
            // DragData, which onDrag reads back on the drop.
            ClipData data = ClipData.newPlainText("", "");
            view.startDrag(data, new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    /**
     * Only a RESULT_OK result with request code 20, while CollageEditingActivity.isActive is set,
     * changes anything here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 20 is the request code used to open ImageEditActivity in onClick
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // This replaces the list entry equal to the cell's current tag; the
                            // tag must still be in the list, since indexOf gives -1 otherwise and
                            // set would throw.
                            pickedImageUris.set(pickedImageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the key means no branch matches again until onClick sets a
                            // new one.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            pickedImageUris.set(pickedImageUris.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            pickedImageUris.set(pickedImageUris.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            pickedImageUris.set(pickedImageUris.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // The flag is reset even when no key matched, so each editor result is
                        // applied at most once.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    /**
     * Passes the tapped cell to the editor through static fields, not intent extras: the key img1
     * to img4 names the cell and imageUri holds its current Uri, and onActivityResult reads both
     * back.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returns true for every event, which keeps each cell receiving the drag's events after
     * ACTION_DRAG_STARTED so it can get the drop; only the drop does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView img2 = (ImageView) v;
            // The source view comes from the DragData built by the long-press listener; v is the
            // cell it was dropped on.
            ImageView img1 = (ImageView) ((DragData) event.getLocalState()).dragSource;
            Drawable drawable = img1.getDrawable();

            // The helper gets both views and the source image, and its return value, cast to Uri,
            // goes with the source view into swapTags.
            Uri source = (Uri) ImageSwapHelper.swapDrawables(img2, img1, drawable, v);
            ImageSwapHelper.swapTags(img1, v, source);
        }
        return true;
    }

    /**
     * Inner, non-static class that carries the view a drag started from; it is passed to startDrag
     * as the drag's local state.
     */
    class DragData {

        public View dragSource;

        public DragData(View dragSource) {
            this.dragSource = dragSource;
        }
    }

    /**
     * Adds nothing beyond the framework's own resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
