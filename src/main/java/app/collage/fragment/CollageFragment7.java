/*
 * Shows a seven-tile photo collage whose tiles can be restyled, edited one at a time or swapped by
 * dragging. onCreateView must run first: it takes the picked Uri list shared with
 * ImagePickerActivity, gives each tile a GradientDrawable background, click, long-click and drag
 * listeners, queues a Picasso load for the first seven Uris and keeps each tile's current Uri in
 * its view tag. The public setters then change those borders and layout params in place. A tap
 * passes the tile and its Uri through static fields of CollageEditingActivity to
 * ImageEditActivity, and onActivityResult reads them back; a drop is handed to ImageSwapHelper.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class CollageFragment7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;
    public ImageView backgroundImage;
    public LinearLayout container;
    /**
     * Assigned in onCreateView to the same list object as ImagePickerActivity.selectedUris, so the
     * replacements made in onActivityResult also change that list; being static, it is shared by
     * every instance of this fragment.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    
    /**
     * Used as the tiles' backgrounds and kept as fields so setBorderRadius can round all seven
     * later without looking them up again.
     */
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4, borderDrawable5, borderDrawable6, borderDrawable7;
    

    /**
     * Carries the view being dragged as the drag's local state, which onDrag reads back on drop to
     * learn the source tile; local state is only visible inside this app's process.
     */
    class DragItem {
        public View view = null;

        public DragItem(View view1) {
            this.view = view1;
        }
    }

    /**
     * One instance is attached per tile as its long-click listener, turning a long press into a
     * drag of that tile.
     */
    private final class DragStarter implements View.OnLongClickListener {
        private DragStarter() {
        }

        @Override
        public boolean onLongClick(View v) {
            // The ClipData is empty because the real payload, the source view, travels in the
            // DragItem local state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragItem(v), 0);
            // Returning true consumes the long press, so the tile's click listener does not also
            // fire and open the editor.
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the seven tile ids, the container and the background view looked
        // up below, or the calls on the returned views fail with a NullPointerException.
        rootView = inflater.inflate(R.layout.fragment_collage_7_8, container, false);
        // Later reads of indices 0 through 6 require this list to hold at least seven Uris,
        // otherwise get throws IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedUris;

        borderDrawable1 = new GradientDrawable();
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0);

        // Each later border comes from the helper given the fragment, the primary color resource
        // and the previous border; its shape and radius are then reset here so all seven start as
        // square-cornered rectangles.
        borderDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0);

        borderDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0);

        borderDrawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0);

        borderDrawable5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable4);
        borderDrawable5.setShape(GradientDrawable.RECTANGLE);
        borderDrawable5.setCornerRadius(0);

        borderDrawable6 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable5);
        borderDrawable6.setShape(GradientDrawable.RECTANGLE);
        borderDrawable6.setCornerRadius(0);

        borderDrawable7 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, borderDrawable6);
        borderDrawable7.setShape(GradientDrawable.RECTANGLE);
        borderDrawable7.setCornerRadius(0);

        // borderDrawable7 has no successor, so it gets only the color call, not the create call.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, borderDrawable7);

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(borderDrawable1);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, clipping to the outline makes the photo itself follow the
            // background's rounded corners; on older versions only the background shape is rounded
            // by setBorderRadius.
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(borderDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(borderDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(borderDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(borderDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(borderDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(borderDrawable7);
        if (Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }

        // Each load uses the Uri's string form directly as a file path, is resized to 700 by 700
        // pixels, shows ic_add while loading and no_image on failure.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper receives each finished request with its tile and returns the object the next
        // load is built from, so the seven requests form a chain ending with the plain into call
        // for image7.
        RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1, null, this).load(new File(photoUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2, null, this).load(new File(photoUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadInto(request3, image3, null, this).load(new File(photoUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.loadInto(request4, image4, null, this).load(new File(photoUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.loadInto(request5, image5, null, this).load(new File(photoUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.loadInto(request6, image6, null, this).load(new File(photoUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        // The null argument means no callback is told when this last load succeeds or fails.
        request7.into(image7, null);

        // The tag is the tile's record of which Uri it shows; onClick reads it and
        // onActivityResult uses it to find the tile's position in photoUris.
        image1.setTag(photoUris.get(0));
        image2.setTag(photoUris.get(1));
        image3.setTag(photoUris.get(2));
        image4.setTag(photoUris.get(3));
        image5.setTag(photoUris.get(4));
        image6.setTag(photoUris.get(5));
        image7.setTag(photoUris.get(6));
        return rootView;
    }

    /* Setting Border Radius */
    public void setBorderRadius(int radius) {
        borderDrawable1.setCornerRadius(radius);
        borderDrawable2.setCornerRadius(radius);
        borderDrawable3.setCornerRadius(radius);
        borderDrawable4.setCornerRadius(radius);
        borderDrawable5.setCornerRadius(radius);
        borderDrawable6.setCornerRadius(radius);
        borderDrawable7.setCornerRadius(radius);

    }

    /**
     * Sets both the image and the color of the view behind the tiles, so the color shows wherever
     * the image is transparent or does not cover the view.
     */
    public void setBackgroundImage(int img, int color) {
        backgroundImage.setImageResource(img);
        backgroundImage.setBackgroundColor(color);
    }

    public void setImageMargins(int spacing) {
        // Integer halving: a spacing of 9 gives 4 on each side, so neighbouring tiles end up 8
        // apart, since their margins add up.
        int spaces = spacing / 2;

        // The cast requires each tile's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams1.setMargins(spaces, spaces, spaces, spaces);
        image1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams2.setMargins(spaces, spaces, spaces, spaces);
        image2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams3.setMargins(spaces, spaces, spaces, spaces);
        image3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams4.setMargins(spaces, spaces, spaces, spaces);
        image4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams5.setMargins(spaces, spaces, spaces, spaces);
        image5.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        layoutParams6.setMargins(spaces, spaces, spaces, spaces);
        image6.setLayoutParams(layoutParams6);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        layoutParams7.setMargins(spaces, spaces, spaces, spaces);
        image7.setLayoutParams(layoutParams7);
    }

    public void setContainerMargins(int spacing) {
        // Halved the same way as the tile margins, for example 10 becomes 5 on every side of the
        // container, so the outer gap matches half of an inner gap.
        int spaces = spacing / 2;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(spaces, spaces, spaces, spaces);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Margins become the absolute rotation, for example -15 gives 15 pixels on every side and a
     * rotation of -15 degrees, leaving room for the tilted corners. This overwrites whatever
     * setImageMargins set, and the reverse holds too.
     */
    public void setImageRotation(int Rotation) {
        int space = Math.abs(Rotation);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams1.setMargins(space, space, space, space);
        image1.setLayoutParams(layoutParams1);
        image1.setRotation(Rotation);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams2.setMargins(space, space, space, space);
        image2.setLayoutParams(layoutParams2);
        image2.setRotation(Rotation);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams3.setMargins(space, space, space, space);
        image3.setLayoutParams(layoutParams3);
        image3.setRotation(Rotation);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams4.setMargins(space, space, space, space);
        image4.setLayoutParams(layoutParams4);
        image4.setRotation(Rotation);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams5.setMargins(space, space, space, space);
        image5.setLayoutParams(layoutParams5);
        image5.setRotation(Rotation);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) image6.getLayoutParams();
        layoutParams6.setMargins(space, space, space, space);
        image6.setLayoutParams(layoutParams6);
        image6.setRotation(Rotation);

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) image7.getLayoutParams();
        layoutParams7.setMargins(space, space, space, space);
        image7.setLayoutParams(layoutParams7);
        image7.setRotation(Rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled editor, leaves the tiles and the
        // list untouched and keeps isActive as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 20 matches the request code used by every tile in onClick.
            case 20:
                if (CollageEditingActivity.isActive) {
                    // The tag string set in onClick picks which tile gets the edited image; with
                    // "img3", say, the Uri at image3's index in photoUris is replaced and image3
                    // shows and tags the new Uri.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf finds the tile's old Uri in the list; if that Uri is no longer
                        // there, indexOf returns -1 and set throws IndexOutOfBoundsException.
                        photoUris.set(photoUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the tag stops a later result from being applied to this tile
                        // again.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        photoUris.set(photoUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        photoUris.set(photoUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        photoUris.set(photoUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        photoUris.set(photoUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                        photoUris.set(photoUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                        photoUris.set(photoUris.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                        image7.setImageURI(CollageEditingActivity.imageUri);
                        image7.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                }
                // Reset whether or not a tile matched, so every result with request code 20 clears
                // the flag.
                CollageEditingActivity.isActive = false;
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // Nothing is put into the Intent; the tile name and its current Uri reach the editor and
        // the result handler only through CollageEditingActivity's static fields set just before
        // each start.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = ((Uri) image1.getTag());
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = ((Uri) image2.getTag());
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = ((Uri) image3.getTag());
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = ((Uri) image4.getTag());
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = ((Uri) image5.getTag());
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = ((Uri) image6.getTag());
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = ((Uri) image7.getTag());
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                return;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every event returns true, which keeps the tile receiving later events of the drag after
        // ACTION_DRAG_STARTED; only the drop does any work.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // v is the tile the finger was released over and the local state holds the tile the
            // drag began from, as set by DragStarter.
            ImageView view = (ImageView) v;
            ImageView view2 = (ImageView) ((DragItem) event.getLocalState()).view;

            Drawable tmpDrawable = view2.getDrawable();

            // The source drawable is captured before the exchange, and the Uri the helper returns
            // is passed to finishSwap together with both tiles.
            Uri tmpUri = (Uri) ImageSwapHelper.exchangeImage(view, view2, tmpDrawable, v);

            ImageSwapHelper.finishSwap(view2, v, tmpUri);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
