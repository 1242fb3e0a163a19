/*
 * onCreateView inflates a single-cell layout, gives image1 a border drawable and click, long-click
 * and drag listeners, loads the first Uri of the shared list through Picasso and keeps that Uri in
 * the view's tag. A click stores the label img1 and that Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20. onActivityResult then
 * writes the edited Uri into the view, its tag and the list. A drop hands the dragged view and the
 * target to ImageSwapHelper.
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

public class OneImageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static and pointed at ImagePickerActivity.s in onCreateView, so the set call in
     * onActivityResult changes that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView background;
    public View root;
    public GradientDrawable border;
    public TouchImageView image1;
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_collage_1_16, container, false);
        imageUris = ImagePickerActivity.s;
        border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setCornerRadius(0);
        // The border gets colorPrimary through the helper; corners stay square until
        // setCornerRadius.
        ImageSwapHelper.applyBorderColor(this, R.color.colorPrimary, border);
        // this.container is needed because the parameter container shadows the field.
        this.container = root.findViewById(R.id.fl_Container_Fragment);
        background = root.findViewById(R.id.iv_Background);
        image1 = root.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(border);
        // From Lollipop on, the picture is clipped to the border's outline, so a corner radius
        // rounds the image itself; before that only the background rounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        {
            // The list must not be empty or get throws IndexOutOfBoundsException; the Uri's string
            // form is the file path, ic_add shows while loading and no_image on failure.
            RequestCreator req = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
            req.resize(700, 700);
            req.placeholder(R.drawable.ic_add);
            req.error(R.drawable.no_image);
            req.into(image1, null);
        }
        // onClick hands this tag to the editor, and onActivityResult looks it up in the list.
        image1.setTag(imageUris.get(0));


        return root;
    }

    public void setCornerRadius(int cornerRadius) {
        border.setCornerRadius(cornerRadius);
    }

    public void setPlaceholder(int resource, int color) {
        background.setImageResource(resource);
        background.setBackgroundColor(color);
    }

    /**
     * Half the margin goes on each side, so 10 gives 5 pixels all round and an odd 7 gives 3; the
     * parent must be a LinearLayout.
     */
    public void setImageMargin(int margin) {
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        marginParams.setMargins((margin / 2), (margin / 2), (margin / 2), (margin / 2));
        image1.setLayoutParams(marginParams);
    }

    /**
     * The parent must be a FrameLayout; 20 insets the container by 10 on each side.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        marginParams.setMargins((margin / 2), (margin / 2), (margin / 2), (margin / 2));
        container.setLayoutParams(marginParams);
    }

    public void setImageRotation(int rotation) {
        // Both 15 and -15 inset image1 by 15 pixels per side; this replaces any margin from
        // setImageMargin, so the later call wins.
        int margin = Math.abs(rotation);
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        marginParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(marginParams);
        image1.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf must see the old tag before setTag replaces it; it returns
                            // -1 when the Uri is absent, and set then throws. setImageURI skips
                            // Picasso's resize, placeholder and error images.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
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
        // The label and Uri are set before the editor starts so onActivityResult can match them.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override public boolean onDrag(View v, DragEvent event) {
        // True for every action, including ACTION_DRAG_STARTED, so the view goes on to receive
        // ACTION_DROP.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView view1 =(ImageView)v;
                // state.view is the view the long click started from, taken from the DragState
                // given to startDrag.
                DragState state = (DragState) event.getLocalState();
                ImageView view2 = (ImageView) state.view;
                // The helper's result must be a Uri or the cast throws ClassCastException.
                ImageSwapHelper.applySwappedTag(view2, v, (Uri)ImageSwapHelper.swapImages(view1, view2, view2.getDrawable(), v));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the source view for onDrag through the drag's local state.
     */
    class DragState {
        public View view;
        public DragState(View v) { view = v; }
    }
    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData("",
                    new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                    item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            // The empty plain-text clip is never read; returning true consumes the long click, so
            // no onClick follows.
            v.startDrag(dragData, myShadow, new DragState(v), 0);
            return true;
        }
    }
}
