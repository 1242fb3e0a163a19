/*
 * Shows six picked photos as a collage, lets the user swap two slots by dragging one onto another,
 * and opens an editor when a slot is tapped. onCreateView points the shared static Uri list at the
 * picker's list and builds one background per slot. It wires each TouchImageView to long-press,
 * tap and drop handlers, loads the pictures through Picasso and stores each slot's Uri in its tag.
 * A tap writes the slot name and Uri into CollageEditingActivity's statics and starts
 * ImageEditActivity with code 20; onActivityResult reads them back to update list, view and tag
 * together. The styling methods use views assigned in onCreateView, so they need it to have run
 * first.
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

public class CollageSixFragment2 extends Fragment implements View.OnDragListener, View.OnClickListener {

    /**
     * The six collage slots, assigned from the layout in onCreateView; the styling, click and
     * result methods all reach them through these fields.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    /**
     * One background per slot, kept as fields so applyCornerRadius can change their corners later;
     * on API 21 and later each slot clips to its background's outline, so rounding these also
     * rounds the pictures.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    public GradientDrawable background6;

    /**
     * Static, so every instance of this class shares it; onCreateView replaces the initial empty
     * list with a reference to ImagePickerActivity.selectedUris, so edits written in
     * onActivityResult land in that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();

    public View rootview;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_collage_6_6, container, false);

        imageUris = ImagePickerActivity.selectedUris;

        //Create rounded corner border
        background1 = new GradientDrawable();
        // background1 is made directly; backgrounds 2 to 6 are each returned by
        // ImageSwapHelper.applyColorAndCreate given the one before and the primary colour
        // resource, and background6 is then passed to applyColor. So each of the six goes through
        // a helper call with that colour. Each is set to a rectangle with radius 0, square until
        // applyCornerRadius runs.
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0.0F);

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

        background6 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0.0F);

        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background6);

        // setContainerMargins casts this view's layout params to FrameLayout.LayoutParams, so its
        // parent in the layout must be a FrameLayout.
        containerLayout = (LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootview.findViewById(R.id.iv_Background);


        // Each slot gets the same wiring: long-press begins a drag, tap opens the editor, and this
        // fragment handles drops onto it. setClipToOutline only exists from API 21 (Lollipop),
        // hence the check; on older devices pictures stay square whatever radius the background
        // has.
        image1 = (TouchImageView) rootview.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootview.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootview.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootview.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootview.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootview.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image6.setClipToOutline(true);
        }

        // Load each picked image into its slot
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each request reads the list entry as a file path (the Uri's string wrapped in File),
        // scales it to 700 by 700 pixels, shows ic_add while loading and no_image on failure.
        // These are set before the request goes, with its slot view, to
        // ImageSwapHelper.displayThenGetLoader, whose result loads the next picture. Indexes 0 to
        // 5 require at least six entries, else get throws IndexOutOfBoundsException.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.displayThenGetLoader(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.displayThenGetLoader(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.displayThenGetLoader(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.displayThenGetLoader(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.displayThenGetLoader(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // The sixth request is the only one sent into a view here, with no callback; image1 to
        // image5 are passed to displayThenGetLoader with their requests.
        request6.into(image6, null);

        // Each tag records the Uri its slot shows; onClick hands it to the editor, and
        // onActivityResult finds the list entry to replace by looking this value up in imageUris.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));


        return rootview;
    }

    /**
     * The int widens implicitly to float and becomes the radius in pixels on all six backgrounds,
     * e.g. 24 gives 24-pixel corners everywhere.
     */
    public void applyCornerRadius(int cornerRadius) {
        background1.setCornerRadius(cornerRadius);
        background2.setCornerRadius(cornerRadius);
        background3.setCornerRadius(cornerRadius);
        background4.setCornerRadius(cornerRadius);
        background5.setCornerRadius(cornerRadius);
        background6.setCornerRadius(cornerRadius);
    }

    /**
     * resId is a drawable resource for the backdrop image; colorId goes to setBackgroundColor,
     * which takes a packed ARGB colour value and draws behind that image.
     */
    public void setBackgroundImage(int resId, int colorId) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Every slot gets half the spacing on each side, so neighbours sit about spaceMargins apart: 9
     * gives 9 / 2 = 4 per side by integer division, hence an 8-pixel gap. Each slot's parent must
     * be a LinearLayout for the casts, and setLayoutParams is called again so the new margins
     * cause a layout pass.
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
     * Half the value on each side, matching setImageMargins, so with the same argument the outer
     * border equals the gap between slots: 20 gives 10 here plus 10 on each slot.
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
        // setImageMargins halves its argument, so doubling first gives exactly |angle| per side:
        // -15 becomes 30, then 15 on each side. setRotation takes degrees clockwise, so -15 tilts
        // each slot 15 degrees the other way.
        setImageMargins(2 * Math.abs(rotationAngle));
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and only code 20, the code every onClick launch
        // uses.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 20:
                    // The edited Uri comes from the static CollageEditingActivity.imageUri, not
                    // from data. Tags img1 to img6 pick the view, and the list index is that of
                    // the view's picture. The list entry, the shown picture and the view tag change
                    // together so they stay in agreement.
                    if (CollageEditingActivity.isActive) {

                        // indexOf returns the first matching position, so if one Uri was picked
                        // for two slots, the first entry is the one replaced. setImageURI shows
                        // the edited picture without Picasso, so the 700 by 700 resize and the
                        // placeholders set in onCreateView do not apply to it.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            imageUris.set(imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Emptying the slot name keeps it from matching again when a later
                            // result arrives.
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
                        // Cleared whether or not any slot name matched, so further results are
                        // skipped until isActive is set true again.
                        CollageEditingActivity.isActive = false;
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case writes the tapped slot's name and current Uri into CollageEditingActivity's
        // statics, then starts ImageEditActivity with code 20 from the fragment, so the result
        // comes back to this fragment's onActivityResult. The statics are written before the
        // launch so onActivityResult can read the slot name and Uri back.
        Intent intent;
        switch (view.getId()) {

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
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Carries the dragged view as the drag's local state so onDrag can find the source slot; local
     * state is only delivered to views in the same activity.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

    /**
     * Starts a drag with an empty plain-text clip, since the payload travels in the DragState, and
     * a shadow drawn from the pressed view. Returning true consumes the long-press so the tap
     * handler does not also open the editor.
     */
    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            View.DragShadowBuilder builder = new View.DragShadowBuilder(v);
            v.startDrag(ClipData.newPlainText("", ""), builder, new DragState(v), 0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View target, DragEvent event) {
        // true is returned for every event, because a view must accept ACTION_DRAG_STARTED to
        // receive the later ACTION_DROP; only the drop does any work.
        if (event.getAction() == DragEvent.ACTION_DROP) {
//            Get dropped target
            ImageView targetView = (ImageView) target;
//            Get the item being dragged
            DragState state = (DragState) event.getLocalState();
            ImageView source = (ImageView) state.view;
//            Swap the images of the source and the target
            Uri swappedUri = (Uri) ImageSwapHelper.swapImages(targetView, source, source.getDrawable(), target);
            ImageSwapHelper.finishSwap(source, target, swappedUri);
        }
        return true;
    }

    @Override
    public void onResume()
    {
        // Adds nothing to the default resume; the slots keep what onCreateView and later edits
        // gave them.
        super.onResume();
    }

}
