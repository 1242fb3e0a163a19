/*
 * Builds an eight-slot photo collage screen: it inflates a layout, loads a picture from the shared
 * URI list into each slot, and wires every slot for tap-to-edit and long-press drag-to-swap.
 * onCreateView must run first, because it creates the slot views and their rectangle backgrounds
 * that the apply methods later change for corners, spacing and rotation. A tap stores the slot's
 * tag string and current Uri in static fields of CollageEditingActivity and starts the editor with
 * request code 20. onActivityResult reads those same fields back to replace that slot's Uri in the
 * list, on screen and in its tag. Drops go to ImageSwapHelper with the dragged view and the target
 * view.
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

/**
 * Acts as both the click listener and the drag listener for all eight slots. onClick tells slots
 * apart by view id, and onDrag finds the dragged slot through the event's local state.
 */
public class CollageLayoutFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View root;
    /**
     * Static, so every instance shares one list. onCreateView points it at the picker's list
     * object, and because Java assigns references without copying, set calls in onActivityResult
     * change that same list. At creation, index k holds slot k+1's image. Later code finds a
     * slot's entry with indexOf on the slot's tag, not by position.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;
    public ImageView backgroundView;
    /**
     * Each slot's tag holds the Uri it currently shows, and onClick and onActivityResult both rely
     * on it.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;
    /**
     * One background per slot. From Lollipop on, it is also the outline that clips the slot's
     * content, so changing its corner radius reshapes the visible image.
     */
    public GradientDrawable slotBackground1, slotBackground2, slotBackground3, slotBackground4 ,slotBackground5 ,
            slotBackground6 ,slotBackground7, slotBackground8;

    /**
     * Starts a drag when a slot is long-pressed. The clip data is empty, and the dragged view
     * travels as local state inside a DragPayload that onDrag reads back. Returning true consumes
     * the long press, so lifting the finger afterwards does not also fire onClick and open the
     * editor.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Wraps the view being dragged so that onDrag, which runs on the drop target, can reach the
     * source view.
     */
    class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_collage_8_1, container, false);

        imageUris = ImagePickerActivity.selectedImageUris;

        // The backgrounds are built as a chain: each helper call receives the previous drawable,
        // and its return value becomes the next slot's background. Every one starts as a
        // square-cornered rectangle, and applyCornerRadius changes the radius later.
        slotBackground1 = new GradientDrawable();
        slotBackground1.setShape(GradientDrawable.RECTANGLE);
        slotBackground1.setCornerRadius(0);
        slotBackground2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground1);
        slotBackground2.setShape(GradientDrawable.RECTANGLE);
        slotBackground2.setCornerRadius(0);
        slotBackground3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground2);
        slotBackground3.setShape(GradientDrawable.RECTANGLE);
        slotBackground3.setCornerRadius(0);
        slotBackground4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground3);
        slotBackground4.setShape(GradientDrawable.RECTANGLE);
        slotBackground4.setCornerRadius(0);
        slotBackground5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground4);
        slotBackground5.setShape(GradientDrawable.RECTANGLE);
        slotBackground5.setCornerRadius(0);
        slotBackground6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground5);
        slotBackground6.setShape(GradientDrawable.RECTANGLE);
        slotBackground6.setCornerRadius(0);
        slotBackground7 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground6);
        slotBackground7.setShape(GradientDrawable.RECTANGLE);
        slotBackground7.setCornerRadius(0);
        slotBackground8 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, slotBackground7);
        slotBackground8.setShape(GradientDrawable.RECTANGLE);
        slotBackground8.setCornerRadius(0);
        // The eighth background gets a separate helper call with the same color resource, because
        // no ninth drawable follows it.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, slotBackground8);

        // This is cast to LinearLayout, while applyContainerMargins casts its layout params to
        // FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
        this.container = (LinearLayout) root.findViewById(R.id.fl_Container_Fragment);
        backgroundView = root.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: a long press starts a drag, a tap opens the editor,
        // this fragment receives drops onto it, and it uses its own background drawable.
        image1 = root.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(slotBackground1);
        // setClipToOutline exists only from API 21. On older versions the image is not clipped,
        // and the corner radius shows only in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = root.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(slotBackground2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = root.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(slotBackground3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = root.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(slotBackground4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = root.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(slotBackground5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = root.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(slotBackground6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = root.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(slotBackground7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 = root.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(slotBackground8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        // Each helper call loads the previous request into its slot and hands back the loader for the next one
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request decodes to 700 by 700 pixels, shows the add icon while loading and shows
        // the no-image drawable on failure. The file path is the Uri's string form. Reading get(0)
        // through get(7) needs at least eight entries, and a shorter list throws
        // IndexOutOfBoundsException here.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Slot k receives request k through the helper call that also builds request k+1.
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
        RequestCreator request7 = ImageSwapHelper.loadInto(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.loadInto(request7, image7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        // Slot 8 has no later request to chain through, so it is loaded directly with no callback.
        request8.into(image8, null);

        // The tags are set after the loads are queued. They must hold Uri objects, because onClick
        // casts them back to Uri and onActivityResult looks them up in the list.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        return root;
    }

    /**
     * Changes all eight drawables in place. The views hold these same objects, so the new radius
     * takes effect without setting the backgrounds again. This works only after onCreateView has
     * created them; before that, the fields are null.
     */
    public void applyCornerRadius(int cornerRadius) {
        slotBackground1.setCornerRadius(cornerRadius);
        slotBackground2.setCornerRadius(cornerRadius);
        slotBackground3.setCornerRadius(cornerRadius);
        slotBackground4.setCornerRadius(cornerRadius);
        slotBackground5.setCornerRadius(cornerRadius);
        slotBackground6.setCornerRadius(cornerRadius);
        slotBackground7.setCornerRadius(cornerRadius);
        slotBackground8.setCornerRadius(cornerRadius);

    }

    /**
     * The image resource is drawn on top of the solid color, so the color shows through any
     * transparent areas of the image.
     */
    public void setBackgroundImageAndColor(int backgroundResource, int color) {
        this.backgroundView.setImageResource(backgroundResource);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Gives each slot half the margin on every side, so two neighbouring slots end up one full
     * margin apart. At the outer edge, the container's half from applyContainerMargins plus the
     * slot's half gives the same gap. Integer division drops odd remainders: margin 9 gives 4 per
     * side, so neighbours sit 8 apart. Each cast needs the slot's parent to be a LinearLayout, and
     * calling setLayoutParams again makes the new margins trigger a fresh layout.
     */
    public void applyImageMargins(int margin) {
        int halfMargin = margin / 2;

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        params1.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image1.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        params2.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        params3.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) this.image4.getLayoutParams();
        params4.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image4.setLayoutParams(params4);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) this.image5.getLayoutParams();
        params5.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image5.setLayoutParams(params5);
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) this.image6.getLayoutParams();
        params6.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image6.setLayoutParams(params6);
        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) this.image7.getLayoutParams();
        params7.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image7.setLayoutParams(params7);
        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) this.image8.getLayoutParams();
        params8.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.image8.setLayoutParams(params8);
    }

    /**
     * Puts half the value on each side of the container. Together with the slots' half margins
     * from applyImageMargins, the outer edges then match the gap between slots.
     */
    public void applyContainerMargins(int margin) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        int halfMargin = margin / 2;
        params.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        this.container.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // Margins grow with the angle so rotated images stay inside their slots
        int margin = Math.abs(rotation);

        // This replaces any margins set by applyImageMargins. Example: rotation -12 gives a margin
        // of 12 on every side and turns each slot 12 degrees counter-clockwise about its center.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        this.image1.setLayoutParams(params1);
        this.image1.setRotation(rotation);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        this.image2.setLayoutParams(params2);
        this.image2.setRotation(rotation);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        this.image3.setLayoutParams(params3);
        this.image3.setRotation(rotation);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) this.image4.getLayoutParams();
        params4.setMargins(margin, margin, margin, margin);
        this.image4.setLayoutParams(params4);
        this.image4.setRotation(rotation);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) this.image5.getLayoutParams();
        params5.setMargins(margin, margin, margin, margin);
        this.image5.setLayoutParams(params5);
        this.image5.setRotation(rotation);
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) this.image6.getLayoutParams();
        params6.setMargins(margin, margin, margin, margin);
        this.image6.setLayoutParams(params6);
        this.image6.setRotation(rotation);
        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) this.image7.getLayoutParams();
        params7.setMargins(margin, margin, margin, margin);
        this.image7.setLayoutParams(params7);
        this.image7.setRotation(rotation);
        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) this.image8.getLayoutParams();
        params8.setMargins(margin, margin, margin, margin);
        this.image8.setLayoutParams(params8);
        this.image8.setRotation(rotation);
    }

    /**
     * Only request code 20, started by onClick, is handled, and the returned Intent is never read.
     * The target slot comes from the static tag string that was set before launch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    // The result is applied only while the isActive flag is on. The flag is
                    // cleared at the end whether or not any tag string matched.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf returns the first list entry equal to the slot's current
                            // Uri; if the tag is missing it returns -1, and set then throws. The
                            // list entry, the shown image and the tag all switch to the edited
                            // Uri. The tag string is then emptied so a later result cannot reuse
                            // it.
                            imageUris.set(imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                            this.image1.setImageURI(CollageEditingActivity.imageUri);
                            this.image1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                            this.image2.setImageURI(CollageEditingActivity.imageUri);
                            this.image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                            this.image3.setImageURI(CollageEditingActivity.imageUri);
                            this.image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(this.image4.getTag()), CollageEditingActivity.imageUri);
                            this.image4.setImageURI(CollageEditingActivity.imageUri);
                            this.image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(this.image5.getTag()), CollageEditingActivity.imageUri);
                            this.image5.setImageURI(CollageEditingActivity.imageUri);
                            this.image5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            imageUris.set(imageUris.indexOf(this.image6.getTag()), CollageEditingActivity.imageUri);
                            this.image6.setImageURI(CollageEditingActivity.imageUri);
                            this.image6.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                            imageUris.set(imageUris.indexOf(this.image7.getTag()), CollageEditingActivity.imageUri);
                            this.image7.setImageURI(CollageEditingActivity.imageUri);
                            this.image7.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                            imageUris.set(imageUris.indexOf(this.image8.getTag()), CollageEditingActivity.imageUri);
                            this.image8.setImageURI(CollageEditingActivity.imageUri);
                            this.image8.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                }
                break;
        }
    }

    /**
     * Records which slot was tapped and its current Uri in static fields, then starts the image
     * editor for a result; onActivityResult reads the same fields. A view with any other id
     * returns early, so intent is always assigned before it is used.
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {

            case R.id.iv_Image1:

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
            case R.id.iv_Image7:

                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);

                break;
            case R.id.iv_Image8:

                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);

                break;
            default:
                return;
        }

        startActivityForResult(intent, 20);
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, so each slot keeps receiving
     * this drag's events and can accept the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // On the drop, swap the dragged image with the one it was dropped on
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The local state is the DragPayload built by DragStartListener, which is how the
            // source view is found. If a slot is dropped on itself, the source and target are the
            // same view.
            ImageView targetView = (ImageView) view;
            ImageView sourceView = (ImageView) ((DragPayload) dragEvent.getLocalState()).view;
            // The result of swapDrawables is cast to Uri and passed to finishSwap along with both
            // views; a result that is not a Uri throws ClassCastException.
            ImageSwapHelper.finishSwap(sourceView, view, (Uri) ImageSwapHelper.swapDrawables(targetView, sourceView, sourceView.getDrawable(), view));
        }
        return true;
    }

    /**
     * It only calls the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
