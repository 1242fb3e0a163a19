/*
 * Builds a five-picture collage from the images chosen in ImagePickerActivity and lets the user
 * edit, restyle and rearrange them. onCreateView must run first: it inflates the layout, gives
 * each TouchImageView a shape background, wires click, long-click and drag handlers, queues
 * Picasso loads and stores each view's Uri in its tag. A click passes that Uri to
 * ImageEditActivity through static fields on CollageEditingActivity, and onActivityResult writes
 * the result back to the view, its tag and the shared list. A long press starts a drag carrying
 * the source view, and a drop swaps the two pictures via ImageSwapHelper.
 */
package app.collage.fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class CollageFiveFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener  {

    public View rootView;
    /**
     * Static, so one list is shared by every instance of this class; onCreateView replaces it with
     * a reference to ImagePickerActivity.selectedImages, so the set calls in onActivityResult
     * change that same list object.
     */
    public static ArrayList<Uri> imageUris =
            new ArrayList<>();

    /**
     * The five picture cells, each carrying its current Uri as its tag so that clicks, edit
     * results and drops can tell which image it shows.
     */
    public TouchImageView image1, image2, image3, image4, image5;

    public LinearLayout containerLayout;
    public ImageView backgroundView;

    /**
     * Backgrounds of image1 to image5 in that order, kept as fields so applyCornerRadius can
     * reshape the cells after creation.
     */
    public GradientDrawable drawable1, drawable2, drawable3, drawable4, drawable5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_5_5, container, false);
        // The list must hold at least five entries, because get(0) to get(4) below run with no
        // size check and throw IndexOutOfBoundsException otherwise.
        imageUris = ImagePickerActivity.selectedImages;

        // Starts a chain: each later drawable is what ImageSwapHelper returns when given the
        // previous one and the colorPrimary resource, and each is then forced to a rectangle with
        // square corners.
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0);

        drawable2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0);

        drawable3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, drawable2);
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0);

        drawable4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, drawable3);
        drawable4.setShape(GradientDrawable.RECTANGLE);
        drawable4.setCornerRadius(0);

        drawable5 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, drawable4);
        drawable5.setShape(GradientDrawable.RECTANGLE);
        drawable5.setCornerRadius(0);

        // The last drawable goes to applyColor instead of applyColorAndCreateNext, so the chain
        // stops here and no sixth background is taken from it.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, drawable5);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each view gets its own DragStartListener, while this fragment is the click and drag
        // listener for all five and tells them apart by view id or by the view passed in.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(drawable1);

        // Needed to clip the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clipping follows the view's outline, which by default comes from its background, so
            // a corner radius later set on drawable1 also rounds the displayed picture.
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(drawable2);

        // Needed to clip the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(drawable3);

        // Needed to clip the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(drawable4);

        // Needed to clip the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(drawable5);

        // Needed to clip the image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        // Load the picked images into the five views
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request decodes to 700 by 700 pixels, shows ic_add while loading and no_image if
        // the file can't be read; the Uri's string form is used directly as a file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // loadIntoAndContinue receives the fully configured previous request and its target view,
        // and its return value starts the next load, so every request is set up before it is
        // handed over.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndContinue(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndContinue(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndContinue(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndContinue(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        // Only the last request is sent to its view here directly, with a null callback.
        request5.into(image5, null);

        // Tags are set right after the loads are queued, and they are what onClick,
        // onActivityResult and the drag code later read to learn each view's image.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }

    /**
     * Changes the backgrounds in place; on API 21 and higher, where clipping to outline is on,
     * every picture's corners round to radius pixels, and 0 restores square corners.
     */
    public void applyCornerRadius(int radius) {

        drawable1.setCornerRadius(radius);
        drawable2.setCornerRadius(radius);
        drawable3.setCornerRadius(radius);
        drawable4.setCornerRadius(radius);
        drawable5.setCornerRadius(radius);
    }


    /**
     * Sets a drawable resource as the backdrop image with color painted behind it, which shows
     * wherever the image is transparent or leaves the view uncovered.
     */
    public void setBackdrop(int imageName, int color) {
        backgroundView.setImageResource(imageName);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half of margin, so two neighbouring cells end up margin apart; with integer
     * division, margin 15 gives 7 per side and a 14-pixel gap. This overwrites margins set by
     * applyImageRotation, since both write the same layout params.
     */
    public void applyImageMargins(int margin) {
        // Get current layout params
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Sets the margin
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Propagate change
        image1.setLayoutParams(params);

        // Repeat this for each view
        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(params);

        // Repeat this for each view
        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image3.setLayoutParams(params);

        // Repeat this for each view
        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image4.setLayoutParams(params);

        // Repeat this for each view
        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image5.setLayoutParams(params);
    }

    /**
     * The outer container gets the same halving, so margin 20 insets it 10 pixels on each side;
     * its parent must supply FrameLayout params or the cast fails.
     */
    public void applyContainerMargins(int margin) {
        // Get current layout params
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Sets the margin
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Propagate change
        containerLayout.setLayoutParams(params);
    }

    /**
     * Tilts every cell by rotation degrees and sets each margin to the absolute value so the
     * turned corners have room; rotation -12 gives margins of 12 and a 12-degree counter-clockwise
     * turn. The margins replace any from applyImageMargins.
     */
    public void applyImageRotation(int rotation) {
        int marginSize = Math.abs(rotation);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        image1.setLayoutParams(params);
        image1.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        image2.setLayoutParams(params);
        image2.setRotation(rotation);


        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        image3.setLayoutParams(params);
        image3.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        image4.setLayoutParams(params);
        image4.setRotation(rotation);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        image5.setLayoutParams(params);
        image5.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return before any shared state is touched, so
        // currentCollageTag and isActive keep whatever values they had.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Result of ImageEditActivity
            case 20:
                // Request code 20 is the one every onClick branch uses; the result is applied only
                // while the static isActive flag is set, and the edited Uri is read from the
                // static CollageEditingActivity.imageUri rather than from data.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf finds the first list entry equal to the view's old tag, so the
                        // new Uri takes the slot the old one held; if the same Uri appears twice,
                        // only the first match changes.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Resetting the tag means it no longer matches any img name, so a later
                        // result can't be written into this view again.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Reset even when the tag matched no cell, so one result is applied at most
                    // once.
                    CollageEditingActivity.isActive = false;
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {

        Intent intent;

        // Each branch records which cell is being edited and its current Uri in static fields of
        // CollageEditingActivity, then launches the editor with request code 20; the intent
        // carries no extras, so those fields are the only hand-off this code makes.
        switch (v.getId()) {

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
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    // When drag action is released
    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving events for the drag; only a drop does any work.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            // v is the cell under the drop; the sender comes from the DragItem that onLongClick
            // attached as local state, which exists only for drags started in this process.
            ImageView receiverView = (ImageView) v;

            // Get data of dropped image
            ImageView senderView = (ImageView) ((DragItem) event.getLocalState()).dragView;

            // Swap the dragged view's image with this one
            ImageSwapHelper.finishSwap(senderView, v,
                    (Uri) ImageSwapHelper.swapImageContent(receiverView, senderView, senderView.getDrawable(), v));
        }
        return true;

    }

    // To start dragging from this view.
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The data that matters travels as the DragItem local state, not in the plain-text
            // ClipData; the shadow is drawn from the dragged view and flags are 0.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragItem(view),
                    0);
            // Consuming the long press keeps the view's click handler from also firing and opening
            // the editor.
            return true;
        }
    }

    // Local state of a drag: the view being dragged
    class DragItem {
        /**
         * Set once in the constructor and read by onDrag to find the source cell.
         */
        public View dragView;

        public DragItem(View view) {
            dragView = view;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base lifecycle behaviour.
        super.onResume();
    }
}
