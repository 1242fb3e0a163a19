/*
 * Shows a collage of eight pictures, one per cell, and lets the user edit one picture or swap two
 * by drag and drop. onCreateView inflates the layout and gives every cell a GradientDrawable
 * background. It then loads the first eight Uris of the picker's list into the cells and stores
 * each Uri as that cell's view tag. A click puts the cell's tag and Uri into
 * CollageEditingActivity's static fields and starts ImageEditActivity; onActivityResult reads
 * those fields back to replace the picture in the list, the view and the tag. The public setters
 * restyle all eight cells at once and rely on fields that onCreateView sets, so they must run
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

public class CollageFragment11 extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * Request code passed to startActivityForResult in onClick and matched in onActivityResult;
     * results that carry any other code are ignored.
     */
    private static final int EDIT_IMAGE_REQUEST = 20;

    public View rootView;
    public LinearLayout fragmentContainer;
    public ImageView background;
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;

    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at
     * ImagePickerActivity.selectedImages, so images.set in onActivityResult changes that same list
     * object.
     */
    public static ArrayList<Uri> images = new ArrayList<Uri>();

    /**
     * One background per cell, kept as fields so setCornerRadius can reshape each cell after
     * creation; onCreateView sets each one on the image view with the same number.
     */
    public GradientDrawable backgroundDrawable1;
    public GradientDrawable backgroundDrawable2;
    public GradientDrawable backgroundDrawable3;
    public GradientDrawable backgroundDrawable4;
    public GradientDrawable backgroundDrawable5;
    public GradientDrawable backgroundDrawable6;
    public GradientDrawable backgroundDrawable7;
    public GradientDrawable backgroundDrawable8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_collage_8_6, container, false);

        // The list must hold at least eight Uris: the loads and tags below read indexes 0 to 7,
        // and get throws IndexOutOfBoundsException with fewer.
        images = ImagePickerActivity.selectedImages;

        //initialize GradientDrawable
        backgroundDrawable1 = new GradientDrawable();
        // Cells start with square corners until setCornerRadius is called.
        backgroundDrawable1.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable1.setCornerRadius(0f);
        // Each later drawable is returned by the helper, which is given this fragment, the primary
        // colour resource and the previous drawable; the result is then reset to a square
        // rectangle.
        backgroundDrawable2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, backgroundDrawable1);
        backgroundDrawable2.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable2.setCornerRadius(0f);
        backgroundDrawable3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, backgroundDrawable2);
        backgroundDrawable3.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable3.setCornerRadius(0f);
        backgroundDrawable4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, backgroundDrawable3);
        backgroundDrawable4.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable4.setCornerRadius(0f);
        backgroundDrawable5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, backgroundDrawable4);
        backgroundDrawable5.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable5.setCornerRadius(0f);
        backgroundDrawable6 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, backgroundDrawable5);
        backgroundDrawable6.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable6.setCornerRadius(0f);
        backgroundDrawable7 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, backgroundDrawable6);
        backgroundDrawable7.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable7.setCornerRadius(0f);
        backgroundDrawable8 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, backgroundDrawable7);
        backgroundDrawable8.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable8.setCornerRadius(0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, backgroundDrawable8);


        // Kept as a field so setContainerMargins can change its margins later.
        fragmentContainer = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        //initialize background image
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        //initialize image views
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // A long click begins a drag from this cell, a click opens the editor, and the drag
        // listener lets the cell receive drops; the background set here is the drawable that
        // setCornerRadius reshapes.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(backgroundDrawable1);
        // setClipToOutline exists only from API 21, so the guard keeps older devices from calling
        // a missing method; on those devices the picture is not clipped to the background's
        // outline.
        if(Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(backgroundDrawable2);
        if(Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(backgroundDrawable3);
        if(Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(backgroundDrawable4);
        if(Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(backgroundDrawable5);
        if(Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(backgroundDrawable6);
        if(Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(backgroundDrawable7);
        if(Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(backgroundDrawable8);
        if(Build.VERSION.SDK_INT >= 21) {
            image8.setClipToOutline(true);
        }

        //set the images on the image views
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        // The Uri's string form is used as a file path. Each picture is decoded at 700 by 700
        // pixels, the add icon shows while it loads, and the no_image drawable shows if loading
        // fails.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);

        // Requests are chained: the helper receives request1 together with image1 and this
        // fragment, and its return value starts the load of images.get(1), which is meant for
        // image2. Each following step works the same way.
        RequestCreator request2 = ImageSwapHelper.loadInto(request1, image1, null, this).load(new File(images.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadInto(request2, image2, null, this).load(new File(images.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);

        RequestCreator request4 = ImageSwapHelper.loadInto(request3, image3, null, this).load(new File(images.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);

        RequestCreator request5 = ImageSwapHelper.loadInto(request4, image4, null, this).load(new File(images.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);

        RequestCreator request6 = ImageSwapHelper.loadInto(request5, image5, null, this).load(new File(images.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);

        RequestCreator request7 = ImageSwapHelper.loadInto(request6, image6, null, this).load(new File(images.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);

        RequestCreator request8 = ImageSwapHelper.loadInto(request7, image7, null, this).load(new File(images.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        // The last request goes to image8 directly, without the helper and with no callback.
        request8.into(image8, null);

        // Each cell's tag is the Uri object from the list. onClick reads it, onActivityResult
        // finds it with indexOf, and a drop passes it to ImageSwapHelper.swapTags.
        image1.setTag(images.get(0));
        image2.setTag(images.get(1));
        image3.setTag(images.get(2));
        image4.setTag(images.get(3));
        image5.setTag(images.get(4));
        image6.setTag(images.get(5));
        image7.setTag(images.get(6));
        image8.setTag(images.get(7));

        return rootView;
    }

    /**
     * Turns a long click into a drag of the pressed cell.
     */
    private final class DragStartListener implements View.OnLongClickListener{
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty text; the dragged cell travels as local state, which onDrag
            // reads back.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragState(v), 0);
            // Returning true consumes the long click, so the cell's click listener does not also
            // open the editor when the finger lifts.
            return true;
        }
    }

    /**
     * Wraps the view a drag started from. onDrag casts every drop's local state to this type, so
     * each drag these cells accept must be started by DragStartListener.
     */
    class DragState {
        public View view;
        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Sets the same corner radius, in pixels, on all eight backgrounds. On API 21 and up the cells
     * clip to their outline, so the pictures' corners are rounded too.
     */
    public void setCornerRadius(int i){
        backgroundDrawable1.setCornerRadius((float) i);
        backgroundDrawable2.setCornerRadius((float) i);
        backgroundDrawable3.setCornerRadius((float) i);
        backgroundDrawable4.setCornerRadius((float) i);
        backgroundDrawable5.setCornerRadius((float) i);
        backgroundDrawable6.setCornerRadius((float) i);
        backgroundDrawable7.setCornerRadius((float) i);
        backgroundDrawable8.setCornerRadius((float) i);
    }

    /**
     * i is a drawable resource id, while bgColor is the colour value itself and not a resource id,
     * since setBackgroundColor takes the colour; it fills the view behind the drawable.
     */
    public void setBackgroundImage(int i, int bgColor){
        background.setImageResource(i);
        background.setBackgroundColor(bgColor);
    }

    /**
     * Gives every cell margins of i/2 on all sides, so two neighbouring cells end up i apart. For
     * i = 10 each side gets 5; for i = 7 integer division gives 3, a gap of 6. Each cell's parent
     * must be a LinearLayout or the cast throws ClassCastException, and a later setImageRotation
     * overwrites these margins.
     */
    public void setImageMargins(int i){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        // Setting the params back makes the view lay itself out again with the new margins.
        image1.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) image2.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        image2.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) image3.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        image3.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) image4.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        image4.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) image5.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        image5.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) image6.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        image6.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) image7.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        image7.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) image8.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        image8.setLayoutParams(lp);
    }

    /**
     * Sets margins of i/2 on the container, whose parent must be a FrameLayout for the cast to
     * hold. If setImageMargins got the same i, the outer edge is i/2 plus each cell's i/2, which
     * equals the gap of i between cells.
     */
    public void setContainerMargins(int i){
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragmentContainer.getLayoutParams();
        lp.setMargins(i/2,i/2,i/2,i/2);
        fragmentContainer.setLayoutParams(lp);
    }

    /**
     * Rotates every cell by i degrees and sets all of its margins to |i|, replacing any margins
     * from setImageMargins. For i = -15 each cell turns 15 degrees anticlockwise and gets 15-pixel
     * margins.
     */
    public void setImageRotation(int i){
        // margins use the absolute angle, rotation keeps its sign
        int abs = Math.abs(i);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image1.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image1.setLayoutParams(lp);
        image1.setRotation((float) i);

        lp = (LinearLayout.LayoutParams) image2.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image2.setLayoutParams(lp);
        image2.setRotation((float) i);

        lp = (LinearLayout.LayoutParams) image3.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image3.setLayoutParams(lp);
        image3.setRotation((float) i);

        lp = (LinearLayout.LayoutParams) image4.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image4.setLayoutParams(lp);
        image4.setRotation((float) i);

        lp = (LinearLayout.LayoutParams) image5.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image5.setLayoutParams(lp);
        image5.setRotation((float) i);

        lp = (LinearLayout.LayoutParams) image6.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image6.setLayoutParams(lp);
        image6.setRotation((float) i);

        lp = (LinearLayout.LayoutParams) image7.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image7.setLayoutParams(lp);
        image7.setRotation((float) i);

        lp = (LinearLayout.LayoutParams) image8.getLayoutParams();
        lp.setMargins(abs,abs,abs,abs);
        image8.setLayoutParams(lp);
        image8.setRotation((float) i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with this fragment's request code is applied; a cancelled edit
        // leaves list, views and tags as they were.
        if ( resultCode == Activity.RESULT_OK ) {
            switch ( requestCode ) {
                case EDIT_IMAGE_REQUEST:
                    // Nothing changes unless CollageEditingActivity.isActive is set; the flag is
                    // cleared after the chain below whether or not a cell tag matched.
                    if ( CollageEditingActivity.isActive ) {
                        // The "imgN" tag set by onClick maps to cell N; the list index is that of
                        // the cell's picture. The new Uri replaces the list entry, the shown image
                        // and the tag together, so a later drag or click sees it.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf compares Uris with equals and returns the first match, so if
                            // the same Uri appears twice, the earlier entry is replaced. The tag
                            // must be in the list, since indexOf returns -1 otherwise and set
                            // throws.
                            images.set(images.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                            image1.setImageURI(CollageEditingActivity.imageUri);
                            image1.setTag(CollageEditingActivity.imageUri);
                            // Clearing the tag keeps a later result from being applied to this
                            // cell again.
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            images.set(images.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                            image2.setImageURI(CollageEditingActivity.imageUri);
                            image2.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            images.set(images.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                            image3.setImageURI(CollageEditingActivity.imageUri);
                            image3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            images.set(images.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                            image4.setImageURI(CollageEditingActivity.imageUri);
                            image4.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            images.set(images.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                            image5.setImageURI(CollageEditingActivity.imageUri);
                            image5.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            images.set(images.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                            image6.setImageURI(CollageEditingActivity.imageUri);
                            image6.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                            images.set(images.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                            image7.setImageURI(CollageEditingActivity.imageUri);
                            image7.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                            images.set(images.indexOf(image8.getTag()), CollageEditingActivity.imageUri);
                            image8.setImageURI(CollageEditingActivity.imageUri);
                            image8.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Cleared even when no branch matched, for example when the tag was
                        // already emptied by an earlier result.
                        CollageEditingActivity.isActive = false;
                    }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null only on the default path, which returns before the intent is used.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.iv_Image1:
                // The static fields carry the choice across the edit round trip: onActivityResult
                // reads currentCollageTag to find this cell and imageUri as the picture to show.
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
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            // Views without one of the eight cell ids start no activity.
            default:
                return;
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with EDIT_IMAGE_REQUEST.
        startActivityForResult(intent, EDIT_IMAGE_REQUEST);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only the drop changes anything: v is the target cell, and the local state holds the cell
        // the drag began on. Dropping a cell onto itself passes the same view as both.
        if ( event.getAction() == DragEvent.ACTION_DROP ) {
            ImageView imageView1, imageView2;
            imageView1 = (ImageView) v;
            imageView2 = (ImageView) ((DragState) event.getLocalState()).view;
            // swapDrawables receives both views, the source's current drawable and the target; its
            // result, cast to Uri, is passed with the source and target to swapTags.
            ImageSwapHelper.swapTags(imageView2, v,
                    (Uri) ImageSwapHelper.swapDrawables(imageView1, imageView2, imageView2.getDrawable(), v));
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps the cell receiving
        // events for the whole drag, so ACTION_DROP reaches it.
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
    }
}
