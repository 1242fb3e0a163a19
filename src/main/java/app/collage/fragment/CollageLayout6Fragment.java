/*
 * Shows six picked photos as tiles of a collage and lets the user restyle, rearrange and edit
 * them. onCreateView must run first: it points the shared URI list at the picker's list, builds
 * one GradientDrawable per tile, wires each tile for tap, long-press and drop, queues the Picasso
 * loads and stores each tile's Uri in its view tag. The setters then change those drawables and
 * views. A tap records the tile in CollageEditingActivity's static fields and opens
 * ImageEditActivity, onActivityResult reads them back to replace that tile's picture, and a
 * long-press drag swaps two tiles through DragPayload.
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

/**
 * Listens for taps and drops on its own six tiles; the listeners are registered in onCreateView,
 * so nothing reacts before that has run.
 */
public class CollageLayout6Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so one list is shared by every instance of this fragment; onCreateView replaces it
     * with the picker's own list object, so the set call in onActivityResult also changes the
     * picker's selection. Entries 0 to 5 belong to image1 to image6 when the view is built.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * One background per tile, handed to that tile in onCreateView; a later change to a drawable's
     * corner radius reshapes its tile without setting the background again.
     */
    public GradientDrawable tileBackground1, tileBackground2, tileBackground3, tileBackground4, tileBackground5, tileBackground6;

    /**
     * Each tile's view tag holds the Uri of the picture it shows; onClick passes it to the editor
     * and onActivityResult looks it up in imageUris.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;

    public View rootView;
    public LinearLayout frameContainer;
    public ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_7, container, false);

        // Only the reference is copied, so both names see the same list; it needs at least six
        // entries, since get(5) below throws IndexOutOfBoundsException on a shorter list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The first background is built here; each following one comes from the helper, which is
        // given the colour resource and the previous drawable, and then gets the same rectangle
        // shape and zero radius.
        tileBackground1 = new GradientDrawable();
        tileBackground1.setShape(GradientDrawable.RECTANGLE);
        tileBackground1.setCornerRadius(0f);
        tileBackground2 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, tileBackground1);
        tileBackground2.setShape(GradientDrawable.RECTANGLE);
        tileBackground2.setCornerRadius(0f);
        tileBackground3 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, tileBackground2);
        tileBackground3.setShape(GradientDrawable.RECTANGLE);
        tileBackground3.setCornerRadius(0f);
        tileBackground4 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, tileBackground3);
        tileBackground4.setShape(GradientDrawable.RECTANGLE);
        tileBackground4.setCornerRadius(0f);
        tileBackground5 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, tileBackground4);
        tileBackground5.setShape(GradientDrawable.RECTANGLE);
        tileBackground5.setCornerRadius(0f);
        tileBackground6 = ImageSwapHelper.colorAndCreateNext(this, R.color.colorPrimary, tileBackground5);
        tileBackground6.setShape(GradientDrawable.RECTANGLE);
        tileBackground6.setCornerRadius(0f);
        // The last background goes to the helper with the same colour resource on its own, as no
        // further drawable follows it.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, tileBackground6);

        frameContainer = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new CollageLayout6Fragment.DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(tileBackground1);
        // From API 21 clipToOutline cuts the picture to the view's outline, which by default
        // follows the background drawable, so a corner radius set later rounds the photo too;
        // older versions round only the background.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new CollageLayout6Fragment.DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(tileBackground2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new CollageLayout6Fragment.DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(tileBackground3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new CollageLayout6Fragment.DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(tileBackground4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new CollageLayout6Fragment.DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(tileBackground5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new CollageLayout6Fragment.DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(tileBackground6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        // Load each picked image into its tile at 700x700, with placeholder and error images
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The Uri's string form is taken as a file path, and resize makes Picasso decode each
        // picture to exactly 700x700 pixels.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The helper gets the finished request for the previous tile together with that tile, and
        // its result starts the next request from the next list entry; the chain passes image1 to
        // image5 this way.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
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
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // request6 ends with a direct into call since no request follows it.
        request6.into(image6, null);

        // Picasso loads run in the background, so the tags hold the picked Uris before any picture
        // has appeared.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * The int radius is widened to float and read as pixels; each tile repaints with it because
     * its background drawable is live, and zero gives square corners again.
     */
    public void applyCornerRadius(int cornerRadius) {
        tileBackground1.setCornerRadius(cornerRadius);
        tileBackground2.setCornerRadius(cornerRadius);
        tileBackground3.setCornerRadius(cornerRadius);
        tileBackground4.setCornerRadius(cornerRadius);
        tileBackground5.setCornerRadius(cornerRadius);
        tileBackground6.setCornerRadius(cornerRadius);
    }

    /**
     * resId is a drawable resource id; colorId goes to setBackgroundColor, which reads it as an
     * ARGB colour value that shows through any transparent parts of the image.
     */
    public void setBackgroundImage(int resId, int colorId) {
        background.setImageResource(resId);
        background.setBackgroundColor(colorId);
    }

    /**
     * Half the value goes on each side, so neighbouring tiles end up a full spaceMargins apart: 10
     * gives 5 per side and a gap of 10, while 7 rounds down to 3 per side and a gap of 6. The
     * casts need every tile's parent to be a LinearLayout.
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
     * Same halving as for the tiles, so 10 leaves 5 pixels on every side of the container; the
     * cast needs its parent to be a FrameLayout.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frameContainer.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        frameContainer.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // The angle's size is doubled first so the halving in setImageMargins gives it back: -7
        // becomes 14, then 7 pixels per side. These margins replace any earlier setImageMargins
        // value, and 0 clears both tilt and margin.
        setImageMargins(2 * Math.abs(rotationAngle));
        // Positive angles turn clockwise about each tile's pivot; the same angle goes to all six
        // tiles.
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }

    /**
     * Request code 20 is the one onClick uses for ImageEditActivity; another code, a result other
     * than RESULT_OK, or isActive being false leaves everything as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TouchImageView touchImageView;
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    if (CollageEditingActivity.isActive) {
                        touchImageView = null;
                        // The tag picks the tile: "img1" maps to image1, up to "img6" mapping to
                        // image6. The list index is that of the tile's picture. An unrecognised tag
                        // updates nothing but still clears isActive.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            touchImageView = image1;
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            touchImageView = image2;
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            touchImageView = image3;
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            touchImageView = image4;
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            touchImageView = image5;
                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            touchImageView = image6;
                        }
                        if (touchImageView != null) {
                            // indexOf compares Uris by equality and takes the first match, so if
                            // two tiles show the same Uri the first slot is replaced; the tag must
                            // still be in the list, since -1 would make set throw.
                            imageUris.set(imageUris.indexOf(touchImageView.getTag()), CollageEditingActivity.imageUri);
                            // The edited picture is set straight from its Uri, without the 700x700
                            // Picasso resize used at start.
                            touchImageView.setImageURI(CollageEditingActivity.imageUri);
                            touchImageView.setTag(CollageEditingActivity.imageUri);
                            // Clearing the tag means a later result without a new tap matches no
                            // tile.
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // isActive is reset whether or not a tile matched, so a second result
                        // needs a new editing round to set it again.
                        CollageEditingActivity.isActive = false;
                    }
                    return;
                }
                return;
            default:
        }
    }

    /**
     * Local state of a drag, carrying the tile the drag started from so the drop handler can reach
     * its image.
     */
    class DragPayload {
        public View view;

        public DragPayload(View v) {
            view = v;
        }
    }

    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the dragged tile travels as local state, which only
            // reaches views in the activity that began the drag.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragPayload(v), 0);
            // Returning true consumes the long-press, so the tap handler does not also open the
            // editor when the finger lifts.
            return true;
        }
    }

    /**
     * A tile tap stores which tile it was and its current Uri in CollageEditingActivity's static
     * fields, then starts the editor with request code 20; onActivityResult reads both back. Views
     * with other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.iv_Image1) {
            CollageEditingActivity.currentCollageTag = "img1";
            CollageEditingActivity.imageUri = (Uri) image1.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        } else if (v.getId() == R.id.iv_Image2) {
            CollageEditingActivity.currentCollageTag = "img2";
            CollageEditingActivity.imageUri = (Uri) image2.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        } else if (v.getId() == R.id.iv_Image3) {
            CollageEditingActivity.currentCollageTag = "img3";
            CollageEditingActivity.imageUri = (Uri) image3.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        } else if (v.getId() == R.id.iv_Image4) {
            CollageEditingActivity.currentCollageTag = "img4";
            CollageEditingActivity.imageUri = (Uri) image4.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        } else if (v.getId() == R.id.iv_Image5) {
            CollageEditingActivity.currentCollageTag = "img5";
            CollageEditingActivity.imageUri = (Uri) image5.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        } else if (v.getId() == R.id.iv_Image6) {
            CollageEditingActivity.currentCollageTag = "img6";
            CollageEditingActivity.imageUri = (Uri) image6.getTag();
            intent = new Intent(getActivity(), ImageEditActivity.class);
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent e) {
        // true is returned below for every event, including ACTION_DRAG_STARTED, which is what
        // lets each tile go on to receive the drop; only the drop itself does work.
        switch (e.getAction()) {
            case DragEvent.ACTION_DROP: {
                // The dragged tile's image and the drop target's image are exchanged
                ImageView recipientImage = (ImageView) view;
                // The cast assumes the drag came from DragStarter; other local state would fail
                // the cast or be null.
                ImageView donatorImage = (ImageView) ((CollageLayout6Fragment.DragPayload) e.getLocalState()).view;
                Drawable donatorDrawable = donatorImage.getDrawable();
                // The helper is handed both views and the donor's current drawable, and the Uri it
                // returns goes with the donor and target to the tag helper. imageUris is not
                // reordered here; onActivityResult finds entries by value, so a swapped tile still
                // finds its own.
                Uri uri = (Uri) ImageSwapHelper.swapDrawables(recipientImage, donatorImage, donatorDrawable, view);
                ImageSwapHelper.swapTags(donatorImage, view, uri);
            }
        }

        return true;
    }

    /**
     * Only defers to the base class; nothing is reloaded when the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
