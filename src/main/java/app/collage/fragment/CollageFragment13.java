/*
 * Shows nine pictures in a nine-cell layout and lets each cell be tapped, dragged and restyled.
 * onCreateView inflates the layout, builds one border drawable per cell, wires each cell for tap,
 * long-press and drop, queues a 700-pixel Picasso load for each of the first nine Uris and stores
 * each Uri as its view's tag. A tap records the cell name and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity, and onActivityResult reads those fields back
 * to replace that cell's picture. A drop hands both views to ImageSwapHelper, and the public
 * setters change corners, margins, rotation and backdrop, all after onCreateView has run.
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
 * The fragment is the click and drag listener for all nine cells, so onClick tells cells apart by
 * view id and onDrag by the view passed in.
 */
public class CollageFragment13 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so one list is shared by every instance of this fragment. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so both names refer to the same list object and the
     * set calls in onActivityResult change that list too. Entries 0 to 8 feed cells 1 to 9.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;

    /**
     * Holds the cells; setContainerMargins casts its layout params to FrameLayout.LayoutParams, so
     * its parent must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Backdrop behind the cells, changed only by setBackdrop.
     */
    public ImageView backgroundView;

    /**
     * Null until onCreateView runs. Every setter and listener below uses these, so none may run
     * before the view is created. Each view's tag holds its current Uri.
     */
    public TouchImageView image1, image2, image3, image4;
    public TouchImageView image5, image6, image7, image8,image9;

    /**
     * borderDrawableN becomes the background of imageN, so changing it, as setBorderRadius does,
     * restyles that one cell.
     */
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4;
    public GradientDrawable borderDrawable5, borderDrawable6, borderDrawable7, borderDrawable8,borderDrawable9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_1, container, false);

        // Needs at least nine entries, since get(0) to get(8) below throw
        // IndexOutOfBoundsException on a shorter list; entries past the ninth are never shown.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The first border is built directly. Each later one comes from
        // ImageSwapHelper.nextBorder, given the previous drawable and the primary colour. Each is
        // then set to a rectangle with radius 0 until setBorderRadius changes it.
        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0.0f);

        borderDrawable2 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0.0f);

        borderDrawable3 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0.0f);

        borderDrawable4 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0.0f);

        borderDrawable5 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable4);
        borderDrawable5.setShape(GradientDrawable.RECTANGLE);
        borderDrawable5.setCornerRadius(0.0f);

        borderDrawable6 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable5);
        borderDrawable6.setShape(GradientDrawable.RECTANGLE);
        borderDrawable6.setCornerRadius(0.0f);

        borderDrawable7 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable6);
        borderDrawable7.setShape(GradientDrawable.RECTANGLE);
        borderDrawable7.setCornerRadius(0.0f);

        borderDrawable8 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable7);
        borderDrawable8.setShape(GradientDrawable.RECTANGLE);
        borderDrawable8.setCornerRadius(0.0f);

        borderDrawable9 = ImageSwapHelper.nextBorder(this, R.color.colorPrimary, borderDrawable8);
        borderDrawable9.setShape(GradientDrawable.RECTANGLE);
        borderDrawable9.setCornerRadius(0.0f);

        // Only the last drawable is passed to applyBorderColor; the other eight reach the helper
        // only through the nextBorder chain.
        ImageSwapHelper.applyBorderColor(this, R.color.colorPrimary, borderDrawable9);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each cell gets its own DragStarter for long-press, this fragment for taps and drops, and
        // its border as background. The block is repeated per cell, so another cell would need its
        // own copy here, a case in onClick and a branch in onActivityResult.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(borderDrawable1);
        // setClipToOutline exists only from API 21. With it the picture is cut to its background
        // drawable's outline, so corners rounded by setBorderRadius also round the image. Older
        // devices draw the image unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(borderDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(borderDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(borderDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(borderDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(borderDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(borderDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(borderDrawable8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        image9 = (TouchImageView) rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new DragStarter());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setBackground(borderDrawable9);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image9.setClipToOutline(true);
        }

        // Each request is finished into its view by the helper, which hands back the loader for the next one.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // resize makes Picasso decode to 700 by 700 pixels. ic_add shows until the load finishes,
        // and no_image replaces it if the load fails. The Uri's string form is taken as a file
        // path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Request N is passed to loadInto together with imageN, pairing each request with the cell
        // of the same number; only the ninth request is finished here directly.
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
        RequestCreator request9 = ImageSwapHelper.loadInto(request8, image8, null, this).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700);
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        // The null callback means no code of this class runs when the ninth load succeeds or
        // fails.
        request9.into(image9, null);

        // Tags are set once the loads are queued, whether or not a picture has arrived, so a
        // cell's tag holds its Uri even while the placeholder shows. onClick casts each tag to
        // Uri, and onActivityResult looks it up in imageUris.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));

        return rootView;
    }

    /**
     * Shared long-press handler that starts a platform drag whose local state carries the pressed
     * view, which onDrag then reads on the drop target.
     */
    private final class DragStarter implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view)
        {
            // The clip data is empty because the source view travels as local state, which only
            // views in the activity that started the drag can read.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadow = new View.DragShadowBuilder(view);
            view.startDrag(clipData, dragShadow, new CollageFragment13.DragData(view), 0);
            // Returning true consumes the long-press, so the click listener does not also open the
            // editor when the finger lifts.
            return true;
        }
    }

    /**
     * Wraps the drag's source view so onDrag can get it back from getLocalState.
     */
    class DragData {
        public View view;
        public DragData(View paramView)
        {
            this.view = paramView;
        }
    }

    /**
     * Sets one corner radius, in pixels, on all nine borders; the int is widened to float. On API
     * 21 and later the clip outline follows, so the pictures round too. The borders are created in
     * onCreateView, so it must run first.
     */
    public void setBorderRadius(int paramInt)
    {
        this.borderDrawable1.setCornerRadius(paramInt);
        this.borderDrawable2.setCornerRadius(paramInt);
        this.borderDrawable3.setCornerRadius(paramInt);
        this.borderDrawable4.setCornerRadius(paramInt);
        this.borderDrawable5.setCornerRadius(paramInt);
        this.borderDrawable6.setCornerRadius(paramInt);
        this.borderDrawable7.setCornerRadius(paramInt);
        this.borderDrawable8.setCornerRadius(paramInt);
        this.borderDrawable9.setCornerRadius(paramInt);
    }

    /**
     * paramInt1 is a drawable resource id shown as the backdrop's image. paramInt2 is a colour
     * value, not a resource id, painted as its background wherever the image is transparent or
     * leaves the view uncovered.
     */
    public void setBackdrop(int paramInt1, int paramInt2)
    {
        this.backgroundView.setImageResource(paramInt1);
        this.backgroundView.setBackgroundColor(paramInt2);
    }

    /**
     * Gives each cell half the value on every side, so two neighbouring cells sit a full value
     * apart. For example, 10 gives 5 per side and a 10-pixel gap, while 15 gives 7 per side and a
     * 14-pixel gap because of integer division. The casts require each cell's parent to be a
     * LinearLayout.
     */
    public void setImageMargins(int paramInt)
    {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.image1.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        // The changed object is set again because changing margins alone does not request a new
        // layout.
        this.image1.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image2.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image2.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image3.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image3.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image4.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image4.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image5.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image5.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image6.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image6.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image7.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image7.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image8.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image8.setLayoutParams(localLayoutParams);
        localLayoutParams = (LinearLayout.LayoutParams)this.image9.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.image9.setLayoutParams(localLayoutParams);
    }

    /**
     * Same halving as setImageMargins, applied to the container inside its FrameLayout parent: 20
     * gives a 10-pixel inset on every side.
     */
    public void setContainerMargins(int paramInt)
    {
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.containerLayout.setLayoutParams(localLayoutParams);
    }

    /**
     * Rotates each cell by paramInt degrees and sets all four margins to its absolute value, so
     * -12 and 12 both give 12-pixel margins. These margins overwrite those from setImageMargins
     * and are overwritten by it in turn, so whichever runs last decides the spacing.
     * setImageMargins leaves rotation alone.
     */
    public void setImageRotation(int paramInt)
    {
        int rotation = Math.abs(paramInt);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image1.setLayoutParams(localLayoutParams);
        this.image1.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image2.setLayoutParams(localLayoutParams);
        this.image2.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image3.setLayoutParams(localLayoutParams);
        this.image3.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image4.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image4.setLayoutParams(localLayoutParams);
        this.image4.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image5.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image5.setLayoutParams(localLayoutParams);
        this.image5.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image6.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image6.setLayoutParams(localLayoutParams);
        this.image6.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image7.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image7.setLayoutParams(localLayoutParams);
        this.image7.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image8.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image8.setLayoutParams(localLayoutParams);
        this.image8.setRotation(paramInt);
        localLayoutParams = (LinearLayout.LayoutParams) this.image9.getLayoutParams();
        localLayoutParams.setMargins(rotation, rotation, rotation, rotation);
        this.image9.setLayoutParams(localLayoutParams);
        this.image9.setRotation(paramInt);
    }

    /**
     * Acts only on RESULT_OK with request code 20, the code onClick uses, and only while
     * CollageEditingActivity.isActive is true. This class clears that flag but never sets it. A
     * cancelled edit leaves the cell, the list, the tag name and the flag untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == Activity.RESULT_OK)) {
            if (requestCode == 20 && CollageEditingActivity.isActive) {

                // Tag "imgN" maps to view imageN, and the list index is that of its picture. The
                // list, the view image and the view tag are all updated, so later taps and drags
                // see the new Uri.
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    // indexOf finds the slot by equality with the old tag. With duplicate Uris the
                    // first equal entry is replaced, and a tag missing from the list gives -1,
                    // which set rejects with IndexOutOfBoundsException. setImageURI shows the new
                    // picture directly, without Picasso's resize, placeholder or error image.
                    imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the name means a later result with no new tap matches no branch.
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
                } else if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                    imageUris.set(imageUris.indexOf(image8.getTag()), CollageEditingActivity.imageUri);
                    image8.setImageURI(CollageEditingActivity.imageUri);
                    image8.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                } else if (CollageEditingActivity.currentCollageTag.equals("img9")) {
                    imageUris.set(imageUris.indexOf(image9.getTag()), CollageEditingActivity.imageUri);
                    image9.setImageURI(CollageEditingActivity.imageUri);
                    image9.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                }
                // Cleared whether or not a branch matched, so a further result is ignored until
                // the flag is set again elsewhere.
                CollageEditingActivity.isActive = false;
            }
        }
    }

    /**
     * Stores the tapped cell's name and its tag Uri in CollageEditingActivity's static fields
     * before opening the editor. onActivityResult reads the same fields back, so each "imgN" here
     * must match the name checked there.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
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
            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) image9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            // Any other view returns here, so intent is never null when startActivityForResult
            // runs.
            default:
                return;
        }
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult with code 20.
        startActivityForResult(intent, 20);
    }

    /**
     * Returns true for every event, since returning true to ACTION_DRAG_STARTED is what makes the
     * platform keep sending this view later events, including ACTION_DROP. Only the drop does any
     * work.
     */
    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView imageView2 = (ImageView) v;
                // Only drags started by DragStarter carry a DragData as local state; any other
                // local state fails this cast.
                CollageFragment13.DragData dragData = (CollageFragment13.DragData) dragEvent.getLocalState();
                ImageView imageView1 = (ImageView) dragData.view;
                // The source's drawable is read before either helper call. swapImages gets the
                // target as both ImageView and View plus that drawable, and its result, cast to
                // Uri, goes to setDroppedUri with the source and the target. A cell dropped on
                // itself passes the same view as source and target.
                ImageSwapHelper.setDroppedUri(imageView1, v, (Uri) ImageSwapHelper.swapImages(imageView2, imageView1, imageView1.getDrawable(), v));
                break;
        }
        return true;
    }

    /**
     * Adds nothing beyond the default resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
