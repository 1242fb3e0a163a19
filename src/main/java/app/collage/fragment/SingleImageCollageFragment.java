/*
 * Shows one picked image in a one-slot collage layout, loading it from the shared picked-image
 * list and keeping that Uri as the view's tag. A tap stores the slot name and Uri in
 * CollageEditingActivity's static fields and opens the image editor with request code 20.
 * onActivityResult reads the same fields back to put the edited Uri into the slot and the list. A
 * long press starts a drag carrying a DragPayload, and a drop hands the source and target views to
 * ImageSwapHelper. The setters let the host change corner radius, background, spacing and tilt
 * after onCreateView has run.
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

public class SingleImageCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener
{
	public View rootView;

	public TouchImageView image1;

	public static ArrayList<Uri> imageUris = new ArrayList<Uri>();

	public ImageView background;
	public LinearLayout container;

	public GradientDrawable borderDrawable;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_collage_1_4, container, false);

		// Points at the picker's list itself rather than a copy, so replacing an entry here
		// changes that list too; index 0 must exist or get(0) below throws.
		imageUris = ImagePickerActivity.selectedImageUris;

		borderDrawable = new GradientDrawable();
		borderDrawable.setShape(GradientDrawable.RECTANGLE);
		borderDrawable.setCornerRadius(0);

		ImageSwapHelper.applyColor(this, R.color.colorPrimary, borderDrawable);

		this.container = rootView.findViewById(R.id.fl_Container_Fragment);
		this.background = rootView.findViewById(R.id.iv_Background);

		image1 = rootView.findViewById(R.id.iv_Image1);
		image1.setOnLongClickListener(new ImageLongClickListener());
		image1.setOnClickListener(this);
		image1.setOnDragListener(this);
		image1.setBackground(borderDrawable);

		// setClipToOutline exists from API 21; it clips the image to its background drawable's
		// outline, so the corner radius also rounds the picture.
		if (Build.VERSION.SDK_INT >= 21)
		{
			image1.setClipToOutline(true);
		}

		// Load the picked image at 700x700
		RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
		request.resize(700, 700);
		request.placeholder(R.drawable.ic_add);
		request.error(R.drawable.no_image);
		request.into(image1, null);

		// The tag holds the slot's current Uri; onClick passes it to the editor and
		// onActivityResult uses it to find the list entry to replace.
		image1.setTag(imageUris.get(0));

		return rootView;
	}

	public void applyCornerRadius(int radius) { borderDrawable.setCornerRadius(radius); }

	public void setPlaceholder(int placeholderId, int color)
	{
		background.setImageResource(placeholderId);
		background.setBackgroundColor(color);
	}

	/**
	 * Each side gets half of margin by integer division, so 9 gives 4 per side.
	 */
	public void setImageMargin(int margin)
	{
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) image1.getLayoutParams();
		p.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		image1.setLayoutParams(p);
	}

	public void setContainerMargin(int margin)
	{
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) container.getLayoutParams();
		p.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		container.setLayoutParams(p);
	}

	/**
	 * The margin on each side equals the tilt's size, so -12 degrees gives 12 per side along with
	 * a -12 rotation.
	 */
	public void setImageMarginAndRotation(int rotation)
	{
		int margin = Math.abs(rotation);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) image1.getLayoutParams();
		p.setMargins(margin, margin, margin, margin);
		image1.setLayoutParams(p);
		image1.setRotation(rotation);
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

					if (CollageEditingActivity.isActive)
					{
						if (CollageEditingActivity.currentCollageTag.equals("img1"))
						{
							// The old Uri must still be in imageUris for indexOf to find its
							// position.
							imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
							image1.setImageURI(CollageEditingActivity.imageUri);
							image1.setTag(CollageEditingActivity.imageUri);
							CollageEditingActivity.currentCollageTag = "";
						}
						// Cleared even when the tag names no slot here, so a later result does
						// nothing until isActive is set again.
						CollageEditingActivity.isActive = false;
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_Image1:
				CollageEditingActivity.currentCollageTag = "img1";
				CollageEditingActivity.imageUri = (Uri) image1.getTag();
				startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
				break;
		}
	}

	@Override
	public boolean onDrag(View dragView, DragEvent dragEvent)
	{
		if (dragEvent.getAction() == DragEvent.ACTION_DROP)
		{
			ImageView targetImageView = (ImageView) dragView;

			DragPayload payload = (DragPayload) dragEvent.getLocalState();

			ImageView sourceImageView = (ImageView) payload.view;

			// Swap the dragged image with the one it was dropped on
			ImageSwapHelper.completeSwap(sourceImageView, dragView, (Uri) ImageSwapHelper.swapImages(targetImageView, sourceImageView, sourceImageView.getDrawable(), dragView));
		}

		// Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
		// the drop.
		return true;
	}

	@Override
	public void onResume() { super.onResume(); }

	private final class ImageLongClickListener implements View.OnLongClickListener
	{
		@Override
		public boolean onLongClick(View view)
		{
			// The payload is the drag's local state, which onDrag reads back to find the source
			// view; the clip data is empty.
			view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
			return true;
		}
	}

	class DragPayload
	{
		public View view;

		public DragPayload(View view)
		{
			this.view = view;
		}
	}
}
