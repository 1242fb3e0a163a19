/*
 * Builds a four-cell collage from the first four URIs in the picker's shared selection, loading
 * each file with Picasso into a TouchImageView whose view tag holds the URI it shows. Public
 * setters adjust corner radius, margins, rotation and background for all four cells together, and
 * work only after onCreateView has filled the fields. Tapping a cell stores its name and URI in
 * CollageEditingActivity's static fields and opens ImageEditActivity with request code 20, and
 * onActivityResult reads those same fields back to put the new URI into imageUris and the cell. A
 * long press starts a drag carrying a DragState, and a drop on a cell passes both views to
 * ImageSwapHelper.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment is the click and drag listener itself, so one instance serves all four cells:
 * onClick tells them apart by view id, and onDrag by its view argument.
 */
public class FourImageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Holds the URIs shown in the cells, and each cell's tag carries the URI it currently shows.
     * The tag is how an edit result finds the list entry to replace.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    public TouchImageView image1, image2, image3, image4;
    public LinearLayout container;
    public ImageView background;
    public View rootView;
    /**
     * The cells' background shapes. The setters change these objects in place, so a new corner
     * radius shows on the cells without their backgrounds being set again.
     */
    public GradientDrawable gradient1,gradient2,gradient3,gradient4;

    /**
     * Needs at least four entries in the picker's list: indices 0 to 3 are read, and fewer throw
     * IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_3, container, false);
        // Assigns the same list object as ImagePickerActivity.selectedImageUris, so any later set
        // on imageUris also changes the picker's list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // gradient1 is built directly, and each later gradient comes from
        // ImageSwapHelper.applyColorAndCreate given the one before it. They must therefore be
        // created in this order, and each is then reset to a square-cornered rectangle.
        gradient1 = new GradientDrawable();
        gradient1.setShape(GradientDrawable.RECTANGLE);
        gradient1.setCornerRadius(0f);

        gradient2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, gradient1);
        gradient2.setShape(GradientDrawable.RECTANGLE);
        gradient2.setCornerRadius(0f);

        gradient3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, gradient2);
        gradient3.setShape(GradientDrawable.RECTANGLE);
        gradient3.setCornerRadius(0f);

        gradient4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, gradient3);
        gradient4.setShape(GradientDrawable.RECTANGLE);
        gradient4.setCornerRadius(0f);

        // The last gradient is colored in place rather than used to create another.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, gradient4);

        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);


        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(gradient1);
        // setClipToOutline exists only from Lollipop on. On older devices the image is not clipped
        // to the rounded background, so only the background shows the corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image1.setClipToOutline(true);


        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(gradient2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(gradient3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new ImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(gradient4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image4.setClipToOutline(true);

        // Each Uri's string is used as a plain file path. Picasso scales the bitmap to 700 by 700,
        // shows ic_add while loading and no_image on failure, and each next request is built only
        // after the previous one is handed to its cell.
        RequestCreator request1 = Picasso.with(this.getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loads into the previous image and returns the loader for the next one
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this)
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this)
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this)
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // The last request is started directly, with no callback.
        request4.into(image4, null);
        // The tags let onClick and onActivityResult find which list entry each cell shows.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        return rootView;
    }

    /**
     * Sets the radius in pixels on all four backgrounds at once; 0 gives square corners.
     */
    public void setCornerRadius(int radius) {
        gradient1.setCornerRadius(radius);
        gradient2.setCornerRadius(radius);
        gradient3.setCornerRadius(radius);
        gradient4.setCornerRadius(radius);
    }

    /**
     * The resource is drawn as the image, and the color fills the view's background behind any
     * transparent parts.
     */
    public void setBackgroundImage(int resource, int color) {
        background.setImageResource(resource);
        background.setBackgroundColor(color);
    }

    /**
     * Gives each cell half the value on every side, so neighbours end up the full value apart.
     * Integer division drops odd remainders: 7 gives 3 per side and 6 between cells. A later
     * setImageRotation call overwrites these margins.
     */
    public void setImageMargin(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        margin = margin / 2;
        layoutParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(layoutParams);
    }

    /**
     * Puts half the value on all four sides of the container. The container's parent must be a
     * FrameLayout, or the cast throws ClassCastException.
     */
    public void setContainerMargin(int posititon) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        int margin= posititon/2;
        layoutParams.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Uses the signed value as degrees of rotation for every cell and its absolute value as the
     * margin on each side. For example, -15 turns each cell 15 degrees counter-clockwise with 15
     * px margins, replacing margins set by setImageMargin.
     */
    public void setImageRotation(int progress) {
        int margin= Math.abs(progress);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams);
        image1.setRotation(progress);

        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(layoutParams);
        image2.setRotation(progress);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(layoutParams);
        image3.setRotation(progress);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(layoutParams);
        image4.setRotation(progress);
    }


    /**
     * Acts only on RESULT_OK, on request code 20 from onClick, and while
     * CollageEditingActivity.isActive is true. Any other result leaves every field unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case 20:
                // currentCollageTag, set in onClick, names the cell that was opened. The new URI
                // in CollageEditingActivity.imageUri replaces that cell's old tag in imageUris.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // The cell's current tag must still be in imageUris; otherwise indexOf
                        // returns -1 and set throws IndexOutOfBoundsException.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // The edited image is shown through setImageURI, not Picasso, so it is not
                        // resized to 700 by 700 and gets no placeholder or error image.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the name stops a later result from being applied to this cell
                        // again.
                        CollageEditingActivity.currentCollageTag = "";

                    } else {
                        if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                            image2.setImageURI(CollageEditingActivity.imageUri);
                            image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        } else {
                            if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                                imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                                image3.setImageURI(CollageEditingActivity.imageUri);
                                image3.setTag(CollageEditingActivity.imageUri);
                                CollageEditingActivity.currentCollageTag = "";


                            } else {
                                if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                                    imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                                    image4.setImageURI(CollageEditingActivity.imageUri);
                                    image4.setTag(CollageEditingActivity.imageUri);
                                    CollageEditingActivity.currentCollageTag = "";

                                }
                            }
                        }

                    }
                    // Cleared whichever name matched, so later results are ignored until isActive
                    // is set true again.
                    CollageEditingActivity.isActive = false;
                    break;
                }
        }
    }

    /**
     * Only the cell's name and current URI, in CollageEditingActivity's static fields, go to the
     * editor; the Intent carries no extras. Request code 20 must match the case in
     * onActivityResult, and the fragment's startActivityForResult routes the result back here.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;


        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android needs before it
     * will deliver the later drop to this view. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Dropped onto this view: swap with the dragged image
            ImageView target = (ImageView) view;
            // The local state is the DragState that ImageLongClickListener passed to startDrag, so
            // the source is the long-pressed cell.
            final DragState state = (DragState) dragEvent.getLocalState();
            ImageView source = (ImageView) state.view;
            // The target, the source and the source's drawable go to ImageSwapHelper.swapImages.
            // Its result, cast to Uri, is passed with both views to completeSwap.
            ImageSwapHelper.completeSwap(source, view, (Uri) ImageSwapHelper.swapImages(target, source, source.getDrawable(), view));
        }
        return true;
    }

    /**
     * Adds nothing beyond the default resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    private final class ImageLongClickListener implements View.OnLongClickListener {
        private ImageLongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            DragState singleton=new DragState(view);
            // The clip data is empty; the only payload is the local state, which is available only
            // inside this app's process.
            ClipData dragData = ClipData.newPlainText("", "");
            view.startDrag(dragData,
                    new View.DragShadowBuilder(view),
                    singleton,
                    0
            );
            // Returning true consumes the long press, so releasing it does not also fire onClick
            // and open the editor.
            return true;
        }
    }

    /**
     * Non-static inner class holding the view a drag started from, read back through getLocalState
     * in onDrag.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

}
