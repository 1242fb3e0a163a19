/*
 * Shows three picked photos side by side as a collage and lets the user restyle, edit and
 * rearrange them. onCreateView takes the shared list of picked Uris, gives each image a
 * rectangular GradientDrawable background, wires click, long-press and drag listeners, starts
 * Picasso loads and tags each image with its Uri. Tapping an image stores its slot name and Uri in
 * static fields of CollageEditingActivity and opens ImageEditActivity; onActivityResult reads
 * those fields back to replace that slot's picture, tag and list entry. A long press drags an
 * image, and a drop hands the source and target views to ImageSwapHelper. The public setters use
 * views found in onCreateView, so they must run only after it.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import java.io.File;
import java.util.ArrayList;

public class Collage3Fragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so all instances of this class share it; onCreateView assigns
     * ImagePickerActivity.selectedImages itself, not a copy, so the set() calls in
     * onActivityResult change that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    public LinearLayout containerLayout;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;

    /**
     * Backgrounds of image1 to image3 in that order, kept as fields so applyCornerRadius can
     * reshape them after the views are built.
     */
    public GradientDrawable drawable1;
    public GradientDrawable drawable2;
    public GradientDrawable drawable3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_3_8, container,false);

        imageUris = ImagePickerActivity.selectedImages;
        drawable1 = new GradientDrawable();
        // Each drawable is set to a rectangle with radius 0 after it is obtained, so images start
        // square-cornered until applyCornerRadius runs.
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(0f);
        // Each helper call gets the drawable just made and returns the next one, so the three are
        // built strictly in order.
        drawable2 = ImageSwapHelper.nextDrawable(this, R.color.colorPrimary, drawable1);
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(0f);
        drawable3 = ImageSwapHelper.nextDrawable(this, R.color.colorPrimary, drawable2);
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, drawable3);

        // The casts need the inflated layout to hold a LinearLayout and TouchImageViews under
        // these ids, or they throw ClassCastException.
        containerLayout = (LinearLayout)rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);

        // Each image gets its own long-press listener to start a drag, and this fragment as click
        // handler and as drop target, so any image can be dropped onto any other.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(drawable1);
        // setClipToOutline exists only from API 21, so on older devices the picture is drawn
        // without being clipped to its background's shape.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(drawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(drawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        // The Uri's string form is used as a file path. Each request is resized to 700x700 pixels
        // and shows ic_add while loading and no_image on failure. get(0) to get(2) need at least
        // three picked images, or they throw IndexOutOfBoundsException.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // request1 goes to the helper together with image1, and the object it returns loads the
        // second file; request2 and image2 lead to request3 the same way.
        RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        // The last request goes straight into image3 with no callback; Picasso delivers the bitmap
        // asynchronously.
        request3.into(image3, null);
        // The tags hold each slot's current Uri: onClick passes it to the editor and
        // onActivityResult finds the slot's list position with it.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));

        return rootView;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Stateless; a separate instance is attached to each image, and whichever view was pressed is
     * the one dragged.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener(){

        }
        public boolean onLongClick(View view) {
            // The ClipData is empty; the source view travels as local state inside a DragData,
            // which onDrag reads back. Returning true consumes the long press so the same touch is
            // not also handled as a click.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }
    /**
     * Inner class that wraps the view a drag started from, so the drop handler can tell which
     * image was dragged.
     */
    class DragData {
        public View view;
        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Changes the three background drawables in place; the images keep the same drawable objects,
     * so no background has to be set again.
     */
    public void applyCornerRadius(int cornerRadius) {
        drawable1.setCornerRadius((float) cornerRadius);
        drawable2.setCornerRadius((float) cornerRadius);
        drawable3.setCornerRadius((float) cornerRadius);
    }

    /**
     * The resource is drawn as the image content and the color fills the view's background behind
     * it, so transparent parts of the resource show the color. backgroundColor is used as a packed
     * color value, not a resource id.
     */
    public void setBackgroundStyle(int backgroundResId, int backgroundColor) {
        backgroundView.setImageResource(backgroundResId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * The value is halved with integer division and applied to all four sides of each image, so
     * neighbours together get about the requested gap: 9 gives 4 per side and 8 between adjacent
     * images. Each image's parent must be a LinearLayout for the cast.
     */
    public void setImageMargins(int margin) {
        margin /= 2;

        LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageParams1.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(imageParams1);

        LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        imageParams2.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(imageParams2);

        LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        imageParams3.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(imageParams3);
    }

    /**
     * Halves the margin the same way: 10 gives 5 pixels on each side. The container's parent must
     * be a FrameLayout, or the cast throws.
     */
    public void setContainerMargins(int margin) {
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams)containerLayout.getLayoutParams();
        containerParams.setMargins(margin/2, margin/2, margin/2, margin/2);
        containerLayout.setLayoutParams(containerParams);
    }


    // Margins use the rotation's magnitude, the views turn by its signed value
    public void setImageRotation(int rotation) {
        // These margins are not halved and overwrite any set by setImageMargins: rotation -12
        // gives 12 pixels on every side and a turn of -12 degrees.
        int margin = Math.abs(rotation);

        LinearLayout.LayoutParams imageParams  = (LinearLayout.LayoutParams)(image1.getLayoutParams());
        imageParams.setMargins(margin, margin, margin, margin);
        image1.setLayoutParams(imageParams);
        image1.setRotation((float)rotation);

        imageParams   = (LinearLayout.LayoutParams)(image2.getLayoutParams());
        imageParams.setMargins(margin, margin, margin, margin);
        image2.setLayoutParams(imageParams);
        image2.setRotation((float)rotation);

        imageParams   = (LinearLayout.LayoutParams)(image3.getLayoutParams());
        imageParams.setMargins(margin, margin, margin, margin);
        image3.setLayoutParams(imageParams);
        image3.setRotation((float)rotation);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 20 is handled, the code onClick starts ImageEditActivity with; any other code
        // returns at once.
        switch (requestCode) {
            case 20:
                // The slot comes from the static tag set in onClick, not from the result intent.
                // isActive is cleared whatever the tag holds.
                if (resultCode == Activity.RESULT_OK && CollageEditingActivity.isActive) {
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf matches the slot's old Uri by equals and the first match is
                        // replaced, so if one Uri was picked twice the first copy changes. A tag
                        // not in the list gives -1, and set then throws IndexOutOfBoundsException.
                        imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // The edited image is set with setImageURI rather than Picasso, so the
                        // 700x700 resize, placeholder and error drawable do not apply to it.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        // Keeping the tag equal to the new list entry lets a later edit find this
                        // slot again through indexOf.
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
                    }
                    // Cleared only inside the RESULT_OK branch; a cancelled edit leaves isActive
                    // and currentCollageTag as they were.
                    CollageEditingActivity.isActive = false;
                }
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null only for ids outside the three images, and those return before
        // startActivityForResult.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // Slot name and current Uri go into static fields, not into the intent;
                // onActivityResult reads them back when the editor returns.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Fragment.startActivityForResult routes the result to this fragment's onActivityResult.
        // isActive is not set here, yet the result is applied only if it is true by then.
        startActivityForResult(intent, 20);
    }

    public boolean onDrag(View view, DragEvent event) {
        // Only the drop is acted on; every other event still returns true, which keeps the view
        // receiving events after ACTION_DRAG_STARTED so the drop reaches it.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView imageView1 = (ImageView) view;
            // view is the drop target and the DragData local state gives the view dragged from;
            // dropping an image on itself passes one view as both.
            final ImageView imageView2 = (ImageView) ((DragData) event.getLocalState()).view;

            // The helper's result is cast to Uri and passed with both views to applyTag; imageUris
            // itself is not changed on a drop.
            Uri droppedUri = (Uri) ImageSwapHelper.swapDrawables(imageView1, imageView2, imageView2.getDrawable(), view);
            ImageSwapHelper.applyTag(imageView2, view, droppedUri);
        }
        return true;
    }

}
