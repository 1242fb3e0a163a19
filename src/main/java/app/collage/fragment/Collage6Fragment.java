/*
 * Lays out six picked photos in a collage, lets a tap send one to the image editor and a long
 * press drag it onto another slot, and offers setters for corner radius, spacing, rotation and
 * backdrop. onCreateView wires six views to their background drawables and to this fragment's
 * click and drag handlers, queues Picasso loads of list entries 0 to 5, and tags each view with
 * its Uri. Taps store the slot name and Uri in static fields of CollageEditingActivity before
 * launching the editor with code 20. onActivityResult reads them back to update the matching view,
 * tag and list entry.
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

public class Collage6Fragment extends Fragment
        implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundImage;
    /**
     * Slot n is imageViewn: it shows backgroundn, is tagged with list entry n-1, and is named
     * "imgn" in onClick and onActivityResult, e.g. imageView4 holds entry 3 under "img4".
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    /**
     * One drawable per slot, set as the view's background; with outline clipping it also shapes
     * the picture, which is how applyCornerRadius reaches the photos.
     */
    public GradientDrawable background1, background2, background3,
            background4, background5, background6;
    /**
     * Static, so all instances share it, and onCreateView points it at
     * ImagePickerActivity.selectedUris itself; set calls here therefore change the picker's list
     * as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_6_13, container, false);

        // From here on this field and the picker's list are one object; it must hold at least six
        // entries, since indexes 0 to 5 are read below, and fewer throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedUris;

        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0f);
        // Backgrounds are built as a chain: each helper call takes the fragment, a color resource
        // and the previous drawable, and its return value becomes the next slot's drawable, which
        // is then reset to a square-cornered rectangle.
        background2 = ImageSwapHelper.applyColorAndNext(Collage6Fragment.this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0f);
        background3 = ImageSwapHelper.applyColorAndNext(Collage6Fragment.this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0f);
        background4 = ImageSwapHelper.applyColorAndNext(Collage6Fragment.this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0f);
        background5 = ImageSwapHelper.applyColorAndNext(Collage6Fragment.this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0f);
        background6 = ImageSwapHelper.applyColorAndNext(Collage6Fragment.this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0f);
        // The sixth drawable goes to applyColor, whose result, if any, is not used.
        ImageSwapHelper.applyColor(Collage6Fragment.this, R.color.colorPrimary, background6);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets a fresh long-click listener that starts its drag, and the fragment as its
        // click and drag listener, so one pair of handlers serves all six views and tells them
        // apart by id or by the view passed in.
        imageView1.setOnLongClickListener(new LongClickDragListener());
        imageView1.setOnClickListener(Collage6Fragment.this);
        imageView1.setOnDragListener(Collage6Fragment.this);
        imageView1.setBackground(background1);
        // Outline clipping exists from API 21; there the photo is cut to the background's outline
        // so corner radius shows on the picture, while older devices leave it unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragListener());
        imageView2.setOnClickListener(Collage6Fragment.this);
        imageView2.setOnDragListener(Collage6Fragment.this);
        imageView2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragListener());
        imageView3.setOnClickListener(Collage6Fragment.this);
        imageView3.setOnDragListener(Collage6Fragment.this);
        imageView3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragListener());
        imageView4.setOnClickListener(Collage6Fragment.this);
        imageView4.setOnDragListener(Collage6Fragment.this);
        imageView4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickDragListener());
        imageView5.setOnClickListener(Collage6Fragment.this);
        imageView5.setOnDragListener(Collage6Fragment.this);
        imageView5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickDragListener());
        imageView6.setOnClickListener(Collage6Fragment.this);
        imageView6.setOnDragListener(Collage6Fragment.this);
        imageView6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView6.setClipToOutline(true);
        }

        Picasso imageLoader = Picasso.with(getActivity());

        // The Uri's string form is read as a file path. Each picture is decoded to 700 by 700
        // pixels, shows ic_add while loading and no_image if the file is missing or unreadable.
        RequestCreator builder = imageLoader.load(new File(imageUris.get(0).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);

        // The finished request goes with imageView1 to ImageSwapHelper.loadInto, whose return
        // value opens the request for entry 1; each later step repeats this, pairing slot n with
        // entry n-1.
        builder = ImageSwapHelper.loadInto(builder, imageView1, null, Collage6Fragment.this)
                .load(new File(imageUris.get(1).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);

        builder = ImageSwapHelper.loadInto(builder, imageView2, null, Collage6Fragment.this)
                .load(new File(imageUris.get(2).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);

        builder = ImageSwapHelper.loadInto(builder, imageView3, null, Collage6Fragment.this)
                .load(new File(imageUris.get(3).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);

        builder = ImageSwapHelper.loadInto(builder, imageView4, null, Collage6Fragment.this)
                .load(new File(imageUris.get(4).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);

        builder = ImageSwapHelper.loadInto(builder, imageView5, null, Collage6Fragment.this)
                .load(new File(imageUris.get(5).toString()));
        builder.resize(700, 700);
        builder.placeholder(R.drawable.ic_add);
        builder.error(R.drawable.no_image);
        // The request for entry 5 goes straight into imageView6 with no callback, which ends the
        // chain.
        builder.into(imageView6, null);

        // Tags hold each slot's current Uri: onClick sends it to the editor, onActivityResult
        // finds the list entry by it, and onDrag passes the views to swapTags.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * One radius for all six backgrounds; on API 21 and up the photos are rounded too through
     * outline clipping, and zero brings back square corners.
     */
    public void applyCornerRadius(int cornerRadius) {
        background1.setCornerRadius(cornerRadius);
        background2.setCornerRadius(cornerRadius);
        background3.setCornerRadius(cornerRadius);
        background4.setCornerRadius(cornerRadius);
        background5.setCornerRadius(cornerRadius);
        background6.setCornerRadius(cornerRadius);
    }

    /**
     * colorId goes to setBackgroundColor, so it is read as a packed ARGB color, not a resource id;
     * it shows wherever the resId image is transparent or leaves part of the view uncovered.
     */
    public void setBackgroundImage(int resId, int colorId) {
        backgroundImage.setImageResource(resId);
        backgroundImage.setBackgroundColor(colorId);
    }

    /**
     * Half the value goes on each side so two neighbouring views sit the full value apart, e.g. 8
     * gives 4 per side and a gap of 8. Integer division drops an odd remainder, so 7 gives 3 per
     * side and a gap of 6. Every view's parent must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView6.setLayoutParams(lp6);
    }

    /**
     * Same halving for the outer container, e.g. 12 gives 6 on each edge; its parent must be a
     * FrameLayout for the cast to hold.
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
        // setImageMargins halves its argument, so doubling first gives exactly the angle's
        // magnitude with no remainder lost, e.g. -12 becomes 24 and then 12 on each edge.
        setImageMargins(2 * Math.abs(rotationAngle));
        // setRotation takes degrees and turns each view about its pivot, its center unless a pivot
        // was set; the same angle is applied to all six.
        imageView1.setRotation(rotationAngle);
        imageView2.setRotation(rotationAngle);
        imageView3.setRotation(rotationAngle);
        imageView4.setRotation(rotationAngle);
        imageView5.setRotation(rotationAngle);
        imageView6.setRotation(rotationAngle);
    }

    /**
     * Acts only on request code 20 from onClick with RESULT_OK and isActive set.
     * currentCollageTag, "img1" to "img6", picks which slot and list index take the edited Uri. It
     * is cleared with isActive so a stale result is not applied again. An unmatched name updates
     * no slot but still clears isActive. currentCollageTag must be non-null, which onClick
     * ensures before launching.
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
                            // indexOf must run before setTag, since it finds the list entry by the
                            // old Uri; with duplicate Uris the first match is the one replaced,
                            // and the tag must be in the list, as -1 makes set throw.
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
                            // Same steps for the last slot: imageView6's old tag locates its
                            // entry, normally index 5 unless a drop has moved Uris between views.
                            imageUris.set(imageUris.indexOf(imageView6.getTag()), CollageEditingActivity.imageUri);
                            imageView6.setImageURI(CollageEditingActivity.imageUri);
                            imageView6.setTag(CollageEditingActivity.imageUri);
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

        // The slot is picked by view id and other ids do nothing. Slot name and Uri travel to
        // ImageEditActivity and back only through static fields, so a second tap before a result
        // returns overwrites the first slot's values.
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

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();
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
            // Local state is created only by LongClickDragListener, so a drag started any other
            // way fails this cast; dropping a view on itself makes from and view the same object.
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
            // readable only inside this app with flags 0. Returning true consumes the long press,
            // so releasing the finger does not also fire onClick.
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
