/*
 * Shows a four-tile collage. It reads the picked Uris from the picker's shared list, loads the
 * first four into the tiles through Picasso at 700x700, and keeps each tile's current Uri in its
 * view tag. Tapping a tile stores that tile's name and Uri in static fields of the editing
 * activity and opens the edit screen. onActivityResult reads those same statics to put the edited
 * Uri into both the tile and the shared list. Long-pressing a tile starts a drag whose local state
 * carries the source view, and dropping it on a tile hands both views to the swap helper. The
 * public setters restyle the views and drawables that onCreateView creates, so they can only run
 * after it.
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

public class MultiImageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance shares one reference. onCreateView points it at the picker's list,
     * so slot replacements in onActivityResult change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public LinearLayout containerLayout;
    public ImageView backgroundView;

    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;

    public View rootView;

    /**
     * One background per tile, kept as fields so setCornerRadius can change all four later; each
     * starts as a square-cornered rectangle.
     */
    public GradientDrawable frameDrawable1;
    public GradientDrawable frameDrawable2;
    public GradientDrawable frameDrawable3;
    public GradientDrawable frameDrawable4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold the container, background and four tile ids looked up below; a
        // missing id gives null and the calls made on that view would throw.
        rootView = inflater.inflate(R.layout.fragment_collage_4_21, container, false);

        //collage Url
        imageUris = ImagePickerActivity.imageUris;

        //ShapePainter
        frameDrawable1 = new GradientDrawable();
        frameDrawable1.setShape(GradientDrawable.RECTANGLE);
        frameDrawable1.setCornerRadius(0);
        // Each following drawable is the value the helper returns when given this fragment, the
        // color resource and the previous drawable, so the four are built in order from
        // frameDrawable1.
        frameDrawable2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, frameDrawable1);
        frameDrawable2.setShape(GradientDrawable.RECTANGLE);
        frameDrawable2.setCornerRadius(0);
        frameDrawable3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, frameDrawable2);
        frameDrawable3.setShape(GradientDrawable.RECTANGLE);
        frameDrawable3.setCornerRadius(0);
        frameDrawable4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, frameDrawable3);
        frameDrawable4.setShape(GradientDrawable.RECTANGLE);
        frameDrawable4.setCornerRadius(0);
        // The last drawable goes through applyColor alone, since no fifth one is created.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, frameDrawable4);

        //Containing Layout
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        //Background
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        //CollageImage1
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each tile gets its own DragStarter for long presses, while this fragment handles clicks
        // and drops for all of them.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(frameDrawable1);
        // Outline clipping exists from API 21. With it, the tile's content is clipped to its
        // background's outline, so a corner radius set later also rounds the picture; on older
        // versions only the background shape changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        //CollageImage2
        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(frameDrawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        //CollageImage3
        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(frameDrawable3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        //CollageImage4
        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(frameDrawable4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        //Load the picked images into the views, one after another
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Needs imageUris to hold at least four entries, or get(0) to get(3) throw
        // IndexOutOfBoundsException. Each Uri's string form is used as a file path, and each
        // request decodes at 700x700, shows ic_add while loading and no_image on failure.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // loadIntoView receives the finished request and image1, and its return value starts the
        // load for the second Uri. The tiles are therefore wired in order 1 to 4, and each request
        // is configured only after the previous one has been handed over.
        RequestCreator request2 = ImageSwapHelper.loadIntoView(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadIntoView(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.loadIntoView(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // The last request goes straight into image4 with no callback.
        request4.into(image4, null);

        // Tags hold each tile's current Uri. onClick reads them and onActivityResult looks them up
        // in imageUris, so they must stay equal to entries of that list.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * Changes the four background drawables in place, in pixels as GradientDrawable takes them.
     * With outline clipping on API 21 and later, the tiles' content follows the new radius.
     */
    public void setCornerRadius(int cornerRadius) {
        frameDrawable1.setCornerRadius(cornerRadius);
        frameDrawable2.setCornerRadius(cornerRadius);
        frameDrawable3.setCornerRadius(cornerRadius);
        frameDrawable4.setCornerRadius(cornerRadius);
    }

    /**
     * Draws the given image resource in the background view, and passes the second value straight
     * to setBackgroundColor, which fills behind that image.
     */
    public void setBackgroundImage(int imageId, int colorId) {
        backgroundView.setImageResource(imageId);
        backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Gives every tile margin/2 on each side, so two neighbouring tiles end up margin apart.
     * Integer division drops odd remainders: 5 gives 2 per side and a 4 px gap. The cast needs
     * each tile's parent to be a LinearLayout. This overwrites margins set by setImageRotation,
     * and whichever method runs last wins.
     */
    public void setImageMargin(int margin) {
        LinearLayout.LayoutParams imageLayoutParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageLayoutParams1.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image1.setLayoutParams(imageLayoutParams1);

        LinearLayout.LayoutParams imageLayoutParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        imageLayoutParams2.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image2.setLayoutParams(imageLayoutParams2);

        LinearLayout.LayoutParams imageLayoutParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        imageLayoutParams3.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image3.setLayoutParams(imageLayoutParams3);

        LinearLayout.LayoutParams imageLayoutParams4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        imageLayoutParams4.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        image4.setLayoutParams(imageLayoutParams4);
    }

    /**
     * Insets the whole collage by margin/2 on every side, e.g. 10 gives 5. The cast requires the
     * container's parent to be a FrameLayout, otherwise it throws ClassCastException.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Turns every tile by the given degrees and sets each margin to the absolute value in pixels:
     * -15 gives a -15 degree turn and 15 px on all sides. It replaces margins from setImageMargin.
     */
    public void setImageRotation(int imageRotation) {
        int px = Math.abs(imageRotation);

        LinearLayout.LayoutParams t1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        t1.setMargins(px,px,px,px);
        image1.setLayoutParams(t1);
        image1.setRotation(imageRotation);

        LinearLayout.LayoutParams t2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        t2.setMargins(px,px,px,px);
        image2.setLayoutParams(t2);
        image2.setRotation(imageRotation);

        LinearLayout.LayoutParams t3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        t3.setMargins(px,px,px,px);
        image3.setLayoutParams(t3);
        image3.setRotation(imageRotation);

        LinearLayout.LayoutParams t4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        t4.setMargins(px,px,px,px);
        image4.setLayoutParams(t4);
        image4.setRotation(imageRotation);
    }

    /**
     * Request code 20 matches onClick. The tag set in onClick picks which tile and list slot get
     * the edited Uri; the slot index is that of the tile's picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed edit leaves tiles, tags and the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 20:
                // Acts only while the shared isActive flag is set, and clears it afterwards even
                // when no tag matched, so each set of the flag covers a single result.
                if (CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf finds the first list entry equal to the tile's tag. If the same
                        // Uri sits in two slots, the earlier slot is replaced; a tag missing from
                        // the list gives -1, and set throws IndexOutOfBoundsException. setImageURI
                        // shows the edited picture directly, without Picasso's 700x700 resize.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        // The tag moves to the new Uri so a later edit of this tile finds the
                        // replaced slot.
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Cleared so no branch matches until onClick names a tile again.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        imageUris.set(imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        imageUris.set(imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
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

    /**
     * Handles long presses on all four tiles. The ClipData is empty text because the payload
     * travels as local state, a DragData wrapping the pressed view, which is only available to
     * views in the same activity. Returning true consumes the long press.
     */
    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragData(v), 0);
            return true;
        }
    }

    /**
     * Holds the drag source view; onDrag casts the local state back to this type.
     */
    class DragData {

        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps each tile receiving the
     * rest of the drag, so the drop arrives. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View dropView, DragEvent dropEvent) {
        if (dropEvent.getAction() == DragEvent.ACTION_DROP) {
            // The local state must be a DragData as created by DragStarter; a drag started with
            // any other local state fails this cast.
            DragData dragData = (DragData) dropEvent.getLocalState();
            // The helper gets the target view, the source view, the source's current drawable and
            // the target again. It returns an Object cast to Uri, which is then passed to swapTag
            // along with both views.
            Uri imageUri = (Uri) ImageSwapHelper.swapImages((ImageView) dropView, (ImageView) dragData.view, ((ImageView) dragData.view).getDrawable(), dropView);
            ImageSwapHelper.swapTag((ImageView) dragData.view, dropView, imageUri);
        }
        return true;
    }

    /**
     * Records which tile was tapped ("img1" to "img4") and its current Uri in the editing
     * activity's static fields, then opens the edit screen with request code 20. onActivityResult
     * relies on these values, so the strings here must match the ones compared there. Calling
     * startActivityForResult on the fragment routes the result back to this fragment.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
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
     * Only defers to the base class; nothing is reloaded here, so tiles keep what onCreateView and
     * the later callbacks set.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
