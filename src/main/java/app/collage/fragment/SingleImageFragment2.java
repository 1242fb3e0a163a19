/*
 * Shows one picture from the list shared with ImagePickerActivity, and lets the user restyle, edit
 * or drag it. onCreateView gives the view a rectangle background, loads the first picture through
 * Picasso and stores its Uri in the view's tag. A tap records the view label and the Uri in static
 * fields of CollageEditingActivity, then starts ImageEditActivity with request code 20.
 * onActivityResult reads those fields back to swap in the edited picture. Long press and drop go
 * through ImageSwapHelper.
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
 * The setters must run after onCreateView, which creates the view and the drawable they change.
 */
public class SingleImageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, and pointed at ImagePickerActivity.selectedUris in onCreateView, so an edit result
     * changes that shared list.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    public View root;

    public ImageView backgroundView;
    public TouchImageView imageView1;
    public LinearLayout containerLayout;
    public GradientDrawable shape;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        root = inflater.inflate(R.layout.fragment_collage_1_8, container, false);
        // Only get(0) is read, so the list needs at least one Uri.
        selectedImages = ImagePickerActivity.selectedUris;

        shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(0f);

        // The helper's result, if any, is not kept.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, shape);

        containerLayout = root.findViewById(R.id.fl_Container_Fragment);
        backgroundView = root.findViewById(R.id.iv_Background);

        imageView1 = root.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new LongPressDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(shape);
        // From API 21 the image follows the background's corner radius. Older versions keep square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        // The Uri's string is used as a file path. The picture is scaled to 700 by 700 pixels,
        // shows ic_add while loading and shows no_image if loading fails.
        RequestCreator request = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView1, null);

        // The tag carries the current Uri to onClick and to the list lookup in onActivityResult.
        imageView1.setTag(selectedImages.get(0));

        return root;
    }

    /**
     * Takes effect at once on the drawable the view already uses as its background.
     */
    public void setCornerRadius(int radius) {
        shape.setCornerRadius(radius);
    }

    public void setBackgroundImage(int drawable, int color) {
        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half the value, so 30 gives 15 and 5 gives 2. The view's parent must be a
     * LinearLayout for the cast.
     */
    public void setImageMargin(int margin) {
        int sdfs = margin / 2;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        lp.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView1.setLayoutParams(lp);
    }

    /**
     * Each side gets half the value, so 40 gives 20. The container's parent must be a FrameLayout
     * for the cast.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int sdfs = margin / 2;
        lp.setMargins(sdfs, sdfs, sdfs, sdfs);
        containerLayout.setLayoutParams(lp);
    }

    /**
     * The argument is an angle in degrees. The margins become its absolute value, so -12 tilts the
     * view by -12 degrees with 12 pixel margins, overriding setImageMargin.
     */
    public void setImageRotation(int margin) {
        int sdfs = Math.abs(margin);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        lp.setMargins(sdfs, sdfs, sdfs, sdfs);
        imageView1.setLayoutParams(lp);
        imageView1.setRotation(margin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for an OK result with request code 20, while CollageEditingActivity.isActive
        // is true and the label is img1. indexOf replaces the first list entry equal to the view's
        // tag, which must be in the list. isActive is reset whether or not the label matched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            selectedImages.set(selectedImages.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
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
        // Only the image view starts the editor; every other id is ignored.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }

    }

    @Override
    public boolean onDrag(final View v, DragEvent event) {
        // Returning true for every event keeps the view receiving the drag through to the drop.
        // With one image view, the dragged view and the drop target can be the same view.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            SingleImageFragment2.DragPayload payload = (SingleImageFragment2.DragPayload)
                    event.getLocalState();
            ImageView source = (ImageView) payload.view;
            Drawable tempImage = source.getDrawable();
            Uri tempUri = (Uri) ImageSwapHelper.swapImages(target, source, tempImage, v);
            ImageSwapHelper.finishSwap(source, v, tempUri);
        }
        return true;
    }

    @Override
    public void onResume() {
        // Only calls the base method; nothing is refreshed on resume.
        super.onResume();
    }

    /**
     * Holds the pressed view as the drag's local state.
     */
    class DragPayload {

        public final View view;

        public DragPayload(View view) {
            this.view = view;
        }

    }

    /**
     * The ClipData is empty because only the local state is read, and flags 0 keep the drag inside
     * this app. Returning true stops the tap handler from also firing.
     */
    private final class LongPressDragStarter
            implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            SingleImageFragment2.DragPayload payload = new SingleImageFragment2.DragPayload(view);

            view.startDrag(
                    clipData, // ClipData
                    shadow,   // View.DragShadowBuilder
                    payload,  // Object myLocalState
                    0);       // int flags

            return true;
        }
    }
}
