/*
 * Shows a seven-slot photo collage: onCreateView loads the picked Uris into seven TouchImageViews
 * through chained Picasso requests and stores each slot's Uri as its view tag. Each slot has its
 * own GradientDrawable background, so the radius, margin and rotation setters restyle all seven
 * together. A tap writes the slot name and Uri into CollageEditingActivity's static fields and
 * opens ImageEditActivity with request code 20. onActivityResult reads those fields back to
 * replace that slot's image, tag and list entry. A long press starts a drag carrying the source
 * view, and a drop on another slot passes both views to ImageSwapHelper.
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

public class SevenImageCollageFragment2 extends Fragment implements View.OnClickListener,
        View.OnDragListener {

    /**
     * Root LinearLayout of the collage, whose outer margins setContainerMargins changes.
     */
    public LinearLayout fragmentContainer;
    /**
     * Static, so it is shared by every instance; onCreateView points it at the picker's list
     * rather than filling it.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * One background per slot, kept as fields so updateCornerRadius can reach all seven after the
     * views are built.
     */
    public GradientDrawable cornerDrawable1, cornerDrawable2, cornerDrawable3, cornerDrawable4,
            cornerDrawable5,cornerDrawable6, cornerDrawable7;
    /**
     * Inflated layout, returned from onCreateView.
     */
    public View rootView;
    /**
     * Backdrop behind the slots, set by setBackdrop.
     */
    public ImageView backgroundImage;
    /**
     * Slots one to seven; their view tags hold the Uri each one currently shows.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and take no parameters.
     */
    public SevenImageCollageFragment2() {
        // Required empty public constructor
    }

    /**
     * Builds the slot backgrounds before the views so each view can receive its drawable during
     * wiring. Then it starts all seven image loads and tags each slot with its Uri, in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_7_4, container, false);

        // Only the reference is assigned, so later set calls in onActivityResult change the same
        // list the picker holds.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The first background is built directly as a square rectangle; each later one comes from
        // the helper, given the previous drawable.
        cornerDrawable1 = new GradientDrawable();
        cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable1.setCornerRadius(0);

        // The returned drawable gets its shape and radius reset to a square rectangle, so all
        // seven start with sharp corners until updateCornerRadius runs.
        cornerDrawable2 = ImageSwapHelper.colorAndCreateNext(this,
                R.color.colorPrimary, cornerDrawable1);
        cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable2.setCornerRadius(0);

        cornerDrawable3 = ImageSwapHelper.colorAndCreateNext(this,
                R.color.colorPrimary, cornerDrawable2);
        cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable3.setCornerRadius(0);

        cornerDrawable4 = ImageSwapHelper.colorAndCreateNext(this,
                R.color.colorPrimary, cornerDrawable3);
        cornerDrawable4.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable4.setCornerRadius(0);

        cornerDrawable5 = ImageSwapHelper.colorAndCreateNext(this,
                R.color.colorPrimary, cornerDrawable4);
        cornerDrawable5.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable5.setCornerRadius(0);

        cornerDrawable6 = ImageSwapHelper.colorAndCreateNext(this,
                R.color.colorPrimary, cornerDrawable5);
        cornerDrawable6.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable6.setCornerRadius(0);

        cornerDrawable7 = ImageSwapHelper.colorAndCreateNext(this,
                R.color.colorPrimary, cornerDrawable6);
        cornerDrawable7.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable7.setCornerRadius(0);

        // Unlike the six calls above, this one stores nothing; it only receives the seventh
        // drawable with the same color resource.
        ImageSwapHelper.applyColor(this,
                R.color.colorPrimary, cornerDrawable7);


        fragmentContainer = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Long press starts a drag, a tap opens the editor, and the drag listener lets this slot
        // take drops from the other slots.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Each slot gets its own drawable, so a radius change applies per view without the views
        // sharing one instance.
        image1.setBackground(cornerDrawable1);
        // setClipToOutline exists only from API 21. There, the image is clipped to the
        // background's rounded outline; older devices keep square image corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(cornerDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(cornerDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(cornerDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        // Slot seven pairs with cornerDrawable7; the pairing of slot number and drawable number
        // must hold for updateCornerRadius to round the right views.
        image7.setBackground(cornerDrawable7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image7.setClipToOutline(true);
        }

        // Each image is loaded into its slot; the helper hands back the loader for the next one.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Picasso decodes the file scaled to 700 by 700 pixels, shows ic_add while loading and
        // no_image if the file can't be loaded.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // request1 is sent into image1 here, and load on the returned object begins request2, so
        // request N always targets slot N. The list must hold at least seven entries, or get
        // throws IndexOutOfBoundsException.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, image1, null, this)
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, image2, null, this)
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, image3, null, this)
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, image4, null, this)
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.loadIntoAndGetLoader(request5, image5, null, this)
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.loadIntoAndGetLoader(request6, image6, null, this)
                .load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        // The last request goes straight into image7 with no helper call and a null callback.
        request7.into(image7, null);

        // Tags link each slot to its list entry: onClick reads them to pick the Uri to edit, and
        // onActivityResult finds the entry to replace with indexOf on them.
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
     * Changes the seven background drawables in place rather than the views; on API 21 and above
     * the clipped images pick up the new rounded corners. For example, 0 gives square corners.
     */
    public void updateCornerRadius(int cornerRadius) {
        cornerDrawable1.setCornerRadius(cornerRadius);
        cornerDrawable2.setCornerRadius(cornerRadius);
        cornerDrawable3.setCornerRadius(cornerRadius);
        cornerDrawable4.setCornerRadius(cornerRadius);
        cornerDrawable5.setCornerRadius(cornerRadius);
        cornerDrawable6.setCornerRadius(cornerRadius);
        cornerDrawable7.setCornerRadius(cornerRadius);
    }

    /**
     * drawableRes is an image resource id, and colorCode is a color int, not a color resource id;
     * both are applied to the backdrop view.
     */
    public void setBackdrop(int drawableRes, int colorCode) {
        backgroundImage.setImageResource(drawableRes);
        backgroundImage.setBackgroundColor(colorCode);
    }

    /**
     * Every side of every slot gets half the value, so two neighbouring slots end up imgMargin
     * apart. With 10, each side gets 5 and the gap is 10; with 7, integer division gives 3 per
     * side and the gap is 6. Each slot's layout params must be LinearLayout.LayoutParams, or the
     * cast throws.
     */
    public void setImageMargins(int imgMargin) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params1.setMargins(imgMargin/2, imgMargin/2, imgMargin/2, imgMargin/2);
        image1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params2.setMargins(imgMargin/2, imgMargin/2, imgMargin/2, imgMargin/2);
        image2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params3.setMargins(imgMargin/2, imgMargin/2, imgMargin/2, imgMargin/2);
        image3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params4.setMargins(imgMargin/2, imgMargin/2, imgMargin/2, imgMargin/2);
        image4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params5.setMargins(imgMargin/2, imgMargin/2, imgMargin/2, imgMargin/2);
        image5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params6.setMargins(imgMargin/2, imgMargin/2, imgMargin/2, imgMargin/2);
        image6.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params7.setMargins(imgMargin/2, imgMargin/2, imgMargin/2, imgMargin/2);
        image7.setLayoutParams(params7);
    }

    /**
     * Halves the value the same way as setImageMargins; for example, 20 gives 10 on each side. The
     * container's parent must supply FrameLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    public void setContainerMargins(int collageContainerMargin) {
        FrameLayout.LayoutParams paramsContainer = (FrameLayout.LayoutParams)
                fragmentContainer.getLayoutParams();
        paramsContainer.setMargins(collageContainerMargin/2, collageContainerMargin/2,
                collageContainerMargin/2, collageContainerMargin/2);
        fragmentContainer.setLayoutParams(paramsContainer);
    }

    /**
     * One value drives both margin and rotation: rotation -8 rotates each slot by -8 degrees and
     * sets an 8-pixel margin on all sides, which replaces any margins set by setImageMargins.
     * Math.abs of Integer.MIN_VALUE stays negative, so that single input would give a negative
     * margin.
     */
    public void setImageMarginsAndRotation(int rotation) {
        int imageMargin = Math.abs(rotation);
        int rotValue = rotation;
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params1.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        image1.setLayoutParams(params1);
        image1.setRotation(rotValue);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params2.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        image2.setLayoutParams(params2);
        image2.setRotation(rotValue);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params3.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        image3.setLayoutParams(params3);
        image3.setRotation(rotValue);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params4.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        image4.setLayoutParams(params4);
        image4.setRotation(rotValue);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params5.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        image5.setLayoutParams(params5);
        image5.setRotation(rotValue);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params6.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        image6.setLayoutParams(params6);
        image6.setRotation(rotValue);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params7.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        image7.setLayoutParams(params7);
        image7.setRotation(rotValue);
    }

    /**
     * Puts the image returned from ImageEditActivity into the slot that was tapped.
     *
     * @param requestCode 20 when the result comes from ImageEditActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the editor (request code 20) that came back with RESULT_OK change
        // anything; a cancelled edit leaves the slot as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 20:
                    // Proceeds only while the isActive flag is set; this class only ever clears
                    // it, at the end of this block.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The list is updated before setTag, because indexOf needs the old Uri
                            // still on the tag. If the same Uri sits in the list twice, indexOf
                            // finds the first one and only that entry is replaced. The old tag
                            // must be in the list, or set receives -1 and throws.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);

                            // setImageURI bypasses Picasso, so the edited image is shown without
                            // the 700 by 700 resize or the placeholder and error drawables.
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the slot name means a later result can't be applied to this
                            // slot again by mistake.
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

                        }

                        // The flag is cleared even when no slot name matched, so the next result
                        // is ignored until the flag is set again.
                        CollageEditingActivity.isActive = false;
                    }

                    break;
            }
        }
    }

    /**
     * Slot identity is passed through CollageEditingActivity's static fields, not the Intent, and
     * onActivityResult reads the same fields back. Because startActivityForResult is called on the
     * fragment, the result comes back to this fragment's onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent mEditImage;

        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag is the Uri the slot currently shows, set in onCreateView and replaced
                // after each edit or swap.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                mEditImage = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mEditImage, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                mEditImage = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mEditImage, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                mEditImage = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mEditImage, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                mEditImage = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mEditImage, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                mEditImage = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mEditImage, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                mEditImage = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mEditImage, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                mEditImage = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(mEditImage, 20);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android requires for a
     * view to keep getting events for that drag, including the drop. Only ACTION_DROP does any
     * work.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        int dragAction = event.getAction();
        if (dragAction == DragEvent.ACTION_DROP) {
            ImageView dropTarget = (ImageView) view;
            // The local state is always a DragLocalState when the drag comes from
            // LongClickDragListener; a drag started with any other local state would fail this
            // cast.
            ImageView dragSource = (ImageView) ((DragLocalState) event.getLocalState()).view;
            // swapImages receives the target, the source and the source's current drawable. Its
            // return value, cast to Uri, is then passed to applySwappedUri together with the
            // source and target views.
            ImageSwapHelper.applySwappedUri(dragSource, view,
                    (Uri) ImageSwapHelper.swapImages(dropTarget, dragSource,
                            dragSource.getDrawable(), view));
        }
        return true;
    }

    /**
     * Shared by all seven slots; each gets its own instance, but they hold no state.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The ClipData holds only empty text, since the dragged view travels in the local
            // state. The shadow is drawn from the view itself, and the flags are 0.
            view.startDrag(
                    ClipData.newPlainText("", ""),
                    new android.view.View.DragShadowBuilder(view),
                    new DragLocalState(view), 0);
            // Returning true consumes the long press, so releasing the finger doesn't also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the dragged view to onDrag through DragEvent.getLocalState, which Android only
     * delivers within the activity that started the drag.
     */
    class DragLocalState {
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
