/*
 * Shows four picked photos in a collage and lets the user restyle, edit and rearrange them.
 * onCreateView points the static imageUris at ImagePickerActivity.selectedUris, gives each image
 * view its own rectangular GradientDrawable background, starts Picasso loads for entries 0 to 3
 * and tags each view with its Uri. The public setters then reshape those same drawables and layout
 * parameters in place. A tap stores the slot name and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20, and onActivityResult
 * reads those fields back to replace that slot's photo. A long press starts a drag, and the drop
 * hands both views to ImageSwapHelper.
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

public class CollageFourFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout container;
    public ImageView background;

    /**
     * These four views are assigned only in onCreateView, so every setter and handler below needs
     * the view to exist first or it dereferences null.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;

    /**
     * Wraps the view a drag started from; onDrag casts every local state it receives to this class
     * to find that source view.
     */
    class FourImageDragData {
        public View view;

        public FourImageDragData(View view) {
            this.view = view;
        }
    }

    /**
     * Static, so every instance shares it; onCreateView makes it refer to the picker's own list
     * rather than a copy, so set() in onActivityResult also changes
     * ImagePickerActivity.selectedUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    private final class FourImageLongClickListener implements View.OnLongClickListener {
        public FourImageLongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is an empty text item; onDrag uses only the local state, which the
            // platform delivers just to views in the same activity, and flags of 0 keep the drag
            // inside this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new FourImageDragData(view), 0);
            // Returning true consumes the long press, so the same touch does not also fire onClick
            // and open the editor.
            return true;
        }
    }

    //Logic Variable for Corners
    public GradientDrawable frameDrawable1;
    /**
     * Each drawable is the background of exactly one view, so changing its radius later reshapes
     * that view without setting the background again.
     */
    public GradientDrawable frameDrawable2;
    public GradientDrawable frameDrawable3;
    public GradientDrawable frameDrawable4;


    /**
     * Needs imageUris to hold at least four entries, since get(0) to get(3) throw
     * IndexOutOfBoundsException otherwise; views, drawables and tags are all set up here before
     * any other method may run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_1, container, false);

        imageUris = ImagePickerActivity.selectedUris;

        //For Rounded Corners
        frameDrawable1 = new GradientDrawable();
        frameDrawable1.setShape(GradientDrawable.RECTANGLE);
        frameDrawable1.setCornerRadius(0f);
        // The remaining drawables come from the helper, each built from the previous one and then
        // reset to a square rectangle, so frameDrawable1 has to exist before this chain starts.
        frameDrawable2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable1);
        frameDrawable2.setShape(GradientDrawable.RECTANGLE);
        frameDrawable2.setCornerRadius(0f);
        frameDrawable3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable2);
        frameDrawable3.setShape(GradientDrawable.RECTANGLE);
        frameDrawable3.setCornerRadius(0f);
        frameDrawable4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable3);
        frameDrawable4.setShape(GradientDrawable.RECTANGLE);
        frameDrawable4.setCornerRadius(0f);
        // The chain ends with applyColor on the fourth drawable instead of colorAndCreateNext, so
        // no fifth drawable is made.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, frameDrawable4);



        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new FourImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(frameDrawable1);
        // setClipToOutline exists only from API 21; on older devices the photo is drawn unclipped,
        // so the corner radius there changes only the background shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new FourImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(frameDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new FourImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(frameDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new FourImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(frameDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path, so entries must be plain paths; a file
        // that cannot be loaded shows no_image instead.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each photo is scaled to 700 by 700 pixels, so every slot's bitmap has the same size
        // whatever the source file.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The previous request goes to the helper together with its target view before the next
        // request is built, and the returned object's load supplies entry 1.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndNext(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndNext(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndNext(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);


        // The tag is the only link between a view and its list entry; onClick, onActivityResult
        // and the drop handler all read these tags.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }



    /**
     * Sets one pixel radius on all four frames, e.g. 12 becomes 12f on each; because the views
     * clip to these outlines on API 21 and up, the photos round too.
     */
    public void applyCornerRadius(int radius) {
        float cornerRadius = radius;
        frameDrawable1.setCornerRadius(cornerRadius);
        frameDrawable2.setCornerRadius(cornerRadius);
        frameDrawable3.setCornerRadius(cornerRadius);
        frameDrawable4.setCornerRadius(cornerRadius);
    }

    /**
     * resId sets the backdrop image, while color goes to setBackgroundColor and so must be a
     * packed ARGB value, not a color resource ID.
     */
    public void setBackdrop(int resId, int color) {
        background.setImageResource(resId);
        background.setBackgroundColor(color);
    }

    /**
     * Each image gets half the value on every side, so two neighbours sit a full margin apart: 20
     * gives 10 per side and a 20-pixel gap. Integer division drops odd remainders, so 7 gives 3
     * per side and a gap of 6.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image4.setLayoutParams(layoutParams4);
    }

    /**
     * Halves the value like setImageMargins, so when both get the same value the outer border
     * equals the gap between photos, e.g. 20 gives container 10 plus image 10.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Tilts all four images by the same degrees and replaces their margins with the absolute
     * angle, so -8 gives 8 pixels per side and a 16-pixel gap. This overwrites any setImageMargins
     * value, and a later setImageMargins call overwrites this one.
     */
    public void setImageRotation(int rotation) {
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams1.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams1);
        image1.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams2.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(layoutParams2);
        image2.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams3.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(layoutParams3);
        image3.setRotation(rotation);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams4.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(layoutParams4);
        image4.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 20:
                // This fragment only ever clears isActive, so the update runs only if something
                // else set it to true before the result arrived.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf uses equals and returns the first match, so if one Uri was
                        // picked twice the earliest entry is replaced; a tag missing from the list
                        // gives -1 and set throws.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // setImageURI shows the edited file directly, without the 700 by 700
                        // resize used at creation.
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
                    }
                    // Cleared even when no slot name matched, so each edit result is consumed at
                    // most once.
                    CollageEditingActivity.isActive = false;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult with code 20.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // imageView2 is the view the drag began on, taken from the local state; imageView1 is
            // the view it was dropped on.
            ImageView imageView2 = (ImageView) ((FourImageDragData) event.getLocalState()).view;
            ImageView imageView1 = (ImageView) view;
            Drawable drawable = imageView2.getDrawable();
            Uri tag = (Uri) ImageSwapHelper.swapDrawables(imageView1, imageView2, drawable, view);
            ImageSwapHelper.swapTags(imageView2, view, tag);
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps the view receiving
        // the rest of the drag; otherwise the drop would never arrive.
        return true;
    }

    /**
     * Only calls the superclass; nothing is reloaded on resume, so the views keep what the setters
     * last applied.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
