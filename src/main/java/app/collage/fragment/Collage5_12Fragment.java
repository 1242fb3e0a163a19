/*
 * Builds a five-photo collage of cells that can be restyled, edited and dragged. onCreateView
 * gives each of five image views its own rectangular frame drawable, a Picasso load of the
 * matching selected URI, click, long-press and drag listeners, and a tag holding that URI. The
 * corner, margin and rotation setters change all five views or frames together. A tap stores a key
 * from "img1" to "img5" and the URI in CollageEditingActivity's static fields, then opens
 * ImageEditActivity with request code 20. onActivityResult uses that key to pick which view, tag
 * and list entry get the edited URI.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.collage.helper.ImageSwapHelper;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class Collage5_12Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so every instance of this fragment shares the reference. It starts as an empty list,
     * and onCreateView replaces it.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public GradientDrawable frameDrawable1;
    public LinearLayout container;
    public TouchImageView image1, image2, image4, image5, image3;
    public ImageView background;
    public GradientDrawable frameDrawable2, frameDrawable3, frameDrawable4, frameDrawable5;

    public Collage5_12Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_5_12, container, false);

        // The field and ImagePickerActivity.selectedImageUris now name one list object, so edits
        // written back in onActivityResult reach the picker's list. The list needs at least five
        // entries, because get(0) to get(4) follow.
        imageUris = ImagePickerActivity.selectedImageUris;

        frameDrawable1 = new GradientDrawable();
        frameDrawable1.setShape(GradientDrawable.RECTANGLE);
        frameDrawable1.setCornerRadius(0);

        // frameDrawable1 is built directly. Each later frame is whatever applyColorAndCreate
        // returns for the fragment, the color resource and the frame before it, and then gets its
        // own rectangle shape and zero radius. The five images sit on five separate drawables, so
        // setCornerRadius must set each one.
        frameDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary,frameDrawable1);
        frameDrawable2.setShape(GradientDrawable.RECTANGLE);
        frameDrawable2.setCornerRadius(0);

        frameDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary,frameDrawable2);
        frameDrawable3.setShape(GradientDrawable.RECTANGLE);
        frameDrawable3.setCornerRadius(0);

        frameDrawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary,frameDrawable3);
        frameDrawable4.setShape(GradientDrawable.RECTANGLE);
        frameDrawable4.setCornerRadius(0);

        frameDrawable5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary,frameDrawable4);
        frameDrawable5.setShape(GradientDrawable.RECTANGLE);
        frameDrawable5.setCornerRadius(0);

        // frameDrawable5 is the only frame passed to applyColor. Frames 1 to 4 each appear once,
        // as the last argument of applyColorAndCreate.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary,frameDrawable5);

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongPressDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(frameDrawable1);

        // Outline clipping lets the rounded frame cut the photo. setClipToOutline exists only from
        // API 21, so earlier devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            image1.setClipToOutline(true);
        }

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongPressDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(frameDrawable2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            image2.setClipToOutline(true);
        }

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongPressDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(frameDrawable3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            image3.setClipToOutline(true);
        }

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongPressDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(frameDrawable4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            image4.setClipToOutline(true);
        }

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongPressDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(frameDrawable5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            image5.setClipToOutline(true);
        }

        // Each URI's string form is read as a file path and scaled to 700 by 700 pixels. ic_add
        // shows while loading and no_image shows on failure.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700,700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // request1 goes to loadInto together with image1, and the object it returns starts
        // request2 for the second URI. Each later step pairs request n with image n the same way,
        // and only request5 calls into directly, on image5. A request's size, placeholder and
        // error must be set before it is handed on.
        RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1, null,this).load(new File(imageUris.get(1).toString()));
        request2.resize(700,700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2, null,this).load(new File(imageUris.get(2).toString()));
        request3.resize(700,700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);

        RequestCreator request4 = ImageSwapHelper.loadInto(request3, image3, null,this).load(new File(imageUris.get(3).toString()));
        request4.resize(700,700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);

        RequestCreator request5 = ImageSwapHelper.loadInto(request4, image4, null,this).load(new File(imageUris.get(4).toString()));
        request5.resize(700,700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // Image n holds imageUris.get(n - 1). onClick sends this tag to the editor, and
        // onActivityResult locates the list entry by it.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }

    /**
     * Each image has its own frame drawable, so all five need the new radius. A frame left out
     * would keep its old corners.
     */
    public void setCornerRadius(int i) {
        frameDrawable1.setCornerRadius((float) i);
        frameDrawable2.setCornerRadius((float) i);
        frameDrawable3.setCornerRadius((float) i);
        frameDrawable4.setCornerRadius((float) i);
        frameDrawable5.setCornerRadius((float) i);

    }

    public void setBackgroundImage(int drawable, int color) {
        background.setImageResource(drawable);
        background.setBackgroundColor(color);
    }

    /**
     * Every image gets i / 2 on each side, using integer division. LinearLayout margins add up
     * between neighbours, so i = 9 gives 4 per side and a gap of 8 between two images. The casts
     * require LinearLayout parents.
     */
    public void setImageMargin(int i) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        image1.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        image2.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        image3.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        image4.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        image5.setLayoutParams(layoutParams);
    }

    /**
     * The same halving applies here, and the cast requires a FrameLayout parent.
     */
    public void setContainerMargins(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        container.setLayoutParams(layoutParams);
    }


    /**
     * Margins equal the angle's size so each turned photo has room. For example, i = 20 sets 20
     * per side, puts 40 between neighbours and rotates every image 20 degrees clockwise. These
     * margins overwrite those from setImageMargin.
     */
    public void setImageRotation(int i) {
        int abs = Math.abs(i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        image1.setLayoutParams(layoutParams);
        image1.setRotation((float) i);

        layoutParams = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        image2.setLayoutParams(layoutParams);
        image2.setRotation((float) i);

        layoutParams = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        image3.setLayoutParams(layoutParams);
        image3.setRotation((float) i);

        layoutParams = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        image4.setLayoutParams(layoutParams);
        image4.setRotation((float) i);

        layoutParams = (LinearLayout.LayoutParams) image5.getLayoutParams();
        layoutParams.setMargins(abs, abs, abs, abs);
        image5.setLayoutParams(layoutParams);
        image5.setRotation((float) i);
    }



    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK for request code 20, the code onClick uses, is handled, and only while
        // CollageEditingActivity.isActive is true.
        if (i2 == Activity.RESULT_OK) {
            switch (i) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        // The key stored by onClick picks the branch. After a tap on image3 the
                        // key is "img3", so the third branch replaces the list entry equal to
                        // image3's old tag, shows the edited URI and makes it the new tag.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf returns the first equal entry, so when one URI fills two
                            // cells only the earlier list entry changes. setImageURI loads the
                            // edit without Picasso's 700-pixel resize.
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
                        }
                        // isActive is cleared even if no key matched.
                        CollageEditingActivity.isActive = false;

                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Each case stores its key and the view's current URI. onActivityResult later finds the
        // view by that key, not by the returned intent.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = ((Uri) this.image1.getTag());
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = ((Uri) this.image2.getTag());
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = ((Uri) this.image3.getTag());
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = ((Uri) this.image4.getTag());
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = ((Uri) this.image5.getTag());
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            default:
                return;
        }

        startActivityForResult(intent, 20);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        // Only ACTION_DROP does work, but every event returns true, because a view that returns
        // false for ACTION_DRAG_STARTED receives no further events of that drag.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            final ImageView targetView = (ImageView) v;
            // The local state must be a DragPayload from this class's LongPressDragListener, which
            // holds the long-pressed view, so any of the five images can be the source or the
            // target.
            final ImageView sourceView = (ImageView) ((DragPayload) event.getLocalState()).view;
            // swapDrawables receives the target, the source and the source's current drawable. Its
            // Object result, cast to Uri, goes with both views to applySwappedUri.
            Uri targetImageUri = (Uri) ImageSwapHelper.swapDrawables(targetView, sourceView, sourceView.getDrawable(), v);
            ImageSwapHelper.applySwappedUri(sourceView, v, targetImageUri);
        }
        return true;
    }

    /**
     * Holds the pressed view for onDrag. Android delivers local state only to views in the
     * activity that started the drag.
     */
    class DragPayload {

        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    private final class LongPressDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip is empty text, the shadow is the view itself and the flags are 0. Returning
            // true consumes the long press, so no click follows it.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragPayload(view),
                    0);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
