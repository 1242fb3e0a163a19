/*
 * Shows five photos in one collage layout. onCreateView points the static URI list at the picker's
 * selection, gives each slot its own rectangular background, wires click, long-click and drag
 * handling, starts the image loads and stores each slot's URI in its view tag. A tap records the
 * slot label and URI in static fields of CollageEditingActivity and opens the editor, and
 * onActivityResult reads them back to replace that slot's URI. A long press starts a drag, and a
 * drop swaps images between slots through ImageSwapHelper. The styling setters use fields assigned
 * in onCreateView, so they only work after it has run.
 */
package app.collage.fragment;

import com.squareup.picasso.Picasso;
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

import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the click and drag listener for all five photo views, so onClick tells the slots apart
 * by view id and onDrag by the view passed in.
 */
public class CollageFragment extends Fragment implements View.OnClickListener
        , View.OnDragListener {
    /**
     * Static, so the list is shared by every instance and outlives the fragment; onCreateView
     * makes it refer to the picker's own list, so the set calls in onActivityResult change that
     * list as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout containerLayout;
    public ImageView backgroundImage;
    /**
     * Five photo slots in layout order; each view's tag holds the URI it currently shows, which
     * the click, result and drop handlers read and update.
     */
    public TouchImageView photoView1;
    public TouchImageView photoView2;
    public TouchImageView photoView3;
    public TouchImageView photoView4;
    public TouchImageView photoView5;
    public View rootView;
    /**
     * One background per slot, kept as fields so applyCornerRadius can reshape them later; because
     * the views clip to their outline, the radius also rounds the photos.
     */
    public GradientDrawable slotBackground1;
    public GradientDrawable slotBackground2;
    public GradientDrawable slotBackground3;
    public GradientDrawable slotBackground4;
    public GradientDrawable slotBackground5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // root view
        rootView = inflater.inflate(R.layout.fragment_collage_5_11, container, false);
        // The list needs at least five entries, since the loads and tags below read indexes 0 to 4
        // and would throw IndexOutOfBoundsException otherwise.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Each slot gets a separate drawable object; the radius starts at 0 for square corners.
        slotBackground1 = new GradientDrawable();
        slotBackground1.setShape(GradientDrawable.RECTANGLE);
        slotBackground1.setCornerRadius(0f);
        // The helper receives the fragment, a color resource and the previous drawable, and its
        // return value becomes the next slot's background; shape and radius are set again on each
        // returned drawable.
        slotBackground2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground1);
        slotBackground2.setShape(GradientDrawable.RECTANGLE);
        slotBackground2.setCornerRadius(0f);
        slotBackground3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground2);
        slotBackground3.setShape(GradientDrawable.RECTANGLE);
        slotBackground3.setCornerRadius(0f);
        slotBackground4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground3);
        slotBackground4.setShape(GradientDrawable.RECTANGLE);
        slotBackground4.setCornerRadius(0f);
        slotBackground5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground4);
        slotBackground5.setShape(GradientDrawable.RECTANGLE);
        slotBackground5.setCornerRadius(0f);
        // The last drawable is passed to applyColor with the same color resource, since no further
        // background is created after it.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, slotBackground5);

        // container layout
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        // background image
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        // Part 1 frame
        photoView1 = rootView.findViewById(R.id.iv_Image1);
        // A long press starts a drag, a tap opens the editor, and this view also accepts drops;
        // the other four slots are wired the same way.
        photoView1.setOnLongClickListener(new ImageLongClickListener());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        photoView1.setBackground(slotBackground1);
        // setClipToOutline exists from API 21; it makes the photo follow the background outline,
        // so rounded corners from applyCornerRadius also cut the image, while older versions skip
        // clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoView1.setClipToOutline(true);
        }
        // Part 2 frame
        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new ImageLongClickListener());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        photoView2.setBackground(slotBackground2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoView2.setClipToOutline(true);
        }
        // Part 3 frame
        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new ImageLongClickListener());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        photoView3.setBackground(slotBackground3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoView3.setClipToOutline(true);
        }
        // Part 4 frame
        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new ImageLongClickListener());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        photoView4.setBackground(slotBackground4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoView4.setClipToOutline(true);
        }
        // Part 5 frame
        photoView5 = rootView.findViewById(R.id.iv_Image5);
        photoView5.setOnLongClickListener(new ImageLongClickListener());
        photoView5.setOnClickListener(this);
        photoView5.setOnDragListener(this);
        photoView5.setBackground(slotBackground5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoView5.setClipToOutline(true);
        }

        // image 1
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The request reads the file whose path is the URI's string form. Each request scales the
        // image to 700 by 700 pixels, shows ic_add while loading and no_image if loading fails.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // image 2
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, photoView1, null, this)
                .load(new File(imageUris.get(1).toString()));
        // Each earlier request is handed to the helper together with the view it belongs to, and
        // the object the helper returns starts the next load; only the fifth request is placed
        // into its view directly, at the end of the chain.
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        // image 3
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, photoView2, null, this)
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        // image 4
        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, photoView3, null, this)
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // image 5
        RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, photoView4, null, this)
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        // Passing null means no success or error callback for this load.
        request5.into(photoView5, null);

        // save in tags
        photoView1.setTag(imageUris.get(0));
        // As with slot 1, each slot's tag records the URI at its own list index, so slots and list
        // start out aligned; clicks, results and drops keep the tags in step with what is shown.
        photoView2.setTag(imageUris.get(1));
        photoView3.setTag(imageUris.get(2));
        photoView4.setTag(imageUris.get(3));
        photoView5.setTag(imageUris.get(4));
        return rootView;
    }

    /**
     * Changes the radius on the five shared background drawables; since the views clip to them
     * from API 21, the photos get the same corners. The int is applied as a radius in pixels.
     */
    public void applyCornerRadius(int corner) {
        slotBackground1.setCornerRadius(corner);
        slotBackground2.setCornerRadius(corner);
        slotBackground3.setCornerRadius(corner);
        slotBackground4.setCornerRadius(corner);
        slotBackground5.setCornerRadius(corner);
    }

    /**
     * backgroundStyle is a drawable resource id shown as the image, while backgroundColor is a
     * color value, not a resource id, painted behind it.
     */
    public void setBackgroundStyle(int backgroundStyle, int backgroundColor) {
        backgroundImage.setImageResource(backgroundStyle);
        backgroundImage.setBackgroundColor(backgroundColor);
    }

    /**
     * Gives every photo half the margin on each side, so two neighbouring photos end up a full
     * margin apart while the outer edge gets half. For example margin 10 gives 5 per side and a
     * 10-pixel gap between photos; an odd value such as 7 rounds down to 3 per side. The casts
     * require each photo's parent to be a LinearLayout.
     */
    public void setPhotoMargins(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoView1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params back triggers a new layout pass so the changed margins take effect.
        photoView1.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) photoView2.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        photoView2.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) photoView3.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        photoView3.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) photoView4.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        photoView4.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) photoView5.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        photoView5.setLayoutParams(params);
    }

    /**
     * Applies half the margin on every side of the photo container, whose parent must be a
     * FrameLayout for the cast; margin 20 leaves a 10-pixel border.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Rotates every photo by the given number of degrees and sets each side's margin to its
     * absolute value, so -15 and 15 both leave 15 pixels of space on each side for the turned
     * corners. These margins replace any set by setPhotoMargins, so whichever of the two runs last
     * wins.
     */
    public void applyPhotoRotation(int rotation) {
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoView1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        photoView1.setLayoutParams(params);
        photoView1.setRotation(rotation);
        params = (LinearLayout.LayoutParams) photoView2.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        photoView2.setLayoutParams(params);
        photoView2.setRotation(rotation);
        params = (LinearLayout.LayoutParams) photoView3.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        photoView3.setLayoutParams(params);
        photoView3.setRotation(rotation);
        params = (LinearLayout.LayoutParams) photoView4.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        photoView4.setLayoutParams(params);
        photoView4.setRotation(rotation);
        params = (LinearLayout.LayoutParams) photoView5.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        photoView5.setLayoutParams(params);
        photoView5.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed result for request code 20, the code onClick uses, and only
        // while CollageEditingActivity.isActive is true.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isActive) {
                    // The label stored by onClick picks the slot. The view's old tag is looked up
                    // in the list and replaced with the edited URI, so it must still be present or
                    // indexOf gives -1 and set throws; if two slots hold the same URI, indexOf
                    // finds the first. The view then shows the new URI, its tag is updated and the
                    // label is cleared.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        imageUris.set(imageUris.indexOf(photoView1.getTag()), CollageEditingActivity.imageUri);
                        photoView1.setImageURI(CollageEditingActivity.imageUri);
                        photoView1.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(photoView2.getTag()), CollageEditingActivity.imageUri);
                        photoView2.setImageURI(CollageEditingActivity.imageUri);
                        photoView2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        imageUris.set(imageUris.indexOf(photoView3.getTag()), CollageEditingActivity.imageUri);
                        photoView3.setImageURI(CollageEditingActivity.imageUri);
                        photoView3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        imageUris.set(imageUris.indexOf(photoView4.getTag()), CollageEditingActivity.imageUri);
                        photoView4.setImageURI(CollageEditingActivity.imageUri);
                        photoView4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        imageUris.set(imageUris.indexOf(photoView5.getTag()), CollageEditingActivity.imageUri);
                        photoView5.setImageURI(CollageEditingActivity.imageUri);
                        photoView5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Cleared even when no label matched, so a later result with code 20 is
                    // ignored until the flag is set again.
                    CollageEditingActivity.isActive = false;
                }
            }
        }
    }

    /**
     * Each slot stores its label and current URI in CollageEditingActivity's static fields before
     * the editor opens; onActivityResult reads the label back to know which slot to update.
     * Starting the activity from the fragment routes its result here, and views with other ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) photoView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) photoView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) photoView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) photoView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) photoView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Starts a drag with an empty clip, a shadow drawn from the pressed view and a DragPayload
     * carrying that view as local state. Returning true consumes the long press, so the tap
     * handler does not also open the editor.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragPayload(v)
                    , 0);
            return true;
        }
    }

    /**
     * Local drag state pointing at the view the drag started from; onDrag casts the local state
     * back to this type, so every drag these views receive must start from ImageLongClickListener.
     */
    class DragPayload {
        public View dragView;
        public DragPayload(View view) {
            this.dragView = view;
        }
    }

    /**
     * Returns true for every event because a view that declines ACTION_DRAG_STARTED gets no
     * further events for that drag, including the drop. Only the drop is handled: v is the target,
     * the payload gives the source, and draggedToImageDrawable actually holds the source view's
     * drawable.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView draggedToView = (ImageView) v;
            ImageView draggedFromView = (ImageView) ((DragPayload) event.getLocalState()).dragView;
            Drawable draggedToImageDrawable = draggedFromView.getDrawable();
            // swapIntoTarget returns the target's previous tag, read as a Uri, and finishSwap
            // receives it together with the source and target views.
            Uri oldDraggedToTagValue = (Uri) ImageSwapHelper.swapIntoTarget(draggedToView, draggedFromView, draggedToImageDrawable, v);
            ImageSwapHelper.finishSwap(draggedFromView, v, oldDraggedToTagValue);
        }
        return true;
    }

    @Override
    public void onResume() {
        // Adds nothing to the base lifecycle step; all setup happens once in onCreateView.
        super.onResume();
    }
}
