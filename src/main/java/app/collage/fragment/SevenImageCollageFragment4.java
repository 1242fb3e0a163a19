/*
 * Shows seven picked pictures in one layout and lets the user restyle, edit and rearrange them.
 * onCreateView must run first: it binds the static imageUris to the picker's list, builds a
 * GradientDrawable frame per picture, wires each TouchImageView for tap, long-press and drop,
 * loads the first seven URIs through chained Picasso requests and tags each view with its Uri. The
 * public setters then change frames, backdrop, margins and rotation in place. A tap stores the
 * slot name and Uri in static fields of CollageEditingActivity before opening ImageEditActivity
 * with request code 20, and onActivityResult reads them back to replace that slot's picture. A
 * long-press drag carries the source view to the drop target for a swap.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class SevenImageCollageFragment4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    /**
     * The seven picture slots. Each view's tag holds the Uri it shows, and onClick and
     * onActivityResult read it from there.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;
    public ImageView backgroundImage;
    /**
     * setContainerMargins casts this view's layout params to FrameLayout.LayoutParams, so its
     * parent in the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Static, so it is shared by every instance of this fragment. onCreateView replaces it with a
     * reference to the picker's own list, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * One frame per slot, used as that view's background. setCornerRadius changes all seven.
     */
    public GradientDrawable frameDrawable1, frameDrawable2, frameDrawable3, frameDrawable4, frameDrawable5, frameDrawable6, frameDrawable7;

    public SevenImageCollageFragment4() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_collage_7_6, container, false);
        // Every get(0) to get(6) below needs at least seven entries here; with fewer, onCreateView
        // throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedUris;
        frameDrawable1 = new GradientDrawable();
        frameDrawable1.setShape(GradientDrawable.RECTANGLE);
        frameDrawable1.setCornerRadius(0);
        // Each helper call takes the previous frame and returns the drawable used as the next one,
        // so the seven frames are built in order. A radius of 0 keeps the corners square until
        // setCornerRadius is called.
        frameDrawable2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable1);
        frameDrawable2.setShape(GradientDrawable.RECTANGLE);
        frameDrawable2.setCornerRadius(0);
        frameDrawable3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable2);
        frameDrawable3.setShape(GradientDrawable.RECTANGLE);
        frameDrawable3.setCornerRadius(0);
        frameDrawable4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable3);
        frameDrawable4.setShape(GradientDrawable.RECTANGLE);
        frameDrawable4.setCornerRadius(0);
        frameDrawable5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable4);
        frameDrawable5.setShape(GradientDrawable.RECTANGLE);
        frameDrawable5.setCornerRadius(0);
        frameDrawable6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable5);
        frameDrawable6.setShape(GradientDrawable.RECTANGLE);
        frameDrawable6.setCornerRadius(0);
        frameDrawable7 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable6);
        frameDrawable7.setShape(GradientDrawable.RECTANGLE);
        frameDrawable7.setCornerRadius(0);
        // The seventh frame ends the chain, so it goes to applyColor rather than
        // colorAndCreateNext.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, frameDrawable7);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: a new long-click listener to start a drag, this
        // fragment for taps and drops, and its frame as background.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(frameDrawable1);

        // From Lollipop on, the view is clipped to the outline of its background frame, so a
        // corner radius also rounds the picture. On older versions only the frame's corners
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(frameDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(frameDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new ImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(frameDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new ImageLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(frameDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new ImageLongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(frameDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new ImageLongClickListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(frameDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        // Each request loads one picked file at 700x700; the helper puts it into its view and returns the loader for the next one
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // new File(uri.toString()) treats the Uri's string form as a filesystem path, so picker
        // entries must be plain paths. Each file is decoded at 700x700 pixels, with ic_add shown
        // while it loads and no_image if it fails to load.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);

        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);

        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);


        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);

        RequestCreator request7 = ImageSwapHelper.intoAndGetLoader(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        // The last request has no following request, so it is sent straight into image7 with no
        // callback.
        request7.into(image7, null);


        // The tags are the same Uri objects as the list entries, which lets onActivityResult find
        // each slot's index with indexOf.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));

        return rootView;
    }

    /**
     * Sets the corners of all seven frames at once. Because of setClipToOutline on Lollipop and
     * later, the pictures follow the same rounded shape.
     */
    public void setCornerRadius(int radius) {
        frameDrawable1.setCornerRadius(radius);
        frameDrawable2.setCornerRadius(radius);
        frameDrawable3.setCornerRadius(radius);
        frameDrawable4.setCornerRadius(radius);
        frameDrawable5.setCornerRadius(radius);
        frameDrawable6.setCornerRadius(radius);
        frameDrawable7.setCornerRadius(radius);
    }

    /**
     * imgId is a drawable resource shown in the backdrop view. bgColor is a packed color int, not
     * a resource id, painted behind it.
     */
    public void setBackdrop(int imgId, int bgColor) {
        backgroundImage.setImageResource(imgId);
        backgroundImage.setBackgroundColor(bgColor);
    }

    /**
     * Each side gets half the gap, so two neighbouring slots end up the full gap apart. For
     * example, gap 10 gives 5 per side and 10 between slots. Integer division drops odd
     * remainders: gap 7 gives 3 per side and 6 between. These margins are overwritten by
     * setImageRotation, and the other way round, so the last call wins.
     */
    public void setImageMargins(int gap) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp1.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
        image1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        lp2.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
        image2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        lp3.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
        image3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        lp4.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
        image4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        lp5.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
        image5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        lp6.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
        image6.setLayoutParams(lp6);
        LinearLayout.LayoutParams lp7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        lp7.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
        image7.setLayoutParams(lp7);

    }

    /**
     * Half of margin is applied on every side of the container. For example, 20 gives 10 pixels on
     * each edge.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(lp);
    }

    /**
     * Rotates every slot by the same number of degrees and replaces its margins with a value
     * derived from that angle.
     */
    public void setImageRotation(int rotation) {

        // The margin in pixels equals the angle's size. For example, rotation -15 turns each slot
        // 15 degrees counter-clockwise and sets 15-pixel margins on all sides.
        int margin = Math.abs(rotation);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp1.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(lp1);
        image1.setRotation(rotation);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        lp2.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(lp2);
        image2.setRotation(rotation);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        lp3.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(lp3);
        image3.setRotation(rotation);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        lp4.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(lp4);
        image4.setRotation(rotation);

        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        lp5.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(lp5);
        image5.setRotation(rotation);

        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        lp6.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(lp6);
        image6.setRotation(rotation);

        LinearLayout.LayoutParams lp7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        lp7.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(lp7);
        image7.setRotation(rotation);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Only request code 20, started by onClick, is
        // handled.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case 20:
                // The flag is reset after handling, so a result is applied only while
                // CollageEditingActivity has it set.
                if (CollageEditingActivity.isActive) {
                    // The tag "imgN" selects view imageN, and the list index is that of its
                    // picture. The tag is cleared once it has been used.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // The view's current tag must equal an entry of imageUris, because indexOf
                        // returns -1 otherwise. If the list holds duplicate Uris, the first
                        // matching entry is replaced.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // The edited picture is loaded by the view itself, not through Picasso, so
                        // the 700x700 resize and the placeholders do not apply here.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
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
                    } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                        imageUris.set(imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                        imageUris.set(imageUris.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                        image7.setImageURI(CollageEditingActivity.imageUri);
                        image7.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // The flag is cleared even when the tag matched no slot.
                    CollageEditingActivity.isActive = false;
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Each slot sets the static slot name and Uri that onActivityResult relies on before the
        // editor opens. Both are written before the activity starts, so the result handler can
        // read them.
        Intent intent = null;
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

            default:
                // Views other than the seven slots open nothing, so a null intent is never
                // started.
                return;
        }
        // Request code 20 is the one onActivityResult handles.
        startActivityForResult(intent, 20);
    }

    /**
     * Stateless; each slot gets its own instance, and the pressed view reaches onLongClick as its
     * argument.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            // The clip data is an empty plain-text item; onDrag ignores it and reads the local
            // state instead.
            String tag = "";
            ClipData data = ClipData.newPlainText(tag, tag);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The DragSource local state is how onDrag learns which view was dragged. No drag
            // flags are set.
            v.startDrag(data, shadowBuilder, new DragSource(v), 0);
            // Returning true consumes the long-press, so no click is delivered for it.
            return true;
        }
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        // The method returns true for every event, including ACTION_DRAG_STARTED, which is what
        // keeps each slot receiving later events such as ACTION_DROP. Only the drop itself acts.
        if (event.getAction() == android.view.DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            ImageView source = (ImageView) ((DragSource) event.getLocalState()).view;
            // The target is the view that received the drop, and the source is the view stored by
            // the long-press. The value returned by swapDrawables is cast to Uri and passed, with
            // both views, to finishSwap.
            ImageSwapHelper.finishSwap(source, v, (Uri) ImageSwapHelper.swapDrawables(target, source, source.getDrawable(), v));
        }
        return true;
    }

    /**
     * Wraps the view being dragged so it can travel as the drag's local state from onLongClick to
     * onDrag.
     */
    class DragSource {
        public View view;

        public DragSource(View view) {
            this.view = view;
        }
    }
}
