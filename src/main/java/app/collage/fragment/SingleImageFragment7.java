/*
 * Shows one picked picture in a collage layout that the user can restyle, edit and drag.
 * onCreateView builds a square-cornered rectangle background, wires the single TouchImageView for
 * long press, click and drop, and loads the first entry of ImagePickerActivity's list through
 * Picasso at 700 by 700. It then tags the view with that Uri. A click hands the tag string and Uri
 * to CollageEditingActivity's static fields and opens ImageEditActivity with code 20;
 * onActivityResult writes the edited Uri back into the shared list, the view and its tag. The
 * setters for corners, margins, rotation and backdrop need onCreateView to have run first.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class SingleImageFragment7 extends Fragment implements View.OnClickListener,
        View.OnDragListener {

    public View rootView;
    public GradientDrawable imageBackground;

    /**
     * Static. After onCreateView it is the same list object as ImagePickerActivity.pickedImages,
     * so edits made here show there too.
     */
    public static ArrayList<Uri> pickedImages = new ArrayList<>();

    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView imageView1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_1_2, container, false);

        // The list must hold at least one entry, because index 0 is read below.
        pickedImages = ImagePickerActivity.pickedImages;
        imageBackground = new GradientDrawable();
        imageBackground.setShape(GradientDrawable.RECTANGLE);
        imageBackground.setCornerRadius(0.0F);
        // A zero radius gives square corners until setCornerRadius is called; the drawable then
        // goes to ImageSwapHelper.applyColor with the primary color.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, imageBackground);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(imageBackground);
        // Outline clipping needs API 21; there it lets the rounded background shape clip the
        // picture.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. ic_add shows while loading and no_image if
        // loading fails.
        RequestCreator request = Picasso.with(getActivity()).load(new File(pickedImages.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView1, null);

        imageView1.setTag(pickedImages.get(0));

        return rootView;
    }

    /**
     * Takes pixels; the view follows because this drawable is its background.
     */
    public void setCornerRadius(int cornerRadius) {
        imageBackground.setCornerRadius(cornerRadius);
    }

    public void setImageAndBackground(int imageBackground, int colorCode) {
        backgroundView.setImageResource(imageBackground);
        backgroundView.setBackgroundColor(colorCode);
    }

    /**
     * Each side gets half the value by integer division, so 7 gives 3. The parent must be a
     * LinearLayout, or the cast throws.
     */
    public void setImageMargin(int imageMargin) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params1.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView1.setLayoutParams(params1);
    }

    public void setContainerMargin(int containerMargin) {
        FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params0.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        containerLayout.setLayoutParams(params0);
    }

    /**
     * An angle of 20 turns the view 20 degrees clockwise and sets margins of 20 on every side. An
     * angle of -20 gives the same margins with the opposite turn. These margins replace any set by
     * setImageMargin.
     */
    public void setRotationWithMargin(int rotationAngle) {
        int rotateAngle = Math.abs(rotationAngle);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params1.setMargins(rotateAngle, rotateAngle, rotateAngle, rotateAngle);
        imageView1.setLayoutParams(params1);
        imageView1.setRotation(rotationAngle);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // The edited Uri is applied only while CollageEditingActivity.isActive is
                    // true, and the flag is cleared afterwards even if the tag is not "img1".
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the slot of the view's current Uri and picks the first
                            // match if the list holds it twice. The tag must be in the list, since
                            // set does not accept -1.
                            pickedImages.set(pickedImages.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // An empty tag matches no slot string, so a later result is not
                            // applied again.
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
        switch (v.getId()) {
            case R.id.iv_Image1:
                // These static fields carry the slot and the picture to onActivityResult, so they
                // must be set before the editor starts.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, is what lets this view
        // receive ACTION_DROP.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                ImageView targetView = (ImageView) v;
                // The payload made by DragStartListener names the view the drag began at. Its
                // drawable is read before ImageSwapHelper swaps anything.
                DragPayload payload = (DragPayload) event.getLocalState();
                ImageView sourceView = (ImageView) payload.view;
                Drawable sourceDrawable = sourceView.getDrawable();
                Uri newUri = (Uri) ImageSwapHelper.resolveUri(targetView, sourceView, sourceDrawable, v);
                ImageSwapHelper.swapImages(sourceView, v, newUri);
                break;
        }
        return true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    // Starts dragging the long-pressed image.
    private final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {}

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the source view travels as local state. No drag flags
            // are set.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Returning true consumes the long press, so a click does not also open the editor.
            return true;
        }
    }

    // Carries the view a drag started from.
    class DragPayload {
        /**
         * The view the drag began at, read back in onDrag on a drop.
         */
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
