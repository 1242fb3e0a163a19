/*
 * Builds a seven-slot photo collage from the first seven Uris in the picker's shared list. Each
 * Uri is loaded into a TouchImageView through chained Picasso requests, and each view is tagged
 * with its Uri. A tap stores the slot name and Uri in static fields of CollageEditingActivity and
 * opens ImageEditActivity; onActivityResult reads those fields back and puts the new Uri into both
 * the view and the shared list. A long press starts a drag, and a drop on another slot is passed
 * to ImageSwapHelper. The public style setters use fields filled in onCreateView, so they must run
 * after it.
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

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment is its own click and drag listener, so one onClick and one onDrag serve all seven
 * slots, told apart by view id or by the view passed in.
 */
public class SevenImageCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * The inflated layout returned from onCreateView; every other view field is looked up inside
     * it.
     */
    public View rootView;
    /**
     * imageView1 to imageView7 are the seven slots. Each slot's tag holds the Uri it currently
     * shows, and onClick, onActivityResult and drop handling read that tag.
     */
    public TouchImageView imageView1;
    public TouchImageView imageView2;
    public TouchImageView imageView3;
    public TouchImageView imageView4;
    public TouchImageView imageView5;
    public TouchImageView imageView6;
    public TouchImageView imageView7;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * One background drawable per slot. Because each is a view's background, changing its radius
     * in setCornerRadius shows on the slot without further calls.
     */
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4, borderDrawable5, borderDrawable6, borderDrawable7;
    /**
     * Static, so it outlives any one fragment instance. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, after which both names refer to the same list object,
     * and a set here changes the picker's list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must stay
     * and take no arguments.
     */
    public SevenImageCollageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_7_2, container, false);
        // The list must hold at least seven Uris; otherwise get(0) through get(6) below throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;


        // The first border is a plain rectangle with no rounding. setCornerRadius changes its
        // radius later.
        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);

        // Each later border comes from createBorder, given the previous drawable. The shape and
        // zero radius are set again after the call, so every slot starts with square corners
        // whatever the helper returned.
        borderDrawable2 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);

        borderDrawable3 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0);

        borderDrawable4 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0);

        borderDrawable5 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, borderDrawable4);
        borderDrawable5.setShape(GradientDrawable.RECTANGLE);
        borderDrawable5.setCornerRadius(0);

        borderDrawable6 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, borderDrawable5);
        borderDrawable6.setShape(GradientDrawable.RECTANGLE);
        borderDrawable6.setCornerRadius(0);

        borderDrawable7 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, borderDrawable6);
        borderDrawable7.setShape(GradientDrawable.RECTANGLE);
        borderDrawable7.setCornerRadius(0);
        // applyBorder is called once, with the last drawable, after all seven exist.
        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, borderDrawable7);

        // setContainerMargins later casts this view's layout params to FrameLayout.LayoutParams,
        // so its parent in the layout must be a FrameLayout.
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        // All seven views share this fragment as drag listener, so any slot can be the drop target
        // for a drag started on any other.
        imageView1.setOnDragListener(this);
        imageView1.setBackground(borderDrawable1);
        // setClipToOutline exists from API 21. It clips the picture to the background's outline,
        // so the rounding set by setCornerRadius also cuts the image. On older versions the image
        // corners stay square.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }


        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(borderDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(borderDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(borderDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(borderDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new DragStartListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setBackground(borderDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);
        }

        imageView7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new DragStartListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setBackground(borderDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView7.setClipToOutline(true);
        }

        // Load the selected images into the seven slots, one request after another
        RequestCreator request = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image);
        // bindTo receives the request built so far together with imageView1. The next load is
        // chained on what it returns, so request holds the unfinished request for the next slot.
        // resize(700, 700) scales to 700 by 700 pixels, ic_add shows while loading, and no_image
        // shows if loading fails.
        request = ImageSwapHelper.bindTo(request, imageView1, null, this)
                .load(new File(imageUris.get(1).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image);
        request = ImageSwapHelper.bindTo(request, imageView2, null, this)
                .load(new File(imageUris.get(2).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image);
        request = ImageSwapHelper.bindTo(request, imageView3, null, this)
                .load(new File(imageUris.get(3).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image);
        request = ImageSwapHelper.bindTo(request, imageView4, null, this)
                .load(new File(imageUris.get(4).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image);
        request = ImageSwapHelper.bindTo(request, imageView5, null, this)
                .load(new File(imageUris.get(5).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image);
        request = ImageSwapHelper.bindTo(request, imageView6, null, this)
                .load(new File(imageUris.get(6).toString()))
                .resize(700, 700)
                .placeholder(R.drawable.ic_add)
                .error(R.drawable.no_image);
        // Only the last request is finished here, into imageView7; the six before it were handed
        // to bindTo with their views. The null means no completion callback.
        request.into(imageView7, null);

        // Each tag is the Uri its slot was loaded from. onActivityResult finds the slot's position
        // in imageUris by matching this tag.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));

        return rootView;
    }

    /**
     * Needs onCreateView to have run, since the drawables are null before it. Example: radius 24
     * gives all seven backgrounds 24-pixel corners, and on API 21 and later the pictures are
     * clipped to them.
     */
    public void setCornerRadius(int radius) {
        this.borderDrawable1.setCornerRadius((float) radius);
        this.borderDrawable2.setCornerRadius((float) radius);
        this.borderDrawable3.setCornerRadius((float) radius);
        this.borderDrawable4.setCornerRadius((float) radius);
        this.borderDrawable5.setCornerRadius((float) radius);
        this.borderDrawable6.setCornerRadius((float) radius);
        this.borderDrawable7.setCornerRadius((float) radius);
    }

    /**
     * The resource becomes the view's image content, and color fills its background behind it, so
     * transparent parts of the resource show the color.
     */
    public void setBackgroundImage(int resource, int color) {
        this.backgroundView.setImageResource(resource);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half the margin, so two neighbouring slots end up about the full value apart.
     * Example: margin 15 gives 7 per side by integer division, 14 between neighbours. The casts
     * need each slot's parent to be a LinearLayout, and setImageRotation overwrites these margins.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.imageView1.getLayoutParams();
        layoutParams1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.imageView2.getLayoutParams();
        layoutParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.imageView3.getLayoutParams();
        layoutParams3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.imageView4.getLayoutParams();
        layoutParams4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.imageView5.getLayoutParams();
        layoutParams5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView5.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.imageView6.getLayoutParams();
        layoutParams6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView6.setLayoutParams(layoutParams6);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) this.imageView7.getLayoutParams();
        layoutParams7.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.imageView7.setLayoutParams(layoutParams7);
    }

    /**
     * Halves the margin the same way for the outer container; the cast throws ClassCastException
     * unless the container sits in a FrameLayout.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Every slot turns by the same angle about its own center and gets a margin equal to the
     * angle's absolute value on all four sides, which shrinks each image. Example: rotation -12
     * turns each view 12 degrees counter-clockwise and sets 12-pixel margins, replacing any set by
     * setImageMargins.
     */
    public void setImageRotation(int rotation) {
        int abs = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.imageView1.getLayoutParams();
        layoutParams1.setMargins(abs, abs, abs, abs);
        this.imageView1.setLayoutParams(layoutParams1);
        this.imageView1.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.imageView2.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        this.imageView2.setLayoutParams(layoutParams2);
        this.imageView2.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.imageView3.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        this.imageView3.setLayoutParams(layoutParams3);
        this.imageView3.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.imageView4.getLayoutParams();
        layoutParams4.setMargins(abs, abs, abs, abs);
        this.imageView4.setLayoutParams(layoutParams4);
        this.imageView4.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.imageView5.getLayoutParams();
        layoutParams5.setMargins(abs, abs, abs, abs);
        this.imageView5.setLayoutParams(layoutParams5);
        this.imageView5.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.imageView6.getLayoutParams();
        layoutParams6.setMargins(abs, abs, abs, abs);
        this.imageView6.setLayoutParams(layoutParams6);
        this.imageView6.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) this.imageView7.getLayoutParams();
        layoutParams7.setMargins(abs, abs, abs, abs);
        this.imageView7.setLayoutParams(layoutParams7);
        this.imageView7.setRotation((float) rotation);
    }

    /**
     * 20 is the request code onClick passes to startActivityForResult. isActive must also be
     * true; otherwise the result is ignored and the shared static state is left unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All three conditions must hold. A cancelled edit leaves the slot, the list and the
        // static fields as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isActive) {
            // currentCollageTag, set by onClick before the edit started, names the slot to update;
            // at most one branch runs.
            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                // indexOf returns the first list position equal to the slot's tag. If two slots
                // hold the same Uri, the earlier list entry is the one replaced, and a tag missing
                // from the list gives -1, which makes set throw IndexOutOfBoundsException.
                imageUris.set(imageUris.indexOf(this.imageView1.getTag()), CollageEditingActivity.imageUri);
                // setImageURI loads the edited Uri directly, without the Picasso resize,
                // placeholder or error image used in onCreateView.
                this.imageView1.setImageURI(CollageEditingActivity.imageUri);
                // The tag is updated so later taps, results and drops use the new Uri.
                this.imageView1.setTag(CollageEditingActivity.imageUri);
                // Clearing the slot name keeps a later result from updating this slot again.
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                imageUris.set(imageUris.indexOf(this.imageView2.getTag()), CollageEditingActivity.imageUri);
                this.imageView2.setImageURI(CollageEditingActivity.imageUri);
                this.imageView2.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                imageUris.set(imageUris.indexOf(this.imageView3.getTag()), CollageEditingActivity.imageUri);
                this.imageView3.setImageURI(CollageEditingActivity.imageUri);
                this.imageView3.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                imageUris.set(imageUris.indexOf(this.imageView4.getTag()), CollageEditingActivity.imageUri);
                this.imageView4.setImageURI(CollageEditingActivity.imageUri);
                this.imageView4.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                imageUris.set(imageUris.indexOf(this.imageView5.getTag()), CollageEditingActivity.imageUri);
                this.imageView5.setImageURI(CollageEditingActivity.imageUri);
                this.imageView5.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                imageUris.set(imageUris.indexOf(this.imageView6.getTag()), CollageEditingActivity.imageUri);
                this.imageView6.setImageURI(CollageEditingActivity.imageUri);
                this.imageView6.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                imageUris.set(imageUris.indexOf(this.imageView7.getTag()), CollageEditingActivity.imageUri);
                this.imageView7.setImageURI(CollageEditingActivity.imageUri);
                this.imageView7.setTag(CollageEditingActivity.imageUri);
                CollageEditingActivity.currentCollageTag = "";
            }
            // Cleared after every accepted result, even when the slot name matched no branch.
            CollageEditingActivity.isActive = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case stores the slot name and its current Uri in CollageEditingActivity's static
        // fields before the editor starts, and onActivityResult reads them back.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) this.imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 must match the check in onActivityResult, or the edit result is
                // ignored.
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.imageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) this.imageView6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) this.imageView7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            // Views without a slot id do nothing.
            default:
                return;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only ACTION_DROP does work; v is the slot the drag was released on.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView dropTarget = (ImageView) v;
            // The local state is the DragData that DragStartListener passed to startDrag, so it
            // carries the long-pressed source slot.
            ImageView dragSource = (ImageView) ((DragData) event.getLocalState()).view;
            // The source's current drawable is read first and passed to takeUri along with both
            // views.
            Drawable tmpDrawable = dragSource.getDrawable();
            // The Object from takeUri is cast to Uri and then given to swap with the source and
            // the target.
            Uri tmpUri = (Uri) ImageSwapHelper.takeUri(dropTarget, dragSource, tmpDrawable, v);
            ImageSwapHelper.swap(dragSource, v, tmpUri);
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the rest of the drag, so it can still get the drop.
        return true;
    }

    @Override
    public void onResume() {
        // Only defers to the base class; nothing is reloaded on resume.
        super.onResume();
    }

    /**
     * Starts dragging the view on long click.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The drag shadow is drawn from the pressed view itself.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The ClipData carries only empty text. The source view travels as local state, which
            // is available only within the activity that started the drag; flags 0 asks for no
            // special drag options.
            view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragData(view), 0);
            // Returning true consumes the long press, so onClick does not also fire for it.
            return true;
        }
    }

    /**
     * Holds the view being dragged.
     */
    class DragData {
        /**
         * Set once by the constructor; onDrag reads it as the drag source.
         */
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
