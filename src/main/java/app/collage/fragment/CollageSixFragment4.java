/*
 * Builds a six-slot photo collage screen. onCreateView inflates the layout and gives each
 * TouchImageView its own GradientDrawable border. It wires long-press dragging, tap-to-edit and
 * drop handling on every slot, then loads the first six Uris of the shared picker list through one
 * chained Picasso sequence and stores each Uri as its view's tag. Those tags are the state the
 * other paths share: onClick hands a slot's tag to ImageEditActivity through static
 * CollageEditingActivity fields, onActivityResult writes the returned Uri into the list and the
 * tag, and onDrag passes source and target views to ImageSwapHelper. The public setters restyle
 * views built in onCreateView, so they only work after it has run.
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

public class CollageSixFragment4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, and reassigned in onCreateView to the very list object
     * ImagePickerActivity.selectedUris refers to, so the set calls in onActivityResult change the
     * picker's list as well. It must hold at least six Uris when the view is created, or get(5)
     * throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public LinearLayout container;
    public ImageView background;
    /**
     * Each slot carries its current Uri as its view tag, which onClick, onActivityResult and the
     * drop handler read.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;
    /**
     * One drawable per slot, used as that slot's background, so applyCornerRadius can reshape all
     * six borders through these fields.
     */
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3, borderDrawable4, borderDrawable5, borderDrawable6;

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.rootView = paramLayoutInflater.inflate(R.layout.fragment_collage_6_14, paramViewGroup, false);
        imageUris = ImagePickerActivity.selectedUris;

        //border
        borderDrawable1 = new GradientDrawable();
        // Rectangle with zero radius: corners stay square until applyCornerRadius is called.
        borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        borderDrawable1.setCornerRadius(0.0f);
        // Each drawable after the first is whatever ImageSwapHelper.applyBorderAndCreateNext
        // returns for the previous one, and it is then given the same shape and zero radius. The
        // sixth goes alone to applyBorder, so each of the six is passed to the helper exactly
        // once.
        borderDrawable2 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable1);
        borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        borderDrawable2.setCornerRadius(0.0f);
        borderDrawable3 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable2);
        borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        borderDrawable3.setCornerRadius(0.0f);
        borderDrawable4 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable3);
        borderDrawable4.setShape(GradientDrawable.RECTANGLE);
        borderDrawable4.setCornerRadius(0.0f);
        borderDrawable5 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable4);
        borderDrawable5.setShape(GradientDrawable.RECTANGLE);
        borderDrawable5.setCornerRadius(0.0f);
        borderDrawable6 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable5);
        borderDrawable6.setShape(GradientDrawable.RECTANGLE);
        borderDrawable6.setCornerRadius(0.0f);
        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, borderDrawable6);

        //ImageView
        container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        // Every slot gets the same wiring: a fresh DragStartListener for long press, this fragment
        // for taps and drops, and its own border drawable as background.
        this.image1 = ((TouchImageView) this.rootView.findViewById(R.id.iv_Image1));
        this.image1.setOnLongClickListener(new DragStartListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setBackground(borderDrawable1);
        // setClipToOutline exists only from API 21. With it, the picture is clipped to the
        // background drawable's outline, so a radius set later rounds the image itself; older
        // devices round only the border drawable.
        if (Build.VERSION.SDK_INT >= 21) {
            this.image1.setClipToOutline(true);
        }

        this.image2 = ((TouchImageView) this.rootView.findViewById(R.id.iv_Image2));
        this.image2.setOnLongClickListener(new DragStartListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setBackground(borderDrawable2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image2.setClipToOutline(true);
        }

        this.image3 = ((TouchImageView) this.rootView.findViewById(R.id.iv_Image3));
        this.image3.setOnLongClickListener(new DragStartListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setBackground(borderDrawable3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image3.setClipToOutline(true);
        }

        this.image4 = ((TouchImageView) this.rootView.findViewById(R.id.iv_Image4));
        this.image4.setOnLongClickListener(new DragStartListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setBackground(borderDrawable4);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image4.setClipToOutline(true);
        }

        this.image5 = ((TouchImageView) this.rootView.findViewById(R.id.iv_Image5));
        this.image5.setOnLongClickListener(new DragStartListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setBackground(borderDrawable5);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image5.setClipToOutline(true);
        }

        this.image6 = ((TouchImageView) this.rootView.findViewById(R.id.iv_Image6));
        this.image6.setOnLongClickListener(new DragStartListener());
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        this.image6.setBackground(borderDrawable6);
        if (Build.VERSION.SDK_INT >= 21) {
            this.image6.setClipToOutline(true);
        }

        // The Uri's string form is wrapped in a File, so each Uri is used as a plain file path.
        // Every request decodes to 700 by 700, shows ic_add while loading and no_image when the
        // load fails.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        // Each next request is built on what loadIntoAndGetLoader returns when given the previous
        // request and the previous slot's view. Request N is handed over together with image N in
        // the following step, and only request6 is sent with into directly.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request, this.image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, this.image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);

        RequestCreator request4 = ImageSwapHelper.loadIntoAndGetLoader(request3, this.image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);

        RequestCreator request5 = ImageSwapHelper.loadIntoAndGetLoader(request4, this.image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);

        RequestCreator request6 = ImageSwapHelper.loadIntoAndGetLoader(request5, this.image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        // A null callback means the sixth load finishes without notifying this fragment.
        request6.into(this.image6, null);

        // Tags come from the same positions 0 to 5 as the loads, so slot N's tag names the Uri
        // requested for it until an edit replaces it.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        this.image6.setTag(imageUris.get(5));
        return this.rootView;
    }

    /**
     * The drawables are the slots' live backgrounds, so one call rounds all six borders; the int
     * is used as a float pixel radius.
     */
    public void applyCornerRadius(int cornerRadius) {
        borderDrawable1.setCornerRadius(cornerRadius);
        borderDrawable2.setCornerRadius(cornerRadius);
        borderDrawable3.setCornerRadius(cornerRadius);
        borderDrawable4.setCornerRadius(cornerRadius);
        borderDrawable5.setCornerRadius(cornerRadius);
        borderDrawable6.setCornerRadius(cornerRadius);
    }

    /**
     * colorId goes straight to setBackgroundColor, so it is read as a packed ARGB color value
     * rather than looked up as a resource. The color shows behind transparent parts of the image.
     */
    public void setBackgroundImage(int resId, int colorId) {
        background.setImageResource(resId);
        background.setBackgroundColor(colorId);
    }

    /**
     * Each side of every slot gets spaceMargins / 2 by integer division, so the gap between two
     * slots is the sum of their facing margins. For example, 20 gives 10 per side and 20 between
     * slots, while 15 gives 7 per side and 14 between. The cast holds only while the slots' parent
     * is a LinearLayout.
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
     * Uses the same halving as setImageMargins (30 gives 15 on each side), and the cast requires
     * the container's parent to be a FrameLayout.
     */
    public void setContainerMargins(int spaceMargins) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.setMargins(spaceMargins / 2, spaceMargins / 2, spaceMargins / 2, spaceMargins / 2);
        container.setLayoutParams(lp);
    }

    /**
     * Each image is tilted and gets the angle's size as its margin on every side.
     */
    public void setImagesRotation(int rotationAngle) {
        // setImageMargins halves its argument, so doubling first leaves each margin at exactly the
        // angle's absolute value. An angle of -8 gives setImageMargins(16), 8 px per side, and
        // every slot turned 8 degrees counter-clockwise.
        setImageMargins(2 * Math.abs(rotationAngle));
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
        image5.setRotation(rotationAngle);
        image6.setRotation(rotationAngle);
    }

    /**
     * Passed as the drag's local state so the drop handler can recover the view where the drag
     * began; local state reaches only views in the same activity.
     */
    class DragState {
        public View view;

        public DragState(View param1View) {
            this.view = param1View;
        }
    }

    private final class DragStartListener implements View.OnLongClickListener {
        private DragStartListener() {
        }

        @Override
        public boolean onLongClick(View param1View) {
            // The ClipData holds only empty text. The dragged view travels in the DragState, the
            // shadow is drawn from the view itself, and flags 0 keep the drag inside this app.
            param1View.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(param1View), new DragState(param1View), 0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // open the editor on release.
            return true;
        }
    }


    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // A cancelled edit leaves every slot unchanged.
        if (paramInt2 == Activity.RESULT_OK) {
            // Only request code 20, the one onClick sends, is handled; any other code changes
            // nothing.
            switch (paramInt1) {
                case 20:
                    // The result is applied only while CollageEditingActivity.isActive is true.
                    // The flag is cleared afterwards even when no slot label matched, so the same
                    // result is not applied a second time.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The new Uri is read from the same static field onClick filled, and
                            // it replaces the list entry found from the slot's current tag.
                            // indexOf matches by equals and takes the first hit, so when one Uri
                            // appears twice only its first copy changes. A tag missing from the
                            // list gives -1, and set then throws.
                            imageUris.set(imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                            // setImageURI shows the edited image directly, without Picasso's 700
                            // by 700 resize or placeholder.
                            this.image1.setImageURI(CollageEditingActivity.imageUri);
                            this.image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the label means no slot matches again until the next tap
                            // sets one.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(this.image2.getTag()), CollageEditingActivity.imageUri);
                            this.image2.setImageURI(CollageEditingActivity.imageUri);
                            this.image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(this.image3.getTag()), CollageEditingActivity.imageUri);
                            this.image3.setImageURI(CollageEditingActivity.imageUri);
                            this.image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(this.image4.getTag()), CollageEditingActivity.imageUri);
                            this.image4.setImageURI(CollageEditingActivity.imageUri);
                            this.image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(this.image5.getTag()), CollageEditingActivity.imageUri);
                            this.image5.setImageURI(CollageEditingActivity.imageUri);
                            this.image5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            imageUris.set(imageUris.indexOf(this.image6.getTag()), CollageEditingActivity.imageUri);
                            this.image6.setImageURI(CollageEditingActivity.imageUri);
                            this.image6.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        CollageEditingActivity.isActive = false;
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View paramView) {
        Intent intent;
        // The view id picks the slot; any other id returns early, so intent is never used
        // unassigned.
        int i = paramView.getId();
        switch (i) {
            default:
                return;
            case R.id.iv_Image1:
                // Both handoffs are static fields: the label tells onActivityResult which slot to
                // update, and the same imageUri field is read back there as the edited Uri.
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) this.image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) this.image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
        }
        // Started from the fragment, so this fragment's onActivityResult receives the result under
        // code 20.
        startActivityForResult(intent, 20);
    }


    @Override
    public boolean onDrag(View paramView, DragEvent paramDragEvent) {
        boolean result;
        // Every action returns true. Returning true for ACTION_DRAG_STARTED is what lets this view
        // keep receiving the drag, including the ACTION_DROP.
        switch (paramDragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                result = true;
                break;
            case DragEvent.ACTION_DROP:
                // The view receiving the event is the drop target, and the source comes from the
                // DragState set in onLongClick. swapDrawables' result is cast to Uri and passed to
                // swapTags with both views.
                ImageView targetView = (ImageView) paramView;
                ImageView imageView = (ImageView) ((DragState) paramDragEvent.getLocalState()).view;
                //swap
                ImageSwapHelper.swapTags(imageView, paramView, (Uri) ImageSwapHelper.swapDrawables(targetView, imageView, imageView.getDrawable(), paramView));
                result = true;
                break;
            default:
                result = true;
        }
        return result;
    }


    @Override
    public void onResume() {
        // Only defers to the superclass; nothing is reloaded or refreshed on resume.
        super.onResume();
    }


}
