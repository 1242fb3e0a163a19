/*
 * Shows a five-image collage and edits it through the same flow as the two-image layout, with five
 * cells instead of two. Each cell is a TouchImageView that gets a GradientDrawable background,
 * long-press, click and drop listeners, a Picasso load of its entry in the shared URI list, and a
 * tag holding that URI. The public setters change all five cells at once. A tap saves the cell's
 * name, img1 to img5, and its URI in CollageEditingActivity's static fields before opening
 * ImageEditActivity. On an OK result, that name selects the cell whose picture, tag and list slot
 * are replaced. A drop hands the dragged view and the target to ImageSwapHelper.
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

public class Collage5Fragment2 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * Five backgrounds, paired by number with image1 to image5; corner changes act on them
     * directly.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    /**
     * Static, so every instance shares it; onCreateView points it at the picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    public ImageView backgroundView;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public LinearLayout frameContainer;
    public View rootView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_5_7, container, false);
        // Rebinds to the picker's list object itself, so replacements made later are visible there
        // too.
        imageUris = ImagePickerActivity.selectedImageUris;

        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0.0f);
        // Each drawable is made from the one before it through the helper, then reset to a
        // rectangle with no rounding; the chain runs 1→2→3→4→5.
        background2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary,background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0.0f);
        background3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary,background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0.0f);
        background4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary,background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0.0f);
        background5 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0.0f);
        // applyColor gets the fifth drawable, the last in the chain.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background5);

            // The layout must provide every one of these ids; in setContainerMargins the container
            // is cast to a FrameLayout child.
            frameContainer = rootView.findViewById(R.id.fl_Container_Fragment);
            backgroundView = rootView.findViewById(R.id.iv_Background);
            image1 = rootView.findViewById(R.id.iv_Image1);
            image1.setOnLongClickListener(new DragStarter());
            image1.setOnClickListener(this);
            image1.setOnDragListener(this);
            image1.setBackground(background1);
            // The API 21 check guards setClipToOutline; with clipping on, the cell's content
            // follows its drawable's rounded outline.
            if (Build.VERSION.SDK_INT >= 21) {
                image1.setClipToOutline(true);
            }
            image2 = rootView.findViewById(R.id.iv_Image2);
            image2.setOnLongClickListener(new DragStarter());
            image2.setOnClickListener(this);
            image2.setOnDragListener(this);
            image2.setBackground(background2);
            if (Build.VERSION.SDK_INT >= 21) {
                image2.setClipToOutline(true);
            }
            image3 = rootView.findViewById(R.id.iv_Image3);
            image3.setOnLongClickListener(new DragStarter());
            image3.setOnClickListener(this);
            image3.setOnDragListener(this);
            image3.setBackground(background3);
            if (Build.VERSION.SDK_INT >= 21) {
                image3.setClipToOutline(true);
            }
            image4 = rootView.findViewById(R.id.iv_Image4);
            image4.setOnLongClickListener(new DragStarter());
            image4.setOnClickListener(this);
            image4.setOnDragListener(this);
            image4.setBackground(background4);
            if (Build.VERSION.SDK_INT >= 21) {
                image4.setClipToOutline(true);
            }
            image5 = rootView.findViewById(R.id.iv_Image5);
            image5.setOnLongClickListener(new DragStarter());
            image5.setOnClickListener(this);
            image5.setOnDragListener(this);
            image5.setBackground(background5);
            if (Build.VERSION.SDK_INT >= 21) {
                image5.setClipToOutline(true);
            }
            // Load each picked image into its view, one request after another
            RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
            // Every request uses the same 700 by 700 cap, ic_add while loading and no_image when a
            // file fails to load.
            request.resize(700, 700);
            request.placeholder(R.drawable.ic_add);
            request.error(R.drawable.no_image);
            // The helper receives request, image1, a null callback and this fragment, and its
            // return value starts the next load; requests three to five follow the same pattern,
            // each taking the previous request and view.
            RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request, image1, null, this).load(new File(imageUris.get(1).toString()));
            request2.resize(700, 700);
            request2.placeholder(R.drawable.ic_add);
            request2.error(R.drawable.no_image);
            RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
            request3.resize(700, 700);
            request3.placeholder(R.drawable.ic_add);
            request3.error(R.drawable.no_image);
            RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
            request4.resize(700, 700);
            request4.placeholder(R.drawable.ic_add);
            request4.error(R.drawable.no_image);
            RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
            request5.resize(700, 700);
            request5.placeholder(R.drawable.ic_add);
            request5.error(R.drawable.no_image);
            // The last request goes straight into image5, so no further load is needed.
            request5.into(image5, null);

        // Tags match list positions 0 to 4 when the view is created; dragging and editing may
        // later change which URI a cell holds.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        image5.setTag(imageUris.get(4));

        return rootView;
    }

    /**
     * Applies one radius to all five drawables; e.g. 20 gives 20.0f on every cell.
     */
    public void setCornerRadius(int cornerRadius) {
        background1.setCornerRadius((float) cornerRadius);
        background2.setCornerRadius((float) cornerRadius);
        background3.setCornerRadius((float) cornerRadius);
        background4.setCornerRadius((float) cornerRadius);
        background5.setCornerRadius((float) cornerRadius);
    }

    /**
     * The image resource draws over a solid colour taken from the second argument.
     */
    public void setBackgroundStyle(int freegradient,int selectedGradient){
        backgroundView.setImageResource(freegradient);
        backgroundView.setBackgroundColor(selectedGradient);
    }
    /**
     * Half of fullMargin goes on every side of every cell, with integer division: 7 gives 3, so
     * neighbouring cells are 6 apart.
     */
    public void setImageMargins(int fullMargin) {

        // The cast assumes each cell's parent is a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) image1.getLayoutParams();
        Params.setMargins(fullMargin/2, fullMargin/2, fullMargin/2, fullMargin/2);
        image1.setLayoutParams(Params);

        LinearLayout.LayoutParams Params2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        Params2.setMargins(fullMargin/2, fullMargin/2, fullMargin/2, fullMargin/2);
        image2.setLayoutParams(Params2);

        LinearLayout.LayoutParams Params3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        Params3.setMargins(fullMargin/2, fullMargin/2, fullMargin/2, fullMargin/2);
        image3.setLayoutParams(Params3);

        LinearLayout.LayoutParams Params4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        Params4.setMargins(fullMargin/2, fullMargin/2, fullMargin/2, fullMargin/2);
        image4.setLayoutParams(Params4);

        LinearLayout.LayoutParams Params5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        Params5.setMargins(fullMargin/2, fullMargin/2, fullMargin/2, fullMargin/2);
        image5.setLayoutParams(Params5);
    }

    /**
     * Only the container moves: e.g. 30 gives 15 on each side of frameContainer inside its
     * FrameLayout.
     */
    public void setContainerMargins(int marginfull) {
        FrameLayout.LayoutParams Params = (FrameLayout.LayoutParams) frameContainer.getLayoutParams();
        Params.setMargins(marginfull/2, marginfull/2, marginfull/2, marginfull/2);
        frameContainer.setLayoutParams(Params);
    }

    /**
     * A signed input sets the rotation and its absolute value sets every margin; e.g. 10 tilts
     * each cell 10 degrees with a 10 margin, and -10 tilts the other way with the same 10 margin.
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
        LinearLayout.LayoutParams Params3 = (LinearLayout.LayoutParams) (image3.getLayoutParams());
        Params3.setMargins(imageMargin, imageMargin,imageMargin, imageMargin);
        image3.setLayoutParams(Params3);
        image3.setRotation(progress);
        LinearLayout.LayoutParams Params4 = (LinearLayout.LayoutParams) (image4.getLayoutParams());
        Params4.setMargins(imageMargin, imageMargin,imageMargin, imageMargin);
        image4.setLayoutParams(Params4);
        image4.setRotation(progress);
        LinearLayout.LayoutParams Params5 = (LinearLayout.LayoutParams) (image5.getLayoutParams());
        Params5.setMargins(imageMargin, imageMargin,imageMargin, imageMargin);
        image5.setLayoutParams(Params5);
        image5.setRotation(progress);
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData)
    {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        // Results other than RESULT_OK, and request codes other than 20, are ignored.
        if (pResultCode == Activity.RESULT_OK)
            switch (pRequestCode)
            {
                case 20:
                    // The flag is tested before the tag is read and reset to false at the end, so
                    // one result is handled at most once until the flag is set again.
                    if (CollageEditingActivity.isActive)
                    {
                        // The stored name picks the cell; any other value, such as the empty
                        // string left by an earlier result, changes nothing except the flag.
                        if (CollageEditingActivity.currentCollageTag.equals("img1"))
                        {
                            // indexOf must see the old tag before setTag overwrites it, otherwise
                            // the slot could not be found.
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // The name is cleared so a later result cannot match this cell again.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2"))
                        {
                            imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                            image2.setImageURI(CollageEditingActivity.imageUri);
                            image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3"))
                        {
                            imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                            image3.setImageURI(CollageEditingActivity.imageUri);
                            image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4"))
                        {
                            imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                            image4.setImageURI(CollageEditingActivity.imageUri);
                            image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5"))
                        {
                            // The fifth branch follows the same order as the others: list slot
                            // first, then picture, then tag.
                            imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                            image5.setImageURI(CollageEditingActivity.imageUri);
                            image5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // The flag is reset here whether or not any name matched.
                        CollageEditingActivity.isActive = false;
                    }
                    break;

            }
    }

    @Override
    public void onClick(View pView) 
    {
        Intent i;
        // Each case stores its cell's name and URI in the shared statics before launching
        // ImageEditActivity, since onActivityResult relies on them.
        switch (pView.getId())
        {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                // Code 20 sends the result to the case in onActivityResult.
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            // The last case covers the fifth cell; taps on any other view fall through and do
            // nothing.
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
        }
    }


    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // Other drag actions only reach the return.
        if (event.getAction() == DragEvent.ACTION_DROP)
        {
            ImageView e = (ImageView) v;
            // DragState, set by DragStarter, carries the source view; the target is v.
            ImageView iv = (ImageView) ( (DragState) event.getLocalState() ).view;
            // The helper gets the target, the source, the source's drawable and the target view,
            // and its result is cast to Uri and passed to setSwappedTag with both views.
            ImageSwapHelper.setSwappedTag(iv, v, (Uri) ImageSwapHelper.swapImages(e, iv, iv.getDrawable(), v));
        }
        // Returning true for ACTION_DRAG_STARTED is what lets this view receive the drop.
        return true;
    }

    /**
     * Shared by all five cells; each gets its own instance.
     */
    private final class DragStarter implements View.OnLongClickListener
    {
        public boolean onLongClick(View pView)
        {
            // An empty ClipData meets startDrag's signature; the drag's local state carries the
            // pressed view.
            pView.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(pView), new DragState(pView), 0);
            // Consuming the long press keeps the click from firing afterwards.
            return true;
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override 
    public void onResume() 
    {
        super.onResume();
    }
    /**
     * Wraps a drag's source view so onDrag can recover it.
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
