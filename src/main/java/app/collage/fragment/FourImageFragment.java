/*
 * Shows four picked images in a collage cell, where a tap opens an image in the editor and a long
 * press drags it onto another view to swap the two, and offers public setters for corner radius,
 * background, margins and rotation. onCreateView builds four rectangular border drawables, then
 * initialize wires each TouchImageView, loads URIs 0 to 3 of the shared list with Picasso and tags
 * each view with its URI. Edits go out with request code 20 and come back in onActivityResult,
 * with the slot name and URI passed through static fields of CollageEditingActivity rather than
 * the Intent. View tags and imageUris must stay in step, because a result finds its list index
 * from a view's tag.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class FourImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener{

    public View rootView;
    /**
     * Assigned in onCreateView to the same list object as ImagePickerActivity.selectedImageUris,
     * so the set calls in onActivityResult change that list as well; being static, it is shared by
     * every instance of this class.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * One background per image view; setCornerRadius changes all four, and on API 21 and later
     * each view clips its content to its drawable's outline, so the radius shapes the images too.
     */
    public GradientDrawable borderDrawable1, borderDrawable2 ,borderDrawable3, borderDrawable4;

    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView imageView1, imageView2, imageView3, imageView4;

    /**
     * The drawables are built before initialize runs because initialize assigns them as view
     * backgrounds; the fields are still null until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_4_23, container, false);

        // Must hold at least four URIs when initialize runs, since it reads indices 0 to 3 and get
        // throws IndexOutOfBoundsException otherwise.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Each drawable is set to a rectangle with radius 0, so the cell starts with square
        // corners until setCornerRadius is called.
        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);
        // Each helper call is given the drawable built just before it and returns the next one, so
        // they are produced in order 1 to 4; the fourth has no successor and goes to applyColor
        // alone.
        borderDrawable2 = ImageSwapHelper.applyColorAndCreateNext(this,R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0 );
        borderDrawable3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0 );
        borderDrawable4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0 );
        ImageSwapHelper.applyColor(this,R.color.colorPrimary, borderDrawable4);


        initialize(rootView);

        return rootView;
    }

    /**
     * All four views get the same wiring: a long press starts a drag, a tap opens the editor, and
     * each accepts drops, so any view can be both the source and the target of a swap.
     */
    private void initialize(View v) {
        containerLayout = (LinearLayout) v.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) v.findViewById(R.id.iv_Background);

        imageView1 = (TouchImageView) v.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // The GradientDrawable background supplies the outline that setClipToOutline clips to;
        // that call exists only from API 21, hence the version check.
        imageView1.setBackground(borderDrawable1);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = (TouchImageView) v.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(borderDrawable2);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = (TouchImageView) v.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(borderDrawable3);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = (TouchImageView) v.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(borderDrawable4);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView4.setClipToOutline(true);
        }

        // load each picked image into its view
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes to 700 by 700 pixels whatever the file's size; ic_add shows while loading and
        // no_image if loading fails. The URI's string form is used as a file path, so a URI whose
        // string is not a local path ends in the error image.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each helper call takes the previous request and its view, in the same form as the final
        // request4.into(imageView4, null). It returns the loader that the next file is added to, so
        // request1 through request4 map to imageView1 through imageView4 in order.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, imageView1, null, FourImageFragment.this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, imageView2, null, FourImageFragment.this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, imageView3, null, FourImageFragment.this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // Only the last request goes straight into its view, with no callback; the three earlier
        // requests are handed to the helper together with their views.
        request4.into(imageView4, null);

        // Tags record the URI each view shows: onClick passes a tag to the editor and
        // onActivityResult looks it up with indexOf, so each tag must stay equal to an element of
        // imageUris.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));


    }


    /**
     * Changes the four drawables in place; the views already use them as backgrounds, so no view
     * is touched here.
     */
    public void setCornerRadius(int cornerRadius) {
        borderDrawable1.setCornerRadius(cornerRadius);
        borderDrawable2.setCornerRadius(cornerRadius);
        borderDrawable3.setCornerRadius(cornerRadius);
        borderDrawable4.setCornerRadius(cornerRadius);
    }

    /**
     * Sets both an image and a colour behind it on the background view, so transparent parts of
     * the resource show the colour.
     */
    public void setBackgroundImage(int resourceId, int color) {
        backgroundView.setImageResource(resourceId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the margin goes on each side of every view, so two neighbours together leave the full
     * gap: margin 10 gives 5 per side and a gap of 10. Integer division drops an odd remainder, so
     * 7 gives 3 per side. setImageRotation later overwrites these margins.
     */
    public void setImageMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView1.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView2.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView3.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView4.setLayoutParams(params3);

    }

    /**
     * Uses the same halving as setImageMargin on the container; the cast requires the container's
     * parent to be a FrameLayout.
     */
    public void setContainerMargin(int margin) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Rotates each view by the given degrees and sets a margin equal to the absolute value in
     * pixels on all sides, replacing any margin from setImageMargin; rotation -15 gives a -15
     * degree turn and a margin of 15.
     */
    public void setImageRotation(int rotation) {
        int diff = Math.abs(rotation);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(diff, diff, diff, diff);
        imageView1.setLayoutParams(params);
        imageView1.setRotation(rotation);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params1.setMargins(diff, diff, diff, diff);
        imageView2.setLayoutParams(params1);
        imageView2.setRotation(rotation);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params2.setMargins(diff, diff, diff, diff);
        imageView3.setLayoutParams(params2);
        imageView3.setRotation(rotation);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        params3.setMargins(diff, diff, diff, diff);
        imageView4.setLayoutParams(params3);
        imageView4.setRotation(rotation);
    }

    /**
     * Acts only on RESULT_OK with request code 20 while isActive is true; the returned Intent is
     * not read, since the edited URI arrives through CollageEditingActivity.imageUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch ((requestCode)) {
                case 20:
                    if (CollageEditingActivity.isActive) {

                        // currentCollageTag, set in onClick, picks the view that takes the edited
                        // URI; any other value changes no view but still clears isActive below.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // Replaces the old URI at the list index of this view's current tag,
                            // then shows and tags the new URI so the next edit of this view finds
                            // it again.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // Cleared so that a later result with no new tap matches none of the
                            // four slots.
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
                        }

                        // Cleared after every result that passed the check, so the next result
                        // changes nothing unless isActive is set true again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    /**
     * Each branch stores the slot name and the view's current URI in static fields of
     * CollageEditingActivity, then starts ImageEditActivity with request code 20; onActivityResult
     * reads the same fields back. Taps on other views fall to the empty default.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.iv_Image1 :
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2 :
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3 :
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4 :
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;


            default:
        }
    }
    /**
     * Returning true for every event keeps this view receiving the drag's later events, including
     * the drop. Only ACTION_DROP does work: the dragged view is unwrapped from the DragState set
     * in DragStartListener, and it may be the same view as the target if the user drops in place.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView)view;
            ImageView source = (ImageView) ((DragState) event.getLocalState()).view;
            // 1. get the source drawable
            Drawable sourceDrawable = ((ImageView) source).getDrawable();
            // target is just view cast to ImageView, so the helper receives the drop view twice;
            // its result, cast to Uri, then goes to applySwappedUri with the source and the drop
            // view.
            Uri uri = (Uri) ImageSwapHelper.swapDrawables(target, source, sourceDrawable, view);

            ImageSwapHelper.applySwappedUri(source,view,uri);
        }
        return true;
    }

    /**
     * A long press starts a system drag with an empty plain-text clip and a shadow of the pressed
     * view, carrying the view itself as local state; returning true consumes the long press so it
     * does not also count as a tap.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragState(view),
                    0);
            return true;
        }
    }

    /**
     * Carried as the drag's local state, which Android hands only to views in the activity that
     * started the drag.
     */
    class DragState {
        public View view;
        public DragState(View v) {
            view = v;
        }
    }
    /**
     * Adds nothing beyond the superclass; images are loaded once in onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
