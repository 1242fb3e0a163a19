/*
 * Lays out six picked images in one collage layout, where each slot is a TouchImageView that loads
 * its picture from the shared picked-image list and keeps its current Uri as the view's tag. Each
 * slot has its own GradientDrawable background, so the corner-radius setter changes all six
 * together. A tap records the slot name and Uri in CollageEditingActivity's static fields and
 * opens the image editor with request code 20; onActivityResult reads them back to update that
 * slot and its list entry. A long press starts a drag with a DragPayload, and a drop passes both
 * views to ImageSwapHelper for the swap. The margin and rotation setters act on all six slots at
 * once.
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

public class SixImageCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener
{
	public View rootView;
	public LinearLayout containerLayout;
	public ImageView background;

	public TouchImageView image1, image2, image3, image4, image5, image6;

	/**
	 * Static; onCreateView points it at ImagePickerActivity.selectedImageUris itself, not a copy,
	 * so replacing an entry here changes the picker's list.
	 */
	public static ArrayList<Uri> imageUris = new ArrayList<Uri>();

	/**
	 * One drawable per slot, so each view has its own background instance; setting a radius goes
	 * through all six.
	 */
	public GradientDrawable backgroundDrawable1, backgroundDrawable2, backgroundDrawable3, backgroundDrawable4, backgroundDrawable5, backgroundDrawable6;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_collage_6_4, container, false);

		// The list needs at least six entries, because the slots read indexes 0 to 5 below.
		imageUris = ImagePickerActivity.selectedImageUris;

		backgroundDrawable1 = new GradientDrawable();
		backgroundDrawable1.setShape(GradientDrawable.RECTANGLE);
		backgroundDrawable1.setCornerRadius(0);

		// The primary color resource and the previous drawable go to
		// ImageSwapHelper.colorAndCreateNext. Its result becomes the next slot's drawable and is
		// then set to a rectangle with zero radius.
		backgroundDrawable2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, backgroundDrawable1);
		backgroundDrawable2.setShape(GradientDrawable.RECTANGLE);
		backgroundDrawable2.setCornerRadius(0);

		backgroundDrawable3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, backgroundDrawable2);
		backgroundDrawable3.setShape(GradientDrawable.RECTANGLE);
		backgroundDrawable3.setCornerRadius(0);

		backgroundDrawable4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, backgroundDrawable3);
		backgroundDrawable4.setShape(GradientDrawable.RECTANGLE);
		backgroundDrawable4.setCornerRadius(0);

		backgroundDrawable5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, backgroundDrawable4);
		backgroundDrawable5.setShape(GradientDrawable.RECTANGLE);
		backgroundDrawable5.setCornerRadius(0);

		backgroundDrawable6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, backgroundDrawable5);
		backgroundDrawable6.setShape(GradientDrawable.RECTANGLE);
		backgroundDrawable6.setCornerRadius(0);

		// The sixth drawable has no successor, so it goes through applyColor, as the single-image
		// fragment's one drawable does.
		ImageSwapHelper.applyColor(this, R.color.colorPrimary, backgroundDrawable6);

		containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
		background = rootView.findViewById(R.id.iv_Background);

		image1 = rootView.findViewById(R.id.iv_Image1);
		image1.setOnLongClickListener(new ImageLongClickListener());
		image1.setOnClickListener(this);
		image1.setOnDragListener(this);
		image1.setBackground(backgroundDrawable1);

		// setClipToOutline exists from API 21; clipping to the background's outline makes the
		// corner radius also round the picture. The same check repeats for every slot.
		if (Build.VERSION.SDK_INT >= 21)
		{
			image1.setClipToOutline(true);
		}

		image2 = rootView.findViewById(R.id.iv_Image2);
		image2.setOnLongClickListener(new ImageLongClickListener());
		image2.setOnClickListener(this);
		image2.setOnDragListener(this);
		image2.setBackground(backgroundDrawable2);

		if (Build.VERSION.SDK_INT >= 21)
		{
			image2.setClipToOutline(true);
		}

		image3 = rootView.findViewById(R.id.iv_Image3);
		image3.setOnLongClickListener(new ImageLongClickListener());
		image3.setOnClickListener(this);
		image3.setOnDragListener(this);
		image3.setBackground(backgroundDrawable3);

		if (Build.VERSION.SDK_INT >= 21)
		{
			image3.setClipToOutline(true);
		}

		image4 = rootView.findViewById(R.id.iv_Image4);
		image4.setOnLongClickListener(new ImageLongClickListener());
		image4.setOnClickListener(this);
		image4.setOnDragListener(this);
		image4.setBackground(backgroundDrawable4);

		if (Build.VERSION.SDK_INT >= 21)
		{
			image4.setClipToOutline(true);
		}

		image5 = rootView.findViewById(R.id.iv_Image5);
		image5.setOnLongClickListener(new ImageLongClickListener());
		image5.setOnClickListener(this);
		image5.setOnDragListener(this);
		image5.setBackground(backgroundDrawable5);

		if (Build.VERSION.SDK_INT >= 21)
		{
			image5.setClipToOutline(true);
		}

		// image6 is the last slot; it gets backgroundDrawable6, the drawable passed to applyColor.
		image6 = rootView.findViewById(R.id.iv_Image6);
		image6.setOnLongClickListener(new ImageLongClickListener());
		image6.setOnClickListener(this);
		image6.setOnDragListener(this);
		image6.setBackground(backgroundDrawable6);

		if (Build.VERSION.SDK_INT >= 21)
		{
			image6.setClipToOutline(true);
		}

		// Load each picked image into its slot at 700x700
		RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
		// Each request loads a File built from the Uri's string form and scales it to 700 by 700.
		// It shows ic_add while loading and no_image if loading fails.
		request1.resize(700, 700);
		request1.placeholder(R.drawable.ic_add);
		request1.error(R.drawable.no_image);
		// Request n goes to ImageSwapHelper.loadInto with slot n, and the value it returns starts
		// request n+1; only the last request calls into directly, for image6.
		RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
		request2.resize(700, 700);
		request2.placeholder(R.drawable.ic_add);
		request2.error(R.drawable.no_image);
		RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
		request3.resize(700, 700);
		request3.placeholder(R.drawable.ic_add);
		request3.error(R.drawable.no_image);
		RequestCreator request4 = ImageSwapHelper.loadInto(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
		request4.resize(700, 700);
		request4.placeholder(R.drawable.ic_add);
		request4.error(R.drawable.no_image);
		RequestCreator request5 = ImageSwapHelper.loadInto(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
		request5.resize(700, 700);
		request5.placeholder(R.drawable.ic_add);
		request5.error(R.drawable.no_image);
		RequestCreator request6 = ImageSwapHelper.loadInto(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
		request6.resize(700, 700);
		request6.placeholder(R.drawable.ic_add);
		request6.error(R.drawable.no_image);
		// The null callback means nothing runs when the load finishes.
		request6.into(image6, null);

		// Tags are set after the loads start; they hold each slot's Uri for onClick and
		// onActivityResult.
		image1.setTag(imageUris.get(0));
		image2.setTag(imageUris.get(1));
		image3.setTag(imageUris.get(2));
		image4.setTag(imageUris.get(3));
		image5.setTag(imageUris.get(4));
		image6.setTag(imageUris.get(5));

		return rootView;
	}

	/**
	 * The radius is in pixels, as GradientDrawable.setCornerRadius takes it; 0 gives square
	 * corners.
	 */
	public void applyCornerRadius(int cornerRadius) {
		backgroundDrawable1.setCornerRadius(cornerRadius);
		backgroundDrawable2.setCornerRadius(cornerRadius);
		backgroundDrawable3.setCornerRadius(cornerRadius);
		backgroundDrawable4.setCornerRadius(cornerRadius);
		backgroundDrawable5.setCornerRadius(cornerRadius);
		backgroundDrawable6.setCornerRadius(cornerRadius);
	}

	/**
	 * colorId is used by setBackgroundColor as a packed color value, not looked up as a resource;
	 * resId is the drawable resource drawn over that color.
	 */
	public void setBackgroundImage(int resId, int colorId) {
		background.setImageResource(resId);
		background.setBackgroundColor(colorId);
	}

	/**
	 * Each side of every slot gets half of spaceMargins by integer division, so two neighbouring
	 * slots end up about spaceMargins apart. For example, 10 gives 5 per side and a 10 gap, while
	 * 7 gives 3 per side and a 6 gap.
	 */
	public void setImageMargins(int spaceMargins) {
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
		lp1.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		image1.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
		lp2.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		image2.setLayoutParams(lp2);
		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
		lp3.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		image3.setLayoutParams(lp3);
		LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
		lp4.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		image4.setLayoutParams(lp4);
		LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
		lp5.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		image5.setLayoutParams(lp5);
		LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
		lp6.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
		image6.setLayoutParams(lp6);
	}

	/**
	 * This is also half the value per side. With equal values for both setters, 10 gives 5 around
	 * the container plus 5 around the outer slots, so the outer border matches the 10 gap between
	 * slots.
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
		// Doubled first because setImageMargins halves it: an angle of -8 gives 16, then 8 per
		// side.
		setImageMargins(2 * Math.abs(rotationAngle));
		image1.setRotation(rotationAngle);
		image2.setRotation(rotationAngle);
		image3.setRotation(rotationAngle);
		image4.setRotation(rotationAngle);
		image5.setRotation(rotationAngle);
		image6.setRotation(rotationAngle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				case 20:

					// "imgN" selects slot N; the imageUris index is that of the slot's picture.
					if (CollageEditingActivity.isActive)
					{
						if (CollageEditingActivity.currentCollageTag.equals("img1"))
						{
							// indexOf finds the list position of the slot's old Uri, which must
							// still be in the list. The view then shows the edited file, and its
							// tag is updated so the next edit or swap starts from it.
							imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
							image1.setImageURI(CollageEditingActivity.imageUri);
							image1.setTag(CollageEditingActivity.imageUri);
							// Clearing the tag means a later result with no new tap matches no
							// slot.
							CollageEditingActivity.currentCollageTag = "";

						}
						else if (CollageEditingActivity.currentCollageTag.equals("img2"))
						{
							imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
							image2.setImageURI(CollageEditingActivity.imageUri);
							image2.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}

						else if (CollageEditingActivity.currentCollageTag.equals("img3"))
						{
							imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
							image3.setImageURI(CollageEditingActivity.imageUri);
							image3.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img4"))
						{
							imageUris.set(imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
							image4.setImageURI(CollageEditingActivity.imageUri);
							image4.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img5"))
						{
							imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
							image5.setImageURI(CollageEditingActivity.imageUri);
							image5.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						else if (CollageEditingActivity.currentCollageTag.equals("img6"))
						{
							imageUris.set(imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
							image6.setImageURI(CollageEditingActivity.imageUri);
							image6.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						// Reset whether or not a slot matched, so results arriving while isActive
						// is false change nothing.
						CollageEditingActivity.isActive = false;
					}


					break;
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		// Every slot takes the same steps with its own tag; the static fields must be set before
		// startActivityForResult, since the result handler reads them back.
		switch (view.getId())
		{
			case R.id.iv_Image1:
				CollageEditingActivity.currentCollageTag = "img1";
				CollageEditingActivity.imageUri = (Uri) image1.getTag();
				// Request code 20 is the one case onActivityResult handles.
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				break;

			case R.id.iv_Image2:
				CollageEditingActivity.currentCollageTag = "img2";
				CollageEditingActivity.imageUri = (Uri) image2.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				break;

			case R.id.iv_Image3:
				CollageEditingActivity.currentCollageTag = "img3";
				CollageEditingActivity.imageUri = (Uri) image3.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				break;

			case R.id.iv_Image4:
				CollageEditingActivity.currentCollageTag = "img4";
				CollageEditingActivity.imageUri = (Uri) image4.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				break;

			case R.id.iv_Image5:
				CollageEditingActivity.currentCollageTag = "img5";
				CollageEditingActivity.imageUri = (Uri) image5.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				break;

			case R.id.iv_Image6:
				CollageEditingActivity.currentCollageTag = "img6";
				CollageEditingActivity.imageUri = (Uri) image6.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				break;
		}
	}

	@Override
	public boolean onDrag(View dragView, DragEvent dragEvent)
	{
		// Only the drop does work; other drag events fall through to the true return.
		if (dragEvent.getAction() == DragEvent.ACTION_DROP)
		{
			ImageView targetImageView = (ImageView) dragView;

			// The local state is the DragPayload built in ImageLongClickListener, whose view is
			// the slot the drag started from.
			DragPayload payload = (DragPayload) dragEvent.getLocalState();

			ImageView sourceImageView = (ImageView) payload.view;

			// Swap the dragged image with the one it was dropped on
			ImageSwapHelper.completeSwap(sourceImageView, dragView, (Uri) ImageSwapHelper.swapImages(targetImageView, sourceImageView, sourceImageView.getDrawable(), dragView));
		}

		// Returning true to ACTION_DRAG_STARTED is what lets this view receive later events,
		// including the drop.
		return true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	private final class ImageLongClickListener implements View.OnLongClickListener
	{

		@Override
		public boolean onLongClick(View view)
		{
			// There is one listener per slot; the drag shadow is drawn from the pressed view, and
			// the payload carries that view to onDrag.
			view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
			return true;
		}
	}

	/**
	 * Holds the view a drag started from, so onDrag can find the source while the drop event's own
	 * view is the target.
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
