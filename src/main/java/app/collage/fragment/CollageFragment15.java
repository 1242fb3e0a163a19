/*
 * Shows a nine-cell photo collage whose pictures can be rearranged by drag and drop and edited one
 * at a time. onCreateView inflates the layout, gives each cell a rectangular border, wires every
 * cell to long-press drag, tap and drop, loads the first nine Uris of the picker's list through
 * Picasso, and tags each view with its Uri. A tap stores the cell's tag string and Uri in static
 * fields of CollageEditingActivity and opens ImageEditActivity with request code 20, and
 * onActivityResult reads those fields back. The public setters restyle views and borders that only
 * exist after onCreateView has run.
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

/**
 * The fragment itself is the click and drag listener for all nine cells, so onClick tells them
 * apart by view id and onDrag by the view it receives.
 */
public class CollageFragment15 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * The nine collage cells; each one's tag holds the Uri of the picture it shows, which
     * onActivityResult and the drop handler keep up to date.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8, image9;
    /**
     * Cell backgrounds, kept as fields so setBorderRadius can change their corners after creation.
     */
    public GradientDrawable border1, border2, border3, border4, border5, border6, border7, border8, border9;
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public View rootView;
    /**
     * Static, so every instance of this fragment shares one list; onCreateView points it at the
     * picker's list each time a view is built.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        rootView = inflater.inflate(R.layout.fragment_collage_9_4, container, false);
        // Assigns the reference rather than copying, so later set calls on imageUris also change
        // ImagePickerActivity.selectedImageUris.
        imageUris = ImagePickerActivity.selectedImageUris;


        // Only the first border is built directly; each later one is returned by
        // colorAndCreateNext given the border before it, then made rectangular with square
        // corners.
        border1 = new GradientDrawable();
        border1.setShape(GradientDrawable.RECTANGLE);
        border1.setCornerRadius(0f);
        border2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border1);
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setCornerRadius(0f);
        border3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border2);
        border3.setShape(GradientDrawable.RECTANGLE);
        border3.setCornerRadius(0f);
        border4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border3);
        border4.setShape(GradientDrawable.RECTANGLE);
        border4.setCornerRadius(0f);
        border5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border4);
        border5.setShape(GradientDrawable.RECTANGLE);
        border5.setCornerRadius(0f);
        border6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border5);
        border6.setShape(GradientDrawable.RECTANGLE);
        border6.setCornerRadius(0f);
        border7 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border6);
        border7.setShape(GradientDrawable.RECTANGLE);
        border7.setCornerRadius(0f);
        border8 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border7);
        border8.setShape(GradientDrawable.RECTANGLE);
        border8.setCornerRadius(0f);
        border9 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, border8);
        border9.setShape(GradientDrawable.RECTANGLE);
        border9.setCornerRadius(0f);
        // The last border is passed to applyColor instead of another colorAndCreateNext call,
        // closing the chain.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, border9);

        // The container is used as a LinearLayout here, but setContainerMargin casts its layout
        // params to FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Every cell gets its own DragStarter, this fragment as tap handler and as drop target,
        // and its border as background; the same four steps repeat for all nine cells.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border1);
        // setClipToOutline exists from API 21; it clips the picture to the outline of its
        // GradientDrawable background, so the rounded corners set by setBorderRadius also trim the
        // image. Older devices show square pictures.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(border2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(border3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(border4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(border5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(border6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(border7);
        if (Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(border8);
        if (Build.VERSION.SDK_INT >= 21) {
            image8.setClipToOutline(true);
        }

        image9 = (TouchImageView) rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new DragStarter());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setBackground(border9);
        if (Build.VERSION.SDK_INT >= 21) {
            image9.setClipToOutline(true);
        }


        // Each request is loaded into its view by the helper, which hands back the loader for the next one
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes the file at most 700 by 700 pixels, shows ic_add while loading and no_image if
        // loading fails; the Uri's string form is used directly as a file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // Each request is handed to the helper together with the cell it belongs to, and the next
        // request is built from what the helper returns, so request N ends up in imageN. The list
        // must hold at least nine entries, otherwise get throws IndexOutOfBoundsException.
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

        RequestCreator request9 = ImageSwapHelper.intoAndGetLoader(request8, image8, null, this).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700);
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        // No request follows the ninth, so it is sent into image9 directly, without a callback.
        request9.into(image9, null);

        // Tags are the same Uri objects that are in the list, so onActivityResult can find a
        // cell's slot with indexOf.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));

        return rootView;
    }


    /**
     * GradientDrawable takes the radius in pixels; the int becomes a float, so 12 gives 12f on all
     * four corners of each border.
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

    /**
     * Sets both the background picture and the colour behind it; any transparent parts of the
     * picture let the colour show through.
     */
    public void setBackgroundImageAndColor(int imageName, int color) {
        backgroundView.setImageResource(imageName);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half the value, by integer division, so two neighbouring cells add up to
     * about the full gap: margin 9 gives 4 per side and 8 between cells. These margins are
     * replaced by any later call to setImageRotation.
     */
    public void setImageMargins(int margin) {


        // The cast needs every cell's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params5.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params6.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image6.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params7.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image7.setLayoutParams(params7);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params8.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image8.setLayoutParams(params8);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) image9.getLayoutParams();
        params9.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image9.setLayoutParams(params9);
    }

    /**
     * Half the value on each side, like setImageMargins: margin 10 gives 5 around the container.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        containerParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(containerParams);
    }

    /**
     * Rotates every cell by the given number of degrees and overwrites the margins from
     * setImageMargins. For -15 each cell gets 15 pixels on every side and is turned 15 degrees
     * counter-clockwise.
     */
    public void setImageRotation(int rotation) {
        // Margins grow with the rotation's size so the turned images stay inside their cells
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params1.setMargins(margin , margin , margin , margin );
        image1.setLayoutParams(params1);
        // The rotation is about the view's pivot, its centre by default, and does not change its
        // layout size.
        image1.setRotation(rotation);


        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params2.setMargins(margin , margin , margin , margin );
        image2.setLayoutParams(params2);
        image2.setRotation(rotation);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params3.setMargins(margin , margin , margin , margin );
        image3.setLayoutParams(params3);
        image3.setRotation(rotation);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params4.setMargins(margin , margin , margin , margin );
        image4.setLayoutParams(params4);
        image4.setRotation(rotation);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        params5.setMargins(margin , margin , margin , margin );
        image5.setLayoutParams(params5);
        image5.setRotation(rotation);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        params6.setMargins(margin , margin , margin , margin );
        image6.setLayoutParams(params6);
        image6.setRotation(rotation);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        params7.setMargins(margin , margin , margin , margin );
        image7.setLayoutParams(params7);
        image7.setRotation(rotation);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) image8.getLayoutParams();
        params8.setMargins(margin , margin , margin , margin );
        image8.setLayoutParams(params8);
        image8.setRotation(rotation);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) image9.getLayoutParams();
        params9.setMargins(margin , margin , margin , margin );
        image9.setLayoutParams(params9);
        image9.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed edits return here, leaving currentCollageTag and isActive as onClick
        // set them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Code 20 is the request code onClick uses for ImageEditActivity.
            case 20:
                // The swap happens only while isActive is true; isActive is cleared below in any
                // case.
                if (CollageEditingActivity.isActive) {
                    // The tag chooses which view takes the edited Uri, "img1" to "img9"; the
                    // list index is that of the view's picture.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf compares with equals and returns the first match, so after drops
                        // have moved cells around the slot replaced is wherever image1's Uri now
                        // is, not always index 0. The tag must be in the list, since indexOf gives
                        // -1 otherwise and set then throws.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // setImageURI loads the edited picture directly, without Picasso's resize,
                        // placeholder or error image.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        // The tag is updated as well, so a later edit or drop finds the new Uri in
                        // the list.
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the tag makes a repeated result with no new tap match no cell.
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
                }
                // Reset whether or not a cell matched.
                CollageEditingActivity.isActive = false;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap hands its data over through static fields instead of Intent extras, so
        // ImageEditActivity and onActivityResult both read them from CollageEditingActivity.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag was set to a Uri in onCreateView or by a swap; any other object stored
                // there would fail this cast.
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Fragment.startActivityForResult sends the result back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) image9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }


    /**
     * Starts a drag when a cell is long-pressed; one instance is created per cell.
     */
    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop handler reads only the local state, a
            // DragPayload carrying the source view; flags 0 make an ordinary drag within the app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Returning true consumes the long press, so the tap handler does not also open the
            // editor.
            return true;
        }

    }

    /**
     * Swaps the pictures and tags of the dragged cell and the cell it is dropped on; the work is
     * done only on ACTION_DROP.
     */
    @Override
    public boolean onDrag(View destinationView, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView destinationImageView = (ImageView) destinationView;
            // Local state is only delivered to views in the activity that started the drag, so
            // this payload is always the one made by DragStarter when the drag came from a cell.
            DragPayload payload = (DragPayload) event.getLocalState();
            ImageView sourceImageView = (ImageView) payload.view;

            // The helper gets both views and the source drawable and returns an object used as a
            // Uri; that Uri is then passed to swapTags with the source and destination.
            Uri tempuri = (Uri) ImageSwapHelper.swapDrawables(destinationImageView, sourceImageView, sourceImageView.getDrawable(), destinationView);
            ImageSwapHelper.swapTags(sourceImageView, destinationView, tempuri);
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, is what keeps the cell
        // receiving the events of this drag, so without it the drop would never arrive.
        return true;
    }

    /**
     * Carries the dragged view from DragStarter to onDrag as the drag's local state.
     */
    class DragPayload {
        public View view;

        public DragPayload(View v) {
            view = v;
        }
    }

    /**
     * Only calls the superclass; no state is reloaded when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
