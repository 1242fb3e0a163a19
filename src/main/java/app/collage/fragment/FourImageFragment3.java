/*
 * onCreateView inflates the layout and gives each of the four TouchImageViews a border drawable
 * and click, long-click and drag listeners. It then loads the first four Uris of the shared list
 * through Picasso and keeps each Uri in its view's tag. A click stores the cell's label and Uri in
 * static fields of CollageEditingActivity and opens ImageEditActivity with request code 20;
 * onActivityResult uses that label to put the edited Uri back into the cell, its tag and the list.
 * A long click starts a drag whose local state names the source view, and a drop passes both views
 * to ImageSwapHelper.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class FourImageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance shares it; onCreateView points it at ImagePickerActivity.s, and
     * since that copies the reference, the set calls in onActivityResult change that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView background;
    public View root;
    /**
     * Kept as fields because they are the cells' backgrounds and setCornerRadius reshapes them
     * after creation.
     */
    public GradientDrawable border1, border2, border3, border4;
    public TouchImageView image1, image2, image3, image4;
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_collage_4_6, container, false);
        imageUris = ImagePickerActivity.s;
        border1 = new GradientDrawable();
        border1.setShape(GradientDrawable.RECTANGLE);
        border1.setCornerRadius(0);
        // Each later border is the drawable the helper returns when given colorPrimary and the
        // previous border; border4, the last, goes to applyBorderColor instead. Corners start
        // square until setCornerRadius runs.
        border2 = ImageSwapHelper.applyBorderColorAndCreate(this, R.color.colorPrimary, border1);
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setCornerRadius(0);
        border3 = ImageSwapHelper.applyBorderColorAndCreate(this, R.color.colorPrimary, border2);
        border3.setShape(GradientDrawable.RECTANGLE);
        border3.setCornerRadius(0);
        border4 = ImageSwapHelper.applyBorderColorAndCreate(this, R.color.colorPrimary, border3);
        border4.setShape(GradientDrawable.RECTANGLE);
        border4.setCornerRadius(0);
        ImageSwapHelper.applyBorderColor(this, R.color.colorPrimary, border4);
        // this.container is needed because the parameter named container shadows the field.
        this.container = root.findViewById(R.id.fl_Container_Fragment);
        background = root.findViewById(R.id.iv_Background);
        image1 = root.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border1);
        // From Lollipop on, each picture is clipped to its border's outline, so a corner radius
        // rounds the image itself; before that only the background is rounded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = root.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(border2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = root.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(border3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = root.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(border4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }


        {
            // The list must hold at least four Uris or get throws IndexOutOfBoundsException; each
            // Uri's string form serves as the file path, with ic_add shown while loading and
            // no_image on failure.
            RequestCreator req = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
            req.resize(700, 700);
            req.placeholder(R.drawable.ic_add);
            req.error(R.drawable.no_image);

            // Each builder is configured before the helper call that receives it with its target
            // view; the helper's return value starts the next load, and the fourth goes straight
            // into image4.
            req = ImageSwapHelper.intoAndGetLoader(req, image1, null, this).load(new File(imageUris.get(1).toString()));
            req.resize(700, 700);
            req.placeholder(R.drawable.ic_add);
            req.error(R.drawable.no_image);

            req = ImageSwapHelper.intoAndGetLoader(req, image2, null, this).load(new File(imageUris.get(2).toString()));
            req.resize(700, 700);
            req.placeholder(R.drawable.ic_add);
            req.error(R.drawable.no_image);

            req = ImageSwapHelper.intoAndGetLoader(req, image3, null, this).load(new File(imageUris.get(3).toString()));
            req.resize(700, 700);
            req.placeholder(R.drawable.ic_add);
            req.error(R.drawable.no_image);
            req.into(image4, null);
        }
        // The tags link each cell to its Uri for onClick, onActivityResult and the swap helper;
        // image1 holds entry 0, image2 entry 1, and so on.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));


        return root;
    }

    public void setCornerRadius(int cornerRadius) {
        border1.setCornerRadius(cornerRadius);
        border2.setCornerRadius(cornerRadius);
        border3.setCornerRadius(cornerRadius);
        border4.setCornerRadius(cornerRadius);
    }

    public void setPlaceholder(int resource, int color) {
        background.setImageResource(resource);
        background.setBackgroundColor(color);
    }

    public void setImageMargin(int margin) {
        // Each side gets half the margin, so neighbours end up a full margin apart: 10 gives 5 per
        // side and 10 between cells, while an odd 5 rounds down to 2 per side. The parent must be
        // a LinearLayout for the cast, and setLayoutParams is called again so the change is laid
        // out.
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        marginParams.setMargins((margin / 2), (margin / 2), (margin / 2), (margin / 2));
        image1.setLayoutParams(marginParams);
        marginParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        marginParams.setMargins((margin / 2), (margin / 2), (margin / 2), (margin / 2));
        image2.setLayoutParams(marginParams);
        marginParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        marginParams.setMargins((margin / 2), (margin / 2), (margin / 2), (margin / 2));
        image3.setLayoutParams(marginParams);
        marginParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        marginParams.setMargins((margin / 2), (margin / 2), (margin / 2), (margin / 2));
        image4.setLayoutParams(marginParams);
    }

    public void setContainerMargin(int margin) {
        // The container's parent must be a FrameLayout; halving works as above, so 20 insets the
        // container by 10 on each side.
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        marginParams.setMargins((margin / 2), (margin / 2), (margin / 2), (margin / 2));
        container.setLayoutParams(marginParams);
    }

    public void setImageRotation(int rotation) {
        // Both 15 and -15 inset every cell by 15 pixels per side while tilting it that many
        // degrees. These margins replace those from setImageMargin, so whichever setter runs last
        // decides the spacing.
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        marginParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(marginParams);
        image1.setRotation(rotation);
        marginParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        marginParams.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(marginParams);
        image2.setRotation(rotation);
        marginParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        marginParams.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(marginParams);
        image3.setRotation(rotation);
        marginParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        marginParams.setMargins(margin, margin, margin, margin);
        image4.setLayoutParams(marginParams);
        image4.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Only the branch whose label matches r runs, and it writes that cell's list
                    // index. The list index is that of the picture the cell shows. t is cleared
                    // even when no label matches, so a later result cannot reapply this one.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf must see the old tag before setTag replaces it; it returns
                            // the first matching slot when two cells share a Uri, or -1 when the
                            // Uri is absent, and set then throws.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI shows the edited picture without Picasso, so the 700 by
                            // 700 resize and the placeholder and error images do not apply.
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
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case records the cell's label and current Uri before the editor starts;
        // onActivityResult matches only img1 to img4.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the later ACTION_DROP; other actions do nothing.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView view1 = (ImageView) v;
                // The local state is the DragState that DragStarter gave startDrag, so state.view
                // is where the drag began and v is where it landed.
                DragState state = (DragState) event.getLocalState();
                ImageView view2 = (ImageView) state.view;
                // The helper's result is cast to Uri, which throws ClassCastException for any
                // other type, then passed with both views to applySwappedTag.
                ImageSwapHelper.applySwappedTag(view2, v, (Uri) ImageSwapHelper.swapImages(view1, view2, view2.getDrawable(), v));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the source view from onLongClick to onDrag through the drag's local state, which
     * only views in the same activity receive.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData("",
                    new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                    item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            // Returning true consumes the long click, so no onClick follows it; the empty clip
            // data is never read.
            v.startDrag(dragData, myShadow, new DragState(v), 0);
            return true;
        }
    }
}
