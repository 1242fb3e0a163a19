/*
 * Shows six picked photos as a collage and lets the user restyle, edit and rearrange them.
 * onCreateView points a static list at the picked Uris, builds six rectangular GradientDrawable
 * backgrounds in a chain, wires click, long-press and drag listeners on each image, starts Picasso
 * loads and tags each image with its Uri. A tap stores the slot name and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult uses those fields to
 * replace that slot's picture, tag and list entry. A long press drags an image and a drop hands
 * both views to ImageSwapHelper. The public setters depend on the views and drawables from
 * onCreateView, so they must run after it.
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

public class Collage6Fragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * Static, so all instances of this class share one list; onCreateView assigns the picker's
     * list object itself, so edits here write straight into ImagePickerActivity.selectedImages.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;

    /**
     * Backgrounds of image1 to image6 in that order; kept as fields so applyCornerRadius can
     * change them later without touching the views.
     */
    public GradientDrawable drawable1;
    public GradientDrawable drawable2;
    public GradientDrawable drawable3;
    public GradientDrawable drawable4;
    public GradientDrawable drawable5;
    public GradientDrawable drawable6;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public Collage6Fragment2(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_6_3, container,false);

        imageUris = ImagePickerActivity.selectedImages;
        // Only the first drawable is created here; the rest come from the helper.
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0f);
        // Each helper call is given the drawable just made and returns the next one, so the six
        // are built strictly in order. Each returned drawable is then reset to a rectangle with
        // radius 0, so every image starts square-cornered.
        drawable2 = ImageSwapHelper.nextDrawable(this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0f);
        drawable3 = ImageSwapHelper.nextDrawable(this, R.color.colorPrimary, drawable2);
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0f);
        drawable4 = ImageSwapHelper.nextDrawable(this, R.color.colorPrimary, drawable3);
        drawable4.setShape(GradientDrawable.RECTANGLE);
        drawable4.setCornerRadius(0f);
        drawable5 = ImageSwapHelper.nextDrawable(this, R.color.colorPrimary, drawable4);
        drawable5.setShape(GradientDrawable.RECTANGLE);
        drawable5.setCornerRadius(0f);
        drawable6 = ImageSwapHelper.nextDrawable(this, R.color.colorPrimary, drawable5);
        drawable6.setShape(GradientDrawable.RECTANGLE);
        drawable6.setCornerRadius(0f);

        // Runs once, after the whole chain exists, with the sixth drawable.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, drawable6);

        // The casts need the layout fragment_collage_6_3 to hold a LinearLayout and
        // TouchImageViews under these ids, or they throw ClassCastException.
        containerLayout = (LinearLayout)rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);

        // Each image gets a fresh long-press listener to start a drag, and this fragment handles
        // its clicks and drops, so any of the six can be dropped on any other.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(drawable1);
        // setClipToOutline exists only from API 21; older devices skip it and draw the picture
        // without clipping to the background's shape.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }
        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(drawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }
        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(drawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }
        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(drawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }
        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(drawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }
        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(drawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. Every request is resized to 700x700
        // pixels, shows ic_add while loading and no_image on failure. get(0) to get(5) need at
        // least six picked images, or IndexOutOfBoundsException is thrown here.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each request goes to the helper with the image before it, and the object the helper
        // returns loads the next file: request1 with image1 leads to request2, and so on up to
        // request6.
        RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadInto(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadInto(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.loadInto(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // Only the sixth request is put into its image directly, with no callback; Picasso
        // delivers the bitmap asynchronously.
        request6.into(image6, null);

    // The tags hold each slot's current Uri; onClick reads them for the editor and
    // onActivityResult uses them with indexOf to find the list position.
    image1.setTag(imageUris.get(0));
    image2.setTag(imageUris.get(1));
    image3.setTag(imageUris.get(2));
    image4.setTag(imageUris.get(3));
    image5.setTag(imageUris.get(4));
    image6.setTag(imageUris.get(5));
        return rootView;
    }

    /**
     * The int widens to float for setCornerRadius. The views keep these same drawable objects, so
     * the new radius shows without setting any background again.
     */
    public void applyCornerRadius(int cornerRadius) {
        drawable1.setCornerRadius(cornerRadius);
        drawable2.setCornerRadius(cornerRadius);
        drawable3.setCornerRadius(cornerRadius);
        drawable4.setCornerRadius(cornerRadius);
        drawable5.setCornerRadius(cornerRadius);
        drawable6.setCornerRadius(cornerRadius);
    }

    /**
     * The resource is drawn as the image content and the color fills the view background behind
     * it. colorId is passed to setBackgroundColor, so it is used as a packed color value, not a
     * resource id.
     */
    public void setBackgroundImage(int resId, int colorId) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Integer division halves the value on every side, so two neighbours together give about the
     * requested gap: 7 gives 3 per side and 6 between adjacent images, and -5 gives -2. Each
     * image's parent must be a LinearLayout, or the cast throws.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image6.setLayoutParams(lp6);
    }

    /**
     * Halves the value the same way, giving the container equal margins on all four sides; its
     * parent must be a FrameLayout for the cast to succeed.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        containerLayout.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // Doubling before setImageMargins halves it leaves exactly the angle's magnitude: -7
        // becomes 14, then 7 pixels on every side. This overwrites any margins set through
        // setImageMargins directly.
        setImageMargins(2 * Math.abs(rotationAngle));
        // The int angle widens to float degrees; all six images turn by the same signed amount.
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }

    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 20, the one onClick starts the editor with, is handled; any other code returns
        // at once.
        switch (requestCode) {
            case 20:
                // Which slot to update comes from the static tag set in onClick, not from the
                // result intent. An unmatched tag changes nothing, but isActive is still cleared.
                if (resultCode == Activity.RESULT_OK && CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf compares by equals and returns the first match, so if one Uri
                        // was picked twice, the first copy in the list is replaced. A tag missing
                        // from the list gives -1, and set then throws IndexOutOfBoundsException.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // setImageURI bypasses Picasso, so the edited picture gets no 700x700
                        // resize, placeholder or error drawable.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        // The tag must track the list entry so a later edit of this slot finds its
                        // position again.
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Emptying the slot name keeps a later result from matching this slot
                        // again.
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
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                        imageUris.set(imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Reached only inside the RESULT_OK branch; a cancelled edit leaves isActive
                    // and currentCollageTag unchanged.
                    CollageEditingActivity.isActive = false;
                }
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null only for ids outside the six images, and those return before the activity is
        // started.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot name and the tapped image's Uri are handed over through static fields,
                // not intent extras; onActivityResult reads them back.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Fragment.startActivityForResult delivers the result to this fragment's onActivityResult
        // with code 20. isActive is not set here, yet the edit is applied only if it is true when
        // the result arrives.
        startActivityForResult(intent, 20);
    }

    public boolean onDrag(View view, DragEvent event) {
        // Only the drop is acted on; returning true for every event, ACTION_DRAG_STARTED included,
        // is what keeps the view receiving the drag and so the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView1 = (ImageView) view;
            // The target is the view this listener fired on; the source comes from the DragData
            // set at drag start, so a drop onto the same image passes one view as both.
            final ImageView imageView2 = (ImageView) ((DragData) event.getLocalState()).view;

            // The helper's return value is cast to Uri and given to applyTag with both views;
            // imageUris is not touched by a drop.
            Uri droppedUri = (Uri) ImageSwapHelper.swapDrawables(imageView1, imageView2, imageView2.getDrawable(), view);
            ImageSwapHelper.applyTag(imageView2, view, droppedUri);
        }
        return true;
    }


    /**
     * Holds no state; each image has its own instance, and the long-pressed view is the one
     * dragged.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener() {

        }

        public boolean onLongClick(View view) {
            // The ClipData carries empty text; the real payload is the source view, wrapped in
            // DragData as local state. Returning true consumes the long press, so the touch does
            // not also count as a click.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    /**
     * Inner class carrying the view a drag began on from onLongClick to onDrag.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
