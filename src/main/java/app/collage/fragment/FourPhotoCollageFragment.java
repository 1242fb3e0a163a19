/*
 * Builds a four-image collage screen from the first four URIs of the shared picker list, loading
 * each into a TouchImageView through Picasso at 700x700 and tagging each view with the URI it
 * shows. Public setters change corner radius, backdrop, margins and rotation for all four images
 * together. A tap stores the slot name and its URI in static fields of CollageEditingActivity and
 * starts ImageEditActivity with request code 20. onActivityResult reads those statics back to
 * replace that slot's list entry, picture and tag. A long press starts a drag whose local state
 * carries the source view, and a drop on another image passes both views to ImageSwapHelper.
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

import java.io.File;
import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

public class FourPhotoCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * Static, so every instance of this fragment sees the same list; onCreateView points it at the
     * picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout containerLayout;
    public ImageView background;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public GradientDrawable cornerDrawable1;
    public GradientDrawable cornerDrawable2;
    public GradientDrawable cornerDrawable3;
    public GradientDrawable cornerDrawable4;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_17, container, false);

        // This copies only the reference, so later set() calls on imageUris also change the
        // picker's list. The list needs at least four entries, or get(3) below throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The views keep references to these drawables, so setCornerRadius can later round all
        // four images without touching the views.
        cornerDrawable1 = new GradientDrawable();
        cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable1.setCornerRadius(0);

        // Each drawable after the first comes from the helper, given the previous drawable. Shape
        // and zero radius are then set again on the returned object.
        cornerDrawable2 = ImageSwapHelper.applyStrokeAndCreate(this, R.color.colorPrimary, cornerDrawable1);
        cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable2.setCornerRadius(0);

        cornerDrawable3 = ImageSwapHelper.applyStrokeAndCreate(this, R.color.colorPrimary, cornerDrawable2);
        cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable3.setCornerRadius(0);

        cornerDrawable4 = ImageSwapHelper.applyStrokeAndCreate(this, R.color.colorPrimary, cornerDrawable3);
        cornerDrawable4.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable4.setCornerRadius(0);
        ImageSwapHelper.applyStroke(this, R.color.colorPrimary, cornerDrawable4);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(cornerDrawable1);
        // setClipToOutline only exists from API 21. It clips the picture to the view's outline,
        // which comes from the background drawable, so rounded corners also cut the image.
        if (Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= 21)
            image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(cornerDrawable4);
        if (Build.VERSION.SDK_INT >= 21)
            image4.setClipToOutline(true);

        // The URI's string form is used directly as a file path. Every request gets the same
        // 700x700 resize, placeholder and error image.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each later request is obtained from the helper, given the previous request, the view for
        // the previous slot and this fragment. Only the last request is sent into its view here,
        // with a null callback.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        // Each tag holds the URI that slot currently shows. onClick reads it for editing,
        // onActivityResult uses it to find the list index, and a drop passes the views on to the
        // swap helper.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * The int is widened to the float pixel radius that GradientDrawable takes, and the same value
     * is applied to all four drawables.
     */
    public void setCornerRadius(int corner) {
        cornerDrawable1.setCornerRadius(corner);
        cornerDrawable2.setCornerRadius(corner);
        cornerDrawable3.setCornerRadius(corner);
        cornerDrawable4.setCornerRadius(corner);
    }

    public void setBackdrop(int image, int color) {
        background.setImageResource(image);
        background.setBackgroundColor(color);
    }

    /**
     * Each image gets half the padding on every side, so two neighbours end up a full padding
     * apart. For example, 10 gives 5 per side and 10 between images, while 7 gives 3 per side and
     * 6 between because of integer division. The cast requires the images' parent to be a
     * LinearLayout.
     */
    public void setImageMargins(int padding) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        image1.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        image2.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        image3.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        image4.setLayoutParams(layoutParams);
    }

    /**
     * Halves the padding on each side in the same way as the images. The cast requires the
     * container's parent to be a FrameLayout.
     */
    public void setContainerMargin(int padding) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        containerLayout.setLayoutParams(layoutParams);

    }

    /**
     * The margin equals the angle's magnitude, so -15 and 15 both give 15 px on every side. This
     * overwrites any margins that setImageMargins set earlier.
     */
    public void rotateImages(int rotation) {
        int radius = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(radius, radius, radius, radius);
        image1.setLayoutParams(layoutParams);
        image1.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(radius, radius, radius, radius);
        image2.setLayoutParams(layoutParams);
        image2.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(radius, radius, radius, radius);
        image3.setLayoutParams(layoutParams);
        image3.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(radius, radius, radius, radius);
        image4.setLayoutParams(layoutParams);
        image4.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent result) {
        super.onActivityResult(reqCode, resultCode, result);

        // Only a successful result for request code 20 is handled, and every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case 20: {
                    // isActive is cleared after handling even when no slot name matches, so a
                    // repeated result is ignored.
                    if (CollageEditingActivity.isActive) {

                        if (com.belvodor.photocollage.CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The slot's tag must still be in imageUris, because indexOf returns
                            // -1 otherwise and set would throw. The edited URI replaces that
                            // position, is shown and becomes the new tag.
                            FourPhotoCollageFragment.imageUris.set(FourPhotoCollageFragment.imageUris.indexOf(image1.getTag()), com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image1.setImageURI(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image1.setTag(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            // Clearing the slot name means a later result with no new tap matches
                            // no slot.
                            com.belvodor.photocollage.CollageEditingActivity.currentCollageTag = "";
                        } else if (com.belvodor.photocollage.CollageEditingActivity.currentCollageTag.equals("img2")) {
                            FourPhotoCollageFragment.imageUris.set(FourPhotoCollageFragment.imageUris.indexOf(image2.getTag()), com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image2.setImageURI(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image2.setTag(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            com.belvodor.photocollage.CollageEditingActivity.currentCollageTag = "";
                        } else if (com.belvodor.photocollage.CollageEditingActivity.currentCollageTag.equals("img3")) {
                            FourPhotoCollageFragment.imageUris.set(FourPhotoCollageFragment.imageUris.indexOf(image3.getTag()), com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image3.setImageURI(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image3.setTag(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            com.belvodor.photocollage.CollageEditingActivity.currentCollageTag = "";
                        } else if (com.belvodor.photocollage.CollageEditingActivity.currentCollageTag.equals("img4")) {
                            FourPhotoCollageFragment.imageUris.set(FourPhotoCollageFragment.imageUris.indexOf(image4.getTag()), com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image4.setImageURI(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            image4.setTag(com.belvodor.photocollage.CollageEditingActivity.imageUri);
                            com.belvodor.photocollage.CollageEditingActivity.currentCollageTag = "";
                        }

                        CollageEditingActivity.isActive = false;
                    }

                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The view id picks the slot. Both statics are set before startActivityForResult so
        // onActivityResult can tell which image to replace.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                intent = new Intent(getActivity(), ImageEditActivity.class);
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                intent = new Intent(getActivity(), ImageEditActivity.class);
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image3:
                intent = new Intent(getActivity(), ImageEditActivity.class);
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image4:
                intent = new Intent(getActivity(), ImageEditActivity.class);
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(intent, 20);
                return;
            // Clicks on any other view start nothing.
            default:
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // On drop, swap the dragged image with the one under it
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving the drag's later events, ACTION_DROP among them. The local state is the
            // DragState created by the long press, so subView is the dragged image and view is the
            // drop target.
            ImageView mainView = (ImageView) view;
            DragState state = (DragState) dragEvent.getLocalState();
            ImageView subView = (ImageView) state.view;

            // The helper receives the target, the source and the source's current drawable. Its
            // result is cast to Uri and passed to finishSwap with both views.
            ImageSwapHelper.finishSwap(subView, view, (Uri) ImageSwapHelper.swapInDrawable(mainView, subView, subView.getDrawable(), view));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the dragged view as the drag's local state, so the drop handler can reach the source
     * image.
     */
    class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * The drag gets an empty plain-text ClipData, a shadow drawn from the pressed view, and flags
     * 0. Returning true consumes the long press, so no click follows it.
     */
    private final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }
}
