/*
 * Shows a four-picture collage: onCreateView gives each of four TouchImageViews its own
 * rectangular GradientDrawable background, loads the first four Uris of the picker's list into
 * them with Picasso and tags each view with its Uri. The tag is the slot's state: a tap stores the
 * slot name and tagged Uri in CollageEditingActivity's static fields and opens ImageEditActivity
 * with request code 20, and onActivityResult writes the returned Uri back into the list, the view
 * and the tag. A long press starts a drag whose drop hands the source and target views to
 * ImageSwapHelper. The public setters read fields that onCreateView sets, so they must only be
 * called after it has run.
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

public class CollageFourFragment7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so all instances of this class share one reference; onCreateView replaces it with
     * the picker's list, so later set calls change that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    public TouchImageView image1View, image2View, image3View, image4View;
    public LinearLayout containerLayout;
    /**
     * Background drawables of the four slots, kept so setCornerRadius can reshape the very
     * instances the views draw.
     */
    public GradientDrawable drawable1, drawable2, drawable3, drawable4;
    public View rootView;

    public CollageFourFragment7() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.fragment_collage_4_24, container, false);
        // Plain assignment, so the fragment works on the picker's own list; it must hold at least
        // four entries or the get(3) calls below throw.
        imageUris = ImagePickerActivity.selectedImageUris;

        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0.0F);

        // Each drawable after the first comes from the helper, which is handed the previous one;
        // each result is then forced to a square-cornered rectangle so setCornerRadius starts from
        // zero.
        drawable2 = ImageSwapHelper.applyColorAndCreateNext(CollageFourFragment7.this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0.0F);

        drawable3 = ImageSwapHelper.applyColorAndCreateNext(CollageFourFragment7.this, R.color.colorPrimary, drawable2);
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0.0F);

        drawable4 = ImageSwapHelper.applyColorAndCreateNext(CollageFourFragment7.this, R.color.colorPrimary, drawable3);
        drawable4.setShape(GradientDrawable.RECTANGLE);
        drawable4.setCornerRadius(0.0F);
        // The last drawable is passed to the helper once more, without asking it for a further
        // one.
        ImageSwapHelper.applyColor(CollageFourFragment7.this, R.color.colorPrimary, drawable4);

        //Inflating Components
        containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        image1View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        //Setting Listeners
        image1View.setOnLongClickListener(new DragStartListener());
        image1View.setOnClickListener(this);
        image1View.setOnDragListener(this);

        image1View.setBackground(drawable1);
        // setClipToOutline exists from API 21; it clips the picture to the background's outline,
        // so the corner radius rounds the image itself. Below 21 only the background shape
        // changes.
        if (Build.VERSION.SDK_INT >= 21) {
            image1View.setClipToOutline(true);
        }

        image2View = this.rootView.findViewById(R.id.iv_Image2);
        image2View.setOnLongClickListener(new DragStartListener());
        image2View.setOnClickListener(this);
        image2View.setOnDragListener(this);

        image2View.setBackground(drawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2View.setClipToOutline(true);
        }

        image3View = this.rootView.findViewById(R.id.iv_Image3);
        image3View.setOnLongClickListener(new DragStartListener());
        image3View.setOnClickListener(this);
        image3View.setOnDragListener(this);

        image3View.setBackground(drawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3View.setClipToOutline(true);
        }

        image4View = this.rootView.findViewById(R.id.iv_Image4);
        image4View.setOnLongClickListener(new DragStartListener());
        image4View.setOnClickListener(this);
        image4View.setOnDragListener(this);

        image4View.setBackground(drawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4View.setClipToOutline(true);
        }

        //Set the Bitmaps to ImageViews
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request downsamples to 700 by 700 pixels, shows ic_add while loading and no_image
        // if the file can't be read; the list entry's string form is opened as a file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // The helper takes the finished request and its target view and returns the loader on
        // which the next file is loaded, so each picture's request is handed over before the next
        // is built; the last one goes straight to into with no callback.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1View, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2View, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);

        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3View, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4View, null);

        // Tags hold each slot's current Uri; onClick and onActivityResult read them, so they must
        // stay in step with the list.
        image1View.setTag(imageUris.get(0));
        image2View.setTag(imageUris.get(1));
        image3View.setTag(imageUris.get(2));
        image4View.setTag(imageUris.get(3));

        return this.rootView;
    }

    /**
     * Works without setting the backgrounds again because the views draw these same drawable
     * instances. Before onCreateView the fields are null.
     */
    public void setCornerRadius(int s) {
        drawable1.setCornerRadius(s);
        drawable2.setCornerRadius(s);
        drawable3.setCornerRadius(s);
        drawable4.setCornerRadius(s);
    }

    //Changes the background's Image
    public void setImageAndColor(int drawable, int color) {
        //Selected Drawable
        backgroundView.setImageResource(drawable);
        // color is a packed ARGB value, not a resource id; it fills behind the image resource set
        // just above.
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each slot gets half of m on every side, so adjacent slots are about m apart; integer
     * division drops odd remainders, e.g. m = 7 gives 3 px per side and 6 px gaps. The casts need
     * each view's parent to be a LinearLayout.
     */
    public void setImageMargins(int m) {
        //Image1 Margin
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        layoutParams1.setMargins(m / 2, m / 2, m / 2, m / 2);
        image1View.setLayoutParams(layoutParams1);

        //Image2 Margin
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        layoutParams2.setMargins(m / 2, m / 2, m / 2, m / 2);
        image2View.setLayoutParams(layoutParams2);

        //Image3 Margin
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        layoutParams3.setMargins(m / 2, m / 2, m / 2, m / 2);
        image3View.setLayoutParams(layoutParams3);

        //Image4 Margin
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image4View.getLayoutParams();
        layoutParams4.setMargins(m / 2, m / 2, m / 2, m / 2);
        image4View.setLayoutParams(layoutParams4);
    }


    /**
     * Same halving as setImageMargins, but for the container, whose parent must be a FrameLayout;
     * m = 20 leaves 10 px around the grid.
     */
    public void setContainerMargin(int m) {
        //Container Margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(m / 2, m / 2, m / 2, m / 2);
        containerLayout.setLayoutParams(layoutParams);

    }

    /**
     * Rotates every slot by l degrees and sets its margins to |l| pixels so the tilted corners
     * have room; l = -15 gives a 15 px margin and a -15 degree turn. It overwrites margins from
     * setImageMargins, and that method overwrites these, so the last call wins.
     */
    public void setImageRotation(int l) {

        int abs = Math.abs(l);

        //Image1 Margin
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        layoutParams1.setMargins(abs, abs, abs, abs);
        image1View.setLayoutParams(layoutParams1);
        image1View.setRotation(l);

        //Image2 Margin
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        layoutParams2.setMargins(abs, abs, abs, abs);
        image2View.setLayoutParams(layoutParams2);
        image2View.setRotation(l);

        //Image3 Margin
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        layoutParams3.setMargins(abs, abs, abs, abs);
        image3View.setLayoutParams(layoutParams3);
        image3View.setRotation(l);

        //Image4 Margin
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image4View.getLayoutParams();
        layoutParams4.setMargins(abs, abs, abs, abs);
        image4View.setLayoutParams(layoutParams4);
        image4View.setRotation(l);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful result for request code 20, the code onClick uses, and only
        // while CollageEditingActivity.isActive is set; the flag is cleared afterwards, so a later
        // result is ignored until something sets it again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isActive) {
                    // The tag names the tapped slot, "img1" to "img4"; the list index is that of
                    // the slot's picture.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // The slot's tag must still be an element of the list, else indexOf gives
                        // -1 and set throws; the list entry, the shown picture and the tag all
                        // move to the edited Uri.
                        imageUris.set(imageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
                        image1View.setImageURI(CollageEditingActivity.imageUri);
                        image1View.setTag(CollageEditingActivity.imageUri);
                        // Clearing the slot name means no later result matches a slot until
                        // another tap sets it.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(image2View.getTag()), CollageEditingActivity.imageUri);
                        image2View.setImageURI(CollageEditingActivity.imageUri);
                        image2View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        imageUris.set(imageUris.indexOf(image3View.getTag()), CollageEditingActivity.imageUri);
                        image3View.setImageURI(CollageEditingActivity.imageUri);
                        image3View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        imageUris.set(imageUris.indexOf(image4View.getTag()), CollageEditingActivity.imageUri);
                        image4View.setImageURI(CollageEditingActivity.imageUri);
                        image4View.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    CollageEditingActivity.isActive = false;

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case records which slot was tapped and its current Uri in static fields that the
        // result handler reads back; views with other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1View.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2View.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3View.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4View.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View iv, DragEvent event) {

        // Only the drop is handled; returning true for every event, including the drag start, is
        // what keeps the view receiving events up to the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            ImageView dropTarget = (ImageView) iv;

            // The local state is the DragData made by DragStartListener; it carries the source
            // view, since the clip holds nothing read here.
            DragData dragData = (DragData) event.getLocalState();
            ImageView dragSource = (ImageView) dragData.view;

            // The source picture is captured before the helper runs, then passed to it with both
            // views; the helper's result is cast to Uri and handed to completeSwap.
            Drawable drawableTmp = dragSource.getDrawable();

            Uri temp = (Uri) ImageSwapHelper.swapDrawables(dropTarget, dragSource, drawableTmp, iv);

            //Changing Drawable
            ImageSwapHelper.completeSwap(dragSource, iv, temp);

        }
        return true;
    }

    /**
     * Long-press listener that begins a drag with a shadow of the pressed view and that view
     * wrapped as local state; returning true consumes the press, so no click follows.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragData(view), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can find the source of a drop.
     */
    class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
