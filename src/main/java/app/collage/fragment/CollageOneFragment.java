/*
 * A single-picture version of the collage: one TouchImageView shows the first Uri from the
 * picked-image list. Tapping opens ImageEditActivity with request code 20 and the Uri passed
 * through CollageEditingActivity's static fields; onActivityResult puts the edited Uri back into
 * the list and the view. A drop is handed to ImageSwapHelper, and the setters restyle the cell
 * after onCreateView.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class CollageOneFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Points to the list ImagePickerActivity.selectedImages referred to when onCreateView ran, so
     * list edits here are shared.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public GradientDrawable background;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    public View rootView;
    public TouchImageView image1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_collage_1_10, container, false);
        // At least one entry is needed, because images.get(0) is read below.
        images = ImagePickerActivity.selectedImages;

        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongPressDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background);
        // From API 21 the picture is clipped to the rounded background outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path, and the picture is resized to 700 by 700
        // with placeholder and error drawables.
        RequestCreator request = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image1, null);
        // The tag keeps the Uri that onClick sends to the editor and that onActivityResult looks
        // up.
        image1.setTag(images.get(0));

        return rootView;
    }

    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius);
    }

    public void setPlaceholder(int image, int color) {
        backgroundView.setImageResource(image);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the margin goes on each side; for 9, integer division gives 4.
     */
    public void setImageMargin(int margin) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image1.setLayoutParams(layoutParams1);
    }

    public void setContainerMargin(int margin) {
       FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
       layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
       containerLayout.setLayoutParams(layoutParams);
    }

    public void setImageRotation(int rotation) {
        // For -20, the cell turns 20 degrees anticlockwise with a margin of 20 on every side,
        // replacing earlier margins.
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams1.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams1);
        image1.setRotation(rotation);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 20 ties this result to the request started in onClick.
            if (requestCode != 20) return;
            if (CollageEditingActivity.isActive) {
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    // If the tag is missing from the list, indexOf gives -1 and set throws.
                    images.set(images.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                }
                // Cleared even when the tag matched no cell, so a result is applied at most once.
                CollageEditingActivity.isActive = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            default:
                break;
        }
    }

    /**
     * Returning true for every event keeps drag events coming so ACTION_DROP reaches this view.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if(event.getAction() == DragEvent.ACTION_DROP) {
            ImageView destination = (ImageView) v;
            ImageView source = (ImageView) ((DragState) event.getLocalState()).view;
            ImageSwapHelper.swapImages(source, v,
                    (Uri) ImageSwapHelper.exchangeDrawables(destination, source, source.getDrawable(), v));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The empty ClipData is never read; the dragged view travels in DragState, and returning true
     * stops the tap handler from also firing.
     */
    private final class LongPressDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            int i = 0;
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            DragState dragState = new DragState(v);
            v.startDrag(data, shadowBuilder, dragState, i);
            return true;
        }
    }

    class DragState {
        public View view;
        public DragState(View view) {
            this.view = view;
        }
    }
}
