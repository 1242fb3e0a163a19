/*
 * Shows six picked pictures in a collage and lets the user restyle, edit and rearrange them.
 * onCreateView inflates the layout and gives each slot view a rectangular background drawable and
 * this fragment's listeners. It then starts the picture loads from the static imageUris list and
 * stores each slot's Uri in its view tag. That tag is the shared state: onClick hands it to
 * ImageEditActivity, onActivityResult uses it to find the list entry to replace, and onDrag passes
 * the slot views to ImageSwapHelper. The public setters for corners, background, margins and
 * rotation need onCreateView to have run first.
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

/**
 * The fragment is the click and drag listener for all six slots, so onClick tells them apart by
 * view id and onDrag by the views it is given.
 */
public class CollageSixImageFragment extends Fragment implements View.OnClickListener, View.OnDragListener
{
    public View rootView;
    public LinearLayout containerLayout;
    public ImageView background;
    /**
     * The six slots, bound in onCreateView; each one's tag holds the Uri it currently shows.
     */
    public TouchImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage;
    /**
     * One background drawable per slot; applyCornerRadius changes these, and with outline clipping
     * the picture corners follow them.
     */
    public GradientDrawable cornerDrawable1, cornerDrawable2, cornerDrawable3, cornerDrawable4, cornerDrawable5, cornerDrawable6;
    
    public CollageSixImageFragment()
    {
		
    }
	
    /**
     * Static, so every instance and any other class share one list; onCreateView points it at
     * ImagePickerActivity.selectedImages, and later set calls change that same list object.
     */
    public static ArrayList<Uri> imageUris  = new ArrayList<>(); 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system adds the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_17, container, false);

		// The list must hold at least six entries, because indices 0 to 5 are read below and
		// ArrayList.get throws IndexOutOfBoundsException for a missing index.
		imageUris = ImagePickerActivity.selectedImages;
		
		// The first drawable is made here. Each following one comes from
		// ImageSwapHelper.colorAndCreateNext given the previous drawable, and is then set to a
		// rectangle with radius 0, so all six start with square corners.
		cornerDrawable1 = new GradientDrawable();
		cornerDrawable1.setShape(GradientDrawable.RECTANGLE);
		cornerDrawable1.setCornerRadius(0.0F);
        cornerDrawable2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cornerDrawable1);
		cornerDrawable2.setShape(GradientDrawable.RECTANGLE);
		cornerDrawable2.setCornerRadius(0.0F);
		cornerDrawable3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cornerDrawable2);
		cornerDrawable3.setShape(GradientDrawable.RECTANGLE);
		cornerDrawable3.setCornerRadius(0.0F);
		cornerDrawable4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cornerDrawable3);
		cornerDrawable4.setShape(GradientDrawable.RECTANGLE);
		cornerDrawable4.setCornerRadius(0.0F);
		cornerDrawable5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cornerDrawable4);
		cornerDrawable5.setShape(GradientDrawable.RECTANGLE);
		cornerDrawable5.setCornerRadius(0.0F);
		cornerDrawable6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, cornerDrawable5);
		cornerDrawable6.setShape(GradientDrawable.RECTANGLE);
		cornerDrawable6.setCornerRadius(0.0F);
		// The sixth drawable goes to applyColor rather than colorAndCreateNext, since no seventh
		// drawable is needed.
		ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable6);
		
        // setContainerMargins later casts this view's layout params to FrameLayout.LayoutParams,
        // so it must sit directly in a FrameLayout.
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);
		
        // Every slot gets the same setup: a new long-click listener that starts a drag, this
        // fragment as click and drag listener, and its own corner drawable as background.
        firstImage = rootView.findViewById(R.id.iv_Image1);
        firstImage.setOnLongClickListener(new ImageLongClickListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setBackground(cornerDrawable1);
        // setClipToOutline exists only from API 21; with it the picture is cut to the background
        // drawable's rounded outline, while older devices round only the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            firstImage.setClipToOutline(true);

        secondImage = rootView.findViewById(R.id.iv_Image2);
        secondImage.setOnLongClickListener(new ImageLongClickListener());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setBackground(cornerDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            secondImage.setClipToOutline(true);

        thirdImage = rootView.findViewById(R.id.iv_Image3);
        thirdImage.setOnLongClickListener(new ImageLongClickListener());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setBackground(cornerDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            thirdImage.setClipToOutline(true);

		fourthImage = rootView.findViewById(R.id.iv_Image4);
        fourthImage.setOnLongClickListener(new ImageLongClickListener());
        fourthImage.setOnClickListener(this);
        fourthImage.setOnDragListener(this);
        fourthImage.setBackground(cornerDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            fourthImage.setClipToOutline(true);

		fifthImage = rootView.findViewById(R.id.iv_Image5);
        fifthImage.setOnLongClickListener(new ImageLongClickListener());
        fifthImage.setOnClickListener(this);
        fifthImage.setOnDragListener(this);
        fifthImage.setBackground(cornerDrawable5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            fifthImage.setClipToOutline(true);

		sixthImage = rootView.findViewById(R.id.iv_Image6);
        sixthImage.setOnLongClickListener(new ImageLongClickListener());
        sixthImage.setOnClickListener(this);
        sixthImage.setOnDragListener(this);
        sixthImage.setBackground(cornerDrawable6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            sixthImage.setClipToOutline(true);
		
		// Each picture is loaded from a File built from its Uri's string form, scaled to 700 by
		// 700 pixels, with ic_add shown while loading and no_image on failure.
		RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
		request1.resize(700, 700);
		request1.placeholder(R.drawable.ic_add);
		request1.error(R.drawable.no_image);

		// loadIntoAndGetLoader receives the finished request and the slot it belongs to, and the
		// load call on its result starts the next picture's request; request1 to request5 reach
		// their views only through this helper.
		RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request1, firstImage, null, this).load(new File(imageUris.get(1).toString()));
		request2.resize(700, 700);
		request2.placeholder(R.drawable.ic_add);
		request2.error(R.drawable.no_image);

		RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, secondImage, null, this).load(new File(imageUris.get(2).toString()));
		request3.resize(700, 700);
		request3.placeholder(R.drawable.ic_add);
		request3.error(R.drawable.no_image);
		
		RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, thirdImage, null, this).load(new File(imageUris.get(3).toString()));
		request4.resize(700, 700);
		request4.placeholder(R.drawable.ic_add);
		request4.error(R.drawable.no_image);
		
		RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, fourthImage, null, this).load(new File(imageUris.get(4).toString()));
		request5.resize(700, 700);
		request5.placeholder(R.drawable.ic_add);
		request5.error(R.drawable.no_image); 
		
		RequestCreator request6 = ImageSwapHelper.loadIntoAndGetLoader(request5, fifthImage, null, this).load(new File(imageUris.get(5).toString()));
		request6.resize(700, 700);
		request6.placeholder(R.drawable.ic_add);
		request6.error(R.drawable.no_image);
		// The last request is sent into the sixth slot directly, with no callback.
		request6.into(sixthImage, null);
		
        // Tags are the list's own Uri objects, so indexOf in onActivityResult can find each slot's
        // entry by equality.
        firstImage.setTag(imageUris.get(0));
        secondImage.setTag(imageUris.get(1));
        thirdImage.setTag(imageUris.get(2));
		fourthImage.setTag(imageUris.get(3));
        fifthImage.setTag(imageUris.get(4));
        sixthImage.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * All six slots change at once because each background is one of these drawables, and the int
     * radius in pixels is widened to float. For example, 20 rounds every corner with a 20 px
     * radius and 0 restores square corners.
     */
    public void applyCornerRadius(int cornerRadius) {
        cornerDrawable1.setCornerRadius(cornerRadius);
        cornerDrawable2.setCornerRadius(cornerRadius);
        cornerDrawable3.setCornerRadius(cornerRadius);
        cornerDrawable4.setCornerRadius(cornerRadius);
        cornerDrawable5.setCornerRadius(cornerRadius);
        cornerDrawable6.setCornerRadius(cornerRadius);
    }

    /**
     * resId is drawn as the background picture, and colorId goes to setBackgroundColor, which
     * takes a packed ARGB colour value, behind it.
     */
    public void setBackgroundImage(int resId, int colorId) {
        background.setImageResource(resId);
        background.setBackgroundColor(colorId);
    }

    /**
     * Each side gets half of spaceMargins, so two neighbouring slots end up spaceMargins apart,
     * and integer division drops the remainder: 15 gives 7 per side and a 14 px gap. The casts
     * need every slot's parent to be a LinearLayout, and setLayoutParams is called again so the
     * new margins reach layout.
     */
    public void setImageMargins(int spaceMargins) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) firstImage.getLayoutParams();
        lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        firstImage.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) secondImage.getLayoutParams();
        lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        secondImage.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) thirdImage.getLayoutParams();
        lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        thirdImage.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) fourthImage.getLayoutParams();
        lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        fourthImage.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) fifthImage.getLayoutParams();
        lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        fifthImage.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) sixthImage.getLayoutParams();
        lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        sixthImage.setLayoutParams(lp6);
    }

    /**
     * The container is inset by half of spaceMargins on each side, the same halving as
     * setImageMargins; 10 gives 5 px from every edge of its FrameLayout parent.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        containerLayout.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // Doubling before setImageMargins halves it leaves abs(angle) on each side: an angle of
        // -12 gives setImageMargins(24) and 12 px per side. This replaces any margin set earlier
        // through setImageMargins, and the angle is in degrees, positive turning clockwise around
        // each view's pivot.
        setImageMargins(2 * Math.abs(rotationAngle));
        firstImage.setRotation(rotationAngle);
        secondImage.setRotation(rotationAngle);
        thirdImage.setRotation(rotationAngle);
        fourthImage.setRotation(rotationAngle);
        fifthImage.setRotation(rotationAngle);
        sixthImage.setRotation(rotationAngle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results for request code 20 with RESULT_OK are handled, so a cancelled edit leaves
        // both the slot and the list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 20:
                    // CollageEditingActivity's static fields carry the edit: isActive gates the
                    // update, currentCollageTag names the slot chosen in onClick, and imageUri is
                    // the Uri to show. This method never sets isActive itself, it only clears it.
                    if (CollageEditingActivity.isActive)
                    {
                        if (CollageEditingActivity.currentCollageTag.equals("img1"))
                        {
                            // Each slot writes the list index of the picture it shows, found by
                            // its view tag.
                            imageUris.set(imageUris.indexOf(firstImage.getTag()), CollageEditingActivity.imageUri);
                            // The slot shows the new Uri directly, without Picasso's resize, and
                            // its tag moves to the new Uri so later clicks, edits and swaps use
                            // it.
                            firstImage.setImageURI(CollageEditingActivity.imageUri);
                            firstImage.setTag(CollageEditingActivity.imageUri);
                            // Clearing the slot name means a second result for the same edit
                            // changes no slot.
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        else if (CollageEditingActivity.currentCollageTag.equals("img2"))
                        {
                            // indexOf returns the first equal entry, so if the same Uri was picked
                            // twice the earlier list position is replaced. The tag must still be
                            // in the list, or indexOf gives -1 and set throws.
                            imageUris.set(imageUris.indexOf(secondImage.getTag()), CollageEditingActivity.imageUri);
                            secondImage.setImageURI(CollageEditingActivity.imageUri);
                            secondImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        else if (CollageEditingActivity.currentCollageTag.equals("img3"))
                        {
                            imageUris.set(imageUris.indexOf(thirdImage.getTag()), CollageEditingActivity.imageUri);
                            thirdImage.setImageURI(CollageEditingActivity.imageUri);
                            thirdImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        else if (CollageEditingActivity.currentCollageTag.equals("img4"))
                        {
                            imageUris.set(imageUris.indexOf(fourthImage.getTag()), CollageEditingActivity.imageUri);
                            fourthImage.setImageURI(CollageEditingActivity.imageUri);
                            fourthImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
						else if (CollageEditingActivity.currentCollageTag.equals("img5"))
                        {
                            imageUris.set(imageUris.indexOf(fifthImage.getTag()), CollageEditingActivity.imageUri);
                            fifthImage.setImageURI(CollageEditingActivity.imageUri);
                            fifthImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
						else if (CollageEditingActivity.currentCollageTag.equals("img6"))
                        {
                            imageUris.set(imageUris.indexOf(sixthImage.getTag()), CollageEditingActivity.imageUri);
                            sixthImage.setImageURI(CollageEditingActivity.imageUri);
                            sixthImage.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Reset whether or not a slot name matched, so any later result is ignored
                        // until isActive is set again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each case stores which slot was tapped and its tagged Uri in CollageEditingActivity's
        // static fields before opening ImageEditActivity.
        switch (v.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
			    CollageEditingActivity.imageUri = (Uri) firstImage.getTag();
                Intent editImage1 = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 must match the case in onActivityResult, and because the
                // fragment's own startActivityForResult is used, the result returns to this
                // fragment.
                startActivityForResult(editImage1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
				CollageEditingActivity.imageUri = (Uri) secondImage.getTag();
                Intent editImage2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
				CollageEditingActivity.imageUri = (Uri) thirdImage.getTag();
                Intent editImage3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage3, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
				CollageEditingActivity.imageUri = (Uri) fourthImage.getTag();
                Intent editImage4 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage4, 20);
                break;
				
			case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
				CollageEditingActivity.imageUri = (Uri) fifthImage.getTag();
                Intent editImage5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage5, 20);
                break;
			
			case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
				CollageEditingActivity.imageUri = (Uri) sixthImage.getTag();
                Intent editImage6 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(editImage6, 20);
                break;
        }
    }



    @Override
    public void onResume()
    {
        // Only defers to the superclass.
        super.onResume();
    }

    /**
     * Returns true for every event, which also answers ACTION_DRAG_STARTED so each slot keeps
     * receiving events and can take the drop; every other action does nothing.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // On drop, swap the dragged image with the one it was dropped on
        if (event.getAction() == DragEvent.ACTION_DROP)
        {
            // Here source is the slot that received the drop and target is the slot that started
            // the drag, read from the DragPayload made in onLongClick. Dropping an image on itself
            // passes the same view for both.
            ImageView source = (ImageView) v;
            ImageView target = (ImageView) ((DragPayload) event.getLocalState()).view;
            // swapImages gets both views, the dragged slot's drawable and the drop view, and its
            // result, cast to Uri, goes to setSwappedTag together with the two views.
            ImageSwapHelper.setSwappedTag(target, v, (Uri) ImageSwapHelper.swapImages(source, target, target.getDrawable(), v));
        }
        return true;
    }

    /**
     * Returns true so the long press is consumed and no click, and so no edit screen, follows it.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view)
        {
            // The empty ClipData carries nothing; the dragged view travels as local state, which
            // onDrag reads back, and flags 0 keep the drag inside this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view so onDrag can get it back from getLocalState.
     */
    class DragPayload
    {
        public View view;
        public DragPayload(View view)
        {
            this.view = view;
        }
    }
}
