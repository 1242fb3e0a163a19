/*
 * Shows a one-tile collage. The first Uri in the picker's shared list is loaded into a single tile
 * through Picasso at 700x700 and kept as that tile's tag. Tapping the tile stores "img1" and its
 * Uri in the editing activity's static fields and opens the edit screen; onActivityResult then
 * uses them to put the edited Uri in place. The setters restyle the corner radius, background,
 * margins and rotation of the views created in onCreateView, and drag handling is wired to the
 * same tile.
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

public class SingleImageFragment4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static and shared across instances. onCreateView points it at the picker's list, so the slot
     * replacement in onActivityResult changes that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public LinearLayout containerLayout;
    public ImageView backgroundView;

    public TouchImageView imageView;

    public View rootView;

    /**
     * Background of the only tile; setCornerRadius changes it in place.
     */
    public GradientDrawable cornerDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_1, container, false);

        //collage Url
        imageUris = ImagePickerActivity.imageUris;

        //ShapePainter
        cornerDrawable = new GradientDrawable();
        cornerDrawable.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable);

        //Containing Layout
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        //Background
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        //CollageImage1
        imageView = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView.setOnLongClickListener(new DragStarter());
        imageView.setOnClickListener(this);
        imageView.setOnDragListener(this);
        imageView.setBackground(cornerDrawable);
        // From API 21 the tile clips its picture to this background's outline, so setCornerRadius
        // also rounds the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setClipToOutline(true);
        }

        //Load the picked image into the view
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Needs at least one picked Uri, or get(0) throws. Its string is used as a file path,
        // decoded at 700x700, with ic_add shown while loading and no_image on failure.
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView, null);
        // The tag keeps the current Uri for onClick and for the lookup in onActivityResult.
        imageView.setTag(imageUris.get(0));

        return rootView;
    }

    public void setCornerRadius(int cornerRadius) {
        cornerDrawable.setCornerRadius(cornerRadius);
    }

    public void setBackgroundImage(int imageId, int colorId) {
        backgroundView.setImageResource(imageId);
        backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Sets margin/2 on each side, e.g. 7 gives 3. It overwrites margins from setImageRotation, and
     * whichever runs last wins.
     */
    public void setImageMargin(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Insets the container by margin/2 per side; the cast needs the container's parent to be a
     * FrameLayout.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Turns the tile by the given degrees and sets every margin to the absolute value, so 20 and
     * -20 both give 20 px.
     */
    public void setImageRotation(int imageRotation) {
        int px = Math.abs(imageRotation);

        LinearLayout.LayoutParams t = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        t.setMargins(px, px, px, px);
        imageView.setLayoutParams(t);
        imageView.setRotation(imageRotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 20:
                // Acts only while isActive is set, and clears it afterwards. The tile's tag must
                // be in imageUris, since indexOf returns -1 otherwise and set throws. setImageURI
                // shows the picture without Picasso's resize.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        imageUris.set(imageUris.indexOf(imageView.getTag()), CollageEditingActivity.imageUri);
                        imageView.setImageURI(CollageEditingActivity.imageUri);
                        imageView.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    CollageEditingActivity.isActive = false;
                }
                break;
        }
    }

    /**
     * The drag payload is the DragData local state, not the empty ClipData.
     */
    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragData(v), 0);
            return true;
        }
    }

    class DragData {

        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true for every event keeps the tile subscribed to the drag, so the drop arrives.
     * In this fragment only imageView starts drags and listens for them, so for those drags the
     * helper receives the same view as source and target.
     */
    @Override
    public boolean onDrag(View dropView, DragEvent dropEvent) {
        if (dropEvent.getAction() == DragEvent.ACTION_DROP) {
            DragData dragData = (DragData) dropEvent.getLocalState();
            Uri imageUri = (Uri) ImageSwapHelper.swapImages((ImageView) dropView, (ImageView) dragData.view, ((ImageView) dragData.view).getDrawable(), dropView);
            ImageSwapHelper.swapTag((ImageView) dragData.view, dropView, imageUri);
        }
        return true;
    }

    /**
     * Only the single tile is handled. "img1" must match the tag checked in onActivityResult, and
     * request code 20 is the one that method acts on.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Only calls the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
