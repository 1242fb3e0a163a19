/*
 * Shows three picked photos in a collage, lets a tap send one to the image editor and a long press
 * drag it onto another slot, and offers setters for corner radius, spacing, rotation and backdrop.
 * onCreateView wires each slot's view to its own background drawable and to this fragment's click
 * and drag handlers. It then queues Picasso loads of list entries 0 to 2 and stores each Uri in
 * its view's tag. onClick puts the slot name and Uri into static fields of CollageEditingActivity
 * and starts the editor with request code 20. onActivityResult reads those fields back to replace
 * that slot's picture, tag and list entry.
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
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class Collage3Fragment2 extends Fragment
        implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public TouchImageView imageView1, imageView2, imageView3;
    public ImageView backgroundImage;
    public LinearLayout containerLayout;
    /**
     * One drawable per slot, installed as that view's background; with outline clipping on, its
     * shape and radius also cut the picture, which is how setCornerRadius reaches the photos.
     */
    public GradientDrawable background1, background2, background3;
    /**
     * Static, so every instance of this class shares it; onCreateView replaces it with the
     * picker's own list object, so set calls in onActivityResult also change
     * ImagePickerActivity.selectedUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_3_14, container, false);

        imageUris = ImagePickerActivity.selectedUris;

        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0f);
        // Each helper call takes the fragment, a color resource and the previous drawable, and its
        // return value becomes the next slot's drawable, which is then reset to a square-cornered
        // rectangle.
        background2 = ImageSwapHelper.applyColorAndNext(Collage3Fragment2.this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0f);
        background3 = ImageSwapHelper.applyColorAndNext(Collage3Fragment2.this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0f);
        // background3 goes to applyColor, whose result, if any, is not used.
        ImageSwapHelper.applyColor(Collage3Fragment2.this, R.color.colorPrimary, background3);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener to start a drag, and the fragment as its
        // click and drag listener, so one handler serves all three views and tells them apart by
        // id or by the view passed in.
        imageView1.setOnLongClickListener(new LongClickDragListener());
        imageView1.setOnClickListener(Collage3Fragment2.this);
        imageView1.setOnDragListener(Collage3Fragment2.this);
        imageView1.setBackground(background1);
        // Outline clipping exists from API 21; there the picture is cut to the background's
        // outline so rounded corners show on the photo, while older devices do not clip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragListener());
        imageView2.setOnClickListener(Collage3Fragment2.this);
        imageView2.setOnDragListener(Collage3Fragment2.this);
        imageView2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragListener());
        imageView3.setOnClickListener(Collage3Fragment2.this);
        imageView3.setOnDragListener(Collage3Fragment2.this);
        imageView3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        Picasso imageLoader = Picasso.with(getActivity());

        // The list needs at least three entries, since indexes 0 to 2 are read here and below;
        // fewer throws IndexOutOfBoundsException. The Uri's string form is used as a file path.
        RequestCreator builder = imageLoader.load(new File(imageUris.get(0).toString()));
        // Each picture is decoded to 700 by 700 pixels, shows ic_add while loading and no_image if
        // the file cannot be read.
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);

        // The built request goes with imageView1 to ImageSwapHelper.loadInto, whose return value
        // starts the request for entry 1, so each step pairs slot n with entry n-1.
        builder = ImageSwapHelper.loadInto(builder, imageView1, null, Collage3Fragment2.this)
                .load(new File(imageUris.get(1).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);

        builder = ImageSwapHelper.loadInto(builder, imageView2, null, Collage3Fragment2.this)
                .load(new File(imageUris.get(2).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);
        // The last request goes straight into imageView3 with no callback, ending the chain.
        builder.into(imageView3, null);

        // The tag holds each slot's current Uri: onClick sends it to the editor, onActivityResult
        // finds it in imageUris, and onDrag passes the views to swapTags.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * Sets one radius on all three backgrounds; on API 21 and up this also rounds the pictures
     * through outline clipping, and zero gives square corners again.
     */
    public void setCornerRadius(int corner_radius) {
        background1.setCornerRadius(corner_radius);
        background2.setCornerRadius(corner_radius);
        background3.setCornerRadius(corner_radius);
    }

    /**
     * The second argument goes to setBackgroundColor, so it is read as a packed ARGB color, not a
     * resource id; it shows wherever the resId image is transparent or does not cover the view.
     */
    public void setImageResourceAndColor(int resId, int drawable_id) {
        backgroundImage.setImageResource(resId);
        backgroundImage.setBackgroundColor(drawable_id);
    }

    /**
     * Half the value goes on each side so two neighbouring views end up the full value apart;
     * integer division drops an odd remainder, e.g. 5 gives 2 per side and a gap of 4. Each view's
     * parent must be a LinearLayout, or the cast throws ClassCastException.
     */
    public void setImageMargins(int padding) {
        LinearLayout.LayoutParams params1 =
                (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params1.setMargins(padding/2, padding/2, padding/2, padding/2);
        imageView1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 =
                (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params2.setMargins(padding/2, padding/2, padding/2, padding/2);
        imageView2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 =
                (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params3.setMargins(padding/2, padding/2, padding/2, padding/2);
        imageView3.setLayoutParams(params3);
    }

    /**
     * Same halving for the outer container, e.g. 10 gives 5 on each edge; its parent must be a
     * FrameLayout for the cast to hold.
     */
    public void setContainerMargins(int padding) {
        FrameLayout.LayoutParams params1 =
                (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params1.setMargins(padding/2, padding/2, padding/2, padding/2);
        containerLayout.setLayoutParams(params1);
    }

    public void setRotationAndMargins(int angle) {
        // The margin is the angle's magnitude and is not halved, so -15 and 15 both give 15 on
        // every side of every view.
        int margin = Math.abs(angle);

        LinearLayout.LayoutParams params1 =
                (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(params1);
        // setRotation takes degrees and turns the view about its pivot, which is its center unless
        // a pivot was set.
        imageView1.setRotation(angle);

        LinearLayout.LayoutParams params2 =
                (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params2.setMargins(margin, margin, margin, margin);
        imageView2.setLayoutParams(params2);
        imageView2.setRotation(angle);

        LinearLayout.LayoutParams params3 =
                (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params3.setMargins(margin, margin, margin, margin);
        imageView3.setLayoutParams(params3);
        imageView3.setRotation(angle);

    }

    /**
     * Acts only on request code 20 from onClick with RESULT_OK. currentCollageTag picks the slot,
     * and it and isActive are reset so a stale result is not applied again. An unmatched name
     * updates no slot but still clears isActive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 20 ties this branch to the requests onClick starts; other codes are
                // ignored.
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf must run before the tag is replaced, since it finds the list
                            // entry by the old Uri; with duplicate Uris the first match is the one
                            // replaced, and the tag must be in the list, as -1 makes set throw.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI bypasses Picasso, so the edited picture is not resized
                            // to 700 by 700 and gets no placeholder or error image.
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
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The slot is picked by view id and other ids do nothing. The static fields are the only
        // channel to ImageEditActivity and back, so a second tap before a result overwrites the
        // first slot's name and Uri.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Only drops are handled; returning true for every event, including ACTION_DRAG_STARTED,
        // is what keeps each view receiving the later drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView toview = (ImageView) view;
            // Local state comes from LongClickDragListener, so a drag started any other way fails
            // this cast; dropping a view on itself makes from and view the same object.
            ImageView from =
                    (ImageView) ((DragLocalState) event.getLocalState()).view;
            // swapImages gets both views and the source drawable; its result is cast to Uri and
            // passed with both views to swapTags.
            ImageSwapHelper.swapTags(from, view, (Uri) ImageSwapHelper.swapImages(toview, from, from.getDrawable(), view));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Starts dragging the long-pressed image so it can be dropped onto another one.
    private final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is an empty placeholder; the dragged view travels in DragLocalState,
            // which is only readable inside this app with flags 0. Returning true consumes the
            // long press, so releasing the finger does not also fire onClick.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragLocalState(view), 0);
            return true;
        }
    }

    // Carries the dragged view to the drop target.
    class DragLocalState {
        /**
         * The view that started the drag, read back by onDrag as the drop source.
         */
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }
    }
}
