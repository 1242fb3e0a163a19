/*
 * Shows a five-cell photo collage from the first five Uris of the image picker's shared list,
 * using layout fragment_collage_5_2. Each cell is loaded through Picasso at 700 by 700 pixels over
 * a rectangular background it clips to. A tap records the cell's tag and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20. onActivityResult reads
 * those same fields to replace that cell's image, tag and list entry. A long-press starts a drag
 * carrying the source view, and a drop on another cell passes both to ImageSwapHelper. The public
 * setters for corners, margins, rotation and backdrop use fields that only onCreateView fills, so
 * they must be called after it.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment itself listens for taps and drops on all five cells, telling them apart by view id
 * in onClick and by the views passed to onDrag; each cell has its own long-press listener
 * instance.
 */
public class Collage5Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Looked up by id fl_Container_Fragment; setContainerMargins casts its layout params to
     * FrameLayout.LayoutParams, which requires a FrameLayout parent.
     */
    public LinearLayout containerLayout;
    /**
     * Backdrop that only setPlaceholder changes.
     */
    public ImageView backgroundView;
    /**
     * The five collage cells; a cell's tag is the Uri it currently shows, read by onClick and
     * replaced by onActivityResult.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;

    /**
     * Static, and once onCreateView runs it is the same list object as
     * ImagePickerActivity.selectedImageUris, so edits made in onActivityResult show up in that
     * list as well; fewer than five entries makes the get calls in onCreateView throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public View mainView;

    /**
     * Backgrounds of cells 1 to 5; since each cell clips to its outline on API 21 and up,
     * setCornerRadius on these also rounds the pictures.
     */
    public GradientDrawable gdDefault1, gdDefault2, gdDefault3, gdDefault4, gdDefault5;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        mainView = inflater.inflate(R.layout.fragment_collage_5_2, container, false);
        photoUris = ImagePickerActivity.selectedImageUris;

        // Kept so each cell can skip View.setClipToOutline below API 21, where that method does
        // not exist.
        int currentapiVersion = Build.VERSION.SDK_INT;

        // Only the first background is created directly as a square-cornered rectangle;
        // backgrounds 2 to 5 are each the return value of ImageSwapHelper.tintAndCreateNext for
        // this fragment, colorPrimary and the one before, and each then has its shape and radius
        // reset.
        gdDefault1 = new GradientDrawable();
        gdDefault1.setShape(GradientDrawable.RECTANGLE);
        gdDefault1.setCornerRadius(0f);
        gdDefault2 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, gdDefault1);
        gdDefault2.setShape(GradientDrawable.RECTANGLE);
        gdDefault2.setCornerRadius(0f);
        gdDefault3 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, gdDefault2);
        gdDefault3.setShape(GradientDrawable.RECTANGLE);
        gdDefault3.setCornerRadius(0f);
        gdDefault4 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, gdDefault3);
        gdDefault4.setShape(GradientDrawable.RECTANGLE);
        gdDefault4.setCornerRadius(0f);
        gdDefault5 = ImageSwapHelper.tintAndCreateNext(this, R.color.colorPrimary, gdDefault4);
        gdDefault5.setShape(GradientDrawable.RECTANGLE);
        gdDefault5.setCornerRadius(0f);
        // The fifth drawable is passed to ImageSwapHelper.applyTint with the same color resource,
        // and nothing it returns is kept.
        ImageSwapHelper.applyTint(this, R.color.colorPrimary, gdDefault5);


        containerLayout = mainView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = mainView.findViewById(R.id.iv_Background);

        // All five cells are wired identically: a long-press starts a drag, a tap opens the
        // editor, the cell accepts drops, and it gets its own background.
        imageView1 = mainView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(gdDefault1);
        // Clipping cuts the cell's content to the background's outline, so rounded corners on the
        // GradientDrawable show on the image.
        if (currentapiVersion >= 21) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = mainView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(gdDefault2);
        if (currentapiVersion >= 21) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = mainView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(gdDefault3);
        if (currentapiVersion >= 21) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = mainView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(gdDefault4);
        if (currentapiVersion >= 21) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = mainView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(gdDefault5);
        if (currentapiVersion >= 21) {
            imageView5.setClipToOutline(true);
        }

        // Starts the chain from Picasso; the Uri's string form is treated as a file path, and each
        // image is decoded at 700 by 700 pixels, showing ic_add while loading and no_image if
        // loading fails.
        RequestCreator imageRequest1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        imageRequest1.resize(700, 700);
        imageRequest1.placeholder(R.drawable.ic_add);
        imageRequest1.error(R.drawable.no_image);
        // Each call to ImageSwapHelper.loadIntoAndGetLoader takes the previous finished request,
        // its cell and this fragment, and the object it returns begins the next request, so
        // requests 1 to 4 are chained this way.
        RequestCreator imageRequest2 = ImageSwapHelper.loadIntoAndGetLoader(imageRequest1, imageView1, null, this).load(new File(photoUris.get(1).toString()));
        imageRequest2.resize(700, 700);
        imageRequest2.placeholder(R.drawable.ic_add);
        imageRequest2.error(R.drawable.no_image);
        RequestCreator imageRequest3 = ImageSwapHelper.loadIntoAndGetLoader(imageRequest2, imageView2, null, this).load(new File(photoUris.get(2).toString()));
        imageRequest3.resize(700, 700);
        imageRequest3.placeholder(R.drawable.ic_add);
        imageRequest3.error(R.drawable.no_image);
        RequestCreator imageRequest4 = ImageSwapHelper.loadIntoAndGetLoader(imageRequest3, imageView3, null, this).load(new File(photoUris.get(3).toString()));
        imageRequest4.resize(700, 700);
        imageRequest4.placeholder(R.drawable.ic_add);
        imageRequest4.error(R.drawable.no_image);
        RequestCreator imageRequest5 = ImageSwapHelper.loadIntoAndGetLoader(imageRequest4, imageView4, null, this).load(new File(photoUris.get(4).toString()));
        imageRequest5.resize(700, 700);
        imageRequest5.placeholder(R.drawable.ic_add);
        imageRequest5.error(R.drawable.no_image);
        // Only the fifth request is sent directly to its cell here, with no callback.
        imageRequest5.into(imageView5, null);
        // The tags must hold the shown Uris, because onClick hands a tag to the editor and
        // onActivityResult searches photoUris for it.
        imageView1.setTag(photoUris.get(0));
        imageView2.setTag(photoUris.get(1));
        imageView3.setTag(photoUris.get(2));
        imageView4.setTag(photoUris.get(3));
        imageView5.setTag(photoUris.get(4));

        return mainView;
    }

    /**
     * Changes the shared background drawables, not the views, so all five cells round together;
     * for example, 16 gives 16-pixel corners. Calling it before onCreateView fails because the
     * fields are still null.
     */
    public void setCornerRadius(int corner) {
        gdDefault1.setCornerRadius(corner);
        gdDefault2.setCornerRadius(corner);
        gdDefault3.setCornerRadius(corner);
        gdDefault4.setCornerRadius(corner);
        gdDefault5.setCornerRadius(corner);
    }

    /**
     * placeholderSrc is a drawable resource id; backgroundColor is a packed ARGB color value, not
     * a resource id.
     */
    public void setPlaceholder(int placeholderSrc, int backgroundColor) {
        backgroundView.setImageResource(placeholderSrc);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Gives each side of each cell half the margin, so adjacent cells are a whole margin apart;
     * integer division makes 9 into 4 per side and an 8-pixel gap. Each cast needs a LinearLayout
     * parent. setImageRotation overwrites these same margins, so the later call decides.
     */
    public void setImageMargins(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView1.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView2.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView3.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView4.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView5.setLayoutParams(layoutParams);
    }

    /**
     * The same halving applied to the container; for example, 30 gives 15 pixels on each side.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Tilts every cell by the given degrees and sets each margin to the absolute value, so 8 and
     * -8 both give 8-pixel margins while turning the cells in opposite directions. Any margins
     * from setImageMargins are replaced.
     */
    public void setImageRotation(int rotation) {
        int rotation2 = Math.abs(rotation);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView1.setLayoutParams(layoutParams);
        imageView1.setRotation(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView2.setLayoutParams(layoutParams);
        imageView2.setRotation(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView3.setLayoutParams(layoutParams);
        imageView3.setRotation(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView4.setLayoutParams(layoutParams);
        imageView4.setRotation(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        layoutParams.setMargins(rotation2, rotation2, rotation2, rotation2);
        imageView5.setLayoutParams(layoutParams);
        imageView5.setRotation(rotation);
    }

    /**
     * Only request code 20, sent by onClick, is handled. The cell to update comes from
     * CollageEditingActivity.currentCollageTag and the new image from
     * CollageEditingActivity.imageUri; data is not read.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    // Proceeds only while the static flag is true, and clears it after the tag
                    // checks even if no tag matched, so later results are ignored until the flag
                    // is set again.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf compares with equals and returns the first match, so when
                            // two cells show the same Uri the earlier list entry is replaced.
                            // setImageURI skips the Picasso resize, and the updated tag makes the
                            // next tap edit the new image.
                            photoUris.set(photoUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // Resetting the tag stops a stale cell choice from being applied to a
                            // later result.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            photoUris.set(photoUris.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            photoUris.set(photoUris.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            photoUris.set(photoUris.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            photoUris.set(photoUris.indexOf(imageView5.getTag()), CollageEditingActivity.imageUri);
                            imageView5.setImageURI(CollageEditingActivity.imageUri);
                            imageView5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                }
                break;
        }
    }

    /**
     * Passes the tapped cell's tag and Uri to the editor through static fields of
     * CollageEditingActivity, with no intent extras. They must be written before
     * startActivityForResult, because onActivityResult reads them back when the editor returns.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returning true consumes the long-press, so no tap follows it. The clip data is an empty
     * plain-text placeholder; the source view travels as local state, which is only available
     * within the app that started the drag.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            return true;
        }
    }

    /**
     * Holds the view a drag started from, so the drop target can reach it.
     */
    class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }

    /**
     * True is returned for every event, including ACTION_DRAG_STARTED; returning false there would
     * stop this view from getting the rest of the drag, including the drop. On a drop, view is the
     * target and the local state is assumed to be a DragData from DragStartListener.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView = (ImageView) view;
            ImageView imageView2 = (ImageView) ((DragData) dragEvent.getLocalState()).view;
            // The source's current drawable is read before any swap work, then given with both
            // cells to ImageSwapHelper.swapImages, whose result, cast to Uri, is passed with
            // source and target to applySwap.
            Drawable drawable = imageView2.getDrawable();
            ImageSwapHelper.applySwap(imageView2, view, (Uri) ImageSwapHelper.swapImages(imageView, imageView2, drawable, view));
        }
        return true;
    }

    /**
     * Adds nothing beyond the base class's behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
