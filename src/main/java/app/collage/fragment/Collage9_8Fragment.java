/*
 * Shows a nine-cell photo collage, fills each cell from a shared list of picked image Uris, and
 * lets the user restyle, edit or rearrange the cells. onCreateView inflates the layout, builds one
 * border drawable per cell, wires every cell for click, long press and drop, starts the image
 * loads and tags each cell with its Uri. The public setters change corner radius, background,
 * spacing and rotation on views that onCreateView created, so they only work after it has run. A
 * click records the cell in static fields of CollageEditingActivity and opens ImageEditActivity,
 * and onActivityResult reads those fields back to replace that cell's image. A long press starts a
 * drag whose drop swaps two cells through ImageSwapHelper.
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
 * The fragment is the click and drag listener for its own nine cells, so onClick and onDrag tell
 * cells apart by view id or by the view passed in.
 */
public class Collage9_8Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so later set calls change that same list. Index i
     * holds the Uri shown in cell i+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * setContainerMargins casts its layout params to FrameLayout.LayoutParams, so this container
     * must sit directly inside a FrameLayout.
     */
    public LinearLayout frameContainer;

    /**
     * Drawn behind the cells; setBackgroundImage is the only method here that changes it.
     */
    public ImageView backgroundView;
    /**
     * Cells for iv_Image1 to iv_Image9. Each tag holds the Uri the cell shows, and onClick and
     * onActivityResult read it back.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public TouchImageView image9;

    public View rootView;
    /**
     * Background of the cell with the same number. setCornerRadius reshapes all nine, and with
     * outline clipping on API 21 and later that shape also clips the picture.
     */
    public GradientDrawable borderDrawable1;
    public GradientDrawable borderDrawable2;
    public GradientDrawable borderDrawable3;
    public GradientDrawable borderDrawable4;
    public GradientDrawable borderDrawable5;
    public GradientDrawable borderDrawable6;
    public GradientDrawable borderDrawable7;
    public GradientDrawable borderDrawable8;
    public GradientDrawable borderDrawable9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_collage_9_8, container, false);
        // Plain reference assignment: both names now point to one list object.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Only the first drawable is built directly. Each later call to nextBorderDrawable
        // receives the drawable before it, so the chain has to run from 1 to 9 in this order.
        this.borderDrawable1 = new GradientDrawable();
        // Every drawable starts as a rectangle with square corners. setCornerRadius later rounds
        // all nine together.
        this.borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable1.setCornerRadius(0.0f);

        this.borderDrawable2 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable1);
        this.borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable2.setCornerRadius(0.0f);
        this.borderDrawable3 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable2);
        this.borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable3.setCornerRadius(0.0f);
        this.borderDrawable4 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable3);
        this.borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable4.setCornerRadius(0.0f);

        this.borderDrawable5 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable4);
        this.borderDrawable5.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable5.setCornerRadius(0.0f);

        this.borderDrawable6 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable5);
        this.borderDrawable6.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable6.setCornerRadius(0.0f);

        this.borderDrawable7 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable6);
        this.borderDrawable7.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable7.setCornerRadius(0.0f);

        this.borderDrawable8 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable7);
        this.borderDrawable8.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable8.setCornerRadius(0.0f);

        this.borderDrawable9 = ImageSwapHelper.nextBorderDrawable(this, R.color.colorPrimary, this.borderDrawable8);
        this.borderDrawable9.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable9.setCornerRadius(0.0f);

        // Only the ninth drawable is passed to applyBorderColor here.
        ImageSwapHelper.applyBorderColor(this, R.color.colorPrimary, this.borderDrawable9);

        this.frameContainer = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);

        this.backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        // Each cell gets the same wiring: a long press starts a drag, a click opens the editor,
        // this fragment receives drops, and the cell's own border drawable becomes its background.
        this.image1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        // DragStarter ignores its constructor argument, so null is passed.
        this.image1.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setBackground(this.borderDrawable1);
        // setClipToOutline exists from API 21. It clips the picture to the background drawable's
        // outline, so rounded corners also cut the image. Below 21 the image is drawn unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }
        this.image2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setBackground(this.borderDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);
        }
        this.image3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setBackground(this.borderDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }
        this.image4 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setBackground(this.borderDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image4.setClipToOutline(true);
        }
        this.image5 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setBackground(this.borderDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image5.setClipToOutline(true);
        }
        this.image6 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image6);
        this.image6.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        this.image6.setBackground(this.borderDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image6.setClipToOutline(true);
        }
        this.image7 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image7);
        this.image7.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image7.setOnClickListener(this);
        this.image7.setOnDragListener(this);
        this.image7.setBackground(this.borderDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image7.setClipToOutline(true);
        }
        this.image8 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image8);
        this.image8.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image8.setOnClickListener(this);
        this.image8.setOnDragListener(this);
        this.image8.setBackground(this.borderDrawable8);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image8.setClipToOutline(true);
        }
        this.image9 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image9);
        this.image9.setOnLongClickListener(new DragStarter((CollagePlaceholderTwo) null));
        this.image9.setOnClickListener(this);
        this.image9.setOnDragListener(this);
        this.image9.setBackground(this.borderDrawable9);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image9.setClipToOutline(true);
        }

        // Loads list entries 0 to 8 into cells 1 to 9, using each Uri's string form as a file
        // path. The list must hold at least nine entries, or get throws IndexOutOfBoundsException
        // before any view is returned.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Picasso decodes each picture at 700 by 700 pixels, shows ic_add while loading, and shows
        // no_image if the file cannot be read.
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // The finished request for one cell goes to ImageSwapHelper.loadInto together with that
        // cell. load is then called on the value it returns to begin the request for the next
        // index, so request always holds the one for the cell not yet bound.
        request = ImageSwapHelper.loadInto(request, this.image1, null, this).load(new File(imageUris.get(1).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, this.image2, null, this).load(new File(imageUris.get(2).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, this.image3, null, this).load(new File(imageUris.get(3).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, this.image4, null, this).load(new File(imageUris.get(4).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, this.image5, null, this).load(new File(imageUris.get(5).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, this.image6, null, this).load(new File(imageUris.get(6).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, this.image7, null, this).load(new File(imageUris.get(7).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request = ImageSwapHelper.loadInto(request, this.image8, null, this).load(new File(imageUris.get(8).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // The ninth request is bound with Picasso's into directly, with no callback.
        request.into(this.image9, null);

        // Each tag is the same Uri object that sits in the list, so indexOf in onActivityResult
        // finds it by equals. Tags and list entries must stay in step for later edits.
        this.image1.setTag(this.imageUris.get(0));
        this.image2.setTag(this.imageUris.get(1));
        this.image3.setTag(this.imageUris.get(2));
        this.image4.setTag(this.imageUris.get(3));
        this.image5.setTag(this.imageUris.get(4));
        this.image6.setTag(this.imageUris.get(5));
        this.image7.setTag(this.imageUris.get(6));
        this.image8.setTag(this.imageUris.get(7));
        this.image9.setTag(this.imageUris.get(8));
        return this.rootView;
    }

    /**
     * Applies the same radius in pixels to all nine backgrounds; 0 gives square corners again. On
     * API 21 and later the clipped images follow the new corners.
     */
    public void setCornerRadius(int cornerRadius) {
        this.borderDrawable1.setCornerRadius((float) cornerRadius);
        this.borderDrawable2.setCornerRadius((float) cornerRadius);
        this.borderDrawable3.setCornerRadius((float) cornerRadius);
        this.borderDrawable4.setCornerRadius((float) cornerRadius);
        this.borderDrawable5.setCornerRadius((float) cornerRadius);
        this.borderDrawable6.setCornerRadius((float) cornerRadius);
        this.borderDrawable7.setCornerRadius((float) cornerRadius);
        this.borderDrawable8.setCornerRadius((float) cornerRadius);
        this.borderDrawable9.setCornerRadius((float) cornerRadius);
    }

    /**
     * backgroundResource becomes the image content, and color fills the view's background behind
     * it. Both are replaced on every call.
     */
    public void setBackgroundImage(int backgroundResource, int color) {
        this.backgroundView.setImageResource(backgroundResource);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Gives every cell margin/2 on each side, so two neighbouring cells end up margin apart.
     * Integer division drops odd remainders: margin 15 gives 7 per side and a 14 pixel gap. Each
     * cell's params object is changed and set back, which makes the layout run again.
     */
    public void setImageMargins(int margin) {
        // The cast requires each cell's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image1.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image2.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image3.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image4.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image4.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image5.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image5.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image6.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image6.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image7.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image7.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image8.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image8.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) this.image9.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.image9.setLayoutParams(layoutParams);
    }

    /**
     * Insets the whole grid by margin/2 on every side; for example, margin 20 gives 10 pixels.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.frameContainer.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        this.frameContainer.setLayoutParams(layoutParams);
    }

    /**
     * Tilts every cell by rotation degrees about its centre and sets all four margins to the
     * absolute angle, replacing any margin from setImageMargins. Example: rotation -12 gives a 12
     * pixel margin on each side and a 12 degree counter-clockwise tilt.
     */
    public void setImageRotation(int rotation) {
        // Using the absolute value gives negative and positive angles the same spacing and keeps
        // the margin from going negative.
        int imageMargin = Math.abs(rotation);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        layoutParams1.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image1.setLayoutParams(layoutParams1);
        this.image1.setRotation((float) rotation);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        layoutParams2.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image2.setLayoutParams(layoutParams2);
        this.image2.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        layoutParams3.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image3.setLayoutParams(layoutParams3);
        this.image3.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.image4.getLayoutParams();
        layoutParams4.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image4.setLayoutParams(layoutParams4);
        this.image4.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.image5.getLayoutParams();
        layoutParams5.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image5.setLayoutParams(layoutParams5);
        this.image5.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.image6.getLayoutParams();
        layoutParams6.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image6.setLayoutParams(layoutParams6);
        this.image6.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) this.image7.getLayoutParams();
        layoutParams7.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image7.setLayoutParams(layoutParams7);
        this.image7.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) this.image8.getLayoutParams();
        layoutParams8.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image8.setLayoutParams(layoutParams8);
        this.image8.setRotation((float) rotation);

        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) this.image9.getLayoutParams();
        layoutParams9.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        this.image9.setLayoutParams(layoutParams9);
        this.image9.setRotation((float) rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 is the request code that onClick passes to startActivityForResult. Any other result
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 20) {
                return;
            }
            // isActive is a static flag that is set outside this class. When it is false, the
            // result is dropped and the flag is left as it is.
            if (CollageEditingActivity.isActive) {
                // currentCollageTag names the cell that onClick recorded, and only the matching
                // branch runs. A tag outside img1 to img9 changes no cell.
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    // Replaces the list entry that held this cell's old Uri with the edited one.
                    // The old Uri must still be in the list, since indexOf returns -1 otherwise
                    // and set then throws. If the list has duplicate Uris, the first equal entry
                    // is replaced.
                    this.imageUris.set(this.imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                    // Shows the edited image directly with setImageURI, not through a Picasso
                    // request.
                    this.image1.setImageURI(CollageEditingActivity.imageUri);
                    // Retagging keeps the tag equal to the new list entry for the next click, edit
                    // or swap.
                    this.image1.setTag(CollageEditingActivity.imageUri);

                    // Clears the recorded cell, so a later result matches no branch until onClick
                    // records a cell again.
                    CollageEditingActivity.currentCollageTag = "";
                } else {
                    if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        this.imageUris.set(this.imageUris.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                        this.image2.setImageURI(CollageEditingActivity.imageUri);
                        this.image2.setTag(CollageEditingActivity.imageUri);

                        CollageEditingActivity.currentCollageTag = "";
                    } else {
                        if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            this.imageUris.set(this.imageUris.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                            this.image3.setImageURI(CollageEditingActivity.imageUri);
                            this.image3.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";
                        } else {
                            if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                                this.imageUris.set(this.imageUris.indexOf(this.image4.getTag()), CollageEditingActivity.imageUri);
                                this.image4.setImageURI(CollageEditingActivity.imageUri);
                                this.image4.setTag(CollageEditingActivity.imageUri);

                                CollageEditingActivity.currentCollageTag = "";
                            } else {
                                if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                                    this.imageUris.set(this.imageUris.indexOf(this.image5.getTag()), CollageEditingActivity.imageUri);
                                    this.image5.setImageURI(CollageEditingActivity.imageUri);
                                    this.image5.setTag(CollageEditingActivity.imageUri);

                                    CollageEditingActivity.currentCollageTag = "";
                                } else {
                                    if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                                        this.imageUris.set(this.imageUris.indexOf(this.image6.getTag()), CollageEditingActivity.imageUri);
                                        this.image6.setImageURI(CollageEditingActivity.imageUri);
                                        this.image6.setTag(CollageEditingActivity.imageUri);

                                        CollageEditingActivity.currentCollageTag = "";
                                    } else {
                                        if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                                            this.imageUris.set(this.imageUris.indexOf(this.image7.getTag()), CollageEditingActivity.imageUri);
                                            this.image7.setImageURI(CollageEditingActivity.imageUri);
                                            this.image7.setTag(CollageEditingActivity.imageUri);

                                            CollageEditingActivity.currentCollageTag = "";
                                        } else {
                                            if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                                                this.imageUris.set(this.imageUris.indexOf(this.image8.getTag()), CollageEditingActivity.imageUri);
                                                this.image8.setImageURI(CollageEditingActivity.imageUri);
                                                this.image8.setTag(CollageEditingActivity.imageUri);

                                                CollageEditingActivity.currentCollageTag = "";
                                            } else {
                                                if (CollageEditingActivity.currentCollageTag.equals("img9")) {
                                                    this.imageUris.set(this.imageUris.indexOf(this.image9.getTag()), CollageEditingActivity.imageUri);
                                                    this.image9.setImageURI(CollageEditingActivity.imageUri);
                                                    this.image9.setTag(CollageEditingActivity.imageUri);

                                                    CollageEditingActivity.currentCollageTag = "";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reset whether or not a branch matched, so the next result is ignored unless
                // isActive is set again.
                CollageEditingActivity.isActive = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The Intent carries no extras. The editor and onActivityResult rely on these two static
        // fields to know which cell and which Uri are being edited.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) this.image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) this.image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) this.image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) this.image9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            // Clicks on any other view return without launching anything.
            default:
                return;
        }
        // Request code 20 is the value onActivityResult checks. Starting the activity through the
        // fragment sends the result back to this fragment's onActivityResult.
        startActivityForResult(intent, 20);
    }

    /**
     * One instance is created for each cell. It turns a long press into a drag of the pressed
     * view.
     */
    private final class DragStarter implements View.OnLongClickListener {
        /**
         * The argument is neither stored nor used.
         */
        public DragStarter(CollagePlaceholderTwo collagePlaceholderTwo) {
        }

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty text. The dragged view travels as local state inside
            // DragData, which only views in the same activity receive, and flags 0 keeps the drag
            // from being global.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            // Returning true consumes the long press.
            return true;
        }
    }

    /**
     * Holds the view a drag started from, which onDrag reads back through DragEvent.getLocalState.
     */
    class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // On the drop, swap the dragged image into the drop target
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The target is the cell the drag was released on. The local state must be a DragData,
            // which in this code only DragStarter supplies.
            ImageView targetImageView = (ImageView) v;
            ImageView sourceImageView = (ImageView) ((DragData) event.getLocalState()).view;
            // Taken from the source cell before any swap changes it.
            Drawable targetImageDrawable = sourceImageView.getDrawable();
            // swapImages runs first, and its result, cast to Uri, is then passed to completeSwap
            // with both views.
            ImageSwapHelper.completeSwap(sourceImageView, v, (Uri) ImageSwapHelper.swapImages(targetImageView, sourceImageView, targetImageDrawable, v));
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps each cell receiving
        // the later events of a drag up to the drop.
        return true;
    }
}
