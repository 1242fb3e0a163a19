/*
 * Shows one picture from the shared picked-image list in a one-view collage and lets the user
 * restyle it, open it in ImageEditActivity or drag it. onCreateView wires the view's listeners,
 * loads list entry 0 through Picasso and tags the view with that Uri. onClick and onActivityResult
 * pass the view's tag and Uri through static fields of CollageEditingActivity around request code
 * 20. The public setters use views and the drawable that onCreateView assigns, so they need it to
 * have run first.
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

public class Collage1Fragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View view;

    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1;
    /**
     * Static, so every instance of this fragment shares one reference.
     */
    public static ArrayList<Uri> images = new ArrayList<>();
    public GradientDrawable backgroundDrawable;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collage_1_3, container, false);

        // Copies the reference, not the list, so images.set in onActivityResult writes into the
        // picker's own list.
        images = ImagePickerActivity.selectedImages;

        //Creating Shape
        backgroundDrawable = new GradientDrawable();
        // Starts with square corners; applyCornerRadius later changes the radius on this same
        // instance the view holds.
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(0f);
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, backgroundDrawable);

        //Initializing views -->

        this.container = (LinearLayout) view.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) view.findViewById(R.id.iv_Background);

        this.image1 = (TouchImageView) view.findViewById(R.id.iv_Image1);

        //Image 1
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(backgroundDrawable);
        // On API 21 and above the picture is clipped to the background's outline, so a corner
        // radius also rounds the picture; below 21 only the background is rounded.
        if (Build.VERSION.SDK_INT >= 21)
            image1.setClipToOutline(true);
        // The Uri's string form is used as a plain file path; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        RequestCreator request = Picasso.with(getActivity()).load(new File(images.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image1, null);
        // The tag records which list entry the view shows; onClick and onActivityResult both rely
        // on it.
        image1.setTag(images.get(0));
        
        return view;
    }
    
    /**
     * Applying corner radius
     **/
    public void applyCornerRadius(int cornerRadius) {
        backgroundDrawable.setCornerRadius(cornerRadius);
    }
    
    /**
     * Setting background image and color
     **/
    public void setBackgroundImage(int backgroundId, int backgroundColor) {
        background.setImageResource(backgroundId);
        background.setBackgroundColor(backgroundColor);
    }
    
    /**
     * Setting margins around the Images within CollageLayout
     **/
    public void setImageMargin(int imageMargin) {
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // Each side gets half the value by integer division, so 15 gives 7 px per side;
        // setImageRotation writes the same params, so the later call wins.
        imageLayoutParams.setMargins(imageMargin / 2, imageMargin / 2, imageMargin / 2, imageMargin / 2);
        image1.setLayoutParams(imageLayoutParams);
    }
    
    /**
     * Setting margins to container
     **/
    public void setContainerMargin(int containerMargin) {
        // The cast requires the container's parent to be a FrameLayout.
        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerLayoutParams.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        container.setLayoutParams(containerLayoutParams);
    }
    
    /**
     * Rotates Image to the given angle and sets a margin of the angle's
     * absolute value around it.
     *
     * @param angle The amount of degrees to rotate the image
     **/
    public void setImageRotation(int angle) {
        // Holds the absolute value: an angle of -30 gives 30 px margins on each side and a -30
        // degree rotation, replacing any margin from setImageMargin.
        int negativeAngle = Math.abs(angle);
        
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) image1.getLayoutParams();
        imageLayoutParams.setMargins(negativeAngle, negativeAngle, negativeAngle, negativeAngle);
        image1.setLayoutParams(imageLayoutParams);
        
        image1.setRotation(angle);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf finds the first element equal to the old tag, so a Uri
                            // picked twice has only its first entry replaced; a tag missing from
                            // the list gives -1 and set throws.
                            images.set(images.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                            this.image1.setImageURI(CollageEditingActivity.imageUri);
                            this.image1.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // Cleared whether or not the tag matched, so one result is handled once.
                        CollageEditingActivity.isActive = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            default:
                break;
        }
    }
    
    
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps the view receiving
        // later events of the drag so ACTION_DROP reaches it.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView source = (ImageView) view;
            ImageView target = (ImageView) ((DragData) event.getLocalState()).view;
            ImageSwapHelper.applyTag(target, view, (Uri) ImageSwapHelper.swapImages(source, target, target.getDrawable(), view));
        }
        
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty; the drop handler reads the dragged view from the local state
            // instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragData dragData = new DragData(view);
            view.startDrag(data, shadowBuilder, dragData, 0);
            
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    }
    class DragData {
        public View view;
        public DragData(View view) {
            this.view = view;
        }
    }
}
