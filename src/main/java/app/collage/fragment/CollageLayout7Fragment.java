/*
 * Lays out seven images from ImagePickerActivity.selectedImageUris as a collage and lets the user
 * restyle, edit and rearrange them. onCreateView has to run before anything else. It binds the
 * shared URI list, builds a chain of seven GradientDrawable backgrounds, wires each TouchImageView
 * for click, long-click and drag, starts the Picasso loads and tags every view with its Uri. The
 * public setters then change corner radius, margins, rotation and backdrop across all seven views.
 * A click hands the slot's tag string and Uri to ImageEditActivity through
 * CollageEditingActivity's static fields, and onActivityResult reads them back to put in the
 * edited picture. A long press starts a drag whose drop exchanges two slots through
 * ImageSwapHelper.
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

public class CollageLayout7Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Request code for the editor launch in onClick; onActivityResult ignores results with any
     * other code.
     */
    private static final int REQUEST_EDIT_IMAGE = 20;

    /**
     * Slots follow list order: imageN starts with entry N-1 of imageUris and answers to tag string
     * "imgN" in onClick and onActivityResult.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;
    public ImageView background;
    public View rootView;
    /**
     * One background per slot, in the same order as the images; each becomes that view's live
     * background, so setCornerRadius reaches the views through these fields.
     */
    public GradientDrawable border1, border2, border3, border4, border5, border6, border7;
    /**
     * The LinearLayout holding the slots, found by id in onCreateView; its own parent must be a
     * FrameLayout for the cast in setContainerMargins.
     */
    public LinearLayout container;

    /**
     * Static and so shared by every instance of this class, apart from the two-image fragment's
     * own static list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_7_1, container, false);

        // Plain reference assignment, so nothing is copied and set() calls here also change the
        // picker's list. The list must hold at least seven Uris, since the loads and tags below
        // index it up to 6.
        imageUris = ImagePickerActivity.selectedImageUris;


        //Initializing the background
        border1 = new GradientDrawable();
        border1.setShape(GradientDrawable.RECTANGLE);
        border1.setCornerRadius(0);
        border2 = ImageSwapHelper.tintAndCreateNext(CollageLayout7Fragment.this, R.color.colorPrimary, border1);
        // Each returned drawable is made a square-cornered rectangle, so all seven start with the
        // same shape as border1 and setCornerRadius later changes them together.
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setCornerRadius(0);
        border3 = ImageSwapHelper.tintAndCreateNext(CollageLayout7Fragment.this, R.color.colorPrimary, border2);
        border3.setShape(GradientDrawable.RECTANGLE);
        border3.setCornerRadius(0);
        border4 = ImageSwapHelper.tintAndCreateNext(CollageLayout7Fragment.this, R.color.colorPrimary, border3);
        border4.setShape(GradientDrawable.RECTANGLE);
        border4.setCornerRadius(0);
        border5 = ImageSwapHelper.tintAndCreateNext(CollageLayout7Fragment.this, R.color.colorPrimary, border4);
        border5.setShape(GradientDrawable.RECTANGLE);
        border5.setCornerRadius(0);
        border6 = ImageSwapHelper.tintAndCreateNext(CollageLayout7Fragment.this, R.color.colorPrimary, border5);
        border6.setShape(GradientDrawable.RECTANGLE);
        border6.setCornerRadius(0);
        border7 = ImageSwapHelper.tintAndCreateNext(CollageLayout7Fragment.this, R.color.colorPrimary, border6);
        border7.setShape(GradientDrawable.RECTANGLE);
        border7.setCornerRadius(0);
        // The last border goes to the helper once more, through tint, and nothing is taken back
        // from that call.
        ImageSwapHelper.tint(CollageLayout7Fragment.this, R.color.colorPrimary, border7);

        //Find View by IDs
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Every slot gets a fresh DragStartListener, this fragment as click and drag listener, and
        // its own border as background; the same steps repeat for image2 to image7.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border1);
        // setClipToOutline is API 21 and later; there the picture is cut to its background's
        // outline, which follows the corner radius, while older devices show square corners
        // whatever the radius.
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(border2);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(border3);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(border4);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(border5);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(border6);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image6.setClipToOutline(true);

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(border7);
        if (android.os.Build.VERSION.SDK_INT >= 21)
            image7.setClipToOutline(true);


        // Loading images from URI into ImageView class (<ImageView>)
        RequestCreator request  = Picasso.with(getActivity()).load(new File(CollageLayout7Fragment.imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        // The pending request and its target view go to the helper, and whatever it returns starts
        // the next load, so image1's request is finished off before image2's is built, and so on
        // down the chain.
        request  = ImageSwapHelper.loadIntoAndGetLoader(request, image1, null, CollageLayout7Fragment.this).load(new File(CollageLayout7Fragment.imageUris.get(1).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        request  = ImageSwapHelper.loadIntoAndGetLoader(request, image2, null, CollageLayout7Fragment.this).load(new File(CollageLayout7Fragment.imageUris.get(2).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        request  = ImageSwapHelper.loadIntoAndGetLoader(request, image3, null, CollageLayout7Fragment.this).load(new File(CollageLayout7Fragment.imageUris.get(3).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        request  = ImageSwapHelper.loadIntoAndGetLoader(request, image4, null, CollageLayout7Fragment.this).load(new File(CollageLayout7Fragment.imageUris.get(4).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        request  = ImageSwapHelper.loadIntoAndGetLoader(request, image5, null, CollageLayout7Fragment.this).load(new File(CollageLayout7Fragment.imageUris.get(5).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        request  = ImageSwapHelper.loadIntoAndGetLoader(request, image6, null, CollageLayout7Fragment.this).load(new File(CollageLayout7Fragment.imageUris.get(6).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // Only the final request, for image7, calls into itself, with no callback.
        request.into(image7, null);


        // Each tag is the Uri its slot shows; clicks and drops read the tags, and edit results use
        // them to find the matching list entry.
        image1.setTag(CollageLayout7Fragment.imageUris.get(0));
        image2.setTag(CollageLayout7Fragment.imageUris.get(1));
        image3.setTag(CollageLayout7Fragment.imageUris.get(2));
        image4.setTag(CollageLayout7Fragment.imageUris.get(3));
        image5.setTag(CollageLayout7Fragment.imageUris.get(4));
        image6.setTag(CollageLayout7Fragment.imageUris.get(5));
        image7.setTag(CollageLayout7Fragment.imageUris.get(6));


        return rootView;
    }

    /**
     * Method to change the corner radius of all the image views
     *
     */
    public void setCornerRadius(int radius) {
        // Works on the live backgrounds, and with outline clipping the pictures' corners follow
        // too; calling this before onCreateView reaches null fields.
        border1.setCornerRadius(radius);
        border2.setCornerRadius(radius);
        border3.setCornerRadius(radius);
        border4.setCornerRadius(radius);
        border5.setCornerRadius(radius);
        border6.setCornerRadius(radius);
        border7.setCornerRadius(radius);
    }

    public void setBackdrop(int backdrop, int bgColor) {
        background.setImageResource(backdrop);
        // The backdrop image and the colour behind it are both set on the one background view
        // found in onCreateView.
        background.setBackgroundColor(bgColor);
    }

    public void setImageMargins(int marginSize) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Half the size per side, so two neighbouring slots in the same LinearLayout end up the
        // full value apart: 12 gives 6 pixels per side and a 12 pixel gap, and an odd 9 rounds
        // down to 4 per side.
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image5.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image6.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        image7.setLayoutParams(params);
    }

    public void setContainerMargins(int marginSize) {
        // Half the size goes around the container, so 30 gives 15 pixels on each side; the cast
        // needs a FrameLayout parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        container.setLayoutParams(params);
    }

    public void setImageRotation(int rotateImage) {
        // The margin grows with the angle's size, whatever its sign: -20 degrees gives 20 pixels
        // on every side. Both this and setImageMargins set all four sides, so whichever runs last
        // wins.
        int m = Math.abs(rotateImage);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(m, m, m, m);
        image1.setLayoutParams(params);
        // Every slot turns by the same angle about its own pivot point.
        image1.setRotation(rotateImage);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(m, m, m, m);
        image2.setLayoutParams(params);
        image2.setRotation(rotateImage);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(m, m, m, m);
        image3.setLayoutParams(params);
        image3.setRotation(rotateImage);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(m, m, m, m);
        image4.setLayoutParams(params);
        image4.setRotation(rotateImage);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(m, m, m, m);
        image5.setLayoutParams(params);
        image5.setRotation(rotateImage);

        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(m, m, m, m);
        image6.setLayoutParams(params);
        image6.setRotation(rotateImage);

        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(m, m, m, m);
        image7.setLayoutParams(params);
        image7.setRotation(rotateImage);
    }


    @Override
    public void onResume() {
        // Only the base behaviour runs here.
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed edit changes nothing.
        if (Activity.RESULT_OK != resultCode) return;

        switch (requestCode) {
            case REQUEST_EDIT_IMAGE:

                // The edited Uri comes from CollageEditingActivity's static fields, not from the
                // result intent, and nothing happens unless isActive is set.
                if (CollageEditingActivity.isActive) {

                    // These tag strings must match those set in onClick. The list index is that
                    // of the picture the slot shows.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {

                        // indexOf finds the first entry equal to the slot's old Uri, so if two
                        // slots show the same Uri the first matching entry is replaced; an old Uri
                        // not in the list gives -1 and set throws.
                        CollageLayout7Fragment.imageUris.set(CollageLayout7Fragment.imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // The view shows the new picture at once, and its tag moves to the new Uri
                        // so the next click or drop uses it.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the shared tag means a later result is not routed to this slot
                        // again.
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {

                        CollageLayout7Fragment.imageUris.set(CollageLayout7Fragment.imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {

                        CollageLayout7Fragment.imageUris.set(CollageLayout7Fragment.imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {

                        CollageLayout7Fragment.imageUris.set(CollageLayout7Fragment.imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {

                        CollageLayout7Fragment.imageUris.set(CollageLayout7Fragment.imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {

                        CollageLayout7Fragment.imageUris.set(CollageLayout7Fragment.imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {

                        // Same steps for the last slot; a tag string matching none of the seven
                        // branches leaves every slot and the list unchanged.
                        CollageLayout7Fragment.imageUris.set(CollageLayout7Fragment.imageUris.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                        image7.setImageURI(CollageEditingActivity.imageUri);
                        image7.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Cleared whichever branch ran, so one edit result is applied at most once.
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

            case R.id.iv_Image1:

                // Tag string first, then the slot's current Uri, then the launch: the Intent
                // carries no extras, so the result can only be matched back through these static
                // fields.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                // Launched from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            case R.id.iv_Image3:

                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            case R.id.iv_Image4:

                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            case R.id.iv_Image5:

                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            case R.id.iv_Image6:

                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            // Each of the seven cases differs only in its tag string and view; a click on any
            // other view id does nothing.
            case R.id.iv_Image7:

                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                startEdit = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(startEdit, REQUEST_EDIT_IMAGE);

                break;

            default:
                break;

        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Only a drop does work, yet true is returned for every action; returning true to
        // ACTION_DRAG_STARTED is what lets this view receive the rest of the drag, including the
        // drop.
        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) v;
                // The local state is the DragItem made by DragStartListener, so this is the view
                // the drag began on; getLocalState carries it only within the same activity.
                ImageView dropped = (ImageView) ((DragItem) event.getLocalState()).view;

                // The target and dropped views go to swapImages with the dropped view's current
                // drawable; its return value is cast to Uri and handed to swapTags, which runs
                // second.
                ImageSwapHelper.swapTags(dropped, v, (Uri) ImageSwapHelper.swapImages(target, dropped, dropped.getDrawable(), v));
                break;

        }
        return true;
    }

    private final class DragStartListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The plain-text ClipData is empty and the source view rides along as local state,
            // with a shadow drawn from the view and no flags. Returning true consumes the long
            // press so the click listener does not also open the editor.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragItem(view), 0);
            return true;
        }
    }

    class DragItem {
        /**
         * Holds the view a drag started on, read back in onDrag when the drop lands.
         */
        public View view;

        public DragItem(View view) {
            this.view = view;
        }
    }
}
