/*
 * Shows a five-image collage whose slots are filled from the image list shared with the picker
 * activity, and lets the user restyle, edit and rearrange them. onCreateView must run before any
 * setter, because the setters use views and backgrounds that are only assigned there. A tap stores
 * the slot name and its Uri in static fields of CollageEditingActivity and starts the editor.
 * onActivityResult reads those same fields back to put the edited Uri into the list and the view.
 * A long press starts a drag that carries the source view, and a drop hands both views to
 * ImageSwapHelper.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the click and drag listener for all five image views, so onClick and onDrag can tell
 * the slots apart only by view id or by the views passed in.
 */
public class FiveImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at the picker's
     * own list object, so set() calls here change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;

    /**
     * The variable is typed as a LinearLayout, but setContainerMargins casts its layout params to
     * FrameLayout params, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    /**
     * One background per slot, in slot order. On API 21 and later the image views clip to these as
     * outlines, so changing their radius rounds the pictures themselves.
     */
    public GradientDrawable image1Background, image2Background, image3Background, image4Background, image5Background;

    /**
     * Each view's tag holds the Uri it currently shows; onClick and onActivityResult read it from
     * there.
     */
    public TouchImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment; all setup
     * waits for onCreateView.
     */
    public FiveImageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout must contain fl_Container_Fragment, iv_Background and iv_Image1 to iv_Image5;
        // otherwise the casts or the listener calls below fail.
        rootView = inflater.inflate(R.layout.fragment_collage_5_14, container, false);

        // The list needs at least five entries, since get(0) to get(4) are called below; with four
        // or fewer an IndexOutOfBoundsException is thrown.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The first background is built directly. Each later one comes from the helper, given the
        // fragment, the primary colour and the previous background, so they must be created in
        // this order, and each still gets a rectangle shape and zero radius afterwards.
        image1Background = new GradientDrawable();
        image1Background.setShape(GradientDrawable.RECTANGLE);
        image1Background.setCornerRadius(0);

        image2Background = ImageSwapHelper.createColorBackground(this, R.color.colorPrimary, image1Background);
        image2Background.setShape(GradientDrawable.RECTANGLE);
        image2Background.setCornerRadius(0);

        image3Background = ImageSwapHelper.createColorBackground(this, R.color.colorPrimary, image2Background);
        image3Background.setShape(GradientDrawable.RECTANGLE);
        image3Background.setCornerRadius(0);
        image4Background = ImageSwapHelper.createColorBackground(this, R.color.colorPrimary, image3Background);
        image4Background.setShape(GradientDrawable.RECTANGLE);
        image4Background.setCornerRadius(0);
        image5Background = ImageSwapHelper.createColorBackground(this, R.color.colorPrimary, image4Background);
        image5Background.setShape(GradientDrawable.RECTANGLE);
        image5Background.setCornerRadius(0);
        // The last background in the chain goes to applyColorBackground with the same colour
        // resource.
        ImageSwapHelper.applyColorBackground(this, R.color.colorPrimary, image5Background);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Every slot is wired the same way: a long press starts a drag, a tap opens the editor,
        // and drops are handled here. The background is set before clipping is enabled so that the
        // outline comes from it.
        firstImage = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        firstImage.setOnLongClickListener(new LongClickDragListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setBackground(image1Background);
        // setClipToOutline exists only from API 21, so on older devices the background is rounded
        // but the image is not clipped to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            firstImage.setClipToOutline(true);

        secondImage = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        secondImage.setOnLongClickListener(new LongClickDragListener());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setBackground(image2Background);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            secondImage.setClipToOutline(true);

        thirdImage = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        thirdImage.setOnLongClickListener(new LongClickDragListener());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setBackground(image3Background);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            thirdImage.setClipToOutline(true);

        fourthImage = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        fourthImage.setOnLongClickListener(new LongClickDragListener());
        fourthImage.setOnClickListener(this);
        fourthImage.setOnDragListener(this);
        fourthImage.setBackground(image4Background);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            fourthImage.setClipToOutline(true);

        fifthImage = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        fifthImage.setOnLongClickListener(new LongClickDragListener());
        fifthImage.setOnClickListener(this);
        fifthImage.setOnDragListener(this);
        fifthImage.setBackground(image5Background);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            fifthImage.setClipToOutline(true);

        // The helper loads a request into its view and hands back the loader for the next image
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700, 700)
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image);
        // Request i goes to the helper together with the view for slot i+1 (index 0 into
        // firstImage), and the load for the next index is chained onto what the helper returns.
        // Each File is built from the Uri's string form, so that string must be a plain file path.
        request = ImageSwapHelper.loadImageInto(request, firstImage, null, this).load(new File(imageUris.get(1).toString())).resize(700, 700)
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image);

        request = ImageSwapHelper.loadImageInto(request, secondImage, null, this).load(new File(imageUris.get(2).toString())).resize(700, 700)
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image);

        request = ImageSwapHelper.loadImageInto(request, thirdImage, null, this).load(new File(imageUris.get(3).toString())).resize(700, 700)
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image);

        request = ImageSwapHelper.loadImageInto(request, fourthImage, null, this).load(new File(imageUris.get(4).toString())).resize(700, 700)
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image);
        // The fifth request skips the helper and loads straight into fifthImage with no callback.
        request.into(fifthImage, null);

        // The tags are the same Uri objects as the list elements, which is what lets indexOf in
        // onActivityResult find them again.
        firstImage.setTag(imageUris.get(0));
        secondImage.setTag(imageUris.get(1));
        thirdImage.setTag(imageUris.get(2));
        fourthImage.setTag(imageUris.get(3));
        fifthImage.setTag(imageUris.get(4));

        return rootView;
    }

    /**
     * All five images get the same radius in pixels; because the views clip to these backgrounds,
     * the pictures round too on API 21 and later.
     */
    public void setCornerRadius(int radius) {
        image1Background.setCornerRadius(radius);
        image2Background.setCornerRadius(radius);
        image3Background.setCornerRadius(radius);
        image4Background.setCornerRadius(radius);
        image5Background.setCornerRadius(radius);
    }

    public void setPlaceholder(int backgroudResourceId, int color) {
        backgroundView.setImageResource(backgroudResourceId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each image gets half the value on every side, so two neighbours end up the full value apart.
     * Integer division drops the remainder: 9 gives 4 per side and an 8 pixel gap.
     * setImageRotation overwrites these margins, and this method overwrites its margins in turn.
     */
    public void setImageMargins(int margins) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        firstImage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) secondImage.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        secondImage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) thirdImage.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        thirdImage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) fourthImage.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        fourthImage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) fifthImage.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        fifthImage.setLayoutParams(params);
    }

    /**
     * The value is halved as in setImageMargins, so 10 places the container 5 pixels from each
     * edge of its parent.
     */
    public void setContainerMargins(int margins) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Every image turns by the given degrees and gets a margin equal to the absolute angle in
     * pixels, so -15 gives a 15 pixel margin on all sides and a -15 degree turn. This replaces any
     * margins set by setImageMargins.
     */
    public void setImageRotation(int rotation) {

        int margin = Math.abs(rotation);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        firstImage.setLayoutParams(params);
        firstImage.setRotation(rotation);

        params = (LinearLayout.LayoutParams) secondImage.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        secondImage.setLayoutParams(params);
        secondImage.setRotation(rotation);

        params = (LinearLayout.LayoutParams) thirdImage.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        thirdImage.setLayoutParams(params);
        thirdImage.setRotation(rotation);

        params = (LinearLayout.LayoutParams) fourthImage.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        fourthImage.setLayoutParams(params);
        fourthImage.setRotation(rotation);

        params = (LinearLayout.LayoutParams) fifthImage.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        fifthImage.setLayoutParams(params);
        fifthImage.setRotation(rotation);
    }

    /**
     * Only request code 20 from onClick is handled, and only when the result is OK and
     * CollageEditingActivity.isActive is true; anything else leaves the list and the views
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {

            case 20:

                if (resultCode == Activity.RESULT_OK) {
                    if (CollageEditingActivity.isActive) {

                        // currentCollageTag, set by onClick, picks the slot, and the edited Uri
                        // replaces that slot's tag in the list. With a list [a,b,c,d,e] and
                        // firstImage tagged a, index 0 becomes the new Uri. If the tag occurs
                        // twice, only the first match changes; if it is absent, indexOf gives -1
                        // and set throws.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {

                            imageUris.set(imageUris.indexOf(firstImage.getTag()), CollageEditingActivity.imageUri);
                            // The edited image is set directly rather than through Picasso, so no
                            // 700 pixel resize, placeholder or error image applies. Updating the
                            // tag makes a later tap edit the new Uri.
                            firstImage.setImageURI(CollageEditingActivity.imageUri);
                            firstImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {

                            imageUris.set(imageUris.indexOf(secondImage.getTag()), CollageEditingActivity.imageUri);
                            secondImage.setImageURI(CollageEditingActivity.imageUri);
                            secondImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {

                            imageUris.set(imageUris.indexOf(thirdImage.getTag()), CollageEditingActivity.imageUri);
                            thirdImage.setImageURI(CollageEditingActivity.imageUri);
                            thirdImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {

                            imageUris.set(imageUris.indexOf(fourthImage.getTag()), CollageEditingActivity.imageUri);
                            fourthImage.setImageURI(CollageEditingActivity.imageUri);
                            fourthImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {

                            imageUris.set(imageUris.indexOf(fifthImage.getTag()), CollageEditingActivity.imageUri);
                            fifthImage.setImageURI(CollageEditingActivity.imageUri);
                            fifthImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // The flag is cleared even when no slot name matched, so further results
                        // are ignored while it stays false.
                        CollageEditingActivity.isActive = false;
                    }
                }
        }
    }

    /**
     * Each of the five ids stores its slot name and tagged Uri in CollageEditingActivity's statics
     * before starting ImageEditActivity with code 20, the code onActivityResult checks for. Taps
     * on any other view do nothing.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.iv_Image1:

                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) firstImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:

                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) secondImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:

                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) thirdImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:

                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) fourthImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:

                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) fifthImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving the
     * drag through to the drop. The event's local state must be a DragState holding an ImageView,
     * as onLongClick supplies.
     */
    @Override
    public boolean onDrag(View receiver, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView currentImage = (ImageView) receiver;
            ImageView draggedImage = (ImageView) ((DragState) event.getLocalState()).view;
            ImageSwapHelper.swapImages(draggedImage, receiver,
                    (Uri) ImageSwapHelper.resolveDraggedUri(currentImage, draggedImage,
                            draggedImage.getDrawable(), receiver));
        }
        return (true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A long press starts a drag with empty text clip data, a shadow drawn from the view itself
     * and a DragState naming the source. Returning true consumes the long press, so no click, and
     * no editor launch, follows it.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return (true);
        }
    }

    /**
     * Wraps the dragged view as the drag's local state; the framework hands local state only to
     * views in the same activity, which is how onDrag recovers the source.
     */
    class DragState {

        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
