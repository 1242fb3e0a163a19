/*
 * Shows two images from ImagePickerActivity.selectedImageUris as a collage and lets the user
 * restyle, edit and rearrange them. onCreateView must run first. It binds the shared URI list,
 * builds one GradientDrawable background per image, wires click, long-click and drag listeners,
 * starts the Picasso loads and tags each view with the Uri it shows. The public setters then
 * change corner radius, margins, rotation and backdrop on those views. A click passes the slot's
 * tag string and Uri to ImageEditActivity through static fields of CollageEditingActivity, and
 * onActivityResult reads them back to replace that slot's picture. A long press starts a drag
 * whose drop swaps two slots through ImageSwapHelper.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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

public class CollageLayout2Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Request code passed to startActivityForResult in onClick and matched in onActivityResult;
     * only results with this code and RESULT_OK change a slot.
     */
    private static final int REQUEST_EDIT_IMAGE = 20;

    /**
     * Slots follow list order: image1 starts with entry 0 and image2 with entry 1, and they answer
     * to tag strings "img1" and "img2".
     */
    public TouchImageView image1, image2;
    public ImageView background;
    public View rootView;
    /**
     * Each image has its own background drawable, so setCornerRadius can reshape every slot
     * through these fields.
     */
    public GradientDrawable border1, border2;
    public LinearLayout container;

    /**
     * Static, so every instance of this fragment shares it; onCreateView points it at the picker's
     * list object itself, so set() calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_2_1, container, false);

        imageUris = ImagePickerActivity.selectedImageUris;


        //Initializing the background
        border1 = new GradientDrawable();
        border1.setShape(GradientDrawable.RECTANGLE);
        border1.setCornerRadius(0);
        // border2 is what the helper returns when given border1; it is then made a square-cornered
        // rectangle like border1, so both slots start alike.
        border2 = ImageSwapHelper.tintAndCreateNext(CollageLayout2Fragment.this, R.color.colorPrimary, border1);
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setCornerRadius(0);
        ImageSwapHelper.tint(CollageLayout2Fragment.this, R.color.colorPrimary, border2);

        //Find View by IDs
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border1);
        // setClipToOutline exists only from API 21; there the view is clipped to the outline its
        // background supplies, which follows the GradientDrawable's corner radius, while older
        // devices keep square picture corners.
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(border2);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);


        // Loading images from URI into ImageView class (<ImageView>)
        RequestCreator request  = Picasso.with(getActivity()).load(new File(CollageLayout2Fragment.imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        // image1's finished request goes to the helper together with image1, and the helper's
        // return value starts image2's load; the last request calls into directly with no
        // callback.
        request  = ImageSwapHelper.loadIntoAndGetLoader(request, image1, null, CollageLayout2Fragment.this).load(new File(CollageLayout2Fragment.imageUris.get(1).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image2, null);


        // Tags hold the Uri each slot currently shows; onClick, onActivityResult and the drag swap
        // all read them.
        image1.setTag(CollageLayout2Fragment.imageUris.get(0));
        image2.setTag(CollageLayout2Fragment.imageUris.get(1));


        return rootView;
    }

    /**
     * Method to change the corner radius of all the image views
     *
     */
    public void setCornerRadius(int radius) {
        // These drawables are the views' live backgrounds, so the views change without new
        // backgrounds; call only after onCreateView, when the fields are set.
        border1.setCornerRadius(radius);
        border2.setCornerRadius(radius);
    }

    public void setBackdrop(int backdrop, int bgColor) {
        background.setImageResource(backdrop);
        background.setBackgroundColor(bgColor);
    }

    public void setImageMargins(int marginSize) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Each side gets half the size, so two images next to each other in the LinearLayout end
        // up the full value apart: 10 gives 5 pixels per side and a 10 pixel gap, and an odd 7
        // rounds down to 3.
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image2.setLayoutParams(params);

    }

    public void setContainerMargins(int marginSize) {
        // The cast needs a FrameLayout parent; half the size goes on each side, so 20 gives 10
        // pixels all round.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        container.setLayoutParams(params);
    }

    public void setImageRotation(int rotateImage) {
        // The margin is the rotation's magnitude in pixels, so -15 degrees gives 15 pixels on
        // every side. These margins replace any set by setImageMargins, and a later
        // setImageMargins call replaces them.
        int m = Math.abs(rotateImage);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(m, m, m, m);
        image1.setLayoutParams(params);
        image1.setRotation(rotateImage);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(m, m, m, m);
        image2.setLayoutParams(params);
        image2.setRotation(rotateImage);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed edit leaves every slot as it was.
        if (Activity.RESULT_OK != resultCode) return;

        switch (requestCode) {
            case REQUEST_EDIT_IMAGE:

                // The new picture arrives through CollageEditingActivity's static fields rather
                // than the result intent, and nothing is applied unless isActive is set.
                if (CollageEditingActivity.isActive) {

                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {

                        // indexOf finds the first entry equal to the slot's old Uri and replaces
                        // it, keeping list order in step with the slots; if the old Uri is not in
                        // the list, indexOf gives -1 and set throws.
                        CollageLayout2Fragment.imageUris.set(CollageLayout2Fragment.imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the shared tag keeps a later result from being routed to this
                        // slot again.
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {

                        CollageLayout2Fragment.imageUris.set(CollageLayout2Fragment.imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    }
                    // Reset whichever branch ran, so one edit result is applied at most once.
                    CollageEditingActivity.isActive = false;
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        Intent startEdit;

        switch (v.getId()) {

            // Both static fields must be set before the launch: the Intent carries no extras, and
            // onActivityResult uses the tag string to find the view to update.
            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            default:
                break;

        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Only ACTION_DROP does work, but true is returned for every action; returning true to
        // ACTION_DRAG_STARTED is what lets this view receive the rest of the drag, including the
        // drop.
        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) v;
                // The local state is the DragItem made in DragStartListener, naming the view the
                // drag began on.
                ImageView dropped = (ImageView) ((DragItem) event.getLocalState()).view;

                // swapImages runs first with both views and the dropped view's current drawable;
                // its return value is cast to Uri and passed to swapTags.
                ImageSwapHelper.swapTags(dropped, v, (Uri) ImageSwapHelper.swapImages(target, dropped, dropped.getDrawable(), v));
                break;

        }
        return true;
    }

    private final class DragStartListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty plain text and the source view travels as local state.
            // Returning true consumes the long press, so the click listener does not also open the
            // editor.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragItem(view), 0);
            return true;
        }
    }

    class DragItem {
        /**
         * The view a drag started on, read back in onDrag when the drop lands.
         */
        public View view;

        public DragItem(View view) {
            this.view = view;
        }
    }
}
