/*
 * Builds a three-slot photo collage from the first three picks in
 * ImagePickerActivity.selectedImageUris, and gives each slot a rectangular GradientDrawable
 * background, click and long-press handlers and a drag listener. A long press starts a drag that
 * carries a DragState holding the pressed view. A drop on another slot passes both views to
 * ImageSwapHelper, which exchanges their images and Uri tags. A tap stores the slot's name and Uri
 * in CollageEditingActivity's static fields and opens ImageEditActivity, and onActivityResult
 * reads the same fields back to replace that slot's picture and its list entry. The public setters
 * restyle all slots at once, so onCreateView must have run before any of them is called.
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

public class CollageFragment3x4 extends Fragment implements View.OnClickListener, View.OnDragListener {
	public View rootView;

	public LinearLayout containerLayout;
	public ImageView backgroundImage;
	public TouchImageView touchImage1, touchImage2, touchImage3;
	/**
	 * Static, so every instance of this class shares it. onCreateView points it at the picker's
	 * own list, so the set calls in onActivityResult change that list too.
	 */
	public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
	/**
	 * Backgrounds of the three slots, kept so setCorners can change their radius after creation.
	 * Because outline clipping is on, the radius also rounds the photo.
	 */
	public GradientDrawable shapeDrawable1, shapeDrawable2, shapeDrawable3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to container itself.
		rootView = inflater.inflate(R.layout.fragment_collage_3_4, container, false);

		// The list needs at least three entries, since get(0) to get(2) below throw
		// IndexOutOfBoundsException otherwise.
		imageUris = ImagePickerActivity.selectedImageUris;

		shapeDrawable1 = new GradientDrawable();
		shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable1.setCornerRadius(0);

		// Each helper call takes the previous drawable and returns the next slot's drawable, so
		// drawables 1 to 3 form a chain. The last one gets only applyBorder.
		shapeDrawable2 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, shapeDrawable1);
		shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable2.setCornerRadius(0);

		shapeDrawable3 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, shapeDrawable2);
		shapeDrawable3.setShape(GradientDrawable.RECTANGLE);
		shapeDrawable3.setCornerRadius(0);

		ImageSwapHelper.applyBorder(this, R.color.colorPrimary, shapeDrawable3);

		containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

		backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);
		touchImage1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
		touchImage1.setOnLongClickListener(new DragStartListener());
		touchImage1.setOnClickListener(this);
		touchImage1.setOnDragListener(this);
		touchImage1.setBackground(shapeDrawable1);
		// Outline clipping exists from API 21. It clips the photo to the background drawable's
		// outline so that corner radii show on the image itself, while older devices keep square
		// edges.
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

		// The stored Uri's string is used as a plain file path. Each request decodes to 700 by 700
		// pixels, shows ic_add while loading and no_image on failure.
		RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
		request1.resize(700, 700);
		request1.placeholder(R.drawable.ic_add);
		request1.error(R.drawable.no_image);
		// The previous request is handed to the helper with its target view, and the object the
		// helper returns starts the next load. Slot 1's request is completed here, and slot 3's is
		// completed by the into call further down.
		RequestCreator request2 = ImageSwapHelper.loadIntoView(request1, touchImage1, null, this).load(new File(imageUris.get(1).toString()));
		request2.resize(700, 700);
		request2.placeholder(R.drawable.ic_add);
		request2.error(R.drawable.no_image);
		RequestCreator request3 = ImageSwapHelper.loadIntoView(request2, touchImage2, null, this).load(new File(imageUris.get(2).toString()));
		request3.resize(700, 700);
		request3.placeholder(R.drawable.ic_add);
		request3.error(R.drawable.no_image);
		request3.into(touchImage3, null);

		// The tag holds the Uri each slot currently shows. onClick, onActivityResult and drag
		// swaps read it to know which picture a view holds.
		touchImage1.setTag(imageUris.get(0));
		touchImage2.setTag(imageUris.get(1));
		touchImage3.setTag(imageUris.get(2));

		return rootView;
	}

	/**
	 * Only the radius changes. The drawables are already the views' backgrounds, so each slot
	 * redraws with the new corners.
	 */
	public void setCorners(int corners) {
		shapeDrawable1.setCornerRadius(corners);
		shapeDrawable2.setCornerRadius(corners);
		shapeDrawable3.setCornerRadius(corners);
	}

	/**
	 * shapeID is an image resource drawn in the view, and color fills the view's background behind
	 * it.
	 */
	public void setBackgroundImageAndColor(int shapeID, int color) {

		backgroundImage.setImageResource(shapeID);
		backgroundImage.setBackgroundColor(color);

	}

	/**
	 * Each side gets half the value, so two neighbouring slots end up the full amount apart: 20
	 * gives 10 per side and 20 between slots. Integer division drops odd remainders, so 5 gives 2
	 * per side and 4 between slots. The casts require the slots' parent to be a LinearLayout.
	 */
	public void setImageMargins(int imageMargins) {

		LinearLayout.LayoutParams touchImage1params = (LinearLayout.LayoutParams) touchImage1.getLayoutParams();
		touchImage1params.setMargins(imageMargins / 2, imageMargins / 2, imageMargins / 2, imageMargins / 2);
		touchImage1.setLayoutParams(touchImage1params);

		LinearLayout.LayoutParams touchImage2params = (LinearLayout.LayoutParams) touchImage2.getLayoutParams();
		touchImage2params.setMargins(imageMargins / 2, imageMargins / 2, imageMargins / 2, imageMargins / 2);
		touchImage2.setLayoutParams(touchImage2params);

		LinearLayout.LayoutParams touchImage3params = (LinearLayout.LayoutParams) touchImage3.getLayoutParams();
		touchImage3params.setMargins(imageMargins / 2, imageMargins / 2, imageMargins / 2, imageMargins / 2);
		touchImage3.setLayoutParams(touchImage3params);

	}

	/**
	 * Halved per side as for the images. The cast requires containerLayout's parent to be a
	 * FrameLayout.
	 */
	public void setContainerMargins(int containerMargins) {

		FrameLayout.LayoutParams fragmentContainerParams = (FrameLayout.LayoutParams) containerLayout
				.getLayoutParams();
		fragmentContainerParams.setMargins(containerMargins / 2, containerMargins / 2, containerMargins / 2, containerMargins / 2);
		containerLayout.setLayoutParams(fragmentContainerParams);

	}

	/**
	 * One value drives two effects: its absolute size becomes the margin on every side, without
	 * halving, and the signed value is the rotation in degrees. For -15, each slot gets a margin
	 * of 15 and turns 15 degrees counter-clockwise. This overwrites any margins set by
	 * setImageMargins.
	 */
	public void setImagesMarginAndRotation(int imagesMarginAndRotation) {

		int margin = Math.abs(imagesMarginAndRotation);

		LinearLayout.LayoutParams touchImage1params = (LinearLayout.LayoutParams) touchImage1.getLayoutParams();
		touchImage1params.setMargins(margin, margin, margin, margin);
		touchImage1.setLayoutParams(touchImage1params);
		touchImage1.setRotation(imagesMarginAndRotation);

		LinearLayout.LayoutParams touchImage2params = (LinearLayout.LayoutParams) touchImage2.getLayoutParams();
		touchImage2params.setMargins(margin, margin, margin, margin);
		touchImage2.setLayoutParams(touchImage2params);
		touchImage2.setRotation(imagesMarginAndRotation);

		LinearLayout.LayoutParams touchImage3params = (LinearLayout.LayoutParams) touchImage3.getLayoutParams();
		touchImage3params.setMargins(margin, margin, margin, margin);
		touchImage3.setLayoutParams(touchImage3params);
		touchImage3.setRotation(imagesMarginAndRotation);

	}

	private final class DragStartListener implements View.OnLongClickListener {

		@Override
		public boolean onLongClick(View v) {
			// The clip data is empty because the dragged view travels as local state inside a
			// DragState.
			ClipData data = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
			v.startDrag(data, shadowBuilder, new DragState(v), 0);

			// Returning true consumes the long press, so the slot's onClick does not also open the
			// editor.
			return true;
		}
	}

	/**
	 * Local state for a drag. The drop handler casts getLocalState back to this type to recover
	 * the source view.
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
		// A cancelled edit leaves both the slot and the list unchanged.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {

			// Request code 20 is the code every onClick branch uses to open the editor.
			case 20:
				// Applied only while the editor flags itself active. The "imgN" tag picks the
				// view, and the list index is that of the view's picture.
				if (CollageEditingActivity.isActive) {
					// The edited Uri comes from the static fields, not from the result intent.
					// indexOf needs the slot's old tag to still be in imageUris.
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
					}
					// Reset even when no slot name matched, so later results are ignored until the
					// editor sets the flag again.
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

		case R.id.iv_Image1:
			// The static fields carry the slot name and current Uri to the editor, because the
			// intent has no extras.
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

		}
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		// Only a drop does any work, but true is returned for every event, because a view that
		// returns false on the drag-start event receives no further events for that drag,
		// including the drop.
		if (event.getAction() == DragEvent.ACTION_DROP) {
			ImageView targetView = (ImageView) v;
			// The source is the view stored in DragState at drag start, and the target is the view
			// receiving the drop.
			ImageView sourceView = (ImageView) ((DragState) event.getLocalState()).dragView;
			// Exchange the images and their uri tags between the dragged view and the drop target
			ImageSwapHelper.swapTags(sourceView, v,
					(Uri) ImageSwapHelper.swapDrawables(targetView, sourceView, sourceView.getDrawable(), v));
			return true;
		}
		return true;
	}

	/**
	 * Only delegates to the framework, so nothing in the collage is refreshed on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
