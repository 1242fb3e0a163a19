/*
 * Shows a four-tile photo collage and lets the user restyle, edit and rearrange its tiles.
 * onCreateView gives each TouchImageView a rectangular GradientDrawable background with outline
 * clipping, loads the first four URIs from the shared picker list in one chained request sequence,
 * and tags each tile with its URI. A tap passes that tag through static fields of
 * CollageEditingActivity into ImageEditActivity, and onActivityResult reads them back to replace
 * the tile and its list entry. A long press drags a tile, and a drop hands both views to
 * ImageSwapHelper. Public setters let the host change the corner radius, spacing, rotation and
 * backdrop.
 */
package app.collage.fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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

import java.io.File;
import java.util.ArrayList;

public class CollageFragment5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public ImageView background;
    /**
     * Tiles in layout order; each view's tag holds the Uri it shows, and the click, result and
     * drop handlers all rely on that tag.
     */
    public TouchImageView image1,image2, image3, image4;
    public LinearLayout container;
    /**
     * Static, and replaced by the picker's list in onCreateView, so both names refer to one list
     * and set() calls here also change ImagePickerActivity.selectedUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
    /**
     * One background per tile; because outline clipping follows the background, these shapes'
     * corner radius also rounds the picture.
     */
    public GradientDrawable shape1, shape2, shape3, shape4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_2, container, false);
        // Needs at least four entries, or the get(0) to get(3) calls below throw
        // IndexOutOfBoundsException.
        imageUris=ImagePickerActivity.selectedUris;

        shape1= new GradientDrawable();
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setCornerRadius(0);

        // Each later shape is built by ImageSwapHelper from the previous one and then reset to a
        // square-cornered rectangle.
        shape2= ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary,shape1);
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setCornerRadius(0);

        shape3= ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary,shape2);
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadius(0);

        shape4= ImageSwapHelper.applyColorAndCreate(this,R.color.colorPrimary,shape3);
        shape4.setShape(GradientDrawable.RECTANGLE);
        shape4.setCornerRadius(0);
        ImageSwapHelper.applyColor(this,R.color.colorPrimary,shape4);

        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(shape1);
        // setClipToOutline exists only from API 21; on older devices the images are not clipped to
        // the shape.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }
        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(shape2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }
        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(shape3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }
        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(shape4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }
        // The string form of each URI is used as a file path, the picture is resized to 700 by
        // 700, and the ic_add drawable shows while it loads.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each displayAndNextLoader call takes the previous request and its target tile and yields
        // the loader for the next URI, so the four loads form one chain ending at
        // request4.into(image4).
        RequestCreator request2 = ImageSwapHelper.displayAndNextLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.displayAndNextLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.displayAndNextLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        // The tags must match imageUris entries, because onActivityResult finds a tile's slot with
        // indexOf on its tag.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * Only the four shapes change; the clipped tiles follow them. Progress 20 rounds every corner
     * with a 20-pixel radius.
     */
    public void updateCornerRadius(int progress){
        shape1.setCornerRadius(progress);
        shape2.setCornerRadius(progress);
        shape3.setCornerRadius(progress);
        shape4.setCornerRadius(progress);
    }
    /**
     * path is a drawable resource id shown over strColor, which is a colour int rather than a
     * string.
     */
    public void setImageAndBackground(int path, int strColor) {
        background.setImageResource(path);
        background.setBackgroundColor(strColor);
    }


    /**
     * Each side gets half of progress, so two neighbouring tiles are a full progress apart.
     * Example: 10 gives 5 per side and a 10-pixel gap; odd values round down, so 7 gives 3. The
     * cast needs each tile's parent to be a LinearLayout.
     */
    public void setImageMargins(int progress) {
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layout.setMargins(progress/2, progress/2, progress/2, progress/2);
        image1.setLayoutParams(layout);

        LinearLayout.LayoutParams layout1 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layout1.setMargins(progress/2, progress/2, progress/2, progress/2);
        image2.setLayoutParams(layout1);

        LinearLayout.LayoutParams layout2 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layout2.setMargins(progress/2, progress/2, progress/2, progress/2);
        image3.setLayoutParams(layout2);
        LinearLayout.LayoutParams layout3 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layout3.setMargins(progress/2, progress/2, progress/2, progress/2);
        image4.setLayoutParams(layout3);
    }

    /**
     * Insets the whole grid inside its FrameLayout parent by half of progress on each side.
     */
    public void setContainerMargins(int progress) {
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) container.getLayoutParams();
        layout.setMargins(progress/2, progress/2, progress/2, progress/2);
        container.setLayoutParams(layout);
    }

    /**
     * Tiles turn by progress degrees and get a margin of its absolute value. Example: -15 tilts
     * every tile 15 degrees counter-clockwise with 15-pixel margins. This overwrites any margins
     * set by setImageMargins.
     */
    public void rotateImages(int progress) {
        int v = progress;
        v = Math.abs(v);
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layout.setMargins(v, v, v, v);
        image1.setLayoutParams(layout);
        image1.setRotation(progress);

        LinearLayout.LayoutParams layout1 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layout1.setMargins(v, v, v, v);
        image2.setLayoutParams(layout1);
        image2.setRotation(progress);

        LinearLayout.LayoutParams layout2 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layout2.setMargins(v, v, v, v);
        image3.setLayoutParams(layout2);
        image3.setRotation(progress);

        LinearLayout.LayoutParams layout3 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layout3.setMargins(v, v, v, v);
        image4.setLayoutParams(layout3);
        image4.setRotation(progress);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 20, the edit request started in onClick, is handled.
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    // currentCollageTag names the tile that opened the editor and imageUri holds
                    // the result; both are static fields set in onClick.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the old URI's slot, so the old URI must still be in
                            // the list. If two tiles share a URI, the first match is replaced.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the tag, and isActive just below, keeps a later result from
                            // being applied to this tile again.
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
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Tile ids map to the "img1" to "img4" tags that onActivityResult matches; clicks from any
        // other view start nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                break;
        }
        // The request code must stay 20 to match the check in onActivityResult.
        if (intent != null)
            startActivityForResult(intent, 20);
    }

    // Drag and Drop
    class DragData {
        /**
         * The dragged tile, passed as the drag's local state so the drop handler can reach the
         * source view directly.
         */
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps this view getting drag
     * events until the drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The drop target and the dragged tile may be the same view if a tile is dropped on
            // itself.
            ImageView targetView = (ImageView)v;
            DragData dragData = (DragData)event.getLocalState();
            ImageView sourceView = (ImageView)dragData.view;

            // swapImages exchanges the tiles' content and returns the Uri that setSwappedTag
            // applies, which keeps tags in step with the pictures.
            ImageSwapHelper.setSwappedTag(sourceView, v, (Uri) ImageSwapHelper.swapImages(targetView, sourceView, sourceView.getDrawable(), v));
        }

        return true;
    }

    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the payload travels as local state, which only the
            // drop handler in this fragment reads.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new DragData(view), 0);
            // Consuming the long press stops the tile's click from also opening the editor.
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
