/*
 * Lays out six pictures in a collage: onCreateView points the shared URI list at the picker's
 * selection and gives six TouchImageViews rectangular GradientDrawable backgrounds. It then chains
 * Picasso requests for the first six URIs and records each URI as its view's tag. Later calls from
 * outside restyle the views by corner radius, background image and colour, margins and rotation.
 * Dragging one view onto another swaps their pictures and tags, and tapping a view sends its tag
 * and a slot name through static fields of CollageEditingActivity to ImageEditActivity. On return,
 * onActivityResult reads those fields to put the edited URI into the list and onto the view.
 */
package app.collage.fragment;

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

public class Collage6Layout8Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Shared by every instance of this class; once onCreateView assigns the picker's list to it,
     * both names refer to one list, so edits made in onActivityResult show up there too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Must have a FrameLayout parent, as setContainerMargins casts its layout params to
     * FrameLayout.LayoutParams.
     */
    public LinearLayout containerLayout;
    /**
     * Drawn behind all six images; setBackgroundImage changes its picture and colour.
     */
    public ImageView backgroundView;
    /**
     * Each of the six views needs a LinearLayout parent, because setImageMargins casts to
     * LinearLayout.LayoutParams; its tag carries the URI it shows.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    /**
     * Held as fields so applyCornerRadius can later change the very drawables the views already
     * use as backgrounds.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    public GradientDrawable background6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment framework attaches the returned view itself, hence attachToRoot is false.
        rootView = inflater.inflate(R.layout.fragment_collage_6_8, container, false);
        // At least six URIs are needed, or get(5) below throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        // Corners start square, until applyCornerRadius rounds them.
        background1.setCornerRadius(0f);
        background2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0f);
        background3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0f);
        background4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0f);
        background5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0f);
        background6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background6);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // A new long-click listener per view starts drags, while this fragment handles clicks and
        // drops for all six, telling views apart by id or by the view it is given.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // From API 21 the view is clipped to the outline of its GradientDrawable background, so
        // rounding the drawable rounds the picture too; below API 21 setClipToOutline is
        // unavailable and the picture stays unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }
        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }
        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }
        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }
        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }
        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }
        // Each helper call loads the previous request into its view and hands back the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The URI is turned into a plain file path; each picture is decoded at 700 by 700 pixels,
        // with ic_add shown while it loads and no_image if loading fails.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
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
        // The sixth request ends the chain and goes straight into image6; passing null means no
        // Picasso Callback hears about success or failure.
        request6.into(image6, null);
        // Tags are set in list order, so image N starts with imageUris.get(N - 1);
        // onActivityResult later relies on finding each tag in the list with indexOf.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        return rootView;
    }

    /**
     * Mutates the six shared drawables in place, which makes their views redraw with the new
     * radius, in pixels after widening to float; no setBackground call is needed.
     */
    public void applyCornerRadius(int cornerRadius) {
        background1.setCornerRadius(cornerRadius);
        background2.setCornerRadius(cornerRadius);
        background3.setCornerRadius(cornerRadius);
        background4.setCornerRadius(cornerRadius);
        background5.setCornerRadius(cornerRadius);
        background6.setCornerRadius(cornerRadius);
    }

    /**
     * colorId is handed to setBackgroundColor, which takes a colour value, and it shows only where
     * the resId picture is transparent or leaves the view uncovered.
     */
    public void setBackgroundImage(int resId, int colorId) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Halves the value for each side so neighbouring images are spaceMargins apart; odd values
     * lose the remainder, e.g. 9 gives 4 per side and an 8-pixel gap.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        // Re-applying the edited params is what triggers a new layout pass with the new margins.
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
     * The container gets half the value on each side, e.g. 16 gives 8 pixels all round.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        containerLayout.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // Doubling cancels the halving in setImageMargins, so no remainder is lost: -10 calls
        // setImageMargins(20), which sets 10 pixels per side and overwrites any margins set
        // earlier.
        setImageMargins(2 * Math.abs(rotationAngle));
        // The int widens to float degrees without loss; positive values turn clockwise and
        // negative ones anticlockwise.
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }

    @Override
    public boolean onDrag(View viewChild, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // viewChild is where the drag was dropped and the local state holds the view it
            // started from; swapDrawables is evaluated first and its result, cast to Uri, is the
            // third argument of swapTags.
            ImageView view = (ImageView) viewChild;
            ImageView view2 = (ImageView) ((DragData) event.getLocalState()).view;
            // Exchange images and tags between the dragged view and the drop target
            ImageSwapHelper.swapTags(view2, viewChild, (Uri) ImageSwapHelper.swapDrawables(view, view2, view2.getDrawable(), viewChild));
        }
        return true;
    }

    @Override
    public void onResume() {
        // Delegates to the base class and nothing else.
        super.onResume();
    }

    /**
     * Consuming the long press by returning true stops the lift from also counting as a click,
     * which would open the editor.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Empty plain-text clip data is passed, since onDrag uses only the DragData local
            // state; that state reaches only views in the same activity, and flags 0 leave the
            // drag non-global.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            return true;
        }
    }

    /**
     * Inner class carrying the drag's source view from startDrag to onDrag.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * The slot name and the tagged URI travel to ImageEditActivity as static fields of
     * CollageEditingActivity, not Intent extras; request code 20 and the img1 to img6 names must
     * stay in step with onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            // Taps on any other view are ignored.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is Activity's static constant read through the instance; any other result code
        // leaves the list and views as they were.
        if (resultCode == getActivity().RESULT_OK) {
            // isActive is set outside this class and gates the whole update; it is reset at the
            // end even when no tag matched, so later results are ignored until it is set again.
            if (requestCode == 20
                    && CollageEditingActivity.isActive) {
                // The tag selects the view, img1 to img6, and the list index is that of the view's
                // picture. Clearing it stops a later result from rewriting the same slot.
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    // The lookup needs the old tag, so it must come before setTag; with the same
                    // URI at two indices the first is replaced, and a tag not in the list yields
                    // -1 and set throws.
                    imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                    // ImageView decodes this URI itself, skipping Picasso's 700 by 700 resize and
                    // its placeholder and error images.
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
                CollageEditingActivity.isActive = false;
            }
        }
    }
}
