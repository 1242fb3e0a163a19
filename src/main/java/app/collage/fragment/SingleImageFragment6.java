/*
 * Shows one image, the first entry of the picker's Uri list, in a single TouchImageView with a
 * rectangular GradientDrawable background. Picasso loads it at 700 by 700 pixels, and the Uri is
 * stored as the view's tag. A tap records slot "img1" and the Uri in CollageEditingActivity's
 * static fields and opens ImageEditActivity; onActivityResult reads them back to replace the
 * image, tag and list entry. The view is also a drag source and drop target handled through
 * ImageSwapHelper, and public setters change corner radius, margins, rotation and background.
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

public class SingleImageFragment6 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public LinearLayout containerLayout;
    public TouchImageView imageView;
    public ImageView backgroundView;
    public GradientDrawable cornerDrawable;
    /**
     * Static and replaced in onCreateView by the picker's list object itself, so replacing an
     * entry after editing changes that list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_19, container, false);
        // The list must hold at least one entry; an empty list makes get(0) throw.
        imageUris = ImagePickerActivity.s;

        cornerDrawable = new GradientDrawable();
        cornerDrawable.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable.setCornerRadius(0);
        // The helper receives the background before it is assigned to the view; its return value
        // is not kept.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, cornerDrawable);

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        imageView = rootView.findViewById(R.id.iv_Image1);
        imageView.setOnLongClickListener(new DragStarter());
        imageView.setOnClickListener(this);
        imageView.setOnDragListener(this);
        imageView.setBackground(cornerDrawable);
        // On API 21 and later the image is clipped to its background outline, so applyCornerRadius
        // rounds the picture; older devices only round the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setClipToOutline(true);
        }

        // The Uri's string is treated as a file path; ic_add shows while loading and no_image if
        // loading fails.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700);
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView, null);

        // The tag holds the current Uri, which onClick sends to the editor and onActivityResult
        // looks up in imageUris.
        imageView.setTag(imageUris.get(0));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Slot name and Uri go through CollageEditingActivity's static fields because the result
        // handler reads them instead of the result intent.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri)imageView.getTag();
                Intent imageEditIntent1 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEditIntent1, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent e) {
        // Within this fragment only one view starts drags and listens for them, so a drop from
        // here lands the view on itself; true is returned for every action so the view keeps
        // getting drag events.
        switch (e.getAction()) {
            case DragEvent.ACTION_DROP: {
                ImageView imageView2 = (ImageView) v;
                DragState state = (DragState)e.getLocalState();
                ImageView imageView1 = (ImageView) state.view;

                // swapDrawables' return value is cast to Uri and handed to swapTags with the
                // source and target.
                ImageSwapHelper.swapTags(imageView1, v, (Uri) ImageSwapHelper.swapDrawables(imageView2, imageView1, imageView1.getDrawable(), v));
                break;
            }
        }
        return true;
    }

    /**
     * Long press starts a drag carrying a DragState with the source view; returning true consumes
     * the long press.
     */
    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""),
                new View.DragShadowBuilder(v),
                new DragState(v), 0);
            return true;
        }
    }

    /**
     * Holds the dragged view as the drag's local state.
     */
    class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

    /**
     * Only valid after onCreateView has created the drawable.
     */
    public void applyCornerRadius(int r) {
        cornerDrawable.setCornerRadius(r);
    }

    public void setPlaceholder(int resId, int color) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Each side gets half of ma by integer division, e.g. ma = 7 gives 3; the parent must use
     * LinearLayout params.
     */
    public void setImageMargin(int ma) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(ma / 2, ma / 2, ma / 2, ma / 2);
        imageView.setLayoutParams(params);
    }

    /**
     * Puts half of ma on every side of the container, whose params must be FrameLayout params.
     */
    public void setContainerMargin(int ma) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)containerLayout.getLayoutParams();
        params.setMargins(ma / 2, ma / 2, ma / 2, ma / 2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * The margin equals the angle's magnitude, e.g. angle 10 gives 10 pixels per side and a 10
     * degree clockwise turn; this overwrites any setImageMargin value.
     */
    public void rotateImage(int angle) {
        int margin = Math.abs(angle);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                // Runs only for RESULT_OK while CollageEditingActivity.isActive is set and the
                // slot name is img1.
                if (resultCode == Activity.RESULT_OK) {
                    if (CollageEditingActivity.isActive) {
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf must find the current tag in the list, otherwise it returns
                            // -1 and set throws; the edited image is then set straight from its
                            // Uri without Picasso.
                            imageUris.set(imageUris.indexOf(imageView.getTag()), CollageEditingActivity.imageUri);
                            imageView.setImageURI(CollageEditingActivity.imageUri);
                            imageView.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        }
                        // isActive is cleared whenever it was set, even if the slot name did not
                        // match.
                        CollageEditingActivity.isActive = false;
                    }
                }
                break;
        }
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
