/*
 * Lays out a seven-image collage. onCreateView inflates the layout, gives each TouchImageView its
 * own rectangular GradientDrawable background, loads the first seven Uris from
 * ImagePickerActivity.selectedImageUris through a chained Picasso request, and tags each view with
 * its Uri. That Uri tag is the shared key for editing. onClick copies it into static fields of
 * CollageEditingActivity and starts ImageEditActivity with request code 20. onActivityResult then
 * uses the tag to find and replace the matching entry in the static imageUris list. Long-pressing
 * an image starts a drag that names the source view, and dropping it on another image hands both
 * views to ImageSwapHelper. The public setters restyle all seven slots at once.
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
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the click and drag listener for all seven image views, so onClick tells the slots apart
 * by view id and onDrag by the view passed in.
 */
public class CollageFragment6 extends Fragment implements View.OnClickListener, View.OnDragListener{
    //Other things
    public View rootView;

    //Image things
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Slots in layout order: slot N is filled from imageUris index N-1 and carries that Uri as its
     * tag.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;

    /**
     * Background N is set on imageN, so changing its corner radius reshapes that slot, and on API
     * 21 and later also clips the image to the rounded shape.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    public GradientDrawable background6;
    public GradientDrawable background7;


    //Main Background things
    public ImageView backgroundImage;
    /**
     * setContainerMargins casts this view's layout params to FrameLayout.LayoutParams, so its
     * parent in the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay and must not require any setup.
     */
    public CollageFragment6(){}

    /**
     * Needs at least seven entries in ImagePickerActivity.selectedImageUris, because indexes 0 to
     * 6 are read without a check and a shorter list throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_7_7, container, false);

        // Takes the picker's list by reference, not as a copy, so the set calls in
        // onActivityResult also change ImagePickerActivity.selectedImageUris.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Only the first background is built directly. Each later one comes from
        // createNextBackground, given the one before it, and each is then set to a rectangle with
        // radius 0 so every slot starts with square corners.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0f);
        background2 = ImageSwapHelper.createNextBackground(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0f);
        background3 = ImageSwapHelper.createNextBackground(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0f);
        background4 = ImageSwapHelper.createNextBackground(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0f);
        background5 = ImageSwapHelper.createNextBackground(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0f);
        background6 = ImageSwapHelper.createNextBackground(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0f);
        background7 = ImageSwapHelper.createNextBackground(this, R.color.colorPrimary, background6);
        background7.setShape(GradientDrawable.RECTANGLE);
        background7.setCornerRadius(0f);
        ImageSwapHelper.applyBackgroundColor(this, R.color.colorPrimary, background7);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each view gets its own stateless DragStartListener, so a long press always starts the
        // drag from the view that was pressed.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // setClipToOutline exists only from API 21. There it clips the image to its background's
        // outline, which follows the radius set in applyCornerRadius.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(background7);
        if (Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }


        // Each request is loaded into its slot by the helper, which hands back the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Picasso resizes each bitmap to 700 by 700 pixels and shows ic_add while loading and
        // no_image on failure. The Uri's string form is used as a file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // Each request is paired with the slot one step behind it: request1 goes to image1 here,
        // request2 to image2 on the next line, and so on. This is why the requests must be built
        // in this order.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndContinue(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadIntoAndContinue(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);

        RequestCreator request4 = ImageSwapHelper.loadIntoAndContinue(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);

        RequestCreator request5 = ImageSwapHelper.loadIntoAndContinue(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);

        RequestCreator request6 = ImageSwapHelper.loadIntoAndContinue(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);

        RequestCreator request7 = ImageSwapHelper.loadIntoAndContinue(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        // The last request has no next load to chain, so it is started directly with into and a
        // null callback.
        request7.into(image7, null);


        // Each tag holds the Uri object itself and is set before any click or drag can read it.
        // onActivityResult later finds that object in imageUris with indexOf.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));

        return rootView;
    }

    /**
     * Changes the seven drawables already attached as backgrounds, so every slot updates without
     * setting a new background. The int is widened to a float radius in pixels.
     */
    public void applyCornerRadius(int cornerRadius){
        background1.setCornerRadius(cornerRadius);
        background2.setCornerRadius(cornerRadius);
        background3.setCornerRadius(cornerRadius);
        background4.setCornerRadius(cornerRadius);
        background5.setCornerRadius(cornerRadius);
        background6.setCornerRadius(cornerRadius);
        background7.setCornerRadius(cornerRadius);

    }

    /**
     * bgImage is a drawable resource id drawn as the image content, and bgColor is a color value,
     * not a resource id, painted behind it.
     */
    public void setBackgroundImageAndColor(int bgImage, int bgColor){
        backgroundImage.setImageResource(bgImage);
        backgroundImage.setBackgroundColor(bgColor);

    }

    /**
     * Gives each slot half the margin on every side, so two neighbours end up one full margin
     * apart. Integer division drops the remainder: margin 7 gives 3 per side and a gap of 6. The
     * casts need every image's parent to be a LinearLayout. setImageRotation writes these same
     * margins, so whichever runs last wins.
     */
    public void setImageMargins(int margin){
        LinearLayout.LayoutParams imgParam1 = (LinearLayout.LayoutParams) image1.getLayoutParams();

        imgParam1.setMargins(margin/2,margin/2,margin/2,margin/2);

        image1.setLayoutParams(imgParam1);

        LinearLayout.LayoutParams imgParam2 = (LinearLayout.LayoutParams) image2.getLayoutParams();

        imgParam2.setMargins(margin/2,margin/2,margin/2,margin/2);

        image2.setLayoutParams(imgParam2);

        LinearLayout.LayoutParams imgParam3 = (LinearLayout.LayoutParams) image3.getLayoutParams();

        imgParam3.setMargins(margin/2,margin/2,margin/2,margin/2);

        image3.setLayoutParams(imgParam3);

        LinearLayout.LayoutParams imgParam4 = (LinearLayout.LayoutParams) image4.getLayoutParams();

        imgParam4.setMargins(margin/2,margin/2,margin/2,margin/2);

        image4.setLayoutParams(imgParam4);

        LinearLayout.LayoutParams imgParam5 = (LinearLayout.LayoutParams) image5.getLayoutParams();

        imgParam5.setMargins(margin/2,margin/2,margin/2,margin/2);

        image5.setLayoutParams(imgParam5);

        LinearLayout.LayoutParams imgParam6 = (LinearLayout.LayoutParams) image6.getLayoutParams();

        imgParam6.setMargins(margin/2,margin/2,margin/2,margin/2);

        image6.setLayoutParams(imgParam6);

        LinearLayout.LayoutParams imgParam7 = (LinearLayout.LayoutParams) image7.getLayoutParams();

        imgParam7.setMargins(margin/2,margin/2,margin/2,margin/2);

        image7.setLayoutParams(imgParam7);
    }

    /**
     * Applies the same halving to the container inside its FrameLayout parent: margin 20 insets it
     * by 10 on each side.
     */
    public void setContainerMargins(int margin){
        FrameLayout.LayoutParams contLayoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();

        contLayoutParams.setMargins(margin/2,margin/2,margin/2,margin/2);

        containerLayout.setLayoutParams(contLayoutParams);
    }

    /**
     * Rotates every slot by rotation degrees and sets all four margins to its absolute value. For
     * example, -15 gives a 15-pixel margin and a -15 degree tilt. This replaces any margin set by
     * setImageMargins.
     */
    public void setImageRotation(int rotation) {
        int absRotation = Math.abs(rotation);

        LinearLayout.LayoutParams imgParam1 = (LinearLayout.LayoutParams) image1.getLayoutParams();

        imgParam1.setMargins(absRotation,absRotation,absRotation,absRotation);

        image1.setLayoutParams(imgParam1);
        image1.setRotation(rotation);

        LinearLayout.LayoutParams imgParam2 = (LinearLayout.LayoutParams) image2.getLayoutParams();

        imgParam2.setMargins(absRotation,absRotation,absRotation,absRotation);

        image2.setLayoutParams(imgParam2);
        image2.setRotation(rotation);

        LinearLayout.LayoutParams imgParam3 = (LinearLayout.LayoutParams) image3.getLayoutParams();

        imgParam3.setMargins(absRotation,absRotation,absRotation,absRotation);

        image3.setLayoutParams(imgParam3);
        image3.setRotation(rotation);

        LinearLayout.LayoutParams imgParam4 = (LinearLayout.LayoutParams) image4.getLayoutParams();

        imgParam4.setMargins(absRotation,absRotation,absRotation,absRotation);

        image4.setLayoutParams(imgParam4);
        image4.setRotation(rotation);

        LinearLayout.LayoutParams imgParam5 = (LinearLayout.LayoutParams) image5.getLayoutParams();

        imgParam5.setMargins(absRotation,absRotation, absRotation,absRotation);

        image5.setLayoutParams(imgParam5);
        image5.setRotation(rotation);

        LinearLayout.LayoutParams imgParam6 = (LinearLayout.LayoutParams) image6.getLayoutParams();

        imgParam6.setMargins(absRotation,absRotation,absRotation,absRotation);

        image6.setLayoutParams(imgParam6);
        image6.setRotation(rotation);

        LinearLayout.LayoutParams imgParam7 = (LinearLayout.LayoutParams) image7.getLayoutParams();

        imgParam7.setMargins(absRotation,absRotation,absRotation,absRotation);

        image7.setLayoutParams(imgParam7);
        image7.setRotation(rotation);
    }

    /**
     * Acts only on RESULT_OK with request code 20, the code onClick uses. The slot comes from
     * currentCollageTag and the edited Uri from CollageEditingActivity.imageUri, not from the data
     * Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            switch (requestCode)
            {
                case 20:
                {
                    // isActive gates the update and is cleared after the tag checks whether or not
                    // one matched. A second result then does nothing unless the flag is set again.
                    if(CollageEditingActivity.isActive){
                        if(CollageEditingActivity.currentCollageTag.equals("img1")){
                            // indexOf finds the first entry equal to the slot's current tag, so if
                            // the same Uri appears twice the earlier entry is replaced. If the tag
                            // is not in the list, indexOf returns -1 and set throws. The tag then
                            // moves to the new Uri so the next edit of this slot finds it.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the tag stops a later result from reaching this slot
                            // without a new click.
                            CollageEditingActivity.currentCollageTag = "";
                        }else if(CollageEditingActivity.currentCollageTag.equals("img2")){
                            imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                            image2.setImageURI(CollageEditingActivity.imageUri);
                            image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if(CollageEditingActivity.currentCollageTag.equals("img3")){
                            imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                            image3.setImageURI(CollageEditingActivity.imageUri);
                            image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if(CollageEditingActivity.currentCollageTag.equals("img4")){
                            imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                            image4.setImageURI(CollageEditingActivity.imageUri);
                            image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if(CollageEditingActivity.currentCollageTag.equals("img5")){
                            imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                            image5.setImageURI(CollageEditingActivity.imageUri);
                            image5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if(CollageEditingActivity.currentCollageTag.equals("img6")){
                            imageUris.set(imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                            image6.setImageURI(CollageEditingActivity.imageUri);
                            image6.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if(CollageEditingActivity.currentCollageTag.equals("img7")){
                            imageUris.set(imageUris.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                            image7.setImageURI(CollageEditingActivity.imageUri);
                            image7.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }

                        CollageEditingActivity.isActive = false;
                    }

                    break;
                }
            }
        }
    }

    /**
     * Stores which slot was tapped, and its current Uri, in CollageEditingActivity's static fields
     * before starting ImageEditActivity. onActivityResult reads those same fields when the result
     * returns.
     */
    @Override
    public void onClick(View view) {
        Intent editIntent = null;
        switch (view.getId()){
            case R.id.iv_Image1:{
                CollageEditingActivity.currentCollageTag = "img1";

                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            }
            case R.id.iv_Image2:{
                CollageEditingActivity.currentCollageTag = "img2";

                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            }
            case R.id.iv_Image3:{
                CollageEditingActivity.currentCollageTag = "img3";

                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            }
            case R.id.iv_Image4:{
                CollageEditingActivity.currentCollageTag = "img4";

                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            }
            case R.id.iv_Image5:{
                CollageEditingActivity.currentCollageTag = "img5";

                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            }
            case R.id.iv_Image6:{
                CollageEditingActivity.currentCollageTag = "img6";

                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            }
            case R.id.iv_Image7:{
                CollageEditingActivity.currentCollageTag = "img7";

                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                editIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            }
            // Any other view returns here, so startActivityForResult is never given a null Intent.
            default:
                return;
        }

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with code 20.
        startActivityForResult(editIntent, 20);
    }

    /**
     * Returning true consumes the long press, so releasing it does not also trigger onClick and
     * open the editor.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The ClipData carries empty text; the dragged view travels as the drag's local state
            // instead.
            final ClipData data = ClipData.newPlainText("", "");
            final View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            // Flags 0 starts an ordinary drag. onDrag casts the local state back to DragState to
            // get the source view.
            view.startDrag(data, shadowBuilder, new DragState(view), 0 );

            return true;
        }
    }

    /**
     * Wraps the dragged view so that onDrag can recover it from DragEvent.getLocalState.
     */
    class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED, which keeps each image
     * receiving events for the rest of the drag so that ACTION_DROP reaches it. Only the drop
     * itself is handled.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
            {
                // v is the slot dropped on and dragState.view is the slot the drag began from.
                // Both must be ImageViews or the casts throw.
                ImageView dropped = (ImageView) v;
                DragState dragState = (DragState) event.getLocalState();
                ImageView dragged = (ImageView) dragState.view;
                // swapImages gets the target, the source, the source's current drawable and the
                // target again. Its result is cast to Uri and passed with both views to
                // finishSwap.
                Uri bitmapDrop = (Uri) ImageSwapHelper.swapImages(dropped, dragged, dragged.getDrawable(), v);
                ImageSwapHelper.finishSwap(dragged, v, bitmapDrop);
            }
        }
        return true;
    }

    /**
     * Only calls the superclass; no slot is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
