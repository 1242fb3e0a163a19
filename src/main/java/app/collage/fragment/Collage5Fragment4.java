/*
 * Lays out five pictures from the shared picked-image list, one per view, and lets each be
 * restyled, opened in ImageEditActivity or dragged onto another view. onCreateView builds five
 * background drawables in a chain through ImageSwapHelper, gives each view one drawable and the
 * same click, long-click and drag listeners, then loads list entries 0 to 4 into views 1 to 5
 * through a chain of Picasso requests and tags each view with its Uri. Clicks and edit results
 * pass the chosen view's "imgN" string and Uri through static fields of CollageEditingActivity,
 * and drops read the dragged view from DragData. The public setters apply one value to all five
 * views and need onCreateView to have run first.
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

public class Collage5Fragment4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View view;

    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1, image2, image3, image4, image5;
    /**
     * Static and shared by every instance; onCreateView replaces it with the picker's list
     * reference, so edits here change that list.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collage_5_10, container, false);

        // The list needs at least five entries, because entries 0 to 4 are read below and get
        // throws IndexOutOfBoundsException otherwise.
        images = ImagePickerActivity.selectedImages;

        //Creating Shape
        shapeDrawable1 = new GradientDrawable();
        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable1.setCornerRadius(0f);
        // Each helper call receives the previous drawable and returns the next, so the drawables
        // must be built in order 1 to 5; each returned drawable is then reset to a square-cornered
        // rectangle.
        shapeDrawable2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shapeDrawable1);
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setCornerRadius(0f);
        shapeDrawable3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shapeDrawable2);
        shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable3.setCornerRadius(0f);
        shapeDrawable4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shapeDrawable3);
        shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable4.setCornerRadius(0f);
        shapeDrawable5 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, shapeDrawable4);
        shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable5.setCornerRadius(0f);
        // The last drawable has no successor, so it goes through applyColor instead of
        // applyColorAndCreateNext, giving each of the five one helper call with colorPrimary.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, shapeDrawable5);

        //Initializing views -->

        this.container = (LinearLayout) view.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) view.findViewById(R.id.iv_Background);

        this.image1 = (TouchImageView) view.findViewById(R.id.iv_Image1);

        //Image 1
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Each view owns a separate drawable, so applyCornerRadius has to update all five
        // instances.
        image1.setBackground(shapeDrawable1);
        // On API 21 and above the picture is clipped to its background's outline, so rounded
        // corners apply to the picture as well; below 21 only the background is rounded.
        if (Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);

        this.image2 = (TouchImageView) view.findViewById(R.id.iv_Image2);

        //Image 2
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(shapeDrawable2);
        if (Build.VERSION.SDK_INT >= 21)
            image2.setClipToOutline(true);

        this.image3 = (TouchImageView) view.findViewById(R.id.iv_Image3);

        //Image 3
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(shapeDrawable3);
        if (Build.VERSION.SDK_INT >= 21)
            image3.setClipToOutline(true);

        this.image4 = (TouchImageView) view.findViewById(R.id.iv_Image4);

        //Image 4
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(shapeDrawable4);
        if (Build.VERSION.SDK_INT >= 21)
            image4.setClipToOutline(true);

        this.image5 = (TouchImageView) view.findViewById(R.id.iv_Image5);

        //Image 5
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(shapeDrawable5);
        if (Build.VERSION.SDK_INT >= 21)
            image5.setClipToOutline(true);


        // The Uri's string form is used as a file path; each request is decoded to 700 by 700
        // pixels, showing ic_add while loading and no_image if the file cannot be read.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper takes request N with its target view and returns an object whose load starts
        // request N+1, so entry i goes to view i+1: entry 0 to image1, up to entry 4 to image5.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndNext(request1, image1, null, this).load(new File(images.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndNext(request2, image2, null, this).load(new File(images.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndNext(request3, image3, null, this).load(new File(images.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndNext(request4, image4, null, this).load(new File(images.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        // The last request is sent directly, with a null callback, since no further request
        // follows.
        request5.into(image5, null);
        // Tags use the same index-to-view pairing as the loads, so each tag matches the list entry
        // the view shows; onClick and onActivityResult depend on this.
        image1.setTag(images.get(0));
        image2.setTag(images.get(1));
        image3.setTag(images.get(2));
        image4.setTag(images.get(3));
        image5.setTag(images.get(4));

        return view;
    }

    /**
     * Applying corner radius
     **/
    public void applyCornerRadius(int cornerRadius) {
        // The views hold these same drawable instances, so changing their radius reshapes the
        // backgrounds and, on API 21 and above, the clipped pictures.
        shapeDrawable1.setCornerRadius(cornerRadius);
        shapeDrawable2.setCornerRadius(cornerRadius);
        shapeDrawable3.setCornerRadius(cornerRadius);
        shapeDrawable4.setCornerRadius(cornerRadius);
        shapeDrawable5.setCornerRadius(cornerRadius);
    }

    /**
     * Setting background image and color
     **/
    public void setBackgroundImage(int backgroundId, int backgroundColor) {
        background.setImageResource(backgroundId);
        background.setBackgroundColor(backgroundColor);
    }

    /**
     * Setting margins around the Images within CollageLayout
     **/
    public void setImageMargin(int imageMargin) {
        LinearLayout.LayoutParams imageLayoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        LinearLayout.LayoutParams imageLayoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        LinearLayout.LayoutParams imageLayoutParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        LinearLayout.LayoutParams imageLayoutParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        LinearLayout.LayoutParams imageLayoutParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        // Each side gets half the value by integer division, so adjacent views are separated by
        // twice that half: 15 gives 7 px per side and a 14 px gap between neighbours. The casts
        // require each view's parent to be a LinearLayout.
        imageLayoutParams1.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageLayoutParams2.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageLayoutParams3.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageLayoutParams4.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageLayoutParams5.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        image1.setLayoutParams(imageLayoutParams1);
        image2.setLayoutParams(imageLayoutParams2);
        image3.setLayoutParams(imageLayoutParams3);
        image4.setLayoutParams(imageLayoutParams4);
        image5.setLayoutParams(imageLayoutParams5);
    }

    /**
     * Setting margins to container
     **/
    public void setContainerMargin(int containerMargin) {
        // The cast requires the container's parent to be a FrameLayout; 9 gives 4 px on each side.
        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerLayoutParams.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        container.setLayoutParams(containerLayoutParams);
    }

    /**
     * Rotates the Images to the given angle and sets a margin of the angle's
     * absolute value around each of them.
     *
     * @param angle The amount of degrees to rotate the images
     **/
    public void setImageRotation(int angle) {
        // Holds the absolute value, used as the margin in pixels on every side of each view: -20
        // gives 20 px margins and a -20 degree rotation. These params are the ones setImageMargin
        // writes, so whichever setter runs last sets the margin.
        int negativeAngle = Math.abs(angle);

        LinearLayout.LayoutParams imageLayoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageLayoutParams1.setMargins(negativeAngle, negativeAngle, negativeAngle, negativeAngle);
        image1.setLayoutParams(imageLayoutParams1);

        image1.setRotation(angle);

        LinearLayout.LayoutParams imageLayoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        imageLayoutParams2.setMargins(negativeAngle, negativeAngle, negativeAngle, negativeAngle);
        image2.setLayoutParams(imageLayoutParams2);

        image2.setRotation(angle);

        LinearLayout.LayoutParams imageLayoutParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        imageLayoutParams3.setMargins(negativeAngle, negativeAngle, negativeAngle, negativeAngle);
        image3.setLayoutParams(imageLayoutParams3);

        image3.setRotation(angle);

        LinearLayout.LayoutParams imageLayoutParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        imageLayoutParams4.setMargins(negativeAngle, negativeAngle, negativeAngle, negativeAngle);
        image4.setLayoutParams(imageLayoutParams4);

        image4.setRotation(angle);

        LinearLayout.LayoutParams imageLayoutParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        imageLayoutParams5.setMargins(negativeAngle, negativeAngle, negativeAngle, negativeAngle);
        image5.setLayoutParams(imageLayoutParams5);

        image5.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 20, the code every onClick branch uses, is handled;
        // cancelled results and other codes leave the list and views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        // The tag "imgN" selects view imageN, and the list index is that of the
                        // view's picture. The tag is reset after a match so it cannot be applied
                        // twice.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first element equal to the view's tag, so if one
                            // Uri appears twice only its first entry is replaced; a tag missing
                            // from the list gives -1 and set throws. The new picture is set by
                            // setImageURI, without Picasso's 700 by 700 resize.
                            images.set(images.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                            this.image1.setImageURI(CollageEditingActivity.imageUri);
                            this.image1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            images.set(images.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                            this.image2.setImageURI(CollageEditingActivity.imageUri);
                            this.image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            images.set(images.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                            this.image3.setImageURI(CollageEditingActivity.imageUri);
                            this.image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            images.set(images.indexOf(this.image4.getTag()), CollageEditingActivity.imageUri);
                            this.image4.setImageURI(CollageEditingActivity.imageUri);
                            this.image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            images.set(images.indexOf(this.image5.getTag()), CollageEditingActivity.imageUri);
                            this.image5.setImageURI(CollageEditingActivity.imageUri);
                            this.image5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Cleared whether or not any tag matched, so a stale flag cannot make a
                        // later result apply.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                // Both static fields are written before the editor starts, because
                // onActivityResult reads them back to pick the view and the Uri to replace.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning true below for every action, including ACTION_DRAG_STARTED, keeps each view
        // receiving the drag's later events, so ACTION_DROP reaches the view under the finger.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // source is the view the drop lands on; target is the view the drag began on,
            // recovered from the DragData local state. Dropping a view on itself passes the same
            // view as both.
            ImageView source = (ImageView) view;
            ImageView target = (ImageView) ((DragData) event.getLocalState()).view;
            // swapImages receives both views and the dragged view's current drawable; its result
            // is cast to Uri and passed with both views to applyTag.
            ImageSwapHelper.applyTag(target, view, (Uri) ImageSwapHelper.swapImages(source, target, target.getDrawable(), view));
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is left empty; the dragged view travels as local state, which only the
            // same activity can read.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragData dragData = new DragData(view);
            view.startDrag(data, shadowBuilder, dragData, 0);

            // Returning true consumes the long press, so the same touch does not also open the
            // editor through onClick.
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can recover it from DragEvent.getLocalState.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
