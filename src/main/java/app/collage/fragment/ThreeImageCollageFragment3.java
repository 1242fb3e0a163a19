/*
 * Lays out three picked images in one collage and lets the user restyle, edit and rearrange them.
 * onCreateView builds one rounded background per slot, loads the first three picked Uris with
 * Picasso and tags each view with its Uri. A click stores the slot name and Uri in
 * CollageEditingActivity's static fields before opening ImageEditActivity, and onActivityResult
 * uses them to replace that slot's image and list entry. A long press starts a drag, and the drop
 * passes both views to ImageSwapHelper. The setters use views found in onCreateView, so it must
 * have run first.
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
 * Both listeners are implemented here, so one instance serves clicks and drops for all three
 * slots.
 */
public class ThreeImageCollageFragment3 extends Fragment implements
		View.OnClickListener, View.OnDragListener {

	/**
	 * Static and shared by every instance; after onCreateView it is the picker's own list, where
	 * index i at first holds the Uri for slot i+1.
	 */
	public static ArrayList<Uri> selectedImageUris = new ArrayList<>();

	public View rootView;

	public LinearLayout containerLayout;
	public ImageView backgroundView;
	public TouchImageView image1View, image2View, image3View;
	/**
	 * One drawable per slot, so applyCornerRadius can reshape all three; with outline clipping on,
	 * the radius also rounds each picture.
	 */
	public GradientDrawable background1, background2, background3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container adds the returned view itself.
		View v = inflater.inflate(R.layout.fragment_collage_3_12, container,
				false);
		this.rootView = v;
		// This refers to the picker's list object, so set() in onActivityResult changes that list
		// as well.
		selectedImageUris = ImagePickerActivity.selectedUris;

		// Each later background comes from colorAndCreateNext given the one before it, and the
		// last goes to applyColor, so all three pass through the helper with colorPrimary.
		background1 = new GradientDrawable();
		background1.setShape(GradientDrawable.RECTANGLE);
		background1.setCornerRadius(0.0f);
		background2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background1);
		background2.setShape(GradientDrawable.RECTANGLE);
		background2.setCornerRadius(0.0f);
		background3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, background2);
		background3.setShape(GradientDrawable.RECTANGLE);
		background3.setCornerRadius(0.0f);
		ImageSwapHelper.applyColor(this, R.color.colorPrimary, background3);
		this.containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
		this.backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);
		this.image1View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
		// Every slot gets the same wiring: long press to drag, click to edit, and this fragment as
		// drop target.
		this.image1View.setOnLongClickListener(new ThreeCollageLongClickListener());
		this.image1View.setOnClickListener(this);
		this.image1View.setOnDragListener(this);
		this.image1View.setBackground(background1);
		// setClipToOutline exists only from API 21, so older devices skip clipping the image to
		// its background's outline.
		if (Build.VERSION.SDK_INT >= 21)
			this.image1View.setClipToOutline(true);
		this.image2View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
		this.image2View
				.setOnLongClickListener(new ThreeCollageLongClickListener());
		this.image2View.setOnClickListener(this);
		this.image2View.setOnDragListener(this);
		this.image2View.setBackground(background2);
		if (Build.VERSION.SDK_INT >= 21)
			this.image2View.setClipToOutline(true);
		this.image3View = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
		this.image3View
				.setOnLongClickListener(new ThreeCollageLongClickListener());
		this.image3View.setOnClickListener(this);
		this.image3View.setOnDragListener(this);
		this.image3View.setBackground(background3);
		if (Build.VERSION.SDK_INT >= 21)
			this.image3View.setClipToOutline(true);

		// Each picked image is loaded into its slot; the helper loads into the view and hands back the loader for the next one.
		RequestCreator firstRequest = Picasso.with(getActivity()).load(new File(selectedImageUris.get(0).toString()));
		// Decoded at 700x700 pixels, with ic_add while loading and no_image on failure. get(0) to
		// get(2) need at least three picked Uris, and each File is built from the Uri's string
		// form.
		firstRequest.resize(700, 700);
		firstRequest.placeholder(R.drawable.ic_add);
		firstRequest.error(R.drawable.no_image);
		RequestCreator secondRequest = ImageSwapHelper.loadIntoAndContinue(firstRequest, image1View, null, this)
				.load(new File(selectedImageUris.get(1).toString()));
		secondRequest.resize(700, 700);
		secondRequest.placeholder(R.drawable.ic_add);
		secondRequest.error(R.drawable.no_image);
		RequestCreator thirdRequest = ImageSwapHelper.loadIntoAndContinue(secondRequest, image2View, null, this)
				.load(new File(selectedImageUris.get(2).toString()));
		thirdRequest.resize(700, 700);
		thirdRequest.placeholder(R.drawable.ic_add);
		thirdRequest.error(R.drawable.no_image);
		// The last slot loads directly because no further request follows it.
		thirdRequest.into(image3View, null);
		// Tags keep the Uri currently shown in each slot; onClick sends it to the editor, and
		// onActivityResult finds it in the list with indexOf.
		this.image1View.setTag(selectedImageUris.get(0));
		this.image2View.setTag(selectedImageUris.get(1));
		this.image3View.setTag(selectedImageUris.get(2));
		return this.rootView;
	}

	/**
	 * The int becomes the float corner radius of all three backgrounds at once, and 0 restores
	 * square corners.
	 */
	public void applyCornerRadius(int paramInt) {
		this.background1.setCornerRadius(paramInt);
		this.background2.setCornerRadius(paramInt);
		this.background3.setCornerRadius(paramInt);
	}

	/**
	 * placeholder is drawn as the backdrop image, and rgb goes straight to setBackgroundColor as a
	 * packed color int.
	 */
	public void setPlaceholder(int placeholder, int rgb) {
		backgroundView.setImageResource(placeholder);
		backgroundView.setBackgroundColor(rgb);
	}

	public void setImageMargins(int screenWidth) {
		LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1View.getLayoutParams();
		// Half the value goes on each side, so neighbouring images end up the full value apart: 12
		// gives 6 per side and a 12 gap, while an odd 9 gives 4 and 8. The casts need each image
		// inside a LinearLayout.
		int margin = screenWidth / 2;
		layoutParams1.setMargins(margin, margin, margin, margin);
		image1View.setLayoutParams(layoutParams1);
		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
		layoutParams2.setMargins(margin, margin, margin, margin);
		image2View.setLayoutParams(layoutParams2);
		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
		layoutParams3.setMargins(margin, margin, margin, margin);
		image3View.setLayoutParams(layoutParams3);
	}

	/**
	 * The outer container gets the same halving on all four sides; its parent must be a
	 * FrameLayout for the cast to pass.
	 */
	public void setContainerMargins(int screenWidth) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
		int margin = screenWidth / 2;
		layoutParams.setMargins(margin, margin, margin, margin);
		containerLayout.setLayoutParams(layoutParams);
	}

	/**
	 * The one value is both the rotation in degrees and, as an absolute value, the margin on every
	 * side, giving tilted corners room. For example, -8 turns each image -8 degrees and gives
	 * margins of 8.
	 */
	public void setImageRotation(int screenWidth) {
		int margin = Math.abs(screenWidth);
		LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1View.getLayoutParams();
		layoutParams1.setMargins(margin, margin, margin, margin);
		image1View.setLayoutParams(layoutParams1);
		image1View.setRotation(screenWidth);
		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2View.getLayoutParams();
		layoutParams2.setMargins(margin, margin, margin, margin);
		image2View.setLayoutParams(layoutParams2);
		image2View.setRotation(screenWidth);
		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3View.getLayoutParams();
		layoutParams3.setMargins(margin, margin, margin, margin);
		image3View.setLayoutParams(layoutParams3);
		image3View.setRotation(screenWidth);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a successful result for request code 20, the code onClick uses, is handled;
		// cancelled edits change nothing.
		if(resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 20:
					// isActive is a static flag outside this class, and while it is false the
					// result is ignored.
					if (CollageEditingActivity.isActive) {
						// The tag set in onClick picks the slot. indexOf returns the first equal
						// entry and must find the old Uri, because -1 would make set throw.
						if (CollageEditingActivity.currentCollageTag.equals("img1")) {
							selectedImageUris.set(selectedImageUris.indexOf(image1View.getTag()), CollageEditingActivity.imageUri);
							image1View.setImageURI(CollageEditingActivity.imageUri);
							this.image1View.setTag(CollageEditingActivity.imageUri);
							// Clearing the tag keeps a later result from landing on this slot
							// again.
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
		// Ids other than the three slots do nothing.
		switch (paramView.getId()) {
			case R.id.iv_Image1:
				// The slot name and current Uri go into CollageEditingActivity's static fields,
				// which onActivityResult reads back; request code 20 routes the result here.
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
		}
	}

	@Override
	public boolean onDrag(View view, DragEvent event) {
		// True is returned for every event, since a view that declines ACTION_DRAG_STARTED gets no
		// drop. Only ACTION_DROP does any work.
		int action = event.getAction();
		if(action == DragEvent.ACTION_DROP) {
			ImageView target = (ImageView)view;
			// target is the view itself, and the source is the view stored as local state by
			// onLongClick.
			ImageView source = (ImageView)((ThreeCollageDragItem)event.getLocalState()).view;
			// The source's drawable and both views go to swapDrawables, whose result is cast to
			// Uri and handed to finishSwap.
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
	 * Returning true consumes the long press, so no click and no editor follow the drag.
	 */
	private final class ThreeCollageLongClickListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			// The ClipData carries only empty text; the dragged view travels as local state, which
			// reaches drag listeners in this activity only.
			view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view),
					new ThreeCollageDragItem(view), 0);
			return true;
		}
	}

	/**
	 * Holds the view a drag started from, so onDrag can read it.
	 */
	class ThreeCollageDragItem {
		public View view;

		public ThreeCollageDragItem(View v) {
			view = v;
		}
	}
}
