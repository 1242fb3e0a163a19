/*
 * Builds a five-photo collage screen. onCreateView inflates the layout, loads the first five
 * picked image Uris into five touch image views through a chain of Picasso requests, and stores
 * each Uri as its view's tag. Tapping a photo puts its tag and Uri into static fields of
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult reads those fields back to
 * replace that photo and its entry in the shared images list. A long press starts a drag whose
 * local state names the source view, and a drop on another photo hands both views to
 * ImageSwapHelper. The public apply methods restyle views that already exist, so onCreateView must
 * have run first.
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

public class CollageFiveImageFragment extends Fragment implements View.OnClickListener,
        View.OnDragListener{

    public View view;
    /**
     * Static, so every instance of this class shares the list. onCreateView points it at
     * ImagePickerActivity.selectedImages, and later set calls change that same list object.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public LinearLayout fl_Container_Fragment;
    public TouchImageView iv_Image1,iv_Image2,iv_Image3,iv_Image4,iv_Image5;
    public ImageView iv_Background;
    /**
     * One drawable per photo, used as that view's background; applyCornerRadius changes them after
     * creation.
     */
    public GradientDrawable gd1,gd2,gd3,gd4,gd5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collage_5_6, container, false);

        // Plain reference assignment, so the picker's list is used directly. It must hold at least
        // five Uris, or the get calls below throw IndexOutOfBoundsException.
        images = ImagePickerActivity.selectedImages;

        // The first background is created directly. Each later one comes from ImageSwapHelper,
        // given the one before it, and the last is also passed to applyColor. All five start as
        // rectangles with square corners.
        gd1 = new GradientDrawable();
        gd1.setShape(GradientDrawable.RECTANGLE);
        gd1.setCornerRadius(0f);

        gd2 = ImageSwapHelper.colorAndCreateDrawable(CollageFiveImageFragment.this, R.color.colorPrimary, gd1);
        gd2.setShape(GradientDrawable.RECTANGLE);
        gd2.setCornerRadius(0f);

        gd3 = ImageSwapHelper.colorAndCreateDrawable(CollageFiveImageFragment.this, R.color.colorPrimary, gd2);
        gd3.setShape(GradientDrawable.RECTANGLE);
        gd3.setCornerRadius(0f);

        gd4 = ImageSwapHelper.colorAndCreateDrawable(CollageFiveImageFragment.this, R.color.colorPrimary, gd3);
        gd4.setShape(GradientDrawable.RECTANGLE);
        gd4.setCornerRadius(0f);

        gd5 = ImageSwapHelper.colorAndCreateDrawable(CollageFiveImageFragment.this, R.color.colorPrimary, gd4);
        gd5.setShape(GradientDrawable.RECTANGLE);
        gd5.setCornerRadius(0f);

        ImageSwapHelper.applyColor(CollageFiveImageFragment.this, R.color.colorPrimary, gd5);

        fl_Container_Fragment = (LinearLayout) view.findViewById(R.id.fl_Container_Fragment);
        iv_Background = (ImageView) view.findViewById(R.id.iv_Background);

        iv_Image1 = (TouchImageView) view.findViewById(R.id.iv_Image1);
        iv_Image1.setOnLongClickListener(new LongClickDragListener());
        iv_Image1.setOnClickListener(this);
        iv_Image1.setOnDragListener(this);
        iv_Image1.setBackground(gd1);
        // Outline clipping exists only from API 21. There the background's shape also clips the
        // photo, so a rounded background gives a rounded image; on older devices only the
        // background corners change.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_Image1.setClipToOutline(true);
        }

        iv_Image2 = (TouchImageView) view.findViewById(R.id.iv_Image2);
        iv_Image2.setOnLongClickListener(new LongClickDragListener());
        iv_Image2.setOnClickListener(this);
        iv_Image2.setOnDragListener(this);
        iv_Image2.setBackground(gd2);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_Image2.setClipToOutline(true);
        }

        iv_Image3 = (TouchImageView) view.findViewById(R.id.iv_Image3);
        iv_Image3.setOnLongClickListener(new LongClickDragListener());
        iv_Image3.setOnClickListener(this);
        iv_Image3.setOnDragListener(this);
        iv_Image3.setBackground(gd3);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_Image3.setClipToOutline(true);
        }

        iv_Image4 = (TouchImageView) view.findViewById(R.id.iv_Image4);
        iv_Image4.setOnLongClickListener(new LongClickDragListener());
        iv_Image4.setOnClickListener(this);
        iv_Image4.setOnDragListener(this);
        iv_Image4.setBackground(gd4);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_Image4.setClipToOutline(true);
        }

        iv_Image5 = (TouchImageView) view.findViewById(R.id.iv_Image5);
        iv_Image5.setOnLongClickListener(new LongClickDragListener());
        iv_Image5.setOnClickListener(this);
        iv_Image5.setOnDragListener(this);
        iv_Image5.setBackground(gd5);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_Image5.setClipToOutline(true);
        }

        // Each request treats the Uri's string form as a file path and scales the image to 700 by
        // 700. It shows ic_add while loading and no_image on failure.
        RequestCreator load1 = Picasso.with(getActivity()).
                load(new File(images.get(0).toString()));
        load1.resize(700, 700);  // resize
        load1.placeholder(R.drawable.ic_add);
        load1.error(R.drawable.no_image);

        // The previous request is handed to ImageSwapHelper with its target view, and the returned
        // object starts the next request. The five loads therefore form a chain that ends with the
        // direct into call for the fifth view.
        RequestCreator load2 = ImageSwapHelper.loadIntoAndGetLoader(load1, iv_Image1, null, CollageFiveImageFragment.this).
                load(new File(images.get(1).toString()));
        load2.resize(700, 700);  // resize
        load2.placeholder(R.drawable.ic_add);
        load2.error(R.drawable.no_image);

        RequestCreator load3 = ImageSwapHelper.loadIntoAndGetLoader(load2, iv_Image2, null, CollageFiveImageFragment.this).
                load(new File(images.get(2).toString()));
        load3.resize(700, 700);  // resize
        load3.placeholder(R.drawable.ic_add);
        load3.error(R.drawable.no_image);

        RequestCreator load4 = ImageSwapHelper.loadIntoAndGetLoader(load3, iv_Image3, null, CollageFiveImageFragment.this).
                load(new File(images.get(3).toString()));
        load4.resize(700, 700);  // resize
        load4.placeholder(R.drawable.ic_add);
        load4.error(R.drawable.no_image);

        RequestCreator load5 = ImageSwapHelper.loadIntoAndGetLoader(load4, iv_Image4, null, CollageFiveImageFragment.this).
                load(new File(images.get(4).toString()));
        load5.resize(700, 700);  // resize
        load5.placeholder(R.drawable.ic_add);
        load5.error(R.drawable.no_image);
        load5.into(iv_Image5,null);

        // Each tag holds its view's current Uri. onClick reads it, and onActivityResult uses it to
        // find the matching entry in images.
        iv_Image1.setTag(images.get(0));
        iv_Image2.setTag(images.get(1));
        iv_Image3.setTag(images.get(2));
        iv_Image4.setTag(images.get(3));
        iv_Image5.setTag(images.get(4));


        return view;
    }

    /**
     * Changes the existing background drawables in place, so no view needs its background set
     * again. With outline clipping, the photos follow the new radius on API 21 and above.
     */
    public void applyCornerRadius(int cornerRadius){
        gd1.setCornerRadius((float) cornerRadius);
        gd2.setCornerRadius((float) cornerRadius);
        gd3.setCornerRadius((float) cornerRadius);
        gd4.setCornerRadius((float) cornerRadius);
        gd5.setCornerRadius((float) cornerRadius);
    }

    /**
     * Sets both the image resource and the solid colour behind it on the background view; id must
     * be a drawable resource.
     */
    public void setBackgroundImage(int id, int color){
        iv_Background.setImageResource(id);
        iv_Background.setBackgroundColor(color);
    }

    /**
     * Each photo gets margin / 2 on every side, so two neighbours end up about margin apart. With
     * integer division, margin 9 gives 4 per side and a gap of 8. The casts require every photo's
     * parent to be a LinearLayout.
     */
    public void applyImageMargins(int margin){
        LinearLayout.LayoutParams mParams= (LinearLayout.LayoutParams) iv_Image1.getLayoutParams();
        mParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        iv_Image1.setLayoutParams(mParams);

        LinearLayout.LayoutParams lParams= (LinearLayout.LayoutParams) iv_Image2.getLayoutParams();
        lParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        iv_Image2.setLayoutParams(lParams);

        LinearLayout.LayoutParams nParams= (LinearLayout.LayoutParams) iv_Image3.getLayoutParams();
        nParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        iv_Image3.setLayoutParams(nParams);

        LinearLayout.LayoutParams zParams= (LinearLayout.LayoutParams) iv_Image4.getLayoutParams();
        zParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        iv_Image4.setLayoutParams(zParams);

        LinearLayout.LayoutParams xParams= (LinearLayout.LayoutParams) iv_Image5.getLayoutParams();
        xParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        iv_Image5.setLayoutParams(xParams);
    }

    /**
     * The container's parent must supply FrameLayout.LayoutParams, or the cast throws
     * ClassCastException. The halving matches applyImageMargins.
     */
    public void applyContainerMargins(int margin){
        FrameLayout.LayoutParams mParams= (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        mParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fl_Container_Fragment.setLayoutParams(mParams);
    }

    /**
     * Rotates every photo by angle degrees and sets all four margins to its absolute value, so
     * angle -15 gives 15 on each side. This overwrites margins set by applyImageMargins, and a
     * later call to that method replaces these.
     */
    public void applyImageRotation(int angle){

        int a = Math.abs(angle);
        LinearLayout.LayoutParams mParams= (LinearLayout.LayoutParams) iv_Image1.getLayoutParams();
        mParams.setMargins(a, a, a, a);
        iv_Image1.setLayoutParams(mParams);
        iv_Image1.setRotation(angle);

        LinearLayout.LayoutParams lParams= (LinearLayout.LayoutParams) iv_Image2.getLayoutParams();
        lParams.setMargins(a, a, a, a);
        iv_Image2.setLayoutParams(lParams);
        iv_Image2.setRotation(angle);

        LinearLayout.LayoutParams nParams= (LinearLayout.LayoutParams) iv_Image3.getLayoutParams();
        nParams.setMargins(a, a, a, a);
        iv_Image3.setLayoutParams(nParams);
        iv_Image3.setRotation(angle);

        LinearLayout.LayoutParams zParams= (LinearLayout.LayoutParams) iv_Image4.getLayoutParams();
        zParams.setMargins(a, a, a, a);
        iv_Image4.setLayoutParams(zParams);
        iv_Image4.setRotation(angle);

        LinearLayout.LayoutParams xParams= (LinearLayout.LayoutParams) iv_Image5.getLayoutParams();
        xParams.setMargins(a, a, a, a);
        iv_Image5.setLayoutParams(xParams);
        iv_Image5.setRotation(angle);

    }

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A separate instance is attached to each photo view; it keeps no state between presses.
     */
    private final class LongClickDragListener
            implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Create a new ClipData.
            ClipData data = ClipData.newPlainText("", "");

            // The drag shadow is drawn from the pressed view. The DragPayload passed as local
            // state is what onDrag reads on drop, and local state only reaches views in the same
            // process. Returning true consumes the long press, so no click follows it.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragPayload payload = new DragPayload(view);
            view.startDrag(data, shadowBuilder, payload, 0);
            return true;
        }
    }

    /**
     * Acts only on request code 20 with RESULT_OK, and only while CollageEditingActivity.isActive
     * is true. currentCollageTag picks the edited view, and the returned imageUri replaces that
     * view's entry in images, its displayed image and its tag. The tag and flag are then cleared
     * so a later result cannot apply again; isActive is cleared even when no tag matched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;

        } else {
            switch (requestCode) {

                case 20:

                    if (CollageEditingActivity.isActive) {

                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The view's current tag must still be in images; otherwise indexOf
                            // returns -1 and set throws IndexOutOfBoundsException. If the list
                            // holds duplicates, only the first equal entry is replaced.
                            images.set(images.indexOf(iv_Image1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI shows the edited image directly, without the 700 by 700
                            // Picasso resize used at creation.
                            iv_Image1.setImageURI(CollageEditingActivity.imageUri);

                            iv_Image1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            images.set(images.indexOf(iv_Image2.getTag()),CollageEditingActivity.imageUri);
                            iv_Image2.setImageURI(CollageEditingActivity.imageUri);

                            iv_Image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            images.set(images.indexOf(iv_Image3.getTag()),CollageEditingActivity.imageUri);
                            iv_Image3.setImageURI(CollageEditingActivity.imageUri);

                            iv_Image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            images.set(images.indexOf(iv_Image4.getTag()),CollageEditingActivity.imageUri);
                            iv_Image4.setImageURI(CollageEditingActivity.imageUri);

                            iv_Image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            images.set(images.indexOf(iv_Image5.getTag()),CollageEditingActivity.imageUri);
                            iv_Image5.setImageURI(CollageEditingActivity.imageUri);

                            iv_Image5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }

                        CollageEditingActivity.isActive = false;
                    }
            }
        }
    }

    /**
     * Records which photo was tapped and its current Uri in static fields of
     * CollageEditingActivity, then launches ImageEditActivity with request code 20, which
     * onActivityResult later matches. Ids other than the five photos fall through with no effect.
     */
    @Override
    public void onClick(View view) {
        Intent i;
        switch (view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) iv_Image1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) iv_Image2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) iv_Image3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) iv_Image4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) iv_Image5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

        }

    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving the
     * later drop. On drop, the local state must be a DragPayload from a long press in this
     * fragment. The result of swapImages is cast to Uri and passed, with both views, to
     * applySwappedUri.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {

            ImageView target = (ImageView) view;
            DragPayload payload = (DragPayload) event.getLocalState();
            ImageView source = (ImageView) payload.view;
            ImageSwapHelper.applySwappedUri(source, view, (Uri) ImageSwapHelper.swapImages(target,
                    source, source.getDrawable(), view));
        }
        return true;
    }

    /**
     * Wraps the dragged view so onDrag can find the drop source.
     */
    class DragPayload {
        public View view;
        public DragPayload(View view) {
            this.view = view;
        }
    }
}
