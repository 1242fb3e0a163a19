/*
 * Shows six picked photos as a collage and lets the user restyle, edit and rearrange them.
 * onCreateView binds to the picker's static Uri list, gives each TouchImageView its own
 * rectangular GradientDrawable, loads the six files through a chained Picasso sequence and records
 * each view's Uri in its tag. A tap stores that Uri and an img1 to img6 key in
 * CollageEditingActivity's static fields and starts ImageEditActivity with code 20, and
 * onActivityResult reads them back to replace that slot. A long press drags an image, and a drop
 * hands both views to ImageSwapHelper. The public setters need onCreateView to have run first.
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
 * The fragment is itself the click and drag listener for all six images, so onClick tells them
 * apart by view id and onDrag by the receiving view.
 */
public class SixImageCollageFragment5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView background;
    public TouchImageView image1,image2,image3,image4,image5,image6;
    /**
     * Static, so every instance of this fragment shares one list; onCreateView points it at the
     * very object held in ImagePickerActivity.s, so the set calls in onActivityResult change the
     * picker's list as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Kept as fields so applyCornerRadius can reach the drawables that onCreateView installs as
     * the six backgrounds.
     */
    public GradientDrawable cornerBackground1,cornerBackground2,cornerBackground3,cornerBackground4,cornerBackground5,cornerBackground6;

    public SixImageCollageFragment5() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_12, container, false);

        // Taken by reference, not copied; the get calls below need at least six entries or they
        // throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.s;
        // Only the first drawable is built directly; each later one is returned by
        // applyColorAndCreateNext from its predecessor, and every returned drawable is again set
        // to a square-cornered rectangle. The sixth is then passed once more to applyColor.
        cornerBackground1 = new GradientDrawable();
        cornerBackground1.setShape(GradientDrawable.RECTANGLE);
        cornerBackground1.setCornerRadius(0);
        cornerBackground2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cornerBackground1);
        cornerBackground2.setShape(GradientDrawable.RECTANGLE);
        cornerBackground2.setCornerRadius(0);
        cornerBackground3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cornerBackground2);
        cornerBackground3.setShape(GradientDrawable.RECTANGLE);
        cornerBackground3.setCornerRadius(0);
        cornerBackground4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cornerBackground3);
        cornerBackground4.setShape(GradientDrawable.RECTANGLE);
        cornerBackground4.setCornerRadius(0);
        cornerBackground5 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cornerBackground4);
        cornerBackground5.setShape(GradientDrawable.RECTANGLE);
        cornerBackground5.setCornerRadius(0);
        cornerBackground6 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, cornerBackground5);
        cornerBackground6.setShape(GradientDrawable.RECTANGLE);
        cornerBackground6.setCornerRadius(0);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerBackground6);

        // Both views are kept for the margin and backdrop setters.
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        // Every image gets the same wiring: a long click starts a drag, a click opens the editor,
        // drops are handled by onDrag, and its own drawable becomes the background and outline
        // source.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(cornerBackground1);
        // setClipToOutline exists from API 21; it crops the picture to the background's outline,
        // so a later corner radius rounds the photo itself. On older devices only the background
        // corners change.
        if(Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(cornerBackground2);
        if(Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(cornerBackground3);
        if(Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(cornerBackground4);
        if(Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(cornerBackground5);
        if(Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(cornerBackground6);
        if(Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }


        // each request is loaded into its view, which hands back the loader for the next image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each of the six requests is resized to 700 by 700 pixels, shows ic_add while loading and
        // no_image if loading fails; the Uri's string form is used as the file path.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Request k loads list entry k-1 and is paired with image k, so image3 gets
        // imageUris.get(2); the sixth request ends the chain through Picasso's own into with no
        // callback.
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
        request6.into(image6, null);


        // Tags are the link between a view and its list entry: onClick sends the tag to the
        // editor, and onActivityResult finds the entry to replace by calling indexOf with it.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Changes the six drawables in place; as the views' backgrounds they pick up the new radius,
     * and on API 21 and later, through the clipping set in onCreateView, so do the pictures.
     */
    public void applyCornerRadius(int cornerRadius) {
        cornerBackground1.setCornerRadius(cornerRadius);
        cornerBackground2.setCornerRadius(cornerRadius);
        cornerBackground3.setCornerRadius(cornerRadius);
        cornerBackground4.setCornerRadius(cornerRadius);
        cornerBackground5.setCornerRadius(cornerRadius);
        cornerBackground6.setCornerRadius(cornerRadius);
    }

    /**
     * The second argument goes straight to setBackgroundColor, which takes a packed ARGB value, so
     * callers must pass a resolved color rather than a resource id.
     */
    public void setBackgroundImage(int resId, int colorId) {
        background.setImageResource(resId);
        background.setBackgroundColor(colorId);
    }

    /**
     * Each side gets half the value, so two neighbours end up spaceMargins apart: 20 gives 10 per
     * side and a 20-pixel gap. Integer division drops odd remainders, so 9 gives 4 per side and an
     * 8-pixel gap. The casts need every image's parent to be a LinearLayout.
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
     * Half the value goes on each side, so 30 gives 15; the cast needs the container's parent to
     * be a FrameLayout.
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
        // Doubling cancels the halving in setImageMargins: an angle of -15 becomes 30, which
        // yields 15 pixels per side. Any earlier setImageMargins spacing is overwritten.
        setImageMargins(2 * Math.abs(rotationAngle));
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }

    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty; the dragged view travels as DragState local state for onDrag
            // to read back. Returning true consumes the long press, so no click follows to open
            // the editor.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
            v.startDrag(data, shadow, new DragState(v), 0);
            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // Code 20 is the one onClick uses to start ImageEditActivity. Nothing happens unless
            // the shared isActive flag is true, and the flag is cleared after any handled result,
            // even one whose key matched no image.
            case 20:
                if (CollageEditingActivity.isActive) {
                    // The key written by onClick chooses the view, and
                    // CollageEditingActivity.imageUri supplies the new Uri; the key must not be
                    // null, since equals is called on it. After a tap on image2 the key is img2,
                    // so image2's old entry is overwritten, the view shows the new Uri, its tag
                    // follows, and the key is emptied so it cannot match again.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf returns the first equal Uri, so the view's old tag must still be
                        // in the list or set(-1) throws; if two slots hold the same Uri, the
                        // earlier entry is the one replaced. setImageURI then shows the file
                        // without Picasso's resize.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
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

                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        imageUris.set(imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                        imageUris.set(imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    }

                    CollageEditingActivity.isActive = false;
                }
                break;
        }
    }

    /**
     * Local drag state naming the dragged image; being an inner class, each instance also holds a
     * reference to this fragment.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }
    @Override
    public void onClick(View v) {

        // Each case writes the tapped image's key and current Uri into CollageEditingActivity's
        // static fields before starting the editor with code 20, where onActivityResult picks them
        // up. Ids outside the six cases do nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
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
    public boolean onDrag(View receivingView, DragEvent event) {
        // Only the drop does work, but true is returned for every event, because a view that
        // declines ACTION_DRAG_STARTED receives no further drag events, including the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The casts hold because this fragment sets this listener only on its images and
            // starts drags only from DragStarter, whose local state is a DragState.
            ImageView imageKey = (ImageView) receivingView;
            ImageView imageValue = (ImageView) ((DragState) event.getLocalState()).view;

            // The dragged view's drawable is read before swapImages runs, so it is the image as it
            // stood before the swap; the result is read as a Uri and passed to finishSwap.
            Uri imageValueURI = (Uri) ImageSwapHelper.swapImages(imageKey, imageValue, imageValue.getDrawable(), receivingView);

            ImageSwapHelper.finishSwap(imageValue, receivingView, imageValueURI);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
