/*
 * Shows a one-picture collage: onCreateView gives the single TouchImageView a rectangular
 * GradientDrawable background, loads the first Uri of the picker's list with Picasso and tags the
 * view with that Uri. A tap stores the slot name and the tagged Uri in CollageEditingActivity's
 * static fields and opens ImageEditActivity with request code 20; onActivityResult copies the
 * returned Uri into the list, the view and its tag. Drops go through ImageSwapHelper, and the
 * public setters restyle corners, margins, rotation and background only once onCreateView has set
 * the fields.
 */
package app.collage.fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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

import java.io.File;
import java.util.ArrayList;

public class CollageSingleFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public ImageView backgroundView;
    public TouchImageView imageView1;
    public LinearLayout containerLayout;
    /**
     * Static and reassigned to the picker's list in onCreateView, so edits through it change that
     * shared list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public GradientDrawable gradientDrawable1;

    public CollageSingleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_1_12, container, false);
        // Only the first entry is used; an empty list makes get(0) throw.
        imageUris = ImagePickerActivity.selectedImageUris;

        gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setCornerRadius(0.0F);
        // The shape is fixed before the drawable goes to the helper with the primary colour
        // resource, so setCornerRadius starts from square corners.
        ImageSwapHelper.applyColor(CollageSingleFragment.this, R.color.colorPrimary, gradientDrawable1);

        //Inflating Components
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView1 = rootView.findViewById(R.id.iv_Image1);

        //Setting Listeners
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);

        imageView1.setBackground(gradientDrawable1);
        // setClipToOutline exists from API 21 and makes the corner radius round the picture, not
        // only its background.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        //Set the Bitmaps to ImageViews
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes at 700 by 700 pixels, with ic_add while loading and no_image on failure; the
        // Uri's string form is opened as a file path.
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView1, null);

        // The tag is the slot's current Uri, read by onClick and updated by onActivityResult.
        imageView1.setTag(imageUris.get(0));

        return rootView;

    }

    public void setCornerRadius(int s) {
        // Takes effect at once because the view draws this same drawable instance; call only after
        // onCreateView.
        gradientDrawable1.setCornerRadius(s);
    }

    //Changes the background's Image
    public void setImageAndColor(int drawable,int color) {
        //Selected Drawable
        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(color);
    }

    public void setImageMargins(int m) {
        //Image Margin
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        // Half of m per side, rounded down: m = 9 gives 4 px. The cast needs the view's parent to
        // be a LinearLayout.
        layoutParams1.setMargins(m/2,m/2,m/2,m/2);
        imageView1.setLayoutParams(layoutParams1);
    }

    public void setContainerMargins(int m) {
        //Container Margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Halves m the same way; the container's parent must be a FrameLayout.
        layoutParams.setMargins(m/2,m/2,m/2,m/2);
        containerLayout.setLayoutParams(layoutParams);

    }

    /**
     * The margin equals |l| pixels so the turned image keeps room: l = -10 gives 10 px and a -10
     * degree turn. It replaces any margin from setImageMargins.
     */
    public void setImageRotation(int l) {

        int abs = Math.abs(l);

        //Image Margin
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        layoutParams1.setMargins(abs,abs,abs,abs);
        imageView1.setLayoutParams(layoutParams1);

        //Setting rotation for TouchImageViews
        imageView1.setRotation(l);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 20)
            {
               // Needs the isActive flag, which is cleared afterwards so one edit is applied once;
               // the tag must still be in the list, or indexOf gives -1 and set throws.
               if (CollageEditingActivity.isActive)
                    {
                        if (CollageEditingActivity.currentCollageTag.equals("img1"))
                        {
                            imageUris.set(imageUris.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }

                        CollageEditingActivity.isActive = false;
                    }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stores the slot name and its Uri for the result handler, then opens the editor with the
        // code that handler checks.
        switch (v.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),20);
                break;
        }
    }

    @Override
    public boolean onDrag(View iv, DragEvent event) {

        // Returning true for every event keeps the view receiving events until the drop; only the
        // drop does work.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            ImageView dropTarget = (ImageView) iv;

            DragData dragData = (DragData) event.getLocalState();
            ImageView dragSource = (ImageView) dragData.view;

            // The source picture is captured first; it and both views go to the helper, and the
            // helper's Uri result goes to completeSwap.
            Drawable drawableTmp = dragSource.getDrawable();

            Uri temp = (Uri) ImageSwapHelper.swapDrawables(dropTarget,dragSource,drawableTmp,iv);

            //Changing Drawable
            ImageSwapHelper.completeSwap(dragSource,iv, temp);
        }
        return true;
    }

    /**
     * Starts the drag with the pressed view as local state; returning true stops a click from
     * following the long press.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragData(view), 0);
            return true;
        }
    }

    class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
