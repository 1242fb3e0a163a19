/*
 * Displays a two-image collage in which each cell is a TouchImageView. Picasso fills each cell
 * from the shared list of picked image URIs, a GradientDrawable behind it sets its corner shape,
 * and its tag holds its URI. The host restyles the layout through the public setters for corners,
 * margins, rotation and backdrop. A tap stores the cell name and its URI in
 * CollageEditingActivity's static fields and opens ImageEditActivity, and onActivityResult reads
 * those fields back to replace that cell's picture, tag and list entry. A long press starts a drag
 * that carries the source view, and a drop passes the source and target to ImageSwapHelper to swap
 * them.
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

public class Collage2Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * One drawable per cell; the cell's rounded shape and clipping come from changing these
     * objects in place.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public static ArrayList<Uri> imageUris = new ArrayList();
    public ImageView backgroundView;
    public TouchImageView image1;
    public TouchImageView image2;
    public LinearLayout frameContainer;
    public View rootView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_2_6, container, false);
        // This rebinds the static field to the picker's own list object, so later set calls in
        // onActivityResult change that same list.
        imageUris = ImagePickerActivity.selectedImageUris;

        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0.0f);
        // The helper takes the first drawable and returns the second, which is then made a
        // sharp-cornered rectangle like the first; applyColor afterwards receives the last
        // drawable.
        this.background2 = ImageSwapHelper.applyColorAndCreateNext(this ,R.color.colorPrimary, background1);
        this.background2.setShape(GradientDrawable.RECTANGLE);
        this.background2.setCornerRadius(0.0f);
        ImageSwapHelper.applyColor(this , R.color.colorPrimary, this.background2);

            frameContainer =  (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
            backgroundView =  rootView.findViewById(R.id.iv_Background);
            image1 =  rootView.findViewById(R.id.iv_Image1);
            image1.setOnLongClickListener(new DragStarter());
            image1.setOnClickListener(this);
            image1.setOnDragListener(this);
            image1.setBackground(background1);
            // setClipToOutline exists from API 21, where it clips the picture to the background's
            // outline, so setCornerRadius rounds the image itself; older devices skip it and keep
            // square images.
            if (Build.VERSION.SDK_INT >= 21) {
                image1.setClipToOutline(true);
            }
            image2 =  rootView.findViewById(R.id.iv_Image2);
            image2.setOnLongClickListener(new DragStarter());
            image2.setOnClickListener(this);
            image2.setOnDragListener(this);
            image2.setBackground(background2);
            if (Build.VERSION.SDK_INT >= 21) {
                image2.setClipToOutline(true);
            }
            // Load each picked image into its view, one request after another
            RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
            // Decoding is capped at 700 by 700, ic_add shows while loading and no_image shows if
            // the file cannot be read.
            request.resize(700, 700);
            request.placeholder(R.drawable.ic_add);
            request.error(R.drawable.no_image);
            // The first request, its target image1, a null callback and the fragment go to the
            // helper, and whatever it returns starts the load of the second URI.
            RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request, image1, null, this).load(new File(imageUris.get(1).toString()));
            request2.resize(700, 700);
            request2.placeholder(R.drawable.ic_add);
            request2.error(R.drawable.no_image);
            request2.into(image2, null);

        // The tags are the link back to the list: onClick hands them to the editor and
        // onActivityResult finds the list slot by them.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));

        return rootView;
    }

    /**
     * Both drawables change in place, so the views redraw without being set again; e.g. 12 becomes
     * 12.0f.
     */
    public void setCornerRadius(int cornerRadius) {
        background1.setCornerRadius((float) cornerRadius);
        background2.setCornerRadius((float) cornerRadius);
    }

    /**
     * The first argument is a drawable resource id shown as the image; the second is passed to
     * setBackgroundColor, so it is a colour value.
     */
    public void setBackgroundStyle(int freegradient,int selectedGradient){
        backgroundView.setImageResource(freegradient);
        backgroundView.setBackgroundColor(selectedGradient);
    }

    /**
     * Each side gets half the value by integer division, e.g. 25 gives 12, so two neighbouring
     * cells end up 24 apart; the cast needs a LinearLayout parent.
     */
    public void setImageMargins(int fullMargin) {
        LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        Params.setMargins(fullMargin/2, fullMargin/2, fullMargin/2, fullMargin/2);
        image1.setLayoutParams(Params);

        LinearLayout.LayoutParams Params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        Params2.setMargins(fullMargin/2, fullMargin/2, fullMargin/2, fullMargin/2);
        image2.setLayoutParams(Params2);

    }

    /**
     * The cast needs frameContainer to sit in a FrameLayout; halving works as in setImageMargins,
     * e.g. 9 gives 4 on each side.
     */
    public void setContainerMargins(int marginfull) {
        FrameLayout.LayoutParams Params = (FrameLayout.LayoutParams) frameContainer.getLayoutParams();
        Params.setMargins(marginfull/2, marginfull/2, marginfull/2, marginfull/2);
        frameContainer.setLayoutParams(Params);
    }

    /**
     * One value drives both angle and inset: e.g. -15 rotates each cell by -15 degrees and gives
     * it a margin of 15 on every side, so the margin grows as the tilt grows.
     */
    public void setImageRotation(int progress) {
        int imageMargin =  Math.abs(progress);
        LinearLayout.LayoutParams Params1 = (LinearLayout.LayoutParams) (image1.getLayoutParams());
        Params1.setMargins(imageMargin, imageMargin,imageMargin, imageMargin);
        image1.setLayoutParams(Params1);
        image1.setRotation(progress);
        LinearLayout.LayoutParams Params2 = (LinearLayout.LayoutParams) (image2.getLayoutParams());
        Params2.setMargins(imageMargin, imageMargin,imageMargin, imageMargin);
        image2.setLayoutParams(Params2);
        image2.setRotation(progress);
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData)
    {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        if (pResultCode == Activity.RESULT_OK)
            switch (pRequestCode)
            {
                case 20:
                    // Only acts while the static flag is true, and clears it afterwards so that a
                    // repeated result does nothing until the flag is set again.
                    if (CollageEditingActivity.isActive)
                    {
                        if (CollageEditingActivity.currentCollageTag.equals("img1"))
                        {
                            // indexOf looks up the old tag, so this has to run before setTag
                            // replaces it.
                            Collage2Fragment.imageUris.set(Collage2Fragment.imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2"))
                        {
                            Collage2Fragment.imageUris.set(Collage2Fragment.imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                            image2.setImageURI(CollageEditingActivity.imageUri);
                            image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;

            }
    }


    @Override
    public void onClick(View pView)
    {
        Intent i;
        // Both cases write the shared static fields before launching, because the editor and
        // onActivityResult read them and no extras go in the Intent.
        switch (pView.getId())
        {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                i = new Intent(this.getActivity(), ImageEditActivity.class);
                // Request code 20 is the only case onActivityResult handles.
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                i = new Intent(this.getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

        }

    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP)
        {
            ImageView e = (ImageView) v;
            // The source view comes from the local state that DragStarter attached, so drops only
            // act on drags started by this fragment's cells.
            ImageView iv = (ImageView) ( (DragState) event.getLocalState() ).view;
            ImageSwapHelper.setSwappedTag(iv, v, (Uri) ImageSwapHelper.swapImages(e, iv, iv.getDrawable(), v));
        }
        // True is returned for every action, including ACTION_DRAG_STARTED, which Android requires
        // before it will deliver the later drop to this view.
        return true;
    }

    private final class DragStarter implements View.OnLongClickListener
    {
        public boolean onLongClick(View pView)
        {
            // The clip data is an empty placeholder; the useful payload is the DragState that
            // wraps the pressed view.
            pView.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(pView), new DragState(pView), 0);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the source view of a drag so that onDrag can recover it from getLocalState.
     */
    class DragState
    {
        public View view;
        public DragState(View view)
        {
            this.view = view;
        }

    }
}
