/*
 * Builds a three-slot photo collage screen. onCreateView inflates the layout, gives each slot its
 * own border drawable, and wires long-press drag, tap-to-edit and drop handling. It then loads the
 * first three picker Uris through chained Picasso requests and stores each Uri as its view's tag.
 * Taps pass a slot's tag and label to ImageEditActivity through static CollageEditingActivity
 * fields, and onActivityResult writes the edited Uri back into the shared list and the tag. Drops
 * hand source and target views to ImageSwapHelper. The setters restyle the built views and need
 * onCreateView to have run first.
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

public class CollageThreeFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Reassigned in onCreateView to the same list object as ImagePickerActivity.selectedUris, so
     * onActivityResult edits that list too. It needs at least three entries, or get(2) throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1, image2, image3;
    public GradientDrawable borderDrawable1, borderDrawable2, borderDrawable3;

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.rootView = paramLayoutInflater.inflate(R.layout.fragment_collage_3_2, paramViewGroup, false);
        imageUris = ImagePickerActivity.selectedUris;

        //border
        this.borderDrawable1 = new GradientDrawable();
        this.borderDrawable1.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable1.setCornerRadius(0.0f);
        // Each later drawable is what applyBorderAndCreateNext returns for the previous one. The
        // third is passed alone to applyBorder, so each drawable reaches the helper exactly once.
        this.borderDrawable2 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable1);
        this.borderDrawable2.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable2.setCornerRadius(0.0f);
        this.borderDrawable3 = ImageSwapHelper.applyBorderAndCreateNext(this, R.color.colorPrimary, borderDrawable2);
        this.borderDrawable3.setShape(GradientDrawable.RECTANGLE);
        this.borderDrawable3.setCornerRadius(0.0f);
        ImageSwapHelper.applyBorder(this, R.color.colorPrimary, borderDrawable3);


        //ImageView
        this.container = ((LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment));
        this.background = ((ImageView) this.rootView.findViewById(R.id.iv_Background));
        this.image1 = ((TouchImageView) this.rootView.findViewById(R.id.iv_Image1));
        this.image1.setOnLongClickListener(new DragStartListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setBackground(borderDrawable1);
        // From API 21 the picture is clipped to its background's outline, so setCornerRadius also
        // rounds the image; older devices round only the border.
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
        // The Uri's string form is used as a file path. Every request decodes to 700 by 700, shows
        // ic_add while loading and no_image on failure.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);

        // Each next request is built on what loadIntoAndGetLoader returns for the previous request
        // and the previous slot's view. Only request3 is sent with into directly, with no
        // callback.
        RequestCreator request2 = ImageSwapHelper.loadIntoAndGetLoader(request, this.image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);

        RequestCreator request3 = ImageSwapHelper.loadIntoAndGetLoader(request2, this.image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        // Tags use the same positions 0 to 2 as the loads, so each slot's tag names the Uri
        // requested for it.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        return this.rootView;
    }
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
            param1View.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(param1View), new DragState(param1View), 0);
            return true;
        }
    }
    /**
     * The drawables are the slots' live backgrounds, so one call rounds all three borders; the int
     * becomes a float pixel radius.
     */
    public void setCornerRadius(int paramInt) {
        this.borderDrawable1.setCornerRadius(paramInt);
        this.borderDrawable2.setCornerRadius(paramInt);
        this.borderDrawable3.setCornerRadius(paramInt);
    }

    /**
     * The second argument goes straight to setBackgroundColor, so it is read as an ARGB color
     * value that shows behind transparent parts of the image.
     */
    public void setBackgroundImage(int paramInt1, int paramInt2) {
        this.background.setImageResource(paramInt1);
        this.background.setBackgroundColor(paramInt2);
    }

    /**
     * The argument is halved once by integer division and the result is reused for every side of
     * all three slots. For example, 20 gives 10 per side and a 20 gap between slots, while 15
     * gives 7.
     */
    public void setImageMargins(int paramInt) {
        LinearLayout.LayoutParams localObject = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        paramInt /= 2;
        localObject.setMargins(paramInt, paramInt, paramInt, paramInt);
        this.image1.setLayoutParams(localObject);
        localObject = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        localObject.setMargins(paramInt, paramInt, paramInt, paramInt);
        this.image2.setLayoutParams(localObject);
        localObject = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        localObject.setMargins(paramInt, paramInt, paramInt, paramInt);
        this.image3.setLayoutParams(localObject);
    }

    /**
     * Half the value goes on each side of the container, and the cast requires the container's
     * parent to be a FrameLayout.
     */
    public void setContainerMargins(int paramInt) {
        FrameLayout.LayoutParams localObject = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        paramInt /= 2;
        localObject.setMargins(paramInt, paramInt, paramInt, paramInt);
        this.container.setLayoutParams(localObject);
    }

    /**
     * Unlike setImageMargins, no halving happens here: each margin is the angle's absolute value.
     * For example, -12 gives 12 px on every side of each slot and a 12-degree counter-clockwise
     * tilt.
     */
    public void setMarginsAndRotation(int paramInt) {
        int margin = Math.abs(paramInt);
        LinearLayout.LayoutParams localObject = (LinearLayout.LayoutParams) this.image1.getLayoutParams();
        localObject.setMargins(0+margin, 0+margin, margin+0, margin+0);
        this.image1.setLayoutParams(localObject);
        this.image1.setRotation(paramInt);
        localObject = (LinearLayout.LayoutParams) this.image2.getLayoutParams();
        localObject.setMargins(0+margin, 0+margin, margin+0, margin+0);
        this.image2.setLayoutParams(localObject);
        this.image2.setRotation(paramInt);
        localObject = (LinearLayout.LayoutParams) this.image3.getLayoutParams();
        localObject.setMargins(0+margin, 0+margin, margin+0, margin+0);
        this.image3.setLayoutParams(localObject);
        this.image3.setRotation(paramInt);
    }
    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // A cancelled edit leaves the slot as it was.
        if (paramInt2 == Activity.RESULT_OK) {
            // Only request code 20, the one onClick sends, is handled.
            switch (paramInt1) {
                case 20:
                    // The result is applied only while isActive is true, and the flag is cleared
                    // even if no label matched, so one result is not applied twice.
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // The list entry is found by the slot's current tag. indexOf takes the
                            // first equal Uri, so a duplicate changes only its first copy, and a
                            // tag missing from the list gives -1, which makes set throw.
                            // setImageURI then shows the edit without Picasso's resize.
                            imageUris.set(imageUris.indexOf(this.image1.getTag()), CollageEditingActivity.imageUri);
                            this.image1.setImageURI(CollageEditingActivity.imageUri);
                            this.image1.setTag(CollageEditingActivity.imageUri);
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
        int i = paramView.getId();
        // Views other than the three slots return early, so intent is always assigned before use.
        switch (i) {
            default:
                return;
            case R.id.iv_Image1:
                // The label tells onActivityResult which slot to update, and the same static
                // imageUri field is read back there as the edited Uri.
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
        }
        startActivityForResult(intent, 20);
    }


    @Override
    public boolean onDrag(View paramView, DragEvent paramDragEvent) {
        boolean result;
        // Every action returns true; true for ACTION_DRAG_STARTED keeps this view receiving the
        // drag through ACTION_DROP.
        switch (paramDragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                result = true;
                break;
            case DragEvent.ACTION_DROP:
                // The receiving view is the target, and the source comes from the DragState set in
                // onLongClick. Both views and the Uri cast from swapDrawables go to swapTags.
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
    public void onResume(){
        super.onResume();


    }

}
