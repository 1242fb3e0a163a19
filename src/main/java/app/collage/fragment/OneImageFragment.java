/*
 * Shows the first URI of the picker's shared selection as a single collage cell, loaded with
 * Picasso into a TouchImageView whose tag holds that URI. Public setters adjust corner radius,
 * margins, rotation and background once onCreateView has run. Tapping the cell stores its name and
 * URI in CollageEditingActivity's static fields and opens ImageEditActivity with request code 20.
 * onActivityResult reads the same fields to put the new URI into imageUris and the cell, and a
 * long press starts a drag whose drop goes to ImageSwapHelper.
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

public class OneImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public static ArrayList<Uri> imageUris = new ArrayList();
    public TouchImageView image1;
    public LinearLayout container;
    public ImageView background;
    public View rootView;
    public GradientDrawable gradient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_13, container, false);
        // Shares the picker's list object, so the later set call changes that list too. At least
        // one entry is needed, or get(0) throws.
        imageUris = ImagePickerActivity.selectedImageUris;

        gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(0f);
        // The gradient is colored in place and becomes the cell's background, so setCornerRadius
        // can reshape it later.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, gradient);
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);


        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(gradient);
        // Clipping to the rounded outline is only possible from Lollipop on; older devices round
        // only the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            image1.setClipToOutline(true);

        // The Uri string is treated as a file path. The bitmap is scaled to 700 by 700, with
        // ic_add shown while loading and no_image on error.
        RequestCreator request = Picasso.with(this.getActivity())
                .load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image1, null);
        image1.setTag(imageUris.get(0));

        return rootView;
    }

    public void setCornerRadius(int radius) {
        gradient.setCornerRadius(radius);
    }

    public void setBackgroundImage(int resource, int color) {
        background.setImageResource(resource);
        background.setBackgroundColor(color);
    }

    public void setImageMargin(int margin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Half the value goes on each side, and integer division turns 7 into 3. setImageRotation
        // later overwrites this margin.
        margin = margin / 2;
        layoutParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams);
    }

    /**
     * The container's parent must be a FrameLayout, or the cast throws ClassCastException.
     */
    public void setContainerMargin(int posititon) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        int margin= posititon/2;
        layoutParams.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(layoutParams);
    }

    public void setImageRotation(int progress) {
        // The absolute value becomes the margin, so -20 gives 20 px per side and a 20 degree
        // counter-clockwise turn.
        int margin= Math.abs(progress);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(layoutParams);
        image1.setRotation(progress);

    }


    /**
     * Only RESULT_OK with request code 20, while CollageEditingActivity.isActive is true, changes
     * anything. isActive is then cleared even when the name was not img1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case 20:
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // The old tag must still be in imageUris, or indexOf yields -1 and set
                        // throws. The new image skips Picasso, so it is not resized.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    CollageEditingActivity.isActive = false;
                    break;
                }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Request code 20 must match onActivityResult, and the editor's only input is the static
        // fields set just before.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);

                break;


        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returning true for all events, ACTION_DRAG_STARTED included, keeps the drop arriving at
        // this view.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Dropped onto this view: swap with the dragged image
            ImageView target = (ImageView) view;
            final DragState state = (DragState) dragEvent.getLocalState();
            ImageView source = (ImageView) state.view;
            ImageSwapHelper.completeSwap(source, view, (Uri) ImageSwapHelper.swapImages(target, source, source.getDrawable(), view));
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final class ImageLongClickListener implements View.OnLongClickListener {
        private ImageLongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The DragState local state is the whole payload; the clip data is empty.
            DragState singleton=new DragState(view);
            ClipData dragData = ClipData.newPlainText("", "");
            view.startDrag(dragData,
                    new View.DragShadowBuilder(view),
                    singleton,
                    0
            );
            // Consuming the long press keeps onClick from also opening the editor.
            return true;
        }
    }

    /**
     * Holds the dragged view so onDrag can read it back.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

}
