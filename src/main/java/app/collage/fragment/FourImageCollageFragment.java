/*
 * Shows four images as collage tiles and lets the host change their corners, margins, rotation and
 * background. onCreateView reads the first four Uris from the shared static imageUris list, loads
 * them through Picasso and stores each tile's Uri as its view tag. Tapping a tile puts its key and
 * Uri in static fields of CollageEditingActivity and starts ImageEditActivity with request code
 * 20. onActivityResult then writes the returned Uri into that tile and into imageUris.
 * Long-pressing a tile starts a drag, and dropping it on another tile swaps their drawables and
 * tags through ImageSwapHelper.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

public class FourImageCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance shares it. onCreateView points it at ImagePickerActivity.s, so the
     * set calls in onActivityResult change that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1, image2, image3, image4;
    /**
     * There is one drawable per tile, used as its background and, from API 21, as its clip
     * outline. setCornerRadius changes all four.
     */
    public GradientDrawable cornerDrawable1, cornerDrawable2, cornerDrawable3, cornerDrawable4;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to viewGroup
        // itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_4_19, viewGroup, false);
        // The list must hold at least four entries, since indexes 0 to 3 are read below without a
        // size check.
        imageUris = ImagePickerActivity.s;

        cornerDrawable1 = new GradientDrawable();
        cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable1.setCornerRadius(0);

        // Each later drawable comes from the helper, which is given the previous one. It is then
        // set back to a rectangle with radius 0, so all four tiles start with square corners until
        // setCornerRadius is called.
        cornerDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, cornerDrawable1);
        cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable2.setCornerRadius(0);

        cornerDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, cornerDrawable2);
        cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable3.setCornerRadius(0);

        cornerDrawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, cornerDrawable3);
        cornerDrawable4.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable4.setCornerRadius(0);

        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable4);

        container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each tile gets its own long-click drag starter and sends clicks and drag events to this
        // fragment.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(cornerDrawable1);
        // The default outline provider follows the background, so clipping makes the image take
        // the rounded shape of cornerDrawable1. Below API 21 the image is not clipped.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(cornerDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        // Each Uri's string form is used as a file path. Requests are capped at 700x700, show
        // ic_add while loading and no_image on failure. Each next request comes from
        // ImageSwapHelper.loadIntoAndGetLoader, called with the previous request and the tile it
        // fills.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // The last tile is filled directly, with no callback.
        request4.into(image4, null);

        // The tags are the link between tile and data: onClick reads them, onActivityResult looks
        // them up in imageUris, and a drop swaps them.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * The value is in pixels and is applied to all four backgrounds, so on API 21 and above the
     * clipped images round with them.
     */
    public void setCornerRadius(int cornerRadius) {
        cornerDrawable1.setCornerRadius(cornerRadius);
        cornerDrawable2.setCornerRadius(cornerRadius);
        cornerDrawable3.setCornerRadius(cornerRadius);
        cornerDrawable4.setCornerRadius(cornerRadius);
    }

    /**
     * backgroundImage is a drawable resource id, and backgroundColor is a color value, not a
     * resource id.
     */
    public void setBackgroundImageAndColor(int backgroundImage, int backgroundColor) {
        background.setImageResource(backgroundImage);
        background.setBackgroundColor(backgroundColor);
    }

    /**
     * Each side gets half the value, so two neighbouring tiles are separated by the full amount.
     * For example, 10 gives 5+5=10, while 7 gives 3+3=6 because of integer division. The cast
     * needs each tile's parent to be a LinearLayout.
     */
    public void setImageMargins(int margins) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image2.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image3.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image3.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) image4.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        image4.setLayoutParams(params);
    }

    /**
     * The outer edge uses the same halving: margins 20 gives 10 on each side. The container's
     * parent must be a FrameLayout.
     */
    public void setContainerMargins(int margins) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(margins / 2, margins / 2, margins / 2, margins / 2);
        container.setLayoutParams(params);
    }

    /**
     * The margin grows with the angle so that tilted tiles pull away from their neighbours. For
     * example, -15 gives a 15px margin on each side and a -15 degree rotation. This replaces any
     * margins set by setImageMargins, and the reverse is also true.
     */
    public void rotateImages(int degrees) {
        int margins = Math.abs(degrees);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)image1.getLayoutParams();
        layoutParams.setMargins(margins, margins, margins, margins);
        image1.setLayoutParams(layoutParams);
        image1.setRotation(degrees);
        layoutParams = (LinearLayout.LayoutParams)image2.getLayoutParams();
        layoutParams.setMargins(margins, margins, margins, margins);
        image2.setLayoutParams(layoutParams);
        image2.setRotation(degrees);
        layoutParams = (LinearLayout.LayoutParams)image3.getLayoutParams();
        layoutParams.setMargins(margins, margins, margins, margins);
        image3.setLayoutParams(layoutParams);
        image3.setRotation(degrees);
        layoutParams = (LinearLayout.LayoutParams)image4.getLayoutParams();
        layoutParams.setMargins(margins, margins, margins, margins);
        image4.setLayoutParams(layoutParams);
        image4.setRotation(degrees);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 20 is handled, and only while
        // CollageEditingActivity.isActive is set. The flag is cleared at the end, so one result
        // updates at most one tile.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first entry equal to the tile's current Uri, so
                            // with duplicate Uris the first copy is replaced. If the tag is
                            // absent, indexOf gives -1 and set throws.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // The key is cleared so that a later result cannot match this tile
                            // again.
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
            }
        }
    }

    /**
     * The tile key and current Uri are stored before the launch so the editor and onActivityResult
     * know which tile is being edited. Code 20 must match the case in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case  R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case  R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case  R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, keeps this view receiving
     * the later drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View receivedView, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView receivedImage = (ImageView)receivedView;
                // The dragged tile is taken from the DragData set in onLongClick, not from the
                // ClipData, which is empty. Dropping a tile on itself also runs the swap.
                ImageView draggedImage = (ImageView)((DragData)event.getLocalState()).view;
                // The value returned by swapDrawables is cast to Uri and passed, with both views,
                // to swapTags.
                ImageSwapHelper.swapTags(draggedImage, receivedView,
                                  (Uri) ImageSwapHelper.swapDrawables(receivedImage, draggedImage,
                                                         draggedImage.getDrawable(), receivedView));
        }
        return true;
    }

    /**
     * Returning true consumes the long press, so releasing the finger does not also fire onClick
     * and open the editor.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 keeps the drag inside this window. The source view travels as local state.
            v.startDrag(clipData, shadowBuilder, new DragData(v), 0);
            return true;
        }
    }

    /**
     * This holder carries the view being dragged from onLongClick to onDrag.
     */
    class DragData {
        public View view;
        public DragData(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
