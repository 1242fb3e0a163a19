/*
 * Shows five pictures from the list shared with ImagePickerActivity in a collage layout, and lets
 * the user restyle, edit and rearrange them. onCreateView gives each view its own rectangle
 * background, loads each picture through a chain of Picasso requests and stores each view's Uri in
 * its tag. A tap records which view and which Uri are being edited in static fields of
 * CollageEditingActivity, then starts ImageEditActivity with request code 20. onActivityResult
 * reads those fields back to replace the picture in both the view and the list. A long press
 * starts a drag that carries the pressed view, and a drop on another view hands both views to
 * ImageSwapHelper.
 */
package app.collage.fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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

import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the click and drag listener for all five image views. The setters below change only
 * views and drawables created in onCreateView, so they must run after it.
 */
public class MultiImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance shares it. onCreateView points it at
     * ImagePickerActivity.selectedUris, after which edits made here change that same list.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    public View root;
    public ImageView backgroundView;
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    public LinearLayout containerLayout;

    /**
     * One background per image view. Because clip-to-outline is on, the image corners follow these
     * shapes when setCornerRadius changes them.
     */
    public GradientDrawable shape1, shape2, shape3, shape4, shape5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        root = inflater.inflate(R.layout.fragment_collage_5_15, container, false);
        // The list must hold at least five Uris, since get(0) to get(4) below run without a size
        // check.
        selectedImages = ImagePickerActivity.selectedUris;


        // The radius starts at 0, so corners stay square until setCornerRadius is called.
        shape1 = new GradientDrawable();
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setCornerRadius(0f);
        // Each helper call takes the previous shape and returns the drawable used for the next
        // view, so the shapes are built in order, shape1 first.
        shape2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shape1);
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setCornerRadius(0f);

        shape3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shape2);
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadius(0f);

        shape4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shape3);
        shape4.setShape(GradientDrawable.RECTANGLE);
        shape4.setCornerRadius(0f);

        shape5 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shape4);
        shape5.setShape(GradientDrawable.RECTANGLE);
        shape5.setCornerRadius(0f);

        // The chain ends with shape5 passed to applyColor, whose result, if any, is not kept.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, shape5);

        containerLayout = root.findViewById(R.id.fl_Container_Fragment);
        backgroundView = root.findViewById(R.id.iv_Background);

        imageView1 = root.findViewById(R.id.iv_Image1);
        // Each view gets a fresh long-press starter and shares this fragment as its click and drag
        // listener. The background is set before clipping because the outline used for clipping
        // comes from the background drawable.
        imageView1.setOnLongClickListener(new LongPressDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(shape1);
        // Clipping to the outline exists only from API 21. On older devices images keep square
        // corners whatever the radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = root.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongPressDragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(shape2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = root.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongPressDragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(shape3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = root.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongPressDragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(shape4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = root.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongPressDragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(shape5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }

        // Uri.toString() is used as a file path. Each picture is scaled to 700 by 700 pixels,
        // shows ic_add while loading and shows no_image if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The previous request goes to the helper together with imageView1, and the loader the
        // helper returns starts the next request. Views are therefore handed over in order, 1 to
        // 5.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, imageView1, null, this).load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, imageView2, null, this).load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, imageView3, null, this).load(new File(selectedImages.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, imageView4, null, this).load(new File(selectedImages.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        // No request follows this one, so it goes straight into imageView5 with no callback.
        request5.into(imageView5, null);

        // Each tag holds the view's current Uri. onClick passes it to the editor, and
        // onActivityResult uses it to find the view's position in the list.
        imageView1.setTag(selectedImages.get(0));
        imageView2.setTag(selectedImages.get(1));
        imageView3.setTag(selectedImages.get(2));
        imageView4.setTag(selectedImages.get(3));
        imageView5.setTag(selectedImages.get(4));

        return root;
    }

    /**
     * Example: a radius of 24 rounds all five backgrounds by 24 pixels. The change applies at once
     * to the drawables the views already use.
     */
    public void setCornerRadius(int radius) {
        shape1.setCornerRadius(radius);
        shape2.setCornerRadius(radius);
        shape3.setCornerRadius(radius);
        shape4.setCornerRadius(radius);
        shape5.setCornerRadius(radius);
    }

    /**
     * drawable is a resource id shown in the background view. color is painted behind it and is
     * visible wherever the image is transparent or does not cover the view.
     */
    public void setBackgroundImage(int drawable, int color) {
        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half the value, so neighbouring views are separated by the full value: 30
     * gives 15 per side and 30 between views. Odd values round down, so 5 gives 2. The cast
     * requires every image view to sit in a LinearLayout.
     */
    public void setImageMargin(int margin) {
        int sdfs = margin / 2;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        lp.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView1.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        lp2.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView2.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        lp3.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView3.setLayoutParams(lp3);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        lp4.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView4.setLayoutParams(lp4);

        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        lp5.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView5.setLayoutParams(lp5);

    }

    /**
     * Each side of the container gets half the value, so 40 gives 20. The cast requires the
     * container's parent to be a FrameLayout.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int sdfs = margin / 2;
        lp.setMargins(sdfs, sdfs, sdfs, sdfs);
        containerLayout.setLayoutParams(lp);
    }

    /**
     * The argument is an angle in degrees. Every view is rotated by it and gets margins equal to
     * its absolute value, so -12 gives a -12 degree tilt with 12 pixel margins, replacing any
     * margin set by setImageMargin.
     */
    public void setImageRotation(int margin) {
        int sdfs = Math.abs(margin);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        lp.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView1.setLayoutParams(lp);
        imageView1.setRotation(margin);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        lp2.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView2.setLayoutParams(lp2);
        imageView2.setRotation(margin);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        lp3.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView3.setLayoutParams(lp3);
        imageView3.setRotation(margin);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        lp4.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView4.setLayoutParams(lp4);
        imageView4.setRotation(margin);

        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        lp5.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView5.setLayoutParams(lp5);
        imageView5.setRotation(margin);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches onClick. The tag set there picks the view, "img1" to "img5",
        // and the list index is that of the view's picture. The tag is cleared after use, so a
        // later result without a new tap matches no slot. isActive is reset either way.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first list entry equal to the view's tag, so the
                            // tag must still be in the list. If a Uri appears twice, only the
                            // first copy is replaced. setImageURI shows the file directly, without
                            // the 700 by 700 resize.
                            selectedImages.set(selectedImages.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            // The new tag makes the next tap and the next result refer to the
                            // edited Uri.
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            selectedImages.set(selectedImages.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            selectedImages.set(selectedImages.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            selectedImages.set(selectedImages.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            selectedImages.set(selectedImages.indexOf(imageView5.getTag()), CollageEditingActivity.imageUri);
                            imageView5.setImageURI(CollageEditingActivity.imageUri);
                            imageView5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;


            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the five image ids assign an intent. Any other id returns early, so i is never null
        // when startActivityForResult runs.
        Intent i = null;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // Sets the view label and the Uri to edit; onActivityResult reads both back when
                // the editor returns.
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with request code 20.
        startActivityForResult(i, 20);
    }

    /**
     * Returning true for every event, including the drag start, keeps this view receiving events
     * for the whole drag, so the drop reaches it.
     */
    @Override
    public boolean onDrag(final View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // v is the view under the finger at the drop. The dragged view comes from the local
            // state set in LongPressDragStarter, which is available only within the same activity.
            ImageView target = (ImageView) v;
            DragPayload payload = (DragPayload)
                    event.getLocalState();
            ImageView source = (ImageView) payload.view;
            // Captured before either helper call, so the value passed on is the picture the source
            // showed at the moment of the drop.
            Drawable tempImage = source.getDrawable();
            // The result of swapImages is cast to Uri and passed to finishSwap with both views.
            // Dropping a view on itself makes source and target the same view.
            Uri tempUri = (Uri) ImageSwapHelper.swapImages(target, source, tempImage, v);
            ImageSwapHelper.finishSwap(source, v, tempUri);
        }
        return true;
    }

    /**
     * Only calls the base method; nothing is refreshed when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inner class holding the view a drag started from. It travels as the drag's local state, not
     * inside the ClipData.
     */
    class DragPayload {

        public final View view;

        public DragPayload(View view) {
            this.view = view;
        }

    }

    /**
     * Turns a long press into a drag of the pressed view. The ClipData is empty text because
     * onDrag reads only the local state, and flags 0 keep the drag within this app. Returning true
     * consumes the long press, so the tap handler does not also open the editor.
     */
    private final class LongPressDragStarter
            implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            DragPayload payload = new DragPayload(view);

            view.startDrag(
                    clipData, // ClipData
                    shadow,   // View.DragShadowBuilder
                    payload,  // Object myLocalState
                    0);       // int flags

            return true;
        }
    }
}
