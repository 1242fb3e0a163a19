/*
 * Builds a four-image collage screen: onCreateView inflates the layout, points the shared URI list
 * at ImagePickerActivity.s, loads four slots through Picasso and tags each slot with its Uri.
 * Those tags link everything else. onClick publishes the tapped slot's name and Uri in static
 * fields of CollageEditingActivity before launching ImageEditActivity with request code 20, and
 * onActivityResult reads them back to replace that slot and its list entry. A long press starts a
 * drag carrying a DragState, and onDrag exchanges images on drop. The public setters restyle
 * corners, borders, rotation and backdrop, and need onCreateView to have run first.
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
import android.widget.LinearLayout.LayoutParams;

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

public class CollageFourFragment4 extends Fragment implements View.OnClickListener,
        View.OnDragListener {
    /**
     * Static, so every instance shares one list. onCreateView assigns it the same list object
     * ImagePickerActivity.s refers to, so set() calls in onActivityResult change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;

    /**
     * Returning true consumes the long press, so onClick does not also fire for it. The ClipData
     * is empty; the source view travels only in the DragState local state that onDrag reads back.
     */
    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view),
                    new DragState(view), 0);
            return true;
        }
    }

    /**
     * Carries the view a drag started from, so the drop target in onDrag can find its partner.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            this.view = v;
        }
    }

    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public View rootView;
    public LinearLayout frameContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_14, container,
                false);
        // The four get calls below need at least four entries in this list; with fewer,
        // ArrayList.get throws.
        imageUris = ImagePickerActivity.s;
        // Each slot gets its own rectangle drawable with square corners, so updateCornerRadius can
        // later round all four.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);
        background2 = ImageSwapHelper.b(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);
        background3 = ImageSwapHelper.b(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);
        background4 = ImageSwapHelper.b(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);
        ImageSwapHelper.a(this, R.color.colorPrimary, background4);
        frameContainer = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // setClipToOutline exists from API 21 on. With it, the image is clipped to the outline of
        // its background, so rounded background corners also round the picture.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }
        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }
        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }
        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }
        // Each URI's string form is used as a file path. Every slot is resized to 700 by 700
        // pixels, shows ic_add while loading and shows no_image on failure.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        RequestCreator request2 = ImageSwapHelper.a(request1, image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.a(request2, image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.a(request3, image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        // The request chain ends here by loading the fourth image into image4 with no callback.
        request4.into(image4, null);
        // Tags hold each slot's Uri. onClick, onActivityResult and the drop swap all read them, so
        // keep each tag in step with the slot's image and its list entry.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * The int radius is cast to float and applied to all four backgrounds. On API 21 and above the
     * clipped images show the rounded corners too, and 0 restores square corners.
     */
    public void updateCornerRadius(int i) {
        background1.setCornerRadius((float) i);
        background2.setCornerRadius((float) i);
        background3.setCornerRadius((float) i);
        background4.setCornerRadius((float) i);
    }

    /**
     * type is a drawable resource shown in the backdrop view; color fills behind it, visible where
     * the drawable is transparent or absent.
     */
    public void setBackgroundImage(int type, int color) {
        backgroundView.setImageResource(type);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each image gets half the border on every side, so two neighbours end up a full border apart:
     * borderwidth 10 gives 5 per side and a 10 gap. Integer division drops odd remainders, so 7
     * gives 3 per side. The casts need the images to sit directly in a LinearLayout.
     */
    public void setImageMargins(int borderwidth) {
        LayoutParams parentLayoutParams1 = (LayoutParams) image1.getLayoutParams();
        parentLayoutParams1.setMargins(borderwidth / 2, borderwidth / 2, borderwidth / 2, borderwidth / 2);
        image1.setLayoutParams(parentLayoutParams1);

        LayoutParams parentLayoutParams2 = (LayoutParams) image2.getLayoutParams();
        parentLayoutParams2.setMargins(borderwidth / 2, borderwidth / 2, borderwidth / 2, borderwidth / 2);
        image2.setLayoutParams(parentLayoutParams2);

        LayoutParams parentLayoutParams3 = (LayoutParams) image3.getLayoutParams();
        parentLayoutParams3.setMargins(borderwidth / 2, borderwidth / 2, borderwidth / 2, borderwidth / 2);
        image3.setLayoutParams(parentLayoutParams3);

        LayoutParams parentLayoutParams4 = (LayoutParams) image4.getLayoutParams();
        parentLayoutParams4.setMargins(borderwidth / 2, borderwidth / 2, borderwidth / 2, borderwidth / 2);
        image4.setLayoutParams(parentLayoutParams4);
    }

    /**
     * Paired with setImageMargins, this makes the outer edge match the inner gaps: with
     * borderwidth 10, the container inset of 5 plus the image margin of 5 gives 10. The
     * container's parent must be a FrameLayout for the cast to succeed.
     */
    public void setContainerMargins(int borderwidth) {
        FrameLayout.LayoutParams parentLayoutParams = (FrameLayout.LayoutParams) frameContainer.getLayoutParams();
        parentLayoutParams.setMargins(borderwidth / 2, borderwidth / 2, borderwidth / 2, borderwidth / 2);
        frameContainer.setLayoutParams(parentLayoutParams);
    }

    /**
     * The margin equals the absolute angle, so tilted images get more room: rotate -15 gives
     * margins of 15 and a -15 degree rotation. These margins replace any set by setImageMargins.
     */
    public void rotateImages(int rotate) {
        int abs = Math.abs(rotate);
        LayoutParams parentLayoutParams1 = (LayoutParams) image1.getLayoutParams();
        parentLayoutParams1.setMargins(abs, abs, abs, abs);
        image1.setLayoutParams(parentLayoutParams1);
        image1.setRotation((float) rotate);
        LayoutParams parentLayoutParams2 = (LayoutParams) image2.getLayoutParams();
        parentLayoutParams2.setMargins(abs, abs, abs, abs);
        image2.setLayoutParams(parentLayoutParams2);
        image2.setRotation((float) rotate);
        LayoutParams parentLayoutParams3 = (LayoutParams) image3.getLayoutParams();
        parentLayoutParams3.setMargins(abs, abs, abs, abs);
        image3.setLayoutParams(parentLayoutParams3);
        image3.setRotation((float) rotate);
        LayoutParams parentLayoutParams4 = (LayoutParams) image4.getLayoutParams();
        parentLayoutParams4.setMargins(abs, abs, abs, abs);
        image4.setLayoutParams(parentLayoutParams4);
        image4.setRotation((float) rotate);
    }

    /**
     * Only request code 20 with RESULT_OK is handled. The target slot comes from
     * CollageEditingActivity.currentCollageTag, which onClick sets. t is cleared even when r matches no slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the editor returned RESULT_OK. isActive is checked as well, and
        // it is cleared once a code-20 result is taken.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first list entry equal to the old tag, so with
                            // duplicate URIs only the first is replaced. The slot's image, its tag
                            // and the list entry all switch to the edited Uri.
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
                        }
                        CollageEditingActivity.isActive = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Slots are told apart by view id; any other view returns before an activity starts.
        switch (view.getId()) {
            case R.id.iv_Image1:
                // The static slot name and Uri must be set before launching, because
                // onActivityResult reads them back to know which slot to update.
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
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Request code 20 is the only one onActivityResult handles.
        startActivityForResult(intent, 20);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // On the drop, swap the dragged image with the drop target
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // view is the drop target and the local state gives the source, so dropping an image
            // on itself passes the same view as both. The casts require every drag here to start
            // from DragStarter on an ImageView.
            ImageView view2 = (ImageView) view;
            ImageView view1 = (ImageView) ((DragState) dragEvent.getLocalState()).view;
            ImageSwapHelper.a(view1, view, (Uri) ImageSwapHelper.a(view2, view1, view1.getDrawable(), view));
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot
        // registered to receive the later drop.
        return true;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }
}
