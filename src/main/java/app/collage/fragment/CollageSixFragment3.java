/*
 * Drives a six-cell collage: onCreateView reads entries 0 to 5 of the picker's list, so that list
 * needs at least six Uris, and it must run before the styling setters, which use the fields it
 * fills. Cell backgrounds, listeners, Picasso loads and tags are set up cell by cell, and the
 * setters later change those same objects. Edits travel out through static fields of
 * CollageEditingActivity set in onClick and come back through onActivityResult under request code
 * 20. Drops are passed to ImageSwapHelper with the source view taken from the drag's local state.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Six-cell collage with the same behaviour as the four-cell layout. Tap to edit a cell's Uri,
 * long-press and drop to exchange two cells.
 */
public class CollageSixFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Each drawable is installed as the background of the cell with the same number, so changing
     * one here changes how that cell is drawn.
     */
    public GradientDrawable cellBackground1, cellBackground2, cellBackground3, cellBackground4;
    public GradientDrawable cellBackground5, cellBackground6;
    public View rootView;
    public LinearLayout container;
    public ImageView background;
    /**
     * One static list shared by all instances; onCreateView makes it the very object held by
     * ImagePickerActivity.selectedImageUris, so later set calls alter the picker's list as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_6_9, viewGroup, false);

        imageUris = ImagePickerActivity.selectedImageUris;

        // Six backgrounds are chained: each helper call is given the colorPrimary resource and the
        // previous drawable and returns the next, which is then made a rectangle with radius 0;
        // applyColor handles the sixth with the same color.
        cellBackground1 = new GradientDrawable();
        cellBackground1.setShape(GradientDrawable.RECTANGLE);
        cellBackground1.setCornerRadius(0);
        cellBackground2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cellBackground1);
        cellBackground2.setShape(GradientDrawable.RECTANGLE);
        cellBackground2.setCornerRadius(0);
        cellBackground3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cellBackground2);
        cellBackground3.setShape(GradientDrawable.RECTANGLE);
        cellBackground3.setCornerRadius(0);
        cellBackground4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cellBackground3);
        cellBackground4.setShape(GradientDrawable.RECTANGLE);
        cellBackground4.setCornerRadius(0);
        cellBackground5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cellBackground4);
        cellBackground5.setShape(GradientDrawable.RECTANGLE);
        cellBackground5.setCornerRadius(0);
        cellBackground6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cellBackground5);
        cellBackground6.setShape(GradientDrawable.RECTANGLE);
        cellBackground6.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cellBackground6);

        // The cast needs this view to be a LinearLayout, and setContainerMargins needs its parent
        // to be a FrameLayout.
        container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each of the six cells is wired alike: long-press starts a drag, tap opens the editor,
        // drops land in onDrag, and its own background drawable is attached.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(cellBackground1);
        // On API 21 and above the image is clipped to the background's outline, so rounded corners
        // from applyCornerRadius crop the picture; below that only the background is rounded.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(cellBackground2);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(cellBackground3);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(cellBackground4);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(cellBackground5);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView5.setClipToOutline(true);
        }

        imageView6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new DragStartListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setBackground(cellBackground6);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView6.setClipToOutline(true);
        }

        // Picasso takes each Uri's string as a file path, resizes to 700 by 700 pixels, and shows
        // ic_add while loading and no_image if loading fails.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // Each built request is passed with its cell and this fragment to ImageSwapHelper, whose
        // return value starts the request for the next entry, so entries 0 to 5 are queued in
        // order; the sixth goes to into with a null callback.
        RequestCreator request1 = ImageSwapHelper.loadIntoAndContinue(request, this.imageView1, null, this).load(new File(imageUris.get(1).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.loadIntoAndContinue(request1, this.imageView2, null, this).load(new File(imageUris.get(2).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndContinue(request2, this.imageView3, null, this).load(new File(imageUris.get(3).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndContinue(request3, this.imageView4, null, this).load(new File(imageUris.get(4).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadIntoAndContinue(request4, this.imageView5, null, this).load(new File(imageUris.get(5).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.imageView6, null);
        // Tags record the Uri each cell shows; onClick passes it to the editor and
        // onActivityResult looks it up in imageUris to find the position to replace.
        this.imageView1.setTag(imageUris.get(0));
        this.imageView2.setTag(imageUris.get(1));
        this.imageView3.setTag(imageUris.get(2));
        this.imageView4.setTag(imageUris.get(3));
        this.imageView5.setTag(imageUris.get(4));
        this.imageView6.setTag(imageUris.get(5));

        return this.rootView;
    }

    /**
     * The int is widened to float; every cell gets the same radius, and 0 returns to square
     * corners.
     */
    public void applyCornerRadius(int cornerRadius) {
        cellBackground1.setCornerRadius(cornerRadius);
        cellBackground2.setCornerRadius(cornerRadius);
        cellBackground3.setCornerRadius(cornerRadius);
        cellBackground4.setCornerRadius(cornerRadius);
        cellBackground5.setCornerRadius(cornerRadius);
        cellBackground6.setCornerRadius(cornerRadius);
    }

    /**
     * colorId is passed to setBackgroundColor, which treats it as a packed ARGB color rather than
     * a resource id; resId is the image drawn over that color.
     */
    public void setBackgroundImage(int resId, int colorId) {
        background.setImageResource(resId);
        background.setBackgroundColor(colorId);
    }

    /**
     * Every side of every cell gets half of spaceMargins, so two neighbours are the full value
     * apart; with 9 each side gets 4 and neighbours sit 8 apart, as integer division drops the
     * remainder. The casts need each cell's parent to be a LinearLayout.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView1.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView2.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView3.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView4.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView5.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        imageView6.setLayoutParams(lp6);
    }

    /**
     * Half of spaceMargins goes on each side of the container inside its FrameLayout parent, e.g.
     * 12 gives 6 pixels per edge.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        container.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // Doubling cancels the halving in setImageMargins: angle -8 becomes 16, giving 8 pixels
        // per side and replacing any spacing set earlier; angle 0 clears the spacing.
        setImageMargins(2 * Math.abs(rotationAngle));
        // View rotation is in degrees, positive clockwise, so -8 tilts each cell 8 degrees
        // counter-clockwise.
        imageView1.setRotation(rotationAngle);
        imageView2.setRotation(rotationAngle);
        imageView3.setRotation(rotationAngle);
        imageView4.setRotation(rotationAngle);
        imageView5.setRotation(rotationAngle);
        imageView6.setRotation(rotationAngle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 20, the code onClick starts the editor with,
        // reaches the slot handling.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image edit request started from onClick
                case 20:
                    // The result is applied only while CollageEditingActivity.isActive is set; the
                    // flag is cleared below even when no slot name matched, while an unmatched
                    // name itself is left as it was.
                    if (CollageEditingActivity.isActive) {
                        // The slot name from onClick, "img1" to "img6", picks the view; the list
                        // index is that of the view's picture.
                        // The list, the image and the tag all move to the edited Uri, and the name
                        // is cleared so a later result cannot reuse it. currentCollageTag must not
                        // be null here.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first equal Uri: with entries [a, b, c, a, d, e]
                            // and imageView4 tagged a, entry 0 is replaced, not entry 3; a tag
                            // missing from the list gives -1, and set throws
                            // IndexOutOfBoundsException.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI shows the edited picture outside Picasso, so this cell
                            // skips the 700 by 700 resize and the placeholder and error images.
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(imageView5.getTag()), CollageEditingActivity.imageUri);
                            imageView5.setImageURI(CollageEditingActivity.imageUri);
                            imageView5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            imageUris.set(imageUris.indexOf(imageView6.getTag()), CollageEditingActivity.imageUri);
                            imageView6.setImageURI(CollageEditingActivity.imageUri);
                            imageView6.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";

                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // The fragment's own startActivityForResult routes the result to this fragment's
                // onActivityResult.
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) imageView6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            default:
                return;
        }
    }

    /**
     * Wraps the pressed cell as drag local state; Android hands local state only to drag events in
     * the same activity, so onDrag reads the source view from it instead of from ClipData.
     */
    class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The ClipData carries an empty label and text, the shadow is drawn from the pressed
            // view, and flags are 0.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            // Returning true consumes the long-press, so the tap handler does not also run when
            // the finger lifts.
            return true;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) view;
            DragData localState = (DragData) event.getLocalState();
            // The source is the view saved in DragData; dropping a cell on itself makes it both
            // source and target.
            ImageView imageView = (ImageView) localState.view;
            // exchangeImages gets the target, the source and the source's current drawable; its
            // result is cast to Uri and passed with both views to finishExchange.
            Uri uri = (Uri) ImageSwapHelper.exchangeImages(targetView, imageView, imageView.getDrawable(), view);
            ImageSwapHelper.finishExchange(imageView, view, uri);
        }
        // Returning true for every action, ACTION_DRAG_STARTED included, keeps this view receiving
        // the rest of the drag, up to the drop.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
