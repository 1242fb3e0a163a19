/*
 * Builds a four-picture collage from the first four Uris in the shared picked-image list and lets
 * the user edit or rearrange them. onCreateView inflates the layout, gives each TouchImageView its
 * own GradientDrawable background, loads the pictures through chained Picasso requests and stores
 * each Uri as its view's tag. A tap records the cell name and Uri in CollageEditingActivity's
 * static fields and starts ImageEditActivity with request code 20, and onActivityResult reads
 * those fields back. A long press starts a drag, and a drop hands source and target to
 * ImageSwapHelper. The public setters need onCreateView to have run first.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class CollageFourFragment6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Reassigned in onCreateView to the list object ImagePickerActivity.selectedImages then refers
     * to, so the set calls in onActivityResult change that shared list too.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    /**
     * One drawable per cell, kept as fields so setCornerRadius can reshape them later and the
     * cells' outlines follow.
     */
    public GradientDrawable background1, background2, background3, background4;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    public View rootView;
    /**
     * Each view's tag holds the Uri of the picture it shows; onClick and onActivityResult depend
     * on that.
     */
    public TouchImageView image1, image2, image3, image4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_collage_4_22, container, false);
        // The list needs at least four entries, because images.get(0) to images.get(3) are read
        // below; fewer throws IndexOutOfBoundsException.
        images = ImagePickerActivity.selectedImages;

        // A zero radius gives sharp corners until setCornerRadius is called.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0f);

        // Each later drawable comes from ImageSwapHelper.createColor, given the drawable made just
        // before it, and shape and radius are set again so all four start as sharp rectangles.
        background2 = ImageSwapHelper.createColor(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0f);

        background3 = ImageSwapHelper.createColor(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0f);

        background4 = ImageSwapHelper.createColor(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0f);

        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background4);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Every cell gets the same three listeners, so any cell can be tapped, dragged, or receive
        // a drop.
        image1.setOnLongClickListener(new LongPressDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // From API 21 the picture is clipped to the background's outline, so rounding the drawable
        // rounds the picture; older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongPressDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongPressDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongPressDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. The 700 by 700 resize bounds decoded
        // bitmap size, ic_add shows while loading and no_image shows on failure.
        RequestCreator request = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // ImageSwapHelper.loadInto takes the pending request and image1, and its result supplies
        // the load that builds the next request; the same pattern covers image2 and image3.
        request = ImageSwapHelper.loadInto(request, image1, null, this).load(new File(images.get(1).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, image2, null, this).load(new File(images.get(2).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, image3, null, this).load(new File(images.get(3).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // The fourth request is sent straight into image4, ending the chain.
        request.into(image4, null);
        // Tags are the same Uri objects held in the list, so indexOf in onActivityResult can find
        // them.
        image1.setTag(images.get(0));
        image2.setTag(images.get(1));
        image3.setTag(images.get(2));
        image4.setTag(images.get(3));

        return rootView;
    }

    /**
     * Rounds all four cells at once. With clipToOutline active, the pictures round with them.
     */
    public void setCornerRadius(int radius) {
        background1.setCornerRadius(radius);
        background2.setCornerRadius(radius);
        background3.setCornerRadius(radius);
        background4.setCornerRadius(radius);
    }

    /**
     * Changes only the view behind the cells: image is a drawable resource id and color a colour
     * value.
     */
    public void setPlaceholder(int image, int color) {
        backgroundView.setImageResource(image);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half the margin, so two neighbouring cells end up margin apart; for 10, each
     * side gets 5 and the gap is 10, while for 5 integer division gives 2 per side and a gap of 4.
     */
    public void setImageMargin(int margin) {
        // The cast needs the cells' parent to be a LinearLayout, or it throws ClassCastException.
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
     * Uses the same halving as setImageMargin; the container's parent must be a FrameLayout for
     * the cast to succeed.
     */
    public void setContainerMargin(int margin) {
       FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
       layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
       containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * The rotation is in degrees, and its absolute value also becomes each margin; for -15, every
     * cell turns 15 degrees anticlockwise with 15 on each side. These margins replace any set by
     * setImageMargin.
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

    /**
     * Applies an edited picture only for an OK result, request code 20 and
     * CollageEditingActivity.isActive true; otherwise nothing changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 20 is the code onClick passes to startActivityForResult, so results from other
            // requests are ignored.
            if (requestCode != 20) return;
            if (CollageEditingActivity.isActive) {
                // The tag strings must match those set in onClick. img1 to img4 pick the view,
                // and the list index is that of the view's picture. Any other tag changes
                // nothing, but isActive is still cleared below.
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    // The tag must still be in the list, or indexOf gives -1 and set throws. If
                    // the same Uri appears twice, only its first occurrence is replaced.
                    images.set(images.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                    image1.setImageURI(CollageEditingActivity.imageUri);
                    image1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the tag stops a later result from being applied to this cell again.
                    CollageEditingActivity.currentCollageTag = "";
                } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                    images.set(images.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                    image2.setImageURI(CollageEditingActivity.imageUri);
                    image2.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                    images.set(images.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                    image3.setImageURI(CollageEditingActivity.imageUri);
                    image3.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                }  else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                    images.set(images.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                    image4.setImageURI(CollageEditingActivity.imageUri);
                    image4.setTag(CollageEditingActivity.imageUri);
                    CollageEditingActivity.currentCollageTag = "";
                }
                // Cleared whether or not a cell matched, so one edit session is applied at most
                // once.
                CollageEditingActivity.isActive = false;
            }
        }
    }

    /**
     * Stores which cell was tapped and its current Uri in CollageEditingActivity's static fields
     * before starting the editor; onActivityResult then treats imageUri as the edited picture.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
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
            default:
                break;
        }
    }

    /**
     * Returning true for every event keeps this view receiving drag events after
     * ACTION_DRAG_STARTED, which is needed for ACTION_DROP to arrive.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if(event.getAction() == DragEvent.ACTION_DROP) {
            ImageView destination = (ImageView) v;
            // The local state must be the DragState passed to startDrag by LongPressDragStarter;
            // any other object fails the cast.
            ImageView source = (ImageView) ((DragState) event.getLocalState()).view;
            ImageSwapHelper.swapImages(source, v,
                    (Uri) ImageSwapHelper.exchangeDrawables(destination, source, source.getDrawable(), v));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a system drag from the long-pressed cell, with the cell itself as the shadow.
     */
    private final class LongPressDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty, because the drop handler reads the source view from
            // DragState instead.
            ClipData data = ClipData.newPlainText("", "");
            int i = 0;
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            DragState dragState = new DragState(v);
            v.startDrag(data, shadowBuilder, dragState, i);
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick.
            return true;
        }
    }

    /**
     * Carries the dragged view from startDrag to onDrag through the event's local state.
     */
    class DragState {
        public View view;
        public DragState(View view) {
            this.view = view;
        }
    }
}
