/*
 * Fills six TouchImageView slots from the first six Uris in ImagePickerActivity.selectedImageUris,
 * and gives each slot a GradientDrawable background taken from a chain built through
 * ImageSwapHelper. State lives in two places: each view's tag holds the Uri it shows, and the
 * static imageUris refers to the picker's own list, so edits made here change that list too. A tap
 * hands the slot name and Uri to ImageEditActivity through CollageEditingActivity's static fields,
 * and onActivityResult reads them back under request code 20. The styling setters act on all six
 * slots and work only after onCreateView has assigned the fields.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows six photo slots filled from the picker's selection. A long press drags a slot, a tap opens
 * the editor, and a drop swaps two slots.
 */
public class CollageFragment6x16 extends Fragment implements View.OnClickListener, View.OnDragListener {
	public View rootView;
	public LinearLayout containerLayout;
	public ImageView backgroundImage;

    public TouchImageView touchImage1, touchImage2, touchImage3, touchImage4, touchImage5, touchImage6;
	/**
	 * Static, so every instance of this class shares it. After onCreateView it is the same list
	 * object as the picker's selection, not a copy.
	 */
	public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
	/**
	 * One background per slot. They are kept as fields so applyCornerRadius can reshape them after
	 * the views are built.
	 */
	public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3, shapeDrawable4, shapeDrawable5, shapeDrawable6;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework attaches the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_collage_6_16, container, false);

		// At least six entries are required, since get(0) to get(5) below throw
		// IndexOutOfBoundsException on a shorter list.
		imageUris = ImagePickerActivity.selectedImageUris;

		shapeDrawable1 = new GradientDrawable();
		shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable1.setCornerRadius(0);

		// Each helper call takes the previous drawable and returns the next slot's drawable, so
		// the six backgrounds are created as a chain from drawable 1 to drawable 6.
		shapeDrawable2 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, shapeDrawable1);
		shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable2.setCornerRadius(0);

		shapeDrawable3 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, shapeDrawable2);
		shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable3.setCornerRadius(0);

		shapeDrawable4 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, shapeDrawable3);
		shapeDrawable4.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable4.setCornerRadius(0);

		shapeDrawable5 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, shapeDrawable4);
		shapeDrawable5.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable5.setCornerRadius(0);

		shapeDrawable6 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, shapeDrawable5);
		shapeDrawable6.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable6.setCornerRadius(0);

		// The last drawable has no successor, so it only gets applyBorder.
		ImageSwapHelper.applyBorder(this, R.color.colorPrimary, shapeDrawable6);

		containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

		backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);

		touchImage1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
		touchImage1.setOnLongClickListener(new DragStartListener());
		touchImage1.setOnClickListener(this);
		touchImage1.setOnDragListener(this);
		touchImage1.setBackground(shapeDrawable1);
		// From API 21 the photo is clipped to the background's outline, so the corner radius also
		// rounds the image. Below that, the image keeps square corners.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			touchImage1.setClipToOutline(true);
		}

		touchImage2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
		touchImage2.setOnLongClickListener(new DragStartListener());
		touchImage2.setOnClickListener(this);
		touchImage2.setOnDragListener(this);
		touchImage2.setBackground(shapeDrawable2);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			touchImage2.setClipToOutline(true);
		}
		touchImage3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
		touchImage3.setOnLongClickListener(new DragStartListener());
		touchImage3.setOnClickListener(this);
		touchImage3.setOnDragListener(this);
		touchImage3.setBackground(shapeDrawable3);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			touchImage3.setClipToOutline(true);
		}
		touchImage4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
		touchImage4.setOnLongClickListener(new DragStartListener());
		touchImage4.setOnClickListener(this);
		touchImage4.setOnDragListener(this);
		touchImage4.setBackground(shapeDrawable4);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			touchImage4.setClipToOutline(true);
		}
		touchImage5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
		touchImage5.setOnLongClickListener(new DragStartListener());
		touchImage5.setOnClickListener(this);
		touchImage5.setOnDragListener(this);
		touchImage5.setBackground(shapeDrawable5);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			touchImage5.setClipToOutline(true);
		}
		touchImage6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
		touchImage6.setOnLongClickListener(new DragStartListener());
		touchImage6.setOnClickListener(this);
		touchImage6.setOnDragListener(this);
		touchImage6.setBackground(shapeDrawable6);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			touchImage6.setClipToOutline(true);
		}

		// The Uri's string is used as a file path. Each request scales to 700 by 700 pixels, shows
		// ic_add while loading and no_image on failure.
		RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
		request1.resize(700, 700);
		request1.placeholder(R.drawable.ic_add);
		request1.error(R.drawable.no_image);
		// Each request is passed to the helper with the view it belongs to, and the returned
		// object begins the next slot's load. Slot 1 is completed here and slot 6 by the into call
		// below.
		RequestCreator request2 = ImageSwapHelper.loadIntoView(request1, touchImage1, null, this).load(new File(imageUris.get(1).toString()));
		request2.resize(700, 700);
		request2.placeholder(R.drawable.ic_add);
		request2.error(R.drawable.no_image);
		RequestCreator request3 = ImageSwapHelper.loadIntoView(request2, touchImage2, null, this).load(new File(imageUris.get(2).toString()));
		request3.resize(700, 700);
		request3.placeholder(R.drawable.ic_add);
		request3.error(R.drawable.no_image);
		RequestCreator request4 = ImageSwapHelper.loadIntoView(request3, touchImage3, null, this).load(new File(imageUris.get(3).toString()));
		request4.resize(700, 700);
		request4.placeholder(R.drawable.ic_add);
		request4.error(R.drawable.no_image);
		RequestCreator request5 = ImageSwapHelper.loadIntoView(request4, touchImage4, null, this).load(new File(imageUris.get(4).toString()));
		request5.resize(700, 700);
		request5.placeholder(R.drawable.ic_add);
		request5.error(R.drawable.no_image);
		RequestCreator request6 = ImageSwapHelper.loadIntoView(request5, touchImage5, null, this).load(new File(imageUris.get(5).toString()));
		request6.resize(700, 700);
		request6.placeholder(R.drawable.ic_add);
		request6.error(R.drawable.no_image);
		// The last request has no successor, so it is finished directly with a null callback.
		request6.into(touchImage6, null);

		// Tags record the Uri each slot shows. Swaps and edits keep them in step with the
		// displayed picture.
		touchImage1.setTag(imageUris.get(0));
		touchImage2.setTag(imageUris.get(1));
		touchImage3.setTag(imageUris.get(2));
		touchImage4.setTag(imageUris.get(3));
		touchImage5.setTag(imageUris.get(4));
		touchImage6.setTag(imageUris.get(5));

		return rootView;
	}

	/**
	 * Only the radius changes, on the drawables already set as backgrounds. With clip-to-outline
	 * this rounds the photos as well.
	 */
	public void applyCornerRadius(int cornerRadius) {
		shapeDrawable1.setCornerRadius(cornerRadius);
		shapeDrawable2.setCornerRadius(cornerRadius);
		shapeDrawable3.setCornerRadius(cornerRadius);
		shapeDrawable4.setCornerRadius(cornerRadius);
		shapeDrawable5.setCornerRadius(cornerRadius);
		shapeDrawable6.setCornerRadius(cornerRadius);
	}

	/**
	 * resId is drawn as the view's image, and colorId fills its background behind it.
	 */
	public void setBackgroundImage(int resId, int colorId) {
		backgroundImage.setImageResource(resId);
		backgroundImage.setBackgroundColor(colorId);
	}

	/**
	 * Each side gets half the value, so adjacent slots are separated by the full amount: 16 gives
	 * 8 per side and 16 between slots. Integer division makes 7 give 3 per side. The casts require
	 * a LinearLayout parent for every slot.
	 */
	public void setImageMargins(int spaceMargins) {
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) touchImage1.getLayoutParams();
		lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		touchImage1.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) touchImage2.getLayoutParams();
		lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		touchImage2.setLayoutParams(lp2);
		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) touchImage3.getLayoutParams();
		lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		touchImage3.setLayoutParams(lp3);
		LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) touchImage4.getLayoutParams();
		lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		touchImage4.setLayoutParams(lp4);
		LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) touchImage5.getLayoutParams();
		lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		touchImage5.setLayoutParams(lp5);
		LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) touchImage6.getLayoutParams();
		lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		touchImage6.setLayoutParams(lp6);
	}

	/**
	 * Halved per side like the image margins. The cast requires containerLayout's parent to be a
	 * FrameLayout.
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
		// Doubling cancels the halving in setImageMargins: for -7 it passes 14, each side gets 7,
		// and every slot turns 7 degrees counter-clockwise. An odd doubled value cannot occur, so
		// no remainder is lost.
		setImageMargins(2 * Math.abs(rotationAngle));
		touchImage1.setRotation(rotationAngle);
		touchImage2.setRotation(rotationAngle);
		touchImage3.setRotation(rotationAngle);
		touchImage4.setRotation(rotationAngle);
		touchImage5.setRotation(rotationAngle);
		touchImage6.setRotation(rotationAngle);
	}

	private final class DragStartListener implements View.OnLongClickListener {

		@Override
		public boolean onLongClick(View v) {
			// No clip data is needed, because the dragged view travels as local state in a
			// DragState.
			ClipData data = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
			v.startDrag(data, shadowBuilder, new DragState(v), 0);

			// Returning true consumes the long press, so no click follows it to open the editor.
			return true;
		}
	}

	/**
	 * Local state for a drag, read back in onDrag through getLocalState to find the view the drag
	 * started from.
	 */
	class DragState {
		public View dragView;

		public DragState(View view) {
			this.dragView = view;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled edits change neither the slot nor the list.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {

			// Request code 20 matches the code each onClick branch passes to
			// startActivityForResult.
			case 20:
				// Applied only while the editor flags itself active. The "imgN" tag picks the
				// view, img1 to img6, and the list index is that of the view's picture.
				if (CollageEditingActivity.isActive) {
					// The new Uri is read from the static fields, not from data. indexOf needs the
					// slot's old tag to still be in imageUris, and the list entry at that index is
					// replaced.
					if (CollageEditingActivity.currentCollageTag.equals("img1")) {
						imageUris.set(imageUris.indexOf(touchImage1.getTag()), CollageEditingActivity.imageUri);
						touchImage1.setImageURI(CollageEditingActivity.imageUri);
						touchImage1.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					} else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
						imageUris.set(imageUris.indexOf(touchImage2.getTag()), CollageEditingActivity.imageUri);
						touchImage2.setImageURI(CollageEditingActivity.imageUri);
						touchImage2.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					} else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
						imageUris.set(imageUris.indexOf(touchImage3.getTag()), CollageEditingActivity.imageUri);
						touchImage3.setImageURI(CollageEditingActivity.imageUri);
						touchImage3.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					} else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
						imageUris.set(imageUris.indexOf(touchImage4.getTag()), CollageEditingActivity.imageUri);
						touchImage4.setImageURI(CollageEditingActivity.imageUri);
						touchImage4.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					} else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
						imageUris.set(imageUris.indexOf(touchImage5.getTag()), CollageEditingActivity.imageUri);
						touchImage5.setImageURI(CollageEditingActivity.imageUri);
						touchImage5.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					} else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
						imageUris.set(imageUris.indexOf(touchImage6.getTag()), CollageEditingActivity.imageUri);
						touchImage6.setImageURI(CollageEditingActivity.imageUri);
						touchImage6.setTag(CollageEditingActivity.imageUri);
						CollageEditingActivity.currentCollageTag = "";
					}
					// Cleared even when no slot name matched, so later results are ignored until
					// the editor sets the flag again.
					CollageEditingActivity.isActive = false;
				}

				break;

			}
		}
	}

	@Override
	public void onClick(View v) {

		Intent i;
		switch (v.getId()) {

		// The slot name and current Uri go to the editor through static fields, because the intent
		// carries no extras.
		case R.id.iv_Image1:
			CollageEditingActivity.currentCollageTag = "img1";
			CollageEditingActivity.imageUri = (Uri) touchImage1.getTag();
			i = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(i, 20);
			break;

		case R.id.iv_Image2:
			CollageEditingActivity.currentCollageTag = "img2";
			CollageEditingActivity.imageUri = (Uri) touchImage2.getTag();
			i = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(i, 20);
			break;

		case R.id.iv_Image3:
			CollageEditingActivity.currentCollageTag = "img3";
			CollageEditingActivity.imageUri = (Uri) touchImage3.getTag();
			i = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(i, 20);
			break;

		case R.id.iv_Image4:
			CollageEditingActivity.currentCollageTag = "img4";
			CollageEditingActivity.imageUri = (Uri) touchImage4.getTag();
			i = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(i, 20);
			break;

		case R.id.iv_Image5:
			CollageEditingActivity.currentCollageTag = "img5";
			CollageEditingActivity.imageUri = (Uri) touchImage5.getTag();
			i = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(i, 20);
			break;

		case R.id.iv_Image6:
			CollageEditingActivity.currentCollageTag = "img6";
			CollageEditingActivity.imageUri = (Uri) touchImage6.getTag();
			i = new Intent(getActivity(), ImageEditActivity.class);
			startActivityForResult(i, 20);
			break;

		}
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		// Only a drop acts, but every event returns true, because a view that returns false on the
		// drag-start event gets no further events for that drag, the drop included.
		if (event.getAction() == DragEvent.ACTION_DROP) {
			ImageView targetView = (ImageView) v;
			// The source view is the one stored in DragState when the long press started the drag,
			// and the target is the view receiving the drop.
			ImageView sourceView = (ImageView) ((DragState) event.getLocalState()).dragView;
			// Exchange the images and their uri tags between the dragged view and the drop target
			ImageSwapHelper.swapTags(sourceView, v,
					(Uri) ImageSwapHelper.swapDrawables(targetView, sourceView, sourceView.getDrawable(), v));
			return true;
		}
		return true;
	}

	/**
	 * Only delegates to the framework, so no slot is reloaded on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
