/*
 * Builds a four-image collage from the first four Uris of ImagePickerActivity.selectedImages,
 * loading each into a TouchImageView through Picasso and storing each Uri as its view's tag.
 * Tapping an image records its slot name and Uri in CollageEditingActivity's static fields and
 * starts ImageEditActivity with request code 20. onActivityResult reads those same static fields
 * back to replace that slot's image and list entry. Long-pressing starts a drag whose local state
 * carries the source view, and a drop on an image hands both views to ImageSwapHelper. Public
 * setters restyle corners, background, margins and rotation once onCreateView has created the
 * views.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

public class FourImageCollageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * After onCreateView this refers to the same list object as
     * ImagePickerActivity.selectedImages, so replacing an entry here changes that list too. Being
     * static, it is shared by every instance of this fragment.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public TouchImageView firstImage, secondImage, thirdImage, fourthImage;
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public View rootView;
    /**
     * Background shapes of the four image views. setCornerRadius edits these objects directly, so
     * the views must keep them as backgrounds for radius changes to show.
     */
    public GradientDrawable firstDrawable, secondDrawable, thirdDrawable, fourthDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_4_5, container, false);
        images = ImagePickerActivity.selectedImages;
        // Only the first drawable is created here. Each following one is whatever
        // applyColorAndCreateNext returns when given the previous drawable, and the fourth is
        // colored with applyColor alone. Every one is set to a square-cornered rectangle, so
        // corners stay sharp until setCornerRadius is called.
        firstDrawable = new GradientDrawable();
        firstDrawable.setShape(GradientDrawable.RECTANGLE);
        firstDrawable.setCornerRadius(0);
        secondDrawable = ImageSwapHelper.applyColorAndCreateNext(FourImageCollageFragment2.this, R.color.colorPrimary, firstDrawable);
        secondDrawable.setShape(GradientDrawable.RECTANGLE);
        secondDrawable.setCornerRadius(0);
        thirdDrawable = ImageSwapHelper.applyColorAndCreateNext(FourImageCollageFragment2.this, R.color.colorPrimary, secondDrawable);
        thirdDrawable.setShape(GradientDrawable.RECTANGLE);
        thirdDrawable.setCornerRadius(0);
        fourthDrawable = ImageSwapHelper.applyColorAndCreateNext(FourImageCollageFragment2.this, R.color.colorPrimary, thirdDrawable);
        fourthDrawable.setShape(GradientDrawable.RECTANGLE);
        fourthDrawable.setCornerRadius(0);
        ImageSwapHelper.applyColor(FourImageCollageFragment2.this, R.color.colorPrimary, fourthDrawable);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        firstImage = ((TouchImageView) rootView.findViewById(R.id.iv_Image1));
        // Each image view is wired the same way: a long press starts a drag, a tap opens the
        // editor, it accepts drops, and its background is its own drawable.
        firstImage.setOnLongClickListener(new DragStartListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setBackground(firstDrawable);
        // On API 21 and later the view is clipped to the outline of its GradientDrawable
        // background, so a nonzero corner radius also rounds the picture. Older versions round
        // only the background.
        if (Build.VERSION.SDK_INT >= 21) {
            firstImage.setClipToOutline(true);
        }
        secondImage = ((TouchImageView) rootView.findViewById(R.id.iv_Image2));
        secondImage.setOnLongClickListener(new DragStartListener());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setBackground(secondDrawable);
        if (Build.VERSION.SDK_INT >= 21) {
            secondImage.setClipToOutline(true);
        }
        thirdImage = ((TouchImageView) rootView.findViewById(R.id.iv_Image3));
        thirdImage.setOnLongClickListener(new DragStartListener());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setBackground(thirdDrawable);
        if (Build.VERSION.SDK_INT >= 21) {
            thirdImage.setClipToOutline(true);
        }
        fourthImage = ((TouchImageView) rootView.findViewById(R.id.iv_Image4));
        fourthImage.setOnLongClickListener(new DragStartListener());
        fourthImage.setOnClickListener(this);
        fourthImage.setOnDragListener(this);
        fourthImage.setBackground(fourthDrawable);
        if (Build.VERSION.SDK_INT >= 21) {
            fourthImage.setClipToOutline(true);
        }
        // Uses the first Uri's string form as a file path. The list needs at least four entries,
        // or get throws IndexOutOfBoundsException. Each request decodes to 700 by 700 pixels,
        // shows ic_add while loading and shows no_image if loading fails.
        RequestCreator firstRequest = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        firstRequest.resize(700, 700);
        firstRequest.placeholder(R.drawable.ic_add);
        firstRequest.error(R.drawable.no_image);
        // Requests are chained: intoAndGetLoader receives the configured request for one view and
        // returns the loader that starts the next file's request. Each request is therefore fully
        // configured before it is passed on.
        RequestCreator secondRequest = ImageSwapHelper.intoAndGetLoader(firstRequest, firstImage, null, this).load(new File(images.get(1).toString()));
        secondRequest.resize(700, 700);
        secondRequest.placeholder(R.drawable.ic_add);
        secondRequest.error(R.drawable.no_image);
        RequestCreator thirdRequest = ImageSwapHelper.intoAndGetLoader(secondRequest, secondImage, null, this).load(new File(images.get(2).toString()));
        thirdRequest.resize(700, 700);
        thirdRequest.placeholder(R.drawable.ic_add);
        thirdRequest.error(R.drawable.no_image);
        RequestCreator fourthRequest = ImageSwapHelper.intoAndGetLoader(thirdRequest, thirdImage, null, this).load(new File(images.get(3).toString()));
        fourthRequest.resize(700, 700);
        fourthRequest.placeholder(R.drawable.ic_add);
        fourthRequest.error(R.drawable.no_image);
        // The last request has no successor, so it goes into fourthImage directly with no
        // callback.
        fourthRequest.into(fourthImage, null);
        // Tags hold each slot's current Uri. onClick reads them back as Uri, and onActivityResult
        // finds the matching list entry by them.
        firstImage.setTag(images.get(0));
        secondImage.setTag(images.get(1));
        thirdImage.setTag(images.get(2));
        fourthImage.setTag(images.get(3));
        return rootView;
    }

    /**
     * Edits only the shared background drawables, so all four images take the same radius at once.
     */
    public void setCornerRadius(int cornerRadius) {
        firstDrawable.setCornerRadius(cornerRadius);
        secondDrawable.setCornerRadius(cornerRadius);
        thirdDrawable.setCornerRadius(cornerRadius);
        fourthDrawable.setCornerRadius(cornerRadius);
    }

    /**
     * position is passed as a drawable resource id for the background image, and backgroundColor
     * is a color int drawn behind it.
     */
    public void setBackgroundImage(int position, int backgroundColor) {
        backgroundView.setImageResource(position);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Gives every image margin / 2 on each side, so two neighbouring images in a LinearLayout sit
     * margin apart: 10 gives 5 + 5, while 7 gives 3 + 3 because of integer division. Margins are
     * in pixels. This call and setImageRotation write the same layout params, so the later call
     * decides the margins.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams;

        // For image 1
        layoutParams = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        firstImage.setLayoutParams(layoutParams);

        // For image 2
        layoutParams = (LinearLayout.LayoutParams) secondImage.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        secondImage.setLayoutParams(layoutParams);

        // For image 3
        layoutParams = (LinearLayout.LayoutParams) thirdImage.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        thirdImage.setLayoutParams(layoutParams);

        // For image 4
        layoutParams = (LinearLayout.LayoutParams) fourthImage.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        fourthImage.setLayoutParams(layoutParams);
    }

    /**
     * Halves the margin in the same way as setImageMargins. The cast requires the container's
     * parent to supply FrameLayout.LayoutParams; otherwise it throws ClassCastException.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        containerLayoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(containerLayoutParams);
    }

    /**
     * Rotates every image by rotation degrees and sets each margin to the absolute value, so both
     * -15 and 15 give 15-pixel margins on every side. This replaces margins from setImageMargins.
     */
    public void setImageRotation(int rotation) {

        LinearLayout.LayoutParams layoutParams;
        int margin = Math.abs(rotation);

        // For image 1
        layoutParams = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        firstImage.setLayoutParams(layoutParams);
        firstImage.setRotation(rotation);

        // For image 2
        layoutParams = (LinearLayout.LayoutParams) secondImage.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        secondImage.setLayoutParams(layoutParams);
        secondImage.setRotation(rotation);

        // For image 3
        layoutParams = (LinearLayout.LayoutParams) thirdImage.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        thirdImage.setLayoutParams(layoutParams);
        thirdImage.setRotation(rotation);

        // For image 4
        layoutParams = (LinearLayout.LayoutParams) fourthImage.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        fourthImage.setLayoutParams(layoutParams);
        fourthImage.setRotation(rotation);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 20, the code onClick uses, is handled.
        // Anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Acts only while CollageEditingActivity.isActive is true and clears it
                    // afterwards, whichever slot matched, so a later result cannot reapply the
                    // same edit.
                    if (CollageEditingActivity.isActive) {
                        // currentCollageTag, set by onClick, picks the slot. The slot's old Uri,
                        // kept in its tag, is looked up in images. indexOf returns the first equal
                        // entry, or -1 if there is none, in which case set throws. The list entry,
                        // displayed image and tag then all take imageUri, and the slot tag is
                        // cleared.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            images.set(images.indexOf(firstImage.getTag()), CollageEditingActivity.imageUri);
                            firstImage.setImageURI(CollageEditingActivity.imageUri);
                            firstImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            images.set(images.indexOf(secondImage.getTag()), CollageEditingActivity.imageUri);
                            secondImage.setImageURI(CollageEditingActivity.imageUri);
                            secondImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            images.set(images.indexOf(thirdImage.getTag()), CollageEditingActivity.imageUri);
                            thirdImage.setImageURI(CollageEditingActivity.imageUri);
                            thirdImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            images.set(images.indexOf(fourthImage.getTag()), CollageEditingActivity.imageUri);
                            fourthImage.setImageURI(CollageEditingActivity.imageUri);
                            fourthImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case stores the slot name and the slot's current Uri in CollageEditingActivity's
        // static fields before starting ImageEditActivity. onActivityResult depends on those
        // values still being there when code 20 returns.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) firstImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) secondImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) thirdImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) fourthImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onDrag(View dropTarget, DragEvent event) {
        final int action = event.getAction();
        if (action == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) dropTarget;
            // The source view comes from the DragData that DragStartListener sets as local state.
            // targetDrawable holds the source's drawable and goes to swapImages with both views.
            // That call's result, cast to Uri, is passed with the same views to applySwappedUri.
            ImageView droppedView = (ImageView) ((DragData) event.getLocalState()).view;
            Drawable targetDrawable = droppedView.getDrawable();
            Uri targetImage = (Uri) ImageSwapHelper.swapImages(targetView, droppedView, targetDrawable, dropTarget);
            ImageSwapHelper.applySwappedUri(droppedView, dropTarget, targetImage);
        }
        return true;
    }

    /**
     * Long press starts a drag with an empty plain-text clip, a shadow drawn from the pressed
     * view, and DragData carrying that view. Returning true consumes the long press, so onClick
     * does not also run.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View tappedView) {
            tappedView.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(
                    tappedView), new DragData(tappedView), 0);
            return true;
        }
    }

    /**
     * Local state for a drag. Android delivers it only to drag listeners in the activity that
     * started the drag, which lets onDrag find the source view.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
