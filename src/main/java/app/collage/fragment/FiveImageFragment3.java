/*
 * Shows five picked pictures in one collage layout and lets the user restyle, edit and rearrange
 * them. onCreateView gives each TouchImageView its own rectangle background, routes its long
 * press, click and drop to this fragment, loads list entries 0 to 4 through Picasso and tags each
 * view with its Uri. The public setters restyle those views and need onCreateView to have run
 * first. A click stores a slot string and the view's Uri in CollageEditingActivity's static fields
 * and opens ImageEditActivity with code 20. onActivityResult reads them back to update the list,
 * the view and its tag, and a drop hands the source and target views to ImageSwapHelper.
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

public class FiveImageFragment3 extends Fragment implements View.OnClickListener,
        View.OnDragListener {

    /**
     * Inflated layout, kept so onCreateView can return it after all views are looked up.
     */
    public View rootView;

    /**
     * One background drawable per image view with the same number. setCornerRadius reshapes all
     * five, and the views follow because each holds its drawable as its background.
     */
    public GradientDrawable background1, background2, background3, background4, background5;

    /**
     * Static, so every instance of this class shares it. onCreateView replaces the empty starting
     * list with ImagePickerActivity's list object itself, so later set calls here change that same
     * list.
     */
    public static ArrayList<Uri> pickedImages = new ArrayList<>();

    /**
     * Outer layout whose margin setContainerMargin changes; its parent must give it
     * FrameLayout.LayoutParams, or the cast there throws ClassCastException.
     */
    public LinearLayout containerLayout;

    /**
     * Backdrop behind the collage, filled by setImageAndBackground.
     */
    public ImageView backgroundView;
    /**
     * Five image slots. Each slot's tag holds the Uri it currently shows, which onClick and
     * onActivityResult read.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_1, container, false);

        // From here on the list must hold at least five entries, because indexes 0 to 4 are read
        // below.
        pickedImages = ImagePickerActivity.pickedImages;
        // Each drawable starts as a rectangle with square corners; a zero radius keeps that look
        // until setCornerRadius is called.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0.0F);
        // Each following background comes from ImageSwapHelper.applyColorAndCreate, given the
        // previous background and the primary color. Its shape and radius are then set again here
        // so all five start alike.
        background2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0.0F);
        background3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0.0F);
        background4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0.0F);
        background5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0.0F);
        // The last background also goes to ImageSwapHelper.applyColor with the primary color.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background5);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Every view is wired the same way: a long press starts a drag, a click opens the editor,
        // drops land in onDrag, and the view gets its own background.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setBackground(background1);
        // Outline clipping needs API 21. There, the background's rounded shape clips the picture;
        // on older versions the picture keeps square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView1.setClipToOutline(true);
        }

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView2.setClipToOutline(true);
        }

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView3.setClipToOutline(true);
        }

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView4.setClipToOutline(true);
        }

        imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21) {
            imageView5.setClipToOutline(true);
        }

        // The stored Uri's string form is used directly as a file path. Each picture is scaled to
        // 700 by 700, shows ic_add while loading and no_image if loading fails.
        RequestCreator request0 = Picasso.with(getActivity()).load(new File(pickedImages.get(0).toString()));
        request0.resize(700, 700);
        request0.placeholder(R.drawable.ic_add);
        request0.error(R.drawable.no_image);

        // The previous request and the view before it go to ImageSwapHelper.bindRequest, and the
        // object it returns starts the next load, so the five loads form one chain. Only the last
        // request is put into a view here, into imageView5.
        RequestCreator request1 = ImageSwapHelper.bindRequest(request0, imageView1, null, this).load(new File(pickedImages.get(1).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        RequestCreator request2 = ImageSwapHelper.bindRequest(request1, imageView2, null, this).load(new File(pickedImages.get(2).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.bindRequest(request2, imageView3, null, this).load(new File(pickedImages.get(3).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);

        RequestCreator request4 = ImageSwapHelper.bindRequest(request3, imageView4, null, this).load(new File(pickedImages.get(4).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView5, null);

        // Tags come from the same list entries that were loaded, so the Uri read on click or drop
        // matches the picture shown.
        imageView1.setTag(pickedImages.get(0));
        imageView2.setTag(pickedImages.get(1));
        imageView3.setTag(pickedImages.get(2));
        imageView4.setTag(pickedImages.get(3));
        imageView5.setTag(pickedImages.get(4));

        return rootView;
    }

    /**
     * The value goes straight into the drawables in pixels; for example, 12 rounds every corner of
     * all five backgrounds by 12.
     */
    public void setCornerRadius(int cornerRadius) {
        background1.setCornerRadius(cornerRadius);
        background2.setCornerRadius(cornerRadius);
        background3.setCornerRadius(cornerRadius);
        background4.setCornerRadius(cornerRadius);
        background5.setCornerRadius(cornerRadius);
    }

    public void setImageAndBackground(int imageBackground, int colorCode) {
        backgroundView.setImageResource(imageBackground);
        backgroundView.setBackgroundColor(colorCode);
    }

    /**
     * Each side gets half the value by integer division, so 10 gives 5 per side and 5 gives 2. The
     * cast requires each view's parent to be a LinearLayout.
     */
    public void setImageMargin(int imageMargin) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params1.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params2.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params3.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        params4.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView4.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        params5.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        imageView5.setLayoutParams(params5);
    }

    /**
     * Halves the value the same way as setImageMargin, but only on the outer container.
     */
    public void setContainerMargin(int containerMargin) {
        FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params0.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        containerLayout.setLayoutParams(params0);
    }

    /**
     * The margin on every side equals the angle's absolute value. For example, -15 turns every
     * view 15 degrees counterclockwise and sets 15-pixel margins, which replace any margins from
     * setImageMargin.
     */
    public void setRotationWithMargin(int rotationAngle) {
        int rotateAngle = Math.abs(rotationAngle);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params1.setMargins(rotateAngle, rotateAngle, rotateAngle, rotateAngle);
        imageView1.setLayoutParams(params1);
        imageView1.setRotation(rotationAngle);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params2.setMargins(rotateAngle, rotateAngle, rotateAngle, rotateAngle);
        imageView2.setLayoutParams(params2);
        imageView2.setRotation(rotationAngle);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params3.setMargins(rotateAngle, rotateAngle, rotateAngle, rotateAngle);
        imageView3.setLayoutParams(params3);
        imageView3.setRotation(rotationAngle);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        params4.setMargins(rotateAngle, rotateAngle, rotateAngle, rotateAngle);
        imageView4.setLayoutParams(params4);
        imageView4.setRotation(rotationAngle);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
        params5.setMargins(rotateAngle, rotateAngle, rotateAngle, rotateAngle);
        imageView5.setLayoutParams(params5);
        imageView5.setRotation(rotationAngle);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with code 20, the code onClick uses to launch the editor, is
        // handled; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // The edited Uri is applied only while CollageEditingActivity.isActive is
                    // true, and the flag is cleared below whatever the tag held.
                    if (CollageEditingActivity.isActive) {
                        // The tags "img1" to "img5" must match the strings set in onClick. Each
                        // one writes back to the view of the same number and to the list index of
                        // that view's picture.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the list position of the view's current Uri and picks
                            // the first match if the Uri appears twice. If the tag is not in the
                            // list it returns -1, which set does not accept.
                            pickedImages.set(pickedImages.indexOf(imageView1.getTag()), CollageEditingActivity.imageUri);
                            imageView1.setImageURI(CollageEditingActivity.imageUri);
                            imageView1.setTag(CollageEditingActivity.imageUri);
                            // An empty tag matches none of the slot strings, so a later result is
                            // not applied to this view again.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            pickedImages.set(pickedImages.indexOf(imageView2.getTag()), CollageEditingActivity.imageUri);
                            imageView2.setImageURI(CollageEditingActivity.imageUri);
                            imageView2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            pickedImages.set(pickedImages.indexOf(imageView3.getTag()), CollageEditingActivity.imageUri);
                            imageView3.setImageURI(CollageEditingActivity.imageUri);
                            imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            pickedImages.set(pickedImages.indexOf(imageView4.getTag()), CollageEditingActivity.imageUri);
                            imageView4.setImageURI(CollageEditingActivity.imageUri);
                            imageView4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            pickedImages.set(pickedImages.indexOf(imageView5.getTag()), CollageEditingActivity.imageUri);
                            imageView5.setImageURI(CollageEditingActivity.imageUri);
                            imageView5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All five views share this listener, so the view id picks which slot is edited.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // Both static fields must be set before the editor starts, because
                // onActivityResult later uses the tag to find the view and the Uri to find its
                // list entry.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) imageView1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) imageView3.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the later events of the drag, so ACTION_DROP reaches it.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                ImageView targetView = (ImageView) v;
                // The local state is the DragPayload made in DragStartListener, which names the
                // view the drag began at.
                DragPayload payload = (DragPayload) event.getLocalState();
                ImageView sourceView = (ImageView) payload.view;
                // The source drawable is read before anything is swapped. The target, the source,
                // that drawable and the drop view go to ImageSwapHelper.resolveUri, and its result
                // is cast to Uri.
                Drawable sourceDrawable = sourceView.getDrawable();
                Uri newUri = (Uri) ImageSwapHelper.resolveUri(targetView, sourceView, sourceDrawable, v);
                // The source view, the drop view and the resolved Uri go to swapImages.
                ImageSwapHelper.swapImages(sourceView, v, newUri);
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Starts dragging the long-pressed image.
    private final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {}

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty plain text because the source view travels as local state,
            // which is delivered only to views in the same activity. No drag flags are set.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Returning true consumes the long press, so the view's click listener does not also
            // fire and open the editor.
            return true;
        }
    }

    // Carries the view a drag started from.
    class DragPayload {
        /**
         * The view the drag began at, read back as the drop source in onDrag.
         */
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
