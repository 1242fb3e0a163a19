/*
 * Shows nine picked pictures in a collage grid that the user can restyle, edit and rearrange.
 * onCreateView builds one GradientDrawable per slot and wires each TouchImageView to this fragment
 * for taps and drags. It then loads Uris 0 to 8 with Picasso and stores each Uri as its view's
 * tag. The public setters restyle all nine slots at once, so they work only after onCreateView has
 * filled the fields. A tap publishes the slot name and Uri in CollageEditingActivity's static
 * fields and starts ImageEditActivity, and onActivityResult reads them back; a long press starts a
 * drag whose drop goes to ImageSwapHelper.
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

public class CollageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so it is shared by every instance; onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so a set() made here is seen through that list as
     * well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public ImageView background;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public TouchImageView image9;
    /**
     * One background drawable per slot, kept as fields so setBorderRadius can change the corners
     * of pictures already on screen.
     */
    public GradientDrawable border1;
    public GradientDrawable border2;
    public GradientDrawable border3;
    public GradientDrawable border4;
    public GradientDrawable border5;
    public GradientDrawable border6;
    public GradientDrawable border7;
    public GradientDrawable border8;
    public GradientDrawable border9;
    /**
     * The LinearLayout holding the slots; setContainerMargins requires its layout params to be
     * FrameLayout.LayoutParams.
     */
    public LinearLayout container;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.fragment_collage_9_6, container, false);
        // At least nine entries are required: indices 0 to 8 are read below, and a shorter list
        // throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Only the first border is built directly; each later one comes from
        // ImageSwapHelper.createBorder, given the border before it, and is then forced to a
        // rectangle.
        border1 = new GradientDrawable();
        //for rectangle
        border1.setShape(border1.RECTANGLE);
        // A radius of 0 gives square corners until setBorderRadius is called.
        border1.setCornerRadius(0);

        border2 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border1);
        //for rectangle
        border2.setShape(border2.RECTANGLE);
        border2.setCornerRadius(0);

        border3 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border2);
        //for rectangle
        border3.setShape(border3.RECTANGLE);
        border3.setCornerRadius(0);

        border4 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border3);
        //for rectangle
        border4.setShape(border4.RECTANGLE);
        border4.setCornerRadius(0);

        border5 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border4);
        //for rectangle
        border5.setShape(border5.RECTANGLE);
        border5.setCornerRadius(0);

        border6 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border5);
        //for rectangle
        border6.setShape(border6.RECTANGLE);
        border6.setCornerRadius(0);

        border7 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border6);
        //for rectangle
        border7.setShape(border7.RECTANGLE);
        border7.setCornerRadius(0);

        border8 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border7);
        //for rectangle
        border8.setShape(border8.RECTANGLE);
        border8.setCornerRadius(0);

        border9 = ImageSwapHelper.createBorder(this, R.color.colorPrimary, border8);
        //for rectangle
        border9.setShape(border9.RECTANGLE);
        border9.setCornerRadius(0);

        // Runs once all nine borders exist and is passed only the last one.
        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, border9);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);

        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        background = rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same three listeners: a long press starts a drag, a tap opens the
        // editor, and drop events arrive in onDrag.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);

        image1.setBackground(border1);
        // clipToOutline exists from Lollipop on; with it the picture is cut to its background
        // drawable's outline, so rounded corners set later also trim the image. Older versions
        // skip the clipping.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);

        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(border2);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);

        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(border3);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image3.setClipToOutline(true);


        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);

        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(border4);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);

        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(border5);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);

        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(border6);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);

        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(border7);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image7.setClipToOutline(true);

        image8 = rootView.findViewById(R.id.iv_Image8);

        image8.setOnLongClickListener(new DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(border8);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image8.setClipToOutline(true);
        }

        image9 = rootView.findViewById(R.id.iv_Image9);

        image9.setOnLongClickListener(new DragStarter());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setBackground(border9);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image9.setClipToOutline(true);

        // Load the nine picked images into their slots
        RequestCreator request = Picasso.with(this.getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request decodes the file, whose path is the Uri's string form, down to 700 by 700
        // pixels. It shows ic_add while loading and no_image if loading fails.
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // loadAndContinue is handed the pending request together with a slot, and its result
        // starts the next load. The request for Uri k thus goes with slot k+1, chaining Uri 0 to
        // image1 through Uri 7 to image8.
        request = ImageSwapHelper.loadAndContinue(request, image1, null, this).load(new File(imageUris.get(1).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadAndContinue(request, image2, null, this).load(new File(imageUris.get(2).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadAndContinue(request, image3, null, this).load(new File(imageUris.get(3).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadAndContinue(request, image4, null, this).load(new File(imageUris.get(4).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadAndContinue(request, image5, null, this).load(new File(imageUris.get(5).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadAndContinue(request, image6, null, this).load(new File(imageUris.get(6).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadAndContinue(request, image7, null, this).load(new File(imageUris.get(7).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadAndContinue(request, image8, null, this).load(new File(imageUris.get(8).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // The last request, for Uri 8, is sent straight to Picasso's into() with no callback.
        request.into(image9, null);

        // Each tag holds the Uri shown in its slot. onClick, onActivityResult and the drop code
        // read these tags, so they must stay in step with imageUris.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        this.image6.setTag(imageUris.get(5));
        this.image7.setTag(imageUris.get(6));
        this.image8.setTag(imageUris.get(7));
        this.image9.setTag(imageUris.get(8));

        return rootView;
    }

    /**
     * Changes the nine drawables in place; since they are the slots' backgrounds and, on Lollipop
     * and later, their clip outlines, the new corners show without reassigning anything. The
     * radius is in pixels.
     */
    public void setBorderRadius(int radius) {
        border1.setCornerRadius(radius);
        border2.setCornerRadius(radius);
        border3.setCornerRadius(radius);
        border4.setCornerRadius(radius);
        border5.setCornerRadius(radius);
        border6.setCornerRadius(radius);
        border7.setCornerRadius(radius);
        border8.setCornerRadius(radius);
        border9.setCornerRadius(radius);
    }

    public void setBackgroundImageAndColor(int resId, int color) {
        background.setImageResource(resId);
        background.setBackgroundColor(color);
    }

    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams params;
        // The cast requires each slot to sit directly in a LinearLayout, or it throws
        // ClassCastException.
        params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Each slot gets half the requested margin on every side, so two neighbours together leave
        // the full gap. For example, 10 gives 5 per side and 10 between slots; integer division
        // makes 7 give 3 per side and a gap of 6.
        margin = margin / 2;
        params.setMargins(margin, margin, margin, margin);
        // Setting the params again is what makes the view lay itself out with the new margins.
        image1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image8.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image9.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image9.setLayoutParams(params);

    }

    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Halved like the slot margins, so 12 becomes 6 on each side of the whole grid.
        margin = margin / 2;
        ((FrameLayout.LayoutParams) params).setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
    }

    public void setImageRotation(int degree) {
        LinearLayout.LayoutParams params;

        // The margin grows with the tilt so rotated corners have room: degree -15 gives rotation
        // -15 and a margin of 15 on every side. This replaces any margin that setImageMargins set,
        // since both write the same params.
        int margin = Math.abs(degree);
        params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(params);
        image1.setRotation(degree);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(params);
        image2.setRotation(degree);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(params);
        image3.setRotation(degree);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(params);
        image4.setRotation(degree);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(params);
        image5.setRotation(degree);

        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(params);
        image6.setRotation(degree);

        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(params);
        image7.setRotation(degree);

        params = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image8.setLayoutParams(params);
        image8.setRotation(degree);

        params = (LinearLayout.LayoutParams) image9.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image9.setLayoutParams(params);
        image9.setRotation(degree);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent responseData) {
        super.onActivityResult(requestCode, responseCode, responseData);
        // Only RESULT_OK with request code 20, the code onClick uses, is handled; any other result
        // leaves the slots and the list unchanged.
        switch (responseCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 20:
                        // The slot named by currentCollageTag is updated only while
                        // CollageEditingActivity.isActive is true. The flag is cleared afterwards
                        // even when the tag matches no slot.
                        if (CollageEditingActivity.isActive) {

                            // Slot imgN's list index is that of the picture it shows. Both the list
                            // entry and the view tag are replaced, so later edits and drags use the
                            // new Uri.
                            if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                                // indexOf compares Uris with equals, so if equal Uris appear more
                                // than once, the first list position is the one replaced.
                                imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                                image1.setImageURI(CollageEditingActivity.imageUri);
                                image1.setTag(CollageEditingActivity.imageUri);
                                // The cleared tag matches no branch, so a later result can't
                                // overwrite this slot until another tap sets the tag again.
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

                            // Cleared so a further result with code 20 is ignored until the flag
                            // is set again.
                            CollageEditingActivity.isActive = false;
                        }
                        break;
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view id to its slot and publishes that slot's name and current tag Uri
        // through CollageEditingActivity's static fields. onActivityResult depends on both when
        // the editor returns.
        Intent intent = null;

        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) image9.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                break;

            default:
                // Views other than the nine slots return here, so startActivityForResult is never
                // given a null intent.
                return;
        }
        // Request code 20 is the value onActivityResult checks for.
        startActivityForResult(intent, 20);
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the framework's own resume step.
        super.onResume();
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only ACTION_DROP does any work. Returning true for every event, including
        // ACTION_DRAG_STARTED, keeps this slot receiving the rest of the drag, the drop among
        // them.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            ImageView targetImageView = (ImageView) v;
            // The local state is the DragData made in DragStarter, so the source view comes with
            // the event object inside the app and not through the ClipData.
            ImageView sourceImageView = (ImageView) ((DragData) event.getLocalState()).view;
            // pickUri is given the target, the source, the source's current drawable and the
            // target view again; its result is cast to Uri and passed to swap with the source and
            // target.
            Uri uri = (Uri) ImageSwapHelper.pickUri(targetImageView, sourceImageView, sourceImageView.getDrawable(), v);

            ImageSwapHelper.swap(sourceImageView, v, uri);

        }

        return true;
    }

    /**
     * One new instance per slot; returning true consumes the long press, so it does not also count
     * as a tap that opens the editor.
     */
    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // An empty plain-text clip: the drag carries no data of its own, only the DragData
            // local state.
            ClipData data = ClipData.newPlainText("", "");
            // Flags of 0 leave out DRAG_FLAG_GLOBAL, so the drag stays within this app's windows.
            view.startDrag(data, new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can get it back from DragEvent.getLocalState().
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
