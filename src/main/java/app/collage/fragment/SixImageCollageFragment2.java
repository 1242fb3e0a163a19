/*
 * Shows six picked images in a collage layout. Long-pressing one image and dropping it on another
 * swaps the two, and tapping one opens an image editor. onCreateView inflates the layout, adopts
 * the shared picked-image list, builds one border per slot, wires each view's listeners and queues
 * the six file loads. Each view's tag holds its current Uri: onClick passes that Uri and a slot
 * name to the editor through static fields of CollageEditingActivity, and onActivityResult writes
 * the edited Uri back into the view, its tag and the list. The public setters restyle the collage
 * afterwards and need onCreateView to have run first.
 */
package app.collage.fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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

import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

public class SixImageCollageFragment2 extends Fragment
    implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list. onCreateView replaces it with
     * the picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
    /**
     * One view per slot; each view's tag holds the Uri now shown in it, and onClick and
     * onActivityResult read and write that tag.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public View rootView;

    // Borders drawable
    public GradientDrawable borderDrawable1;
    /**
     * Built in onCreateView and kept so that applyCornerRadius can reshape every slot's background
     * later.
     */
    public GradientDrawable borderDrawable2;
    public GradientDrawable borderDrawable3;
    public GradientDrawable borderDrawable4;
    public GradientDrawable borderDrawable5;
    public GradientDrawable borderDrawable6;


    // Drag states
    class DragState {
        /**
         * The view whose long press began the drag; onDrag reads it back from the event's local
         * state as the source of the swap.
         */
        public View dragView;

        public DragState(View view) {
            dragView = view;
        }
    }


    // Starts dragging an image view when it is long-clicked
    private final class LongClickDragStarter implements View.OnLongClickListener {

        /**
         * Returning true consumes the long press, so the click listener does not also fire and the
         * editor is not opened.
         */
        public boolean onLongClick(View v) {
            // On drag starts
            DragState shadowState = new DragState(v);
            // The clip data is empty because nothing is read from it; the source view travels only
            // as local state.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);

            // shadowState becomes the drag's local state, which onDrag casts back to DragState on
            // drop; the shadow is drawn from the view itself.
            v.startDrag(clipData, shadow, shadowState, 0);
            return true;
        }
    }


    /**
     * Needs at least six entries in ImagePickerActivity.selectedImageUris, since get(0) to get(5)
     * below throw IndexOutOfBoundsException on a shorter list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_1, container, false);
        // Assigns the same list object, not a copy, so the set calls in onActivityResult change
        // the list the picker's field referred to at this moment.
        imageUris = ImagePickerActivity.selectedImageUris;


        // Setting borders drawable
        // Border 1
        borderDrawable1 = new GradientDrawable();
        // Every border starts as a square-cornered rectangle until applyCornerRadius changes it.
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);

        // Border 2
        borderDrawable2 = ImageSwapHelper.createNextBorder(this, R.color.colorPrimary, borderDrawable1);
        // Each of borders 2 to 6 comes from ImageSwapHelper.createNextBorder given the border
        // before it, so they have to be built in this order.
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);

        // Border 3
        borderDrawable3 = ImageSwapHelper.createNextBorder(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0);

        // Border 4
        borderDrawable4 = ImageSwapHelper.createNextBorder(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0);

        // Border 5
        borderDrawable5 = ImageSwapHelper.createNextBorder(this, R.color.colorPrimary, borderDrawable4);
        borderDrawable5.setShape(GradientDrawable.RECTANGLE);
        borderDrawable5.setCornerRadius(0);

        // Border 6
        borderDrawable6 = ImageSwapHelper.createNextBorder(this, R.color.colorPrimary, borderDrawable5);
        borderDrawable6.setShape(GradientDrawable.RECTANGLE);
        borderDrawable6.setCornerRadius(0);
        // Only the last border is passed to applyBorderColor here.
        ImageSwapHelper.applyBorderColor(this, R.color.colorPrimary, borderDrawable6);


        // Setting up the views
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-press drag starter, while this fragment is the click and
        // drag listener for all six. It tells them apart by view id or by the drag's local state.
        imageView1.setOnLongClickListener(new LongClickDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // The slot's border becomes its background, which is what applyCornerRadius later
        // reshapes.
        imageView1.setBackground(borderDrawable1);
        // From API 21 the view clips its picture to the outline of that background, so a corner
        // radius rounds the image too; on older versions only the border is rounded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(borderDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(borderDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(borderDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }
        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickDragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(borderDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }
        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickDragStarter());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setBackground(borderDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);
        }


        // Load images from files, each request resized to 700x700
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The Uri's string form is used as a file path. Picasso shows ic_add while the file loads
        // and no_image if loading fails.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Request 1 goes with imageView1 to ImageSwapHelper.loadIntoView, and the value it returns
        // starts request 2. Each request is handed on to the next slot the same way.
        RequestCreator request2 = ImageSwapHelper.loadIntoView(request1, imageView1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoView(request2, imageView2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoView(request3, imageView3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoView(request4, imageView4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.loadIntoView(request5, imageView5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // Only the sixth request is put into its view directly here, with no callback.
        request6.into(imageView6, null);
        // Tags are set as soon as the loads are queued. onClick and onActivityResult take the
        // slot's Uri from the tag, not from the loaded picture.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));


        return rootView;
    }


    /**
     * Radius in pixels for all six borders; pictures follow it only where outline clipping was
     * turned on. The borders are null until onCreateView runs.
     */
    public void applyCornerRadius(int cornerRadius) {
        // Set corner radius for all borders
        borderDrawable1.setCornerRadius(cornerRadius);
        borderDrawable2.setCornerRadius(cornerRadius);
        borderDrawable3.setCornerRadius(cornerRadius);
        borderDrawable4.setCornerRadius(cornerRadius);
        borderDrawable5.setCornerRadius(cornerRadius);
        borderDrawable6.setCornerRadius(cornerRadius);
    }


    /**
     * resId sets the picture. colorId goes straight to setBackgroundColor, which reads it as a
     * packed ARGB color value, not as a resource id.
     */
    public void setBackgroundImage(int resId, int colorId) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(colorId);
    }


    /**
     * Gives each image half of spaceMargins on every side, rounded down; for example, 9 gives 4
     * pixels. The casts need each image's parent to be a LinearLayout. These margins and those set
     * by setImagesRotation overwrite each other, so the last call wins.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)imageView1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)imageView2.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams)imageView4.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams)imageView5.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams)imageView6.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView6.setLayoutParams(lp6);
    }


    /**
     * Halves the margin the same way for the container, so 10 gives 5 on each side. The cast needs
     * the container's parent to be a FrameLayout.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)containerLayout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        containerLayout.setLayoutParams(lp);
    }


    /**
     * Turns every image by rotationAngel degrees and sets its margins on every side to the angle's
     * absolute value. For example, -15 gives a rotation of -15 and margins of 15, replacing any
     * margins from setImageMargins.
     */
    public void setImagesRotation(int rotationAngel) {
        int absRotationAngle = Math.abs(rotationAngel);

        // Rotating image 1
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)imageView1.getLayoutParams();
        lp1.setMargins(absRotationAngle, absRotationAngle, absRotationAngle, absRotationAngle);
        imageView1.setLayoutParams(lp1);
        imageView1.setRotation(rotationAngel);

        // Rotating image 2
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)imageView2.getLayoutParams();
        lp2.setMargins(absRotationAngle, absRotationAngle, absRotationAngle, absRotationAngle);
        imageView2.setLayoutParams(lp2);
        imageView2.setRotation(rotationAngel);

        // Rotating image 3
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
        lp3.setMargins(absRotationAngle, absRotationAngle, absRotationAngle, absRotationAngle);
        imageView3.setLayoutParams(lp3);
        imageView3.setRotation(rotationAngel);

        // Rotating image 4
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams)imageView4.getLayoutParams();
        lp4.setMargins(absRotationAngle, absRotationAngle, absRotationAngle, absRotationAngle);
        imageView4.setLayoutParams(lp4);
        imageView4.setRotation(rotationAngel);

        // Rotating image 5
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams)imageView5.getLayoutParams();
        lp5.setMargins(absRotationAngle, absRotationAngle, absRotationAngle, absRotationAngle);
        imageView5.setLayoutParams(lp5);
        imageView5.setRotation(rotationAngel);

        // Rotating image 6
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams)imageView6.getLayoutParams();
        lp6.setMargins(absRotationAngle, absRotationAngle, absRotationAngle, absRotationAngle);
        imageView6.setLayoutParams(lp6);
        imageView6.setRotation(rotationAngel);
    }


    /**
     * Acts only on RESULT_OK for request code 20, the code onClick opens the editor with. Any
     * other result leaves the views and the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Replace the edited image with the returned one
                    if (CollageEditingActivity.isActive) {
                        // The tag set in onClick picks one of the six slots, "img1" to "img6"; the
                        // list index is that of the slot's picture. Clearing it afterwards means a
                        // later result with no new tag matches no slot.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the list position of the slot's old Uri, so that tag
                            // must still be an element of imageUris. The new Uri then replaces the
                            // old one in the list, in the view and in the tag.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            // The edited picture is set directly, without Picasso's 700x700 resize
                            // or its placeholder.
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(imageView5.getTag()), CollageEditingActivity.imageUri);
                            imageView5.setImageURI(CollageEditingActivity.imageUri);
                            imageView5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            imageUris.set(imageUris.indexOf(imageView6.getTag()), CollageEditingActivity.imageUri);
                            imageView6.setImageURI(CollageEditingActivity.imageUri);
                            imageView6.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Cleared whether or not a slot matched, so any later result is skipped
                        // until isActive is set again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }


    /**
     * Records the tapped slot's name and current Uri in static fields of CollageEditingActivity,
     * then opens ImageEditActivity with request code 20 so that the answer returns to
     * onActivityResult. Clicks on any other view start nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag is the slot's current Uri, set in onCreateView or after an earlier edit.
                CollageEditingActivity.imageUri = (Uri)imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri)imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri)imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri)imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri)imageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri)imageView6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                return;
        }
    }


    /**
     * Returns true for every drag event, which keeps each slot receiving events for the whole
     * drag; only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View droppedView, DragEvent event) {
        switch (event.getAction()) {
            // The local state is the DragState built in onLongClick, so dragView is the slot that
            // was picked up and droppedView is the slot under the drop. draggedOnViewImage holds
            // the picked-up view's drawable, which goes to ImageSwapHelper.swapImages along with
            // both views.
            case DragEvent.ACTION_DROP: {
                // Get view being dropped on
                ImageView draggedOnView = (ImageView) droppedView;
                // Get drag state info
                DragState dragState = (DragState) event.getLocalState();
                // Get dragged view
                ImageView draggedView = (ImageView) dragState.dragView;

                // Get Drawable from the dragged view
                Drawable draggedOnViewImage = draggedView.getDrawable();
                // Swap image on draggedView and draggedOnView
                Uri uri = (Uri)ImageSwapHelper.swapImages(draggedOnView, draggedView, draggedOnViewImage, droppedView);
                // The Uri that swapImages returns is passed with both views to
                // ImageSwapHelper.setSwappedUri.
                ImageSwapHelper.setSwappedUri(draggedView, droppedView, uri);
            }
            break;
        }
        return true;
    }


    /**
     * Only calls the superclass; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
