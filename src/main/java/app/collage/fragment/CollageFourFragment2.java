/*
 * Shows four picked photos as a collage, lets the user swap two slots by dragging one onto
 * another, and opens an editor when a slot is tapped. onCreateView takes the shared Uri list and
 * builds one background drawable per slot. It wires each TouchImageView to long-press, tap and
 * drop handlers, loads the pictures through Picasso and records each slot's Uri in its view tag. A
 * tap stores the slot name and Uri in static fields of CollageEditingActivity and starts
 * ImageEditActivity with request code 20; onActivityResult reads those statics back to update the
 * list, the view and its tag. The public setters restyle views assigned in onCreateView, so they
 * need it to have run first.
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
import android.widget.LinearLayout.LayoutParams;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class CollageFourFragment2 extends Fragment implements View.OnDragListener, View.OnClickListener {

    /**
     * The four collage slots, assigned from the layout in onCreateView and reached directly by
     * every setter below.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    /**
     * One background per slot, kept as fields so applyCornerRadius can reshape them after the
     * views exist; on API 21 and later each slot clips to its background's outline, so these
     * corners also shape the picture.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    /**
     * Static, so it is shared by every instance of this class; onCreateView points it at
     * ImagePickerActivity.selectedUris, after which both names refer to the same list object and
     * the replacements made in onActivityResult are visible through either.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();

    public View rootview;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		rootview = inflater.inflate(R.layout.fragment_collage_4_10, container, false);

		imageUris = ImagePickerActivity.selectedUris;

        //Create rounded corner border
        background1 = new GradientDrawable();
        // background1 is built here, while backgrounds 2 to 4 are returned by
        // ImageSwapHelper.applyColorAndCreate, each given the one before it and the primary colour
        // resource. The last one goes to applyColor, so each background passes through a helper
        // call with that colour. Each starts as a rectangle with radius 0, square until
        // applyCornerRadius changes it.
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0.0F);

        background2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0.0F);

        background3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0.0F);

        background4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0.0F);

		ImageSwapHelper.applyColor(this, R.color.colorPrimary, background4);

		// setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so its
		// parent in the layout must be a FrameLayout.
		containerLayout = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
		backgroundView = (ImageView) rootview.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        // Every slot gets the same three handlers: a long-press begins a drag, a tap opens the
        // editor, and a drop onto the slot swaps pictures. Clip-to-outline only exists from API 21
        // (Lollipop), hence the version check; on older devices the picture keeps square corners
        // whatever the background's radius.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        // Load each picked image into its slot
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request reads the list entry as a file path (the Uri's string form wrapped in
        // File), scales it to 700 by 700 pixels, and shows ic_add while loading and no_image on
        // failure. These settings are made before the request is handed, with its slot view, to
        // ImageSwapHelper.displayThenGetLoader, whose result supplies the loader for the next
        // picture. get(0) to get(3) need at least four entries, else IndexOutOfBoundsException.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.displayThenGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.displayThenGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.displayThenGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // Only the fourth request is sent into a view here, with no callback; image1 to image3 are
        // passed to displayThenGetLoader with their requests.
        request4.into(image4, null);

        // The tag is each slot's record of the Uri it shows: onClick hands it to the editor, and
        // onActivityResult looks it up in imageUris to find the entry to replace.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));


        return rootview;
	}
	/**
	 * The int is only widened to float and applied as the radius in pixels to all four
	 * backgrounds, e.g. 16 gives 16-pixel corners on every slot.
	 */
	public void applyCornerRadius(int cornerRadiusPercentage)
    {
        float cornerRadius = (float) cornerRadiusPercentage;
        background1.setCornerRadius(cornerRadius);
        background2.setCornerRadius(cornerRadius);
        background3.setCornerRadius(cornerRadius);
        background4.setCornerRadius(cornerRadius);
    }

	/**
	 * d is a drawable resource for the backdrop image; color goes to setBackgroundColor, which
	 * takes a packed ARGB value and draws behind that image.
	 */
	public void setBackdrop(int d, int color) {
		backgroundView.setImageResource(d);
		backgroundView.setBackgroundColor(color);
	}

	/**
	 * Each side of every slot gets half the spacing, so two neighbours end up about margin apart:
	 * 9 gives 9 / 2 = 4 per side by integer division and an 8-pixel gap. The casts need each
	 * slot's parent to be a LinearLayout, and setLayoutParams is called again so the new margins
	 * cause a layout pass.
	 */
	public void setImageMargins(int margin) {

		LayoutParams params = (LayoutParams) image1.getLayoutParams();
		params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		image1.setLayoutParams(params);

		params = (LayoutParams) image2.getLayoutParams();
		params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		image2.setLayoutParams(params);

		params = (LayoutParams) image3.getLayoutParams();
		params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		image3.setLayoutParams(params);

		params = (LayoutParams) image4.getLayoutParams();
		params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		image4.setLayoutParams(params);

	}

	/**
	 * Halves the value on each side, as setImageMargins does, so when both get the same value the
	 * outer edge equals the gap between slots: 20 gives 10 here plus 10 on the slot.
	 */
	public void setContainerMargin(int margin) {

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout
				.getLayoutParams();
		params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		containerLayout.setLayoutParams(params);

	}

	/**
	 * The absolute angle becomes the margin on every side, so -15 and 15 give the same 15-pixel
	 * spacing; setRotation takes degrees clockwise, so -15 tilts every slot 15 degrees the other
	 * way.
	 */
	public void setImageMarginsAndRotation(int angle) {
		int margin = Math.abs(angle);

		LayoutParams params = (LayoutParams) image1.getLayoutParams();
		params.setMargins(margin, margin, margin, margin);
		image1.setLayoutParams(params);

		image1.setRotation(angle);

		params = (LayoutParams) image2.getLayoutParams();
		params.setMargins(margin, margin, margin, margin);
		image2.setLayoutParams(params);

		image2.setRotation(angle);

		params = (LayoutParams) image3.getLayoutParams();
		params.setMargins(margin, margin, margin, margin);
		image3.setLayoutParams(params);

		image3.setRotation(angle);

		params = (LayoutParams) image4.getLayoutParams();
		params.setMargins(margin, margin, margin, margin);
		image4.setLayoutParams(params);

		image4.setRotation(angle);	
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only successful results with request code 20, the code every onClick launch uses, are
		// handled; the data Intent is not read, because the edited Uri comes from
		// CollageEditingActivity.imageUri.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {

			case 20:
				// isActive is cleared after handling whether or not a slot name matched, so a
				// later result does nothing until isActive is set true again.
				if (CollageEditingActivity.isActive) {
		
					if (CollageEditingActivity.currentCollageTag.equals("img1")){
						// indexOf finds the list position of the slot's current Uri; if the same
						// Uri was picked twice, the first match is the one replaced. List entry,
						// picture and tag change together so later taps and lookups see the edited
						// Uri. setImageURI does not go through Picasso, so the 700 by 700 resize
						// and placeholders do not apply here.
						imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
						image1.setImageURI(CollageEditingActivity.imageUri);
						image1.setTag(CollageEditingActivity.imageUri);
						// Clearing the slot name keeps it from matching again on a later result.
						CollageEditingActivity.currentCollageTag = "";
					}else if(CollageEditingActivity.currentCollageTag.equals("img2")){
						imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
						image2.setImageURI(CollageEditingActivity.imageUri);
						image2.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					}else if(CollageEditingActivity.currentCollageTag.equals("img3")){
						imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
						image3.setImageURI(CollageEditingActivity.imageUri);
						image3.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					}else if(CollageEditingActivity.currentCollageTag.equals("img4")){
						imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
						image4.setImageURI(CollageEditingActivity.imageUri);
						image4.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					}
					CollageEditingActivity.isActive = false;
				}
				break;

			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onClick(View view) {
		Intent intent;
		// Each case records the tapped slot's name and current Uri in CollageEditingActivity's
		// statics, then starts ImageEditActivity with code 20 from the fragment, so the result
		// returns to this fragment's onActivityResult. The statics are written before the launch
		// so onActivityResult can read them.
		switch (view.getId()) {

		case R.id.iv_Image1:
			CollageEditingActivity.currentCollageTag = "img1";
			CollageEditingActivity.imageUri = (Uri) image1.getTag();
			intent = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(intent, 20);
			break;
		case R.id.iv_Image2:
			CollageEditingActivity.currentCollageTag = "img2";
			CollageEditingActivity.imageUri = (Uri) image2.getTag();
			intent = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(intent, 20);
			break;
		case R.id.iv_Image3:
			CollageEditingActivity.currentCollageTag = "img3";
			CollageEditingActivity.imageUri = (Uri) image3.getTag();
			intent = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(intent, 20);
			break;
		case R.id.iv_Image4:
			CollageEditingActivity.currentCollageTag = "img4";
			CollageEditingActivity.imageUri = (Uri) image4.getTag();
			intent = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(intent, 20);
			break;
		}
	}
	
	/**
	 * Holds the dragged view as the drag's local state, which onDrag reads back to find the source
	 * slot; local state only reaches views in the same activity.
	 */
	class DragState
    {
        public View view;
        public DragState(View v)
        {
            view = v;
        }
    }

    /**
     * Starts a drag with an empty plain-text clip, since the real payload is the DragState, and a
     * shadow drawn from the view itself. Returning true consumes the long-press so the tap handler
     * does not also open the editor.
     */
    private final class DragStarter implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View v)
        {
            View.DragShadowBuilder builder = new View.DragShadowBuilder(v);
            v.startDrag(ClipData.newPlainText("", ""), builder, new DragState(v), 0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View target, DragEvent event)
    {
        // Returns true for every event, because a view must answer true to ACTION_DRAG_STARTED to
        // be sent the later ACTION_DROP. Only the drop acts: the source view comes from the
        // DragState made in DragStarter. Both views and the source's current drawable go to
        // ImageSwapHelper.swapImages, whose result, cast to Uri, is passed with both views to
        // finishSwap.
        if (event.getAction() == DragEvent.ACTION_DROP)
        {
//            Get dropped target
            ImageView targetView = (ImageView) target;
//            Get the item being dragged
            DragState state = (DragState) event.getLocalState();
            ImageView source = (ImageView) state.view;
//            Swap the images of the source and the target
            Uri swappedUri = (Uri) ImageSwapHelper.swapImages(targetView, source, source.getDrawable(), target);
            ImageSwapHelper.finishSwap(source, target, swappedUri);
        }
        return true;
    }


}
