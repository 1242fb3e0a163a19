/*
 * Arranges six picked photos in a collage and lets the user change corners, backdrop, spacing and
 * tilt, edit one photo, or drag one slot onto another. onCreateView makes the static imageUris
 * refer to ImagePickerActivity.selectedUris, gives each of the six views its own GradientDrawable
 * frame, chains Picasso loads for entries 0 to 5 through ImageSwapHelper and stores each Uri as
 * its view's tag. A tap writes the slot name and Uri into CollageEditingActivity's static fields
 * before starting ImageEditActivity with code 20; onActivityResult uses those same fields to swap
 * in the edited Uri. setImagesRotation reuses setImageMargins, so tilt and spacing share one set
 * of margins.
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

/**
 * A single instance listens for clicks and drags on all six image views, telling them apart by
 * view ID or by the view passed in.
 */
public class CollageSixFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Holds the image views; setContainerMargins casts its layout params to
     * FrameLayout.LayoutParams, so its parent must be a FrameLayout.
     */
    public LinearLayout layout;
    public ImageView background;

    /**
     * Null until onCreateView runs, so the setters and handlers below may only be called once the
     * view has been created.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;

    /**
     * Carries the source view of a drag; onDrag casts each local state back to this class.
     */
    class SixImageDragData {
        public View view;

        public SixImageDragData(View view) {
            this.view = view;
        }
    }

    /**
     * Shared by all instances; after onCreateView it is the same list object as
     * ImagePickerActivity.selectedUris, so replacing an entry here changes that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    private final class SixImageLongClickListener implements View.OnLongClickListener {
        public SixImageLongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The empty text clip is only a carrier; the source view travels as local state, which
            // views in the same activity receive, and flags of 0 keep the drag within this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new SixImageDragData(view), 0);
            // Consuming the long press stops the same touch from also triggering onClick.
            return true;
        }
    }

    //Logic Variable for Corners
    public GradientDrawable frameDrawable1;
    /**
     * One frame per view, kept as fields so applyCornerRadius can reshape the backgrounds the
     * views already use.
     */
    public GradientDrawable frameDrawable2;
    public GradientDrawable frameDrawable3;
    public GradientDrawable frameDrawable4;
    public GradientDrawable frameDrawable5;
    public GradientDrawable frameDrawable6;


    /**
     * Requires at least six entries in imageUris, because get(0) through get(5) throw
     * IndexOutOfBoundsException otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_5, container, false);

        // Only the reference is copied, so both names point at the same ArrayList.
        imageUris = ImagePickerActivity.selectedUris;

        //For Rounded Corners
        frameDrawable1 = new GradientDrawable();
        frameDrawable1.setShape(GradientDrawable.RECTANGLE);
        frameDrawable1.setCornerRadius(0f);

        // Frames two to six are each produced by the helper from the frame before, then set back
        // to a square rectangle, so the order of these steps matters.
        frameDrawable2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable1);
        frameDrawable2.setShape(GradientDrawable.RECTANGLE);
        frameDrawable2.setCornerRadius(0f);

        frameDrawable3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable2);
        frameDrawable3.setShape(GradientDrawable.RECTANGLE);
        frameDrawable3.setCornerRadius(0f);

        frameDrawable4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable3);
        frameDrawable4.setShape(GradientDrawable.RECTANGLE);
        frameDrawable4.setCornerRadius(0f);

        frameDrawable5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable4);
        frameDrawable5.setShape(GradientDrawable.RECTANGLE);
        frameDrawable5.setCornerRadius(0f);
        
        frameDrawable6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, frameDrawable5);
        frameDrawable6.setShape(GradientDrawable.RECTANGLE);
        frameDrawable6.setCornerRadius(0f);
        // The sixth frame goes to applyColor rather than colorAndCreateNext, so the chain stops at
        // six drawables.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, frameDrawable6);


        // Cast to LinearLayout, so the view with this ID in the layout must be one.
        layout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: long press drags, tap edits, drops land in onDrag.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new SixImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(frameDrawable1);
        // setClipToOutline is available from API 21 only; below that the photo is not clipped to
        // its rounded frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new SixImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(frameDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new SixImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(frameDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new SixImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(frameDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new SixImageLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(frameDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new SixImageLongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(frameDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        // The Uri's string is treated as a file path; if the file cannot be loaded, no_image is
        // shown instead.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Scales each photo to 700 by 700 pixels, and ic_add shows until loading finishes.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper receives the previous request and its target view before the request for the
        // next entry is built from what it returns.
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
        RequestCreator request5 = ImageSwapHelper.loadIntoAndNext(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.loadIntoAndNext(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // Only the sixth request calls into directly, with no completion callback.
        request6.into(image6, null);

        // Tags tie each view to its Uri and are read back in onClick, onActivityResult and the
        // drop handler.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * The int is widened to float by the call, e.g. 16 becomes 16f on all six frames.
     */
    public void applyCornerRadius(int cornerRadius) {
        frameDrawable1.setCornerRadius(cornerRadius);
        frameDrawable2.setCornerRadius(cornerRadius);
        frameDrawable3.setCornerRadius(cornerRadius);
        frameDrawable4.setCornerRadius(cornerRadius);
        frameDrawable5.setCornerRadius(cornerRadius);
        frameDrawable6.setCornerRadius(cornerRadius);
    }

    /**
     * colorId goes to setBackgroundColor, which takes a packed ARGB color value, so a resource ID
     * passed here would be read as a color.
     */
    public void setBackgroundImage(int resId, int colorId) {
        background.setImageResource(resId);
        background.setBackgroundColor(colorId);
    }

    /**
     * Half the value on each side makes the gap between two neighbours equal the full value: 30
     * gives 15 per side. Odd values lose one pixel to integer division, e.g. 9 gives 4 per side
     * and a gap of 8.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        image6.setLayoutParams(lp6);
    }

    /**
     * Also halved, so passing the same value here and to setImageMargins gives an outer border as
     * wide as the inner gaps, e.g. 30 gives 15 plus 15.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        layout.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // Doubling the absolute angle cancels the halving in setImageMargins: -15 gives 30, then
        // 15 pixels per side and a 30-pixel gap; this replaces any spacing set earlier.
        setImageMargins(2 * Math.abs(rotationAngle));
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }

    /**
     * Applies an edited photo to the slot named in CollageEditingActivity.currentCollageTag, which
     * onClick set before starting the editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a cancelled or failed edit nothing changes, including the stored slot name.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 20:
                // Nothing in this fragment sets isActive to true; it is only cleared here, so the
                // update depends on it being set elsewhere before the result.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf matches by equals and takes the first hit, so a Uri picked twice
                        // replaces its earliest entry; a tag not in the list yields -1 and set
                        // throws.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // The edited file is shown directly, without the Picasso resize used when
                        // the fragment was created.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the slot name stops a later result from landing on this view
                        // again.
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
                    }
                    // Reset even if no slot name matched, so one result is applied at most once.
                    CollageEditingActivity.isActive = false;
                }
                break;
        }
    }

    /**
     * Records which slot was tapped and opens the editor; taps on other views reach the default
     * branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag is cast to Uri, so every image view's tag must remain a Uri.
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
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    /**
     * Receives every drag event on each image view but acts only on the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // imageView2 is the drag's source from the local state; imageView1 is the drop target.
            ImageView imageView2 = (ImageView) ((SixImageDragData) event.getLocalState()).view;
            ImageView imageView1 = (ImageView) view;
            Drawable drawable = imageView2.getDrawable();
            // The helper receives target, source, the source drawable and the target view, and its
            // return is cast to Uri for swapTags.
            Uri tag = (Uri) ImageSwapHelper.swapDrawables(imageView1, imageView2, drawable, view);
            ImageSwapHelper.swapTags(imageView2, view, tag);
        }
        // Answering true from ACTION_DRAG_STARTED onward keeps the view receiving events;
        // otherwise it would never get the drop.
        return true;
    }

    /**
     * Only calls the superclass; the views keep whatever the setters last applied.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
