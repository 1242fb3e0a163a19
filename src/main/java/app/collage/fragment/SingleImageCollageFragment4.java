/*
 * Shows a one-cell collage. It inflates the layout, loads the first picked image Uri into a single
 * touch image view with Picasso, and tags the view with that Uri. Tapping the cell stores its key
 * and Uri in static fields of CollageEditingActivity and opens ImageEditActivity. An OK result
 * replaces the image, the tag and the list entry. Long-press drag and drop goes through
 * ImageSwapHelper, and the public setters change corner radius, margins, rotation and background
 * once onCreateView has run.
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
 * Serves as the click and drag listener for its one cell.
 */
public class SingleImageCollageFragment4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;

    public ImageView backgroundView;

    public TouchImageView imageView1;

    /**
     * Static and pointed at the picker's list in onCreateView, so changes made here are seen
     * through that list too.
     */
    public static ArrayList<Uri> pickedImageUris = new ArrayList<>();

    /**
     * The single cell's background; its corner radius also sets the clipped shape on API 21 and
     * up.
     */
    public GradientDrawable borderDrawable;

    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_18, container, false);

        // At least one Uri must be present, since index 0 is read below.
        pickedImageUris = ImagePickerActivity.selectedImageUris;

        borderDrawable = new GradientDrawable();
        borderDrawable.setShape(GradientDrawable.RECTANGLE);
        borderDrawable.setCornerRadius(0);
        // Handed to the helper together with the primary color resource before it becomes the
        // cell's background.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, borderDrawable);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new LongPressDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(borderDrawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        // Loads the file at the Uri's string path, scaled to 700 by 700 pixels, with ic_add shown
        // while loading and no_image on failure.
        RequestCreator request = Picasso.with(getActivity()).load(new File(pickedImageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView1, null);

        // The tag keeps the shown Uri for onClick, onActivityResult and drag swaps.
        imageView1.setTag(pickedImageUris.get(0));

        return rootView;
    }

    /**
     * Radius is in pixels; 0 gives square corners.
     */
    public void applyCornerRadius(int radius){
        borderDrawable.setCornerRadius(radius);
    }
    public void setPlaceholder(int res, int color) {
        backgroundView.setImageResource(res);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * This overwrites the margins from setImageRotation, so whichever call comes later wins.
     */
    public void setImageMargin(int value) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        // Half the value goes on each side, truncated, so 9 gives 4.
        int margin = value / 2;
        params.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(params);
    }

    /**
     * Half the value insets the container on every side; its parent must be a FrameLayout for the
     * cast to hold.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = value / 2;
        params.setMargins(margin, margin, margin, margin);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Tilts the cell by value degrees and sets its margins to the absolute value; for example, -8
     * gives -8 degrees and 8 pixel margins.
     */
    public void setImageRotation(int value) {
        int margin = Math.abs(value);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(params);
        imageView1.setRotation(value);

    }

    private final class LongPressDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            // The clip data is empty; the pressed view goes along as DragData local state, and
            // returning true consumes the long press.
            view.startDrag(data, new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    /**
     * Applies an edited image only for RESULT_OK with request code 20 while
     * CollageEditingActivity.isActive is set; the flag is cleared afterwards.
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
                            // The current tag must be found in the list, since indexOf returns -1
                            // otherwise and set would throw.
                            pickedImageUris.set(pickedImageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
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
    /**
     * The key and Uri go through static fields of CollageEditingActivity, which onActivityResult
     * reads back after the editor returns.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent1, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only a drop does any work; returning true for all events keeps the cell receiving events
        // after the drag starts.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView img2 = (ImageView) v;
            // The source view comes from the DragData set by the long-press listener.
            ImageView img1 = (ImageView) ((DragData) event.getLocalState()).dragSource;
            Drawable drawable = img1.getDrawable();

            Uri source = (Uri) ImageSwapHelper.swapDrawables(img2, img1, drawable, v);
            ImageSwapHelper.swapTags(img1, v, source);

        }
        return true;
    }

    /**
     * Inner class holding the view a drag started from.
     */
    class DragData {

        public View dragSource;

        public DragData(View dragSource) {
            this.dragSource = dragSource;
        }
    }

    /**
     * Adds nothing to the framework's own resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
