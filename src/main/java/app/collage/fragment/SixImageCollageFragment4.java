/*
 * Shows six picked images in one collage layout and lets the user restyle, edit and rearrange
 * them. onCreateView inflates the layout, gives each of the six TouchImageViews its own rounded
 * background, starts a Picasso load per slot and stores each slot's Uri in that view's tag. The
 * public setters change the corner radius, margins, rotation and backdrop of the views found
 * there, so they need onCreateView to have run first. A click records the slot name and Uri in
 * CollageEditingActivity's static fields and opens ImageEditActivity, and onActivityResult reads
 * those fields back to put the returned Uri into that slot. A long press starts a drag, and the
 * drop hands both views to ImageSwapHelper.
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

/**
 * Both listener interfaces are implemented here, so one instance handles clicks and drops for all
 * six slots.
 */
public class SixImageCollageFragment4 extends Fragment implements
		View.OnClickListener, View.OnDragListener {

	/**
	 * Static, so every instance of this class shares it; onCreateView points it at the picker's
	 * list, where index i at first holds the Uri for slot i+1.
	 */
	public static ArrayList<Uri> selectedImageUris = new ArrayList<>();

	public View rootView;
	public LinearLayout layout;
	public ImageView backgroundView;

	public TouchImageView image1View, image2View, image3View, image4View, image5View, image6View;

	/**
	 * One drawable per slot, so applyCornerRadius can reshape all six; with outline clipping on,
	 * the radius also rounds each picture.
	 */
	public GradientDrawable background1, background2, background3, background4, background5, background6;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container adds the returned view itself.
		View v = inflater.inflate(R.layout.fragment_collage_6_11, container, false);
		this.rootView = v;
		// This refers to the picker's own list object, so set() in onActivityResult changes the
		// picker's list as well.
		selectedImageUris = ImagePickerActivity.selectedUris;

		// Each later background comes from colorAndCreateNext given the one before it, and the
		// last goes to applyColor, so all six pass through the helper with colorPrimary. Shape and
		// a zero radius are set again on each returned drawable.
		background1 = new GradientDrawable();
		background1.setShape(GradientDrawable.RECTANGLE);
		background1.setCornerRadius(0.0f);
		background2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background1);
		background2.setShape(GradientDrawable.RECTANGLE);
		background2.setCornerRadius(0.0f);
		background3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background2);
		background3.setShape(GradientDrawable.RECTANGLE);
		background3.setCornerRadius(0.0f);
		background4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background3);
		background4.setShape(GradientDrawable.RECTANGLE);
		background4.setCornerRadius(0.0f);
		background5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background4);
		background5.setShape(GradientDrawable.RECTANGLE);
		background5.setCornerRadius(0.0f);
		background6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background5);
		background6.setShape(GradientDrawable.RECTANGLE);
		background6.setCornerRadius(0.0f);
		ImageSwapHelper.applyColor(this, R.color.colorPrimary, background6);
		// Container and background view are kept for the margin and background setters.
		this.layout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
		this.backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);
		this.image1View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
		// Every slot gets the same wiring: long press starts a drag, click opens the editor, and
		// this fragment receives drops on it.
		this.image1View.setOnLongClickListener(new SixCollageLongClickListener());
		this.image1View.setOnClickListener(this);
		this.image1View.setOnDragListener(this);
		this.image1View.setBackground(background1);
		// View.setClipToOutline exists only from API 21, so older devices skip clipping the image
		// to its background's outline.
		if (Build.VERSION.SDK_INT >= 21)
			this.image1View.setClipToOutline(true);
		this.image2View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
		this.image2View.setOnLongClickListener(new SixCollageLongClickListener());
		this.image2View.setOnClickListener(this);
		this.image2View.setOnDragListener(this);
		this.image2View.setBackground(background2);
		if (Build.VERSION.SDK_INT >= 21)
			this.image2View.setClipToOutline(true);
		this.image3View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
		this.image3View.setOnLongClickListener(new SixCollageLongClickListener());
		this.image3View.setOnClickListener(this);
		this.image3View.setOnDragListener(this);
		this.image3View.setBackground(background3);
		if (Build.VERSION.SDK_INT >= 21)
			this.image3View.setClipToOutline(true);
		this.image4View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
		this.image4View.setOnLongClickListener(new SixCollageLongClickListener());
		this.image4View.setOnClickListener(this);
		this.image4View.setOnDragListener(this);
		this.image4View.setBackground(background4);
		if (Build.VERSION.SDK_INT >= 21)
			this.image4View.setClipToOutline(true);
		this.image5View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image5);
		this.image5View.setOnLongClickListener(new SixCollageLongClickListener());
		this.image5View.setOnClickListener(this);
		this.image5View.setOnDragListener(this);
		this.image5View.setBackground(background5);
		if (Build.VERSION.SDK_INT >= 21)
			this.image5View.setClipToOutline(true);
		this.image6View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image6);
		this.image6View.setOnLongClickListener(new SixCollageLongClickListener());
		this.image6View.setOnClickListener(this);
		this.image6View.setOnDragListener(this);
		this.image6View.setBackground(background6);
		if (Build.VERSION.SDK_INT >= 21)
			this.image6View.setClipToOutline(true);

		// Each picked image is loaded into its slot; the helper loads into the view and hands back the loader for the next one.
		RequestCreator firstRequest = Picasso.with(getActivity()).load(new File(selectedImageUris.get(0).toString()));
		// Decoded at 700x700 pixels, with ic_add shown while loading and no_image if loading
		// fails; each later request gets the same three settings.
		firstRequest.resize(700, 700);
		firstRequest.placeholder(R.drawable.ic_add);
		firstRequest.error(R.drawable.no_image);
		// get(0) above and get(1) to get(5) here throw IndexOutOfBoundsException unless at least
		// six Uris were picked; each File is built from the Uri's string form.
		RequestCreator secondRequest = ImageSwapHelper.loadIntoAndContinue(firstRequest, this.image1View, null, this)
				.load(new File(selectedImageUris.get(1).toString()));
		secondRequest.resize(700, 700);
		secondRequest.placeholder(R.drawable.ic_add);
		secondRequest.error(R.drawable.no_image);
		RequestCreator thirdRequest = ImageSwapHelper.loadIntoAndContinue(secondRequest, image2View, null, this)
				.load(new File(selectedImageUris.get(2).toString()));
		thirdRequest.resize(700, 700);
		thirdRequest.placeholder(R.drawable.ic_add);
		thirdRequest.error(R.drawable.no_image);
		RequestCreator fourthRequest = ImageSwapHelper.loadIntoAndContinue(thirdRequest, image3View, null, this)
				.load(new File(selectedImageUris.get(3).toString()));
		fourthRequest.resize(700, 700);
		fourthRequest.placeholder(R.drawable.ic_add);
		fourthRequest.error(R.drawable.no_image);
		RequestCreator fifthRequest = ImageSwapHelper.loadIntoAndContinue(fourthRequest, image4View, null, this)
				.load(new File(selectedImageUris.get(4).toString()));
		fifthRequest.resize(700, 700);
		fifthRequest.placeholder(R.drawable.ic_add);
		fifthRequest.error(R.drawable.no_image);
		RequestCreator sixthRequest = ImageSwapHelper.loadIntoAndContinue(fifthRequest, image5View, null, this)
				.load(new File(selectedImageUris.get(5).toString()));
		sixthRequest.resize(700, 700);
		sixthRequest.placeholder(R.drawable.ic_add);
		sixthRequest.error(R.drawable.no_image);
		// The sixth slot is loaded directly because no further request follows it.
		sixthRequest.into(image6View, null);
		// Tags hold the Uri now shown in each slot; onClick sends it to the editor, and
		// onActivityResult finds it in the list with indexOf.
		this.image1View.setTag(selectedImageUris.get(0));
		this.image2View.setTag(selectedImageUris.get(1));
		this.image3View.setTag(selectedImageUris.get(2));
		this.image4View.setTag(selectedImageUris.get(3));
		this.image5View.setTag(selectedImageUris.get(4));
		this.image6View.setTag(selectedImageUris.get(5));
		return this.rootView;
	}

	/**
	 * The int becomes the float radius of all six backgrounds at once, and 0 gives square corners
	 * again.
	 */
	public void applyCornerRadius(int cornerRadius) {
		this.background1.setCornerRadius(cornerRadius);
		this.background2.setCornerRadius(cornerRadius);
		this.background3.setCornerRadius(cornerRadius);
		this.background4.setCornerRadius(cornerRadius);
		this.background5.setCornerRadius(cornerRadius);
		this.background6.setCornerRadius(cornerRadius);
	}

	/**
	 * resId is drawn as the backdrop image. colorId goes straight to setBackgroundColor, so it is
	 * read as a packed ARGB int, not a color resource id.
	 */
	public void setBackgroundImage(int resId, int colorId) {
		this.backgroundView.setImageResource(resId);
		this.backgroundView.setBackgroundColor(colorId);
	}

	/**
	 * Half the value goes on every side of each image, so two neighbours together leave the full
	 * value between them: 10 gives 5 per side and a 10 gap, while an odd 7 gives 3 per side and a
	 * 6 gap. The casts need each image inside a LinearLayout, and setLayoutParams makes the view
	 * lay out again.
	 */
	public void setImageMargins(int spaceMargins) {
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) this.image1View.getLayoutParams();
		lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		this.image1View.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) this.image2View.getLayoutParams();
		lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		this.image2View.setLayoutParams(lp2);
		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) this.image3View.getLayoutParams();
		lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		this.image3View.setLayoutParams(lp3);
		LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) this.image4View.getLayoutParams();
		lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		this.image4View.setLayoutParams(lp4);
		LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) this.image5View.getLayoutParams();
		lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		this.image5View.setLayoutParams(lp5);
		LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) this.image6View.getLayoutParams();
		lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		this.image6View.setLayoutParams(lp6);
	}

	/**
	 * The outer container gets the same halving on all four sides; its parent must be a
	 * FrameLayout for the cast to pass.
	 */
	public void setContainerMargins(int spaceMargins) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.layout.getLayoutParams();
		lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		this.layout.setLayoutParams(lp);
	}

	/**
	 * Each image is tilted and gets the angle's size as its margin on every side.
	 */
	public void setImagesRotation(int rotationAngle) {
		// For -5, setImageMargins(10) leaves 5 on each side, and each image then turns -5 degrees.
		// Math.abs keeps the margins positive for negative angles.
		setImageMargins(2 * Math.abs(rotationAngle));
		this.image1View.setRotation(rotationAngle);
		this.image2View.setRotation(rotationAngle);
		this.image3View.setRotation(rotationAngle);
		this.image4View.setRotation(rotationAngle);
		this.image5View.setRotation(rotationAngle);
		this.image6View.setRotation(rotationAngle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled or failed edit changes nothing.
		if(resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// 20 is the request code that onClick uses when it starts the editor.
				case 20:
					// isActive is a static flag outside this class, and while it is false the
					// result is ignored.
					if (CollageEditingActivity.isActive) {
						// The tag "img1" to "img6" set in onClick selects the slot to update; the
						// list index is that of the slot's picture. Clearing it stops a later
						// result from reaching the same slot.
						if (CollageEditingActivity.currentCollageTag.equals("img1")) {
							// indexOf returns the first equal entry and must find the old Uri,
							// because -1 would make set throw.
							selectedImageUris.set(selectedImageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
							image1View.setImageURI(CollageEditingActivity.imageUri);
							this.image1View.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
							selectedImageUris.set(selectedImageUris.indexOf(image2View.getTag()), CollageEditingActivity.imageUri);
							image2View.setImageURI(CollageEditingActivity.imageUri);
							this.image2View.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
							selectedImageUris.set(selectedImageUris.indexOf(image3View.getTag()), CollageEditingActivity.imageUri);
							image3View.setImageURI(CollageEditingActivity.imageUri);
							this.image3View.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
							selectedImageUris.set(selectedImageUris.indexOf(image4View.getTag()), CollageEditingActivity.imageUri);
							image4View.setImageURI(CollageEditingActivity.imageUri);
							this.image4View.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
							selectedImageUris.set(selectedImageUris.indexOf(image5View.getTag()), CollageEditingActivity.imageUri);
							image5View.setImageURI(CollageEditingActivity.imageUri);
							this.image5View.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
							selectedImageUris.set(selectedImageUris.indexOf(image6View.getTag()), CollageEditingActivity.imageUri);
							image6View.setImageURI(CollageEditingActivity.imageUri);
							this.image6View.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						// This is reset whichever branch ran, including none, so each result is
						// applied at most once.
						CollageEditingActivity.isActive = false;
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View paramView) {
		// Clicks on views other than the six slots fall through and do nothing.
		switch (paramView.getId()) {
			case R.id.iv_Image1:
				// The slot name and current Uri go into CollageEditingActivity's static fields,
				// which onActivityResult reads back; request code 20 routes the result to this
				// fragment.
				CollageEditingActivity.currentCollageTag = "img1";
				CollageEditingActivity.imageUri = (Uri)image1View.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				return;
			case R.id.iv_Image2:
				CollageEditingActivity.currentCollageTag = "img2";
				CollageEditingActivity.imageUri = (Uri)image2View.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				return;
			case R.id.iv_Image3:
				CollageEditingActivity.currentCollageTag = "img3";
				CollageEditingActivity.imageUri = (Uri)image3View.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				return;
			case R.id.iv_Image4:
				CollageEditingActivity.currentCollageTag = "img4";
				CollageEditingActivity.imageUri = (Uri)image4View.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				return;
			case R.id.iv_Image5:
				CollageEditingActivity.currentCollageTag = "img5";
				CollageEditingActivity.imageUri = (Uri)image5View.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				return;
			case R.id.iv_Image6:
				CollageEditingActivity.currentCollageTag = "img6";
				CollageEditingActivity.imageUri = (Uri)image6View.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				return;
		}
	}

	@Override
	public boolean onDrag(View view, DragEvent event) {
		// True is returned for every event, because a view that declines ACTION_DRAG_STARTED is
		// sent no drop. Only ACTION_DROP does any work.
		int action = event.getAction();
		if(action == DragEvent.ACTION_DROP) {
			// target is the view the drop landed on, and the source is the view stored as local
			// state by onLongClick.
			ImageView target = (ImageView)view;
			ImageView source = (ImageView)((SixCollageDragItem)event.getLocalState()).view;
			// The source's current drawable and both views go to swapDrawables, whose result is
			// cast to Uri and passed with both views to finishSwap.
			ImageSwapHelper.finishSwap(source, view,
					(Uri)ImageSwapHelper.swapDrawables(target, source, source.getDrawable(), view));
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returning true consumes the long press, so no click, and no editor, follows the drag.
	 */
	private final class SixCollageLongClickListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			// The ClipData carries only empty text; the dragged view travels as local state, which
			// reaches drag listeners in this activity only.
			view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view),
					new SixCollageDragItem(view), 0);
			return true;
		}
	}

	/**
	 * Carries the view a drag started from, so onDrag can read it as the swap source.
	 */
	class SixCollageDragItem {
		public View view;

		public SixCollageDragItem(View v) {
			view = v;
		}
	}

}
