/*
 * Shows a one-image collage filled from the picker activity's shared image list, with setters for
 * corner radius, margins, rotation and backdrop. A tap stores the slot name and the image's Uri in
 * CollageEditingActivity statics and starts the editor with request code 20. onActivityResult
 * reads those statics back to put the edited Uri into the list and the view. A long press starts a
 * drag carrying the view, and drops go to ImageSwapHelper.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.Picasso;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class SingleImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static and shared by every instance; onCreateView points it at the picker's list, so set()
     * here changes that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;

    public LinearLayout containerLayout;
    public ImageView backgroundView;

    /**
     * The image's only background. On API 21 and later the image clips to its outline, so
     * setCornerRadius rounds the picture itself.
     */
    public GradientDrawable image1Backgorud;

    public TouchImageView firstImage;

    public SingleImageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_1_7, container, false);

        // Only index 0 is read, so an empty list makes get(0) throw.
        imageUris = ImagePickerActivity.selectedImageUris;

        image1Backgorud = new GradientDrawable();
        image1Backgorud.setShape(GradientDrawable.RECTANGLE);
        image1Backgorud.setCornerRadius(0);

        ImageSwapHelper.applyColorBackground(this, R.color.colorPrimary, image1Backgorud);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        firstImage = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        firstImage.setOnLongClickListener(new LongClickDragListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setBackground(image1Backgorud);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            firstImage.setClipToOutline(true);

        // The Uri's string form is used as a file path, and the picture is decoded at 700 by 700.
        // ic_add shows while it loads and no_image on failure. The tag set next is what onClick
        // and onActivityResult rely on.
        Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700, 700)
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(firstImage, null);
        firstImage.setTag(imageUris.get(0));

        return rootView;
    }

    public void setCornerRadius(int radius) {
        image1Backgorud.setCornerRadius(radius);
    }

    public void setPlaceholder(int backgroudResourceId, int color) {
        backgroundView.setImageResource(backgroudResourceId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the value goes on each side and odd remainders are dropped, so 7 gives 3;
     * setImageRotation overwrites these margins.
     */
    public void setImageMargins(int margins) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        firstImage.setLayoutParams(params);
    }

    public void setContainerMargins(int margins) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * The margin equals the absolute angle in pixels, so -10 gives 10 on every side and a -10
     * degree turn.
     */
    public void setImageRotation(int rotation) {

        int margin = Math.abs(rotation);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        firstImage.setLayoutParams(params);
        firstImage.setRotation(rotation);
    }

    /**
     * Only code 20 with an OK result and isActive set is handled. If the tag is missing from the
     * list, indexOf returns -1 and set throws. isActive is cleared even when the slot name is not
     * img1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {

            case 20:

                if (resultCode == Activity.RESULT_OK) {
                    if (CollageEditingActivity.isActive) {

                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {

                            imageUris.set(imageUris.indexOf(firstImage.getTag()), CollageEditingActivity.imageUri);
                            firstImage.setImageURI(CollageEditingActivity.imageUri);
                            firstImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) firstImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * Returning true for every event keeps this view receiving the drag through to the drop, where
     * the local state must be the DragState from onLongClick.
     */
    @Override
    public boolean onDrag(View receiver, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView currentImage = (ImageView) receiver;
            ImageView draggedImage = (ImageView) ((DragState) event.getLocalState()).view;
            ImageSwapHelper.swapImages(draggedImage, receiver,
                    (Uri) ImageSwapHelper.resolveDraggedUri(currentImage, draggedImage,
                            draggedImage.getDrawable(), receiver));
        }
        return (true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returning true consumes the long press, so no click, and no editor launch, follows the drag.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return (true);
        }
    }

    /**
     * Lets onDrag get the source view back from the event's local state.
     */
    class DragState {

        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
