/*
 * Shows four picked photos as a collage of touchable cells and lets the host activity restyle
 * them. onCreateView must run first: it points the static imageUris at the picker's list, builds
 * one GradientDrawable per cell, wires click, long-click and drag listeners, starts Picasso loads
 * for entries 0 to 3 and stores each entry as its cell's tag, and the public setters would hit
 * null fields before that. A tap passes the cell's Uri through static fields of
 * CollageEditingActivity to ImageEditActivity, and onActivityResult writes the edited Uri back
 * into list, view and tag. A long-press drag dropped on another cell hands both views to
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

public class CollageFourFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Each drawable is also the background of the same-numbered cell, so applyCornerRadius
     * reshapes the cells by changing these objects in place.
     */
    public GradientDrawable cellBackground1, cellBackground2, cellBackground3, cellBackground4;
    public ImageView background;
    public View rootView;
    /**
     * Static and shared by every instance; onCreateView replaces the initial empty list with the
     * picker's list object itself, so edits made here change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView imageView1, imageView2, imageView3, imageView4;
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_4_13, viewGroup, false);

        // The list must hold at least four entries: indices 0 to 3 are read below, and get throws
        // IndexOutOfBoundsException on a shorter list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Each later background is returned by a helper call given the colorPrimary resource and
        // the background before it, and is then set to a square-cornered rectangle; applyColor
        // receives the fourth with the same color.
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
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cellBackground4);

        container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each cell gets three hooks: a long-press starts a drag, a tap opens the editor, and this
        // fragment handles drops onto it.
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(cellBackground1);
        // setClipToOutline needs API 21; it clips the picture to the background's outline, so a
        // radius set by applyCornerRadius rounds the image too, while older devices round only the
        // background.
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

        // The Uri's string form is used directly as a file path; each request resizes to 700 by
        // 700 pixels, showing ic_add while loading and no_image on failure.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // The built request, its cell and this fragment go to ImageSwapHelper, and the object
        // returned starts the request for the next entry; the last request goes straight to into
        // with no callback.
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
        request3.into(this.imageView4, null);
        // The tags hold each cell's current Uri, which onClick sends to the editor and
        // onActivityResult uses to find the cell's list position.
        this.imageView1.setTag(imageUris.get(0));
        this.imageView2.setTag(imageUris.get(1));
        this.imageView3.setTag(imageUris.get(2));
        this.imageView4.setTag(imageUris.get(3));

        return this.rootView;
    }

    /**
     * Widened to float pixels; 0 restores square corners. Needs the drawables built by
     * onCreateView.
     */
    public void applyCornerRadius(int cornerRadius) {
        cellBackground1.setCornerRadius((float) cornerRadius);
        cellBackground2.setCornerRadius((float) cornerRadius);
        cellBackground3.setCornerRadius((float) cornerRadius);
        cellBackground4.setCornerRadius((float) cornerRadius);
    }

    /**
     * bgColor goes to setBackgroundColor, which reads it as a packed ARGB color value, not a
     * resource id, and fills the area behind the bgId image.
     */
    public void setBackgroundStyle(int bgId, int bgColor) {
        background.setImageResource(bgId);
        background.setBackgroundColor(bgColor);
    }

    /**
     * Each side of every cell gets half the value, so neighbours end up the full value apart;
     * integer division drops odd remainders, e.g. 7 gives 3 per side and 6 between cells. The
     * casts need each cell's parent to be a LinearLayout.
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
    }

    /**
     * Half the value goes on each side inside the FrameLayout parent; e.g. 20 leaves 10 pixels at
     * each edge.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(layoutParams);
    }

    public void setImageRotation(int rotation) {
        LinearLayout.LayoutParams layoutParams;

        // The margin is the full angle size, not halved, and replaces any from setImageMargins:
        // rotation -15 tilts every cell 15 degrees counter-clockwise with 15 pixels on each side,
        // and 0 removes all spacing.
        int margin = Math.abs(rotation);
        layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        imageView1.setLayoutParams(layoutParams);
        imageView1.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        imageView2.setLayoutParams(layoutParams);
        imageView2.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        imageView3.setLayoutParams(layoutParams);
        imageView3.setRotation(rotation);

        layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        imageView4.setLayoutParams(layoutParams);
        imageView4.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 20, the code onClick uses, is handled; anything else
        // leaves the shared CollageEditingActivity fields untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image edit request started from onClick
                case 20:
                    // Applies only while CollageEditingActivity's isActive flag is set, and clears
                    // it afterwards even if no slot name matched; a null slot name would throw on
                    // equals.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The list position is found by the cell's current tag, and indexOf
                            // returns the first match: with entries [a, b, a, c] and imageView3
                            // tagged a, entry 0 is replaced, not entry 2. A tag missing from the
                            // list gives -1, and set throws.
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI shows the edited picture without Picasso, so the 700 by
                            // 700 resize and the placeholder and error images do not apply.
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

            default:
                return;
        }
    }

    /**
     * Carries the dragged cell as the drag's local state, which Android passes only to drag events
     * in the same activity, so onDrag needs no ClipData.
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
            // The ClipData holds an empty label and text; the DragData with the pressed view is
            // what onDrag reads.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) view;
            DragData localState = (DragData) event.getLocalState();
            ImageView imageView = (ImageView) localState.view;
            // A cell dropped on itself passes the same view as source and target. Both views and
            // the source's drawable go to exchangeImages, whose result is cast to Uri and handed
            // with both views to finishExchange.
            Uri uri = (Uri) ImageSwapHelper.exchangeImages(targetView, imageView, imageView.getDrawable(), view);
            ImageSwapHelper.finishExchange(imageView, view, uri);
        }
        // Returning true for every action, ACTION_DRAG_STARTED included, keeps this view receiving
        // the drag's later events up to the drop.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
