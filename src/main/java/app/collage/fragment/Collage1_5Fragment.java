/*
 * Shows one photo in a framed cell that can be restyled, edited and dragged. onCreateView loads
 * the first selected URI into image1, tags the view with that URI and sets a rectangular frame as
 * its background, and the public setters need that to have run. A tap stores "img1" and the URI in
 * CollageEditingActivity's static fields and opens ImageEditActivity with request code 20.
 * onActivityResult then reads those fields back to update the view, its tag and the URI list.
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

public class Collage1_5Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;
    public TouchImageView image1;
    public ImageView background;
    public GradientDrawable frameDrawable;

    public Collage1_5Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_1_5, container, false);

        // Both names now refer to one list, so onActivityResult's set call also changes the
        // picker's list. An empty list makes get(0) below throw.
        imageUris = ImagePickerActivity.selectedImageUris;

        frameDrawable = new GradientDrawable();
        frameDrawable.setShape(GradientDrawable.RECTANGLE);
        frameDrawable.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, frameDrawable);

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongPressDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(frameDrawable);

        // setClipToOutline exists only from API 21. It makes the frame's rounded corners cut the
        // photo, while older devices keep square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            image1.setClipToOutline(true);
        }

        // The URI's string is read as a file path, and the photo is scaled to 700 by 700 pixels.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700,700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image1, null);

        // onClick and onActivityResult read the shown URI from this tag.
        image1.setTag(imageUris.get(0));

        return rootView;
    }

    public void setCornerRadius(int i) {
        frameDrawable.setCornerRadius((float) i);
    }

    public void setBackgroundImage(int drawable, int color) {
        background.setImageResource(drawable);
        background.setBackgroundColor(color);
    }

    public void setImageMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Integer halving: i = 7 puts 3 on every side. The cast needs a LinearLayout parent.
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        image1.setLayoutParams(layoutParams);
    }

    public void setContainerMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        container.setLayoutParams(layoutParams);
    }


    public void setImageRotation(int i) {
        // The margin matches the angle's size to give the turned photo room. For example, i = -15
        // sets 15 per side and turns the photo 15 degrees counterclockwise, replacing the margins
        // from setImageMargin.
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        image1.setLayoutParams(layoutParams);
        image1.setRotation((float) i);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == Activity.RESULT_OK) {
            switch (i) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first entry equal to the old tag, so a URI picked
                            // twice has only its first copy replaced. The new image is set without
                            // Picasso's resize.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Cleared even when the tag did not match.
                        CollageEditingActivity.isActive = false;
                        break;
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
                    CollageEditingActivity.imageUri = ((Uri) image1.getTag());
                    intent = new Intent(getActivity(), ImageEditActivity.class);
                    break;

                default:
                    return;
            }

        startActivityForResult(intent, 20);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Every event returns true, because a view that refuses ACTION_DRAG_STARTED gets none of
        // that drag's later events, the drop included.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            final ImageView targetView = (ImageView) v;
            // Only this class's LongPressDragListener supplies a DragPayload, and here only image1
            // has one.
            final ImageView sourceView = (ImageView) ((DragPayload) event.getLocalState()).view;
            Uri targetImageUri = (Uri) ImageSwapHelper.swapDrawables(targetView, sourceView, sourceView.getDrawable(), v);
            ImageSwapHelper.applySwappedUri(sourceView, v, targetImageUri);
        }
        return true;
    }

    class DragPayload {

        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    private final class LongPressDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip is empty text, the view is its own shadow and the flags are 0. Returning
            // true keeps the click listener from also firing.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragPayload(view),
                    0);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
