/*
 * Shows one picked image in a collage cell that can be tapped to open the editor, long-pressed to
 * start a drag, or used as a drop target, with public setters for corner radius, background,
 * margins and rotation. onCreateView builds one rectangular border drawable, then initialize wires
 * the TouchImageView, loads the first URI of the shared list with Picasso and tags the view with
 * it. Edits go out and come back through request code 20, with the slot name and URI carried in
 * static fields of CollageEditingActivity.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class SingleImageFragment5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Points at the same list as ImagePickerActivity.selectedImageUris once onCreateView runs, so
     * the set in onActivityResult changes that list; it must hold at least one URI before
     * initialize reads index 0.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public GradientDrawable borderDrawable;

    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView imageView1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_1_11, container, false);

        imageUris = ImagePickerActivity.selectedImageUris;

        // Starts as a rectangle with square corners; setCornerRadius rounds it later, and on API
        // 21 and up the view clips its image to this outline.
        borderDrawable = new GradientDrawable();
        borderDrawable.setShape(GradientDrawable.RECTANGLE);
        borderDrawable.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, borderDrawable);



        initialize(rootView);

        return rootView;
    }

    private void initialize(View v) {

        containerLayout = (LinearLayout) v.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) v.findViewById(R.id.iv_Background);

        // A long press starts a drag, a tap opens the editor, and the view also accepts drops
        // through onDrag.
        imageView1 = (TouchImageView) v.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(borderDrawable);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            imageView1.setClipToOutline(true);
        }




        // load the picked image into its view
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decoded at 700 by 700 pixels; ic_add shows while loading and no_image if the path in the
        // URI string cannot be loaded.
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView1, null);


        // The tag is what onClick passes to the editor and what onActivityResult looks up with
        // indexOf, so it must stay equal to an element of imageUris.
        imageView1.setTag(imageUris.get(0));



    }


    public void setCornerRadius(int cornerRadius) {
        borderDrawable.setCornerRadius(cornerRadius);
    }

    public void setBackgroundImage(int resourceId, int color) {
        backgroundView.setImageResource(resourceId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the margin per side, with integer division: 9 gives 4 on each edge. setImageRotation
     * overwrites this margin.
     */
    public void setImageMargin(int margin) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        imageView1.setLayoutParams(params);

    }

    public void setContainerMargin(int margin) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(params);

    }

    /**
     * Rotates by the given degrees and sets a margin equal to the absolute value in pixels, so
     * rotation -20 gives 20 on every side and replaces any setImageMargin value.
     */
    public void setImageRotation(int rotation) {
        int diff = Math.abs(rotation);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(diff, diff, diff, diff);
        imageView1.setLayoutParams(params);
        imageView1.setRotation(rotation);

    }

    /**
     * Acts only on RESULT_OK with code 20 while isActive is true; the new URI comes from
     * CollageEditingActivity.imageUri, not the Intent, and replaces the list entry matching the
     * view's current tag. Any tag other than img1 leaves the view alone but still clears isActive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch ((requestCode)) {
                case 20:
                    if (CollageEditingActivity.isActive) {

                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }


                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // Stores slot img1 and the view's URI in static fields of CollageEditingActivity, which
        // onActivityResult reads back after ImageEditActivity returns.
        switch (view.getId()) {
            case R.id.iv_Image1 :
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            default:
        }
    }

    /**
     * Returns true for every event so the view keeps receiving this drag through the drop; on
     * ACTION_DROP the source is unwrapped from DragState and both views go to ImageSwapHelper.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView)view;
            ImageView source = (ImageView) ((DragState) event.getLocalState()).view;
            // 1. get the source drawable
            Drawable sourceDrawable = ((ImageView) source).getDrawable();
            Uri uri = (Uri) ImageSwapHelper.swapDrawables(target, source, sourceDrawable, view);


            ImageSwapHelper.applySwappedUri(source,view,uri);
        }
        return true;
    }

    /**
     * Starts a drag with an empty clip and a shadow of the pressed view, carrying the view as
     * DragState local state; returning true keeps the long press from also counting as a tap.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragState(view),
                    0);
            return true;
        }
    }

    /**
     * Holds the dragged view so onDrag can read it back from getLocalState.
     */
    class DragState {
        public View view;
        public DragState(View v) {
            view = v;
        }
    }
    /**
     * Adds nothing beyond the superclass call; the image is loaded once in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
