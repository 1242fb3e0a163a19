/*
 * Shows five picked photos in a collage layout. It lets the user open any photo in
 * ImageEditActivity, responds when one frame is dropped onto another, and restyles the frames and
 * background. onCreateView wires each TouchImageView to this fragment's click and drag handlers,
 * gives each its own GradientDrawable, starts the Picasso requests and tags each frame with its
 * Uri. A click stores the frame's label and Uri in static fields of CollageEditingActivity and
 * starts the editor with request code 20; onActivityResult reads those same fields back to replace
 * the photo. The styling methods use the views and drawables assigned in onCreateView, so they
 * need it to have run first.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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
 * Implements both listener interfaces itself, so one onClick and one onDrag serve all five frames,
 * telling them apart by view id or by the view passed in.
 */
public class CollageFiveFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    /**
     * After onCreateView each frame holds its photo's Uri as its tag; onClick passes the tag to
     * the editor, and onActivityResult uses it to find the slot in imageUris.
     */
    public TouchImageView image1View, image2View, image3View, image4View, image5View;
    public ImageView backgroundImage;
    /**
     * Kept as fields, one per frame, so applyCornerRadius can reshape all five backgrounds after
     * they are attached.
     */
    public GradientDrawable background1, background2, background3, background4, background5;
    /**
     * Static, so all instances of this class share it; onCreateView points it at the picker's list
     * itself, not a copy, so set() calls in onActivityResult write through to that list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_4, container, false);
        imageUris = ImagePickerActivity.selectedImageUris;
        // Only the first drawable is constructed here; each later one comes from ImageSwapHelper.b
        // given the drawable before it, so these steps must run in this order. Each is then set to
        // a rectangle with radius 0.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);

        background2 = ImageSwapHelper.b(CollageFiveFragment2.this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);

        background3 = ImageSwapHelper.b(CollageFiveFragment2.this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);

        background4 = ImageSwapHelper.b(CollageFiveFragment2.this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);

        background5 = ImageSwapHelper.b(CollageFiveFragment2.this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0);

        // Runs once all five drawables exist, passing the last of them; its return value is not
        // kept.
        ImageSwapHelper.a(CollageFiveFragment2.this, R.color.colorPrimary, background5);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1View = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1View.setOnLongClickListener(new LongClickDragStarter());
        image1View.setOnClickListener(this);
        image1View.setOnDragListener(this);
        image1View.setBackground(background1);
        // View.setClipToOutline exists only from API 21, so older devices skip it and the photo is
        // not clipped to its background's shape there.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image1View.setClipToOutline(true);
        }

        image2View = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2View.setOnLongClickListener(new LongClickDragStarter());
        image2View.setOnClickListener(this);
        image2View.setOnDragListener(this);
        image2View.setBackground(background2);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image2View.setClipToOutline(true);
        }

        image3View = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3View.setOnLongClickListener(new LongClickDragStarter());
        image3View.setOnClickListener(this);
        image3View.setOnDragListener(this);
        image3View.setBackground(background3);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image3View.setClipToOutline(true);
        }

        image4View = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4View.setOnLongClickListener(new LongClickDragStarter());
        image4View.setOnClickListener(this);
        image4View.setOnDragListener(this);
        image4View.setBackground(background4);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image4View.setClipToOutline(true);
        }

        image5View = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5View.setOnLongClickListener(new LongClickDragStarter());
        image5View.setOnClickListener(this);
        image5View.setOnDragListener(this);
        image5View.setBackground(background5);
       
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            image5View.setClipToOutline(true);
        }

        // load each picked image, resized to 700x700, into its frame
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each photo is read as a local file whose path is the Uri's string form, so imageUris
        // must hold at least five entries; on a shorter list get throws IndexOutOfBoundsException
        // before any tag is set.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each next request is built by passing the previous request, its frame, null and this
        // fragment to ImageSwapHelper.a and calling load on the result; the last request alone
        // goes straight to into, with image5View and no callback.
        RequestCreator request2 = ImageSwapHelper.a(request1, image1View, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.a(request2, image2View, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.a(request3, image3View, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.a(request4, image4View, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5View, null);

        // Each tag is the list's own entry at that index, so indexOf in onActivityResult can find
        // it by equals.
        image1View.setTag(imageUris.get(0));

        image2View.setTag(imageUris.get(1));

        image3View.setTag(imageUris.get(2));

        image4View.setTag(imageUris.get(3));

        image5View.setTag(imageUris.get(4));

        return rootView;
    }

    /**
     * Changes the radius on the drawables already attached as backgrounds, so all five frames take
     * the new radius without new drawables; on API 21 and above clipToOutline also clips each
     * photo to that outline. A value of 0 gives square corners again.
     */
    public void applyCornerRadius(int value) {
        background1.setCornerRadius(value);
        background2.setCornerRadius(value);
        background3.setCornerRadius(value);
        background4.setCornerRadius(value);
        background5.setCornerRadius(value);
    }

    /**
     * background is a drawable resource id shown as the image and color a packed ARGB int painted
     * behind it, so the color shows wherever that image is transparent.
     */
    public void setBackgroundStyle(int background, int color) {
        backgroundImage.setImageResource(background);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * Each frame gets value / 2 on every side, so two adjacent frames end up about value apart;
     * with integer division, 15 gives 7 per side and a 14 gap. The casts assume each frame's
     * parent is a LinearLayout. rotateImages writes these same margins, so whichever runs last
     * wins.
     */
    public void setImageMargins(int value) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        image1View.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        image2View.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        image3View.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image4View.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        image4View.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image5View.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        image5View.setLayoutParams(params);
    }

    /**
     * Halves value for each side as setImageMargins does, so 9 gives 4 on every edge; the cast
     * assumes the container's parent is a FrameLayout.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams params1;
        params1 = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params1.setMargins(value / 2, value / 2, value / 2, value / 2);

        containerLayout.setLayoutParams(params1);
    }

    /**
     * Tilts every frame by degree and sets each margin to the angle's size, so degree -10 gives a
     * -10 rotation and 10 on each side. This replaces any margins from setImageMargins.
     */
    public void rotateImages(int degree) {

        int value = Math.abs(degree);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1View.getLayoutParams();
        params.setMargins(value, value, value, value);
        image1View.setLayoutParams(params);
        image1View.setRotation(degree);
        params = (LinearLayout.LayoutParams) image2View.getLayoutParams();
        params.setMargins(value, value, value, value);
        image2View.setLayoutParams(params);
        image2View.setRotation(degree);
        params = (LinearLayout.LayoutParams) image3View.getLayoutParams();
        params.setMargins(value, value, value, value);
        image3View.setLayoutParams(params);
        image3View.setRotation(degree);
        params = (LinearLayout.LayoutParams) image4View.getLayoutParams();
        params.setMargins(value, value, value, value);
        image4View.setLayoutParams(params);
        image4View.setRotation(degree);
        params = (LinearLayout.LayoutParams) image5View.getLayoutParams();
        params.setMargins(value, value, value, value);
        image5View.setLayoutParams(params);
        image5View.setRotation(degree);
    }

    /**
     * Only a RESULT_OK reply with request code 20, the code onClick uses, is handled; any other
     * reply leaves the views, imageUris and the static editor fields as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // isActive, a static flag on CollageEditingActivity, must be true for the
                    // result to apply; it is cleared at the end whichever label matched, so a
                    // later reply without a new edit is ignored.
                    if (CollageEditingActivity.isActive) {
                        // Picks the frame by the label onClick stored, calling equals on it, so
                        // currentCollageTag must not be null here.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the slot by the frame's current tag, so the tag must
                            // still be in imageUris; with [A,B,C,D,E] and tag A it returns 0 and
                            // the list becomes [N,B,C,D,E]. With duplicate Uris the first match is
                            // replaced.
                            imageUris.set(imageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI shows the edited image directly, without Picasso, so the
                            // 700x700 resize and placeholder from onCreateView do not apply to it.
                            image1View.setImageURI(CollageEditingActivity.imageUri);
                            // Retagging keeps the tag equal to the new list entry, so a later edit
                            // of this frame can find its slot again.
                            image1View.setTag(CollageEditingActivity.imageUri);
                            // Clearing the label means no branch matches until onClick sets a new
                            // one.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(image2View.getTag()), CollageEditingActivity.imageUri);
                            image2View.setImageURI(CollageEditingActivity.imageUri);
                            image2View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(image3View.getTag()), CollageEditingActivity.imageUri);
                            image3View.setImageURI(CollageEditingActivity.imageUri);
                            image3View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(image4View.getTag()), CollageEditingActivity.imageUri);
                            image4View.setImageURI(CollageEditingActivity.imageUri);
                            image4View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(image5View.getTag()), CollageEditingActivity.imageUri);
                            image5View.setImageURI(CollageEditingActivity.imageUri);
                            image5View.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    /**
     * Records which frame was tapped, and its Uri, in CollageEditingActivity's static fields
     * before starting ImageEditActivity, because onActivityResult reads them back instead of the
     * result Intent. Clicks on other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1View.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2View.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3View.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4View.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5View.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returns true for every event, which keeps each frame receiving the rest of a drag after
     * ACTION_DRAG_STARTED; only ACTION_DROP acts.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView targetImageView = (ImageView) v;
                // The local state is expected to be the DragData that LongClickDragStarter
                // attaches; its view is the frame being dragged.
                ImageView dragImageView = (ImageView) ((DragData) event.getLocalState()).view;
                // The inner ImageSwapHelper.a call runs first, with the target, the dragged frame,
                // its drawable and v; its result, cast to Uri, becomes the last argument of the
                // outer call with the dragged frame and v.
                ImageSwapHelper.a(dragImageView, v, (Uri) ImageSwapHelper.a(targetImageView, dragImageView, dragImageView.getDrawable(), v));
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The ClipData is empty because the dragged view travels as local state, and returning true
     * consumes the long press so no click follows it.
     */
    private final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view),
                    new DragData(view), 0);
            return true;
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    // carries the dragged view as the drag's local state
    class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }
}
