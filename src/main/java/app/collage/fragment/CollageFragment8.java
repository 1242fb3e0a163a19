/*
 * Shows an eight-image collage whose slots load their pictures from the shared static list
 * imageUris and let the user restyle, edit and rearrange them. onCreateView must run before any
 * setter, since it inflates the layout, builds the eight background shapes, wires click,
 * long-click and drag listeners and tags each view with its Uri. A click records the slot and its
 * Uri in static fields of CollageEditingActivity and starts ImageEditActivity with request code
 * 20. onActivityResult reads those fields back and writes the edited Uri into the list, the view
 * and its tag. A long click starts a drag whose drop handler swaps two slots through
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
 * Implements both listener interfaces itself, so one instance serves all eight image views; the
 * handlers tell slots apart by view id or by the view they are given.
 */
public class CollageFragment8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares one list; slot N shows entry N-1 when the
     * view is created.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;
    public ImageView background;
    public View rootView;
    /**
     * Backgrounds of image1 to image8 in that order; setShapeCornerRadius changes all of them
     * after creation.
     */
    public GradientDrawable shape1, shape2, shape3, shape4, shape5, shape6, shape7, shape8;
    /**
     * Each view holds its current Uri as its tag, which onClick, onActivityResult and the
     * tag-based lookup by indexOf rely on.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_8_2, container, false);

        // Plain reference assignment, so later imageUris.set calls change the same list object
        // that ImagePickerActivity.s refers to.
        imageUris=ImagePickerActivity.s;

        // shape1 is built directly; each later shape comes from colorAndCreateShape given the
        // previous one and is then forced back to a zero-radius rectangle, so all eight start with
        // square corners.
        shape1=new GradientDrawable();
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setCornerRadius(0);
        shape2=ImageSwapHelper.colorAndCreateShape(this, R.color.colorPrimary,shape1);
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setCornerRadius(0);
        shape3=ImageSwapHelper.colorAndCreateShape(this, R.color.colorPrimary,shape2);
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadius(0);
        shape4=ImageSwapHelper.colorAndCreateShape(this, R.color.colorPrimary,shape3);
        shape4.setShape(GradientDrawable.RECTANGLE);
        shape4.setCornerRadius(0);
        shape5=ImageSwapHelper.colorAndCreateShape(this, R.color.colorPrimary,shape4);
        shape5.setShape(GradientDrawable.RECTANGLE);
        shape5.setCornerRadius(0);
        shape6=ImageSwapHelper.colorAndCreateShape(this, R.color.colorPrimary,shape5);
        shape6.setShape(GradientDrawable.RECTANGLE);
        shape6.setCornerRadius(0);
        shape7=ImageSwapHelper.colorAndCreateShape(this, R.color.colorPrimary,shape6);
        shape7.setShape(GradientDrawable.RECTANGLE);
        shape7.setCornerRadius(0);
        shape8=ImageSwapHelper.colorAndCreateShape(this,R.color.colorPrimary,shape7);
        shape8.setShape(GradientDrawable.RECTANGLE);
        shape8.setCornerRadius(0);
        // shape8 has no successor to be built from it, so it is passed to colorShape instead of
        // colorAndCreateShape.
        ImageSwapHelper.colorShape(this, R.color.colorPrimary, shape8);

        // The container's parent must be a FrameLayout and each image's parent a LinearLayout, or
        // the casts in setContainerMargins, setImageMargins and setImageRotation throw
        // ClassCastException.
        this.container=(LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background=(ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each view gets its own LongClickDragStarter, while the fragment itself handles clicks
        // and drops for all eight.
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(shape1);
        // setClipToOutline exists only from API 21; there the picture is clipped to its
        // background's outline, so a later corner radius rounds the picture too, while older
        // devices keep square picture corners.
        if(Build.VERSION.SDK_INT>=21){image1.setClipToOutline(true);}

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(shape2);
        if(Build.VERSION.SDK_INT>=21){image2.setClipToOutline(true);}

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(shape3);
        if(Build.VERSION.SDK_INT>=21){image3.setClipToOutline(true);}

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(shape4);
        if(Build.VERSION.SDK_INT>=21){image4.setClipToOutline(true);}

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(shape5);
        if(Build.VERSION.SDK_INT>=21){image5.setClipToOutline(true);}

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(shape6);
        if(Build.VERSION.SDK_INT>=21){image6.setClipToOutline(true);}

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(shape7);
        if(Build.VERSION.SDK_INT>=21){image7.setClipToOutline(true);}

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(shape8);
        if(Build.VERSION.SDK_INT>=21){image8.setClipToOutline(true);}

        // Each image is loaded resized to 700x700 with placeholder and error drawables
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // intoAndGetLoader receives request1 and image1, and the loader it returns opens the file
        // for slot 2; each following block repeats this one slot further on. The Uri's string form
        // is used as a plain file path.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.intoAndGetLoader(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.intoAndGetLoader(request7, image7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        // The last request has no following slot, so it goes straight into image8 through
        // Picasso's into, with no callback.
        request8.into(image8, null);

        // Tags mirror imageUris at creation; get(0) to get(7) need at least eight entries,
        // otherwise ArrayList throws IndexOutOfBoundsException.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        return rootView;
    }

    /**
     * Applies one radius to all eight backgrounds; whether the pictures themselves look rounded
     * depends on the API 21+ outline clipping set in onCreateView.
     */
    public void setShapeCornerRadius(int radius){
        shape1.setCornerRadius(radius);
        shape2.setCornerRadius(radius);
        shape3.setCornerRadius(radius);
        shape4.setCornerRadius(radius);
        shape5.setCornerRadius(radius);
        shape6.setCornerRadius(radius);
        shape7.setCornerRadius(radius);
        shape8.setCornerRadius(radius);
    }
    /**
     * The image resource is drawn in front of the solid color, so the color shows only where the
     * resource is transparent or doesn't cover the view.
     */
    public void setBackgroundResAndColor(int backgroundRes,int backgroundColor){
        background.setImageResource(backgroundRes);
        background.setBackgroundColor(backgroundColor);
    }

    /**
     * Gives every side half the gap, so two neighbours end up a full gap apart; integer division
     * drops the remainder, e.g. gap 15 gives 7 per side and 14 between. It replaces the margins
     * set by setImageRotation, and the reverse.
     */
    public void setImageMargins(int gap){
        LinearLayout.LayoutParams params;
        params=(LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image1.setLayoutParams(params);

        params=(LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image2.setLayoutParams(params);

        params=(LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image3.setLayoutParams(params);

        params=(LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image4.setLayoutParams(params);

        params=(LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image5.setLayoutParams(params);

        params=(LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image6.setLayoutParams(params);

        params=(LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image7.setLayoutParams(params);

        params=(LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 ,gap/2);
        image8.setLayoutParams(params);
    }

    /**
     * Halves the gap like setImageMargins; when both get the same value, the outer edge gets gap/2
     * from the container plus gap/2 from the image, e.g. 20 gives 10 plus 10, matching the spacing
     * between images.
     */
    public void setContainerMargins(int gap){
        FrameLayout.LayoutParams params;
        params=(FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(gap/2, gap/2,gap/2 , gap/2);
        container.setLayoutParams(params);
    }

    /**
     * Rotates every image by rotateValue degrees and sets all four margins to its absolute value,
     * e.g. -12 gives rotation -12 and margin 12; 0 clears rotation and margins, undoing any gap
     * from setImageMargins.
     */
    public void setImageRotation(int rotateValue) {
        int margin=Math.abs(rotateValue);
        LinearLayout.LayoutParams params;
        params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(params);
        image1.setRotation(rotateValue);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(params);
        image2.setRotation(rotateValue);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(params);
        image3.setRotation(rotateValue);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(params);
        image4.setRotation(rotateValue);

        params = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image5.setLayoutParams(params);
        image5.setRotation(rotateValue);

        params = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image6.setLayoutParams(params);
        image6.setRotation(rotateValue);

        params = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image7.setLayoutParams(params);
        image7.setRotation(rotateValue);

        params = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        image8.setLayoutParams(params);
        image8.setRotation(rotateValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Nothing changes unless CollageEditingActivity.isActive is true. It is reset to
                    // false even when r matches no slot.
                    if (CollageEditingActivity.isActive) {
                        // The list entry is replaced before the tag is overwritten, since indexOf
                        // looks up the old Uri still held as tag; indexOf finds the first equal
                        // entry, so with duplicate Uris the first one is replaced, and the old tag
                        // must still be in the list.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI loads the picture directly rather than through Picasso,
                            // so the 700x700 resize, placeholder and error image from onCreateView
                            // don't apply to edited images.
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the tag keeps a later result from matching this slot again.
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
                        }
                        CollageEditingActivity.isActive = false;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case stores the slot name and that view's current Uri in static fields of
        // CollageEditingActivity, which onActivityResult later reads back; the intent itself
        // carries no extras.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                // Request code 20 must match the case handled in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // On the drop, swap the dragged image with the one it was dropped on
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // view is the drop target and the local state's view is the source, both cast to
            // ImageView; the swap is left to ImageSwapHelper, whose exchangeDrawables result is
            // cast to Uri and handed to applySwappedUri.
            final ImageView dropImageView = (ImageView) view;
            ImageView dragImageView = (ImageView) ((DragItem) dragEvent.getLocalState()).view;
            ImageSwapHelper.applySwappedUri(dragImageView, view, (Uri) ImageSwapHelper.exchangeDrawables(dropImageView, dragImageView, dragImageView.getDrawable(), view));
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps each image
        // registered for the rest of the drag so it can receive ACTION_DROP.
        return true;
    }

    @Override
    public void onResume() {
        // Only forwards to the superclass; nothing is reloaded when the fragment resumes.
        super.onResume();
    }


    /**
     * Starts a drag on long press; the empty ClipData carries nothing, and the source view travels
     * as the DragItem local state instead.
     */
    private final class LongClickDragStarter implements View.OnLongClickListener {
        private LongClickDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragItem(view), 0);
            // Returning true consumes the long press, so the click listener doesn't also open the
            // editor when the finger lifts.
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can recover the source from DragEvent.getLocalState, which
     * is only visible to views in the same activity.
     */
    class DragItem {
        public View view;

        public DragItem(View view) {
            this.view = view;
        }
    }
}
