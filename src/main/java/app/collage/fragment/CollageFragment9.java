/*
 * Shows eight picked images in a collage layout and lets the user edit, restyle and rearrange
 * them. onCreateView inflates the layout and builds one background drawable per slot. It wires
 * each TouchImageView for tap, long press and drop, loads the first eight Uris of the picker's
 * list, and stores each Uri as its view's tag. A tap records the slot's tag string and Uri in
 * static fields of CollageEditingActivity and opens ImageEditActivity with request code 20;
 * onActivityResult reads those same fields back to replace that slot's picture. The public setters
 * restyle corners, margins, rotation and the backdrop once the views exist.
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

public class CollageFragment9 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    /**
     * Static, so all instances and other classes see the same list. onCreateView points it at the
     * picker's list object rather than copying it, so the set calls in onActivityResult change
     * that shared list.
     */
    static public ArrayList<Uri> imageUris = new ArrayList<Uri>();
    /**
     * The eight collage slots, filled by onCreateView. Each one's tag holds the Uri currently
     * shown in it, and onClick and onActivityResult rely on that.
     */
    public TouchImageView image1,image2,image3,image4,image5,image6,image7,image8;
    /**
     * Backdrop behind the slots, changed only by setPlaceholder.
     */
    public ImageView backgroundView;
    /**
     * Parent of the slots; setContainerMargins adjusts its FrameLayout margins.
     */
    public LinearLayout fragmentContainer;


    /**
     * One drawable per slot, set as that slot's background. setCorners changes all eight radii
     * together, and with outline clipping on API 21 and up the image is clipped to that shape.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    public GradientDrawable background6;
    public GradientDrawable background7;
    public GradientDrawable background8;


    /**
     * A long press on a slot starts a system drag. Returning true consumes the long press, so the
     * slot's click listener does not also open the editor.
     */
    private final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data carries no content. The dragged view travels instead as the local
            // state, which only listeners in this same activity can read.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
            v.startDrag(data, shadow, new CollageFragment9.DragState(v), 0);
            return true;
        }
    }
    /**
     * Wrapper passed as drag local state, so onDrag can find which slot the drag began on.
     */
    class DragState {
        public View view;

        public DragState(View v)
        {
            view = v;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up in this layout below and then used directly, so it must contain the
        // ids iv_Image1 to iv_Image8, iv_Background and fl_Container_Fragment.
        rootView = inflater.inflate(R.layout.fragment_collage_8_3, container, false);

        // Reference assignment, so both names now refer to one list. It needs at least eight
        // entries, because get(0) to get(7) below throw IndexOutOfBoundsException on a shorter
        // list.
        imageUris = ImagePickerActivity.selectedImageUris;
        // Only background1 is constructed here; each later background is the value the helper
        // returns when given the previous one. All eight are then made rectangles with radius 0,
        // so corners start square until setCorners is called.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);
        background2=ImageSwapHelper.b(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);
        background3=ImageSwapHelper.b(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);
        background4=ImageSwapHelper.b(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);
        background5=ImageSwapHelper.b(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0);
        background6=ImageSwapHelper.b(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0);
        background7=ImageSwapHelper.b(this, R.color.colorPrimary, background6);
        background7.setShape(GradientDrawable.RECTANGLE);
        background7.setCornerRadius(0);
        background8=ImageSwapHelper.b(this, R.color.colorPrimary, background7);
        background8.setShape(GradientDrawable.RECTANGLE);
        background8.setCornerRadius(0);
        ImageSwapHelper.a(this, R.color.colorPrimary, background8);


        fragmentContainer=(LinearLayout)rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = (ImageView)rootView.findViewById(R.id.iv_Background);




        // Each slot gets the same wiring: a long press starts a drag, a tap opens the editor,
        // drops go to onDrag, and its own background drawable is set before clipping.
        image1 = (TouchImageView)rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new CollageFragment9.DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setBackground(background1);
        // setClipToOutline exists from API 21. It clips the view to the outline its background
        // provides, so rounded corners also cut the image; older platforms keep the image square.
        if (Build.VERSION.SDK_INT >= 21) {
            image1.setClipToOutline(true);
        }


        image2 = (TouchImageView)rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new CollageFragment9.DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            image2.setClipToOutline(true);
        }

        image3 = (TouchImageView)rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new CollageFragment9.DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            image3.setClipToOutline(true);
        }

        image4 = (TouchImageView)rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new CollageFragment9.DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            image4.setClipToOutline(true);
        }

        image5 = (TouchImageView)rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new CollageFragment9.DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21) {
            image5.setClipToOutline(true);
        }

        image6 = (TouchImageView)rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new CollageFragment9.DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= 21) {
            image6.setClipToOutline(true);
        }

        image7 = (TouchImageView)rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new CollageFragment9.DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setBackground(background7);
        if (Build.VERSION.SDK_INT >= 21) {
            image7.setClipToOutline(true);
        }
        image8 = (TouchImageView)rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new CollageFragment9.DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setBackground(background8);
        if (Build.VERSION.SDK_INT >= 21) {
            image8.setClipToOutline(true);
        }


        // Load each picked image into its slot, 700x700, with add/no-image placeholders
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each later request comes from calling load on what the helper returns for the previous
        // request, the slot it was built for, and this fragment: request1 goes with image1,
        // request2 with image2, and so on. Each Uri's string form is used as a file path.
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
        RequestCreator request5 = ImageSwapHelper.a(request4, image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.a(request5, image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.a(request6, image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.a(request7, image7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        // Only the last request is bound here directly, to image8, with no callback.
        request8.into(image8, null);



        // The tags hold the same Uri objects as the list. This lets onActivityResult find each
        // slot's index with indexOf, and onClick casts the tags back to Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        return rootView;
    }

    /**
     * Applies one radius in pixels to all eight slot backgrounds. These drawables are the views'
     * live backgrounds, so the views show the change without being set again, and clipping on API
     * 21 and up rounds the images too.
     */
    public void setCorners(int corners) {
        background1.setCornerRadius(corners);
        background2.setCornerRadius(corners);
        background3.setCornerRadius(corners);
        background4.setCornerRadius(corners);
        background5.setCornerRadius(corners);
        background6.setCornerRadius(corners);
        background7.setCornerRadius(corners);
        background8.setCornerRadius(corners);

    }

    /**
     * place is a drawable resource and color a packed color int. Both go to the backdrop view, and
     * the color shows where the drawable is transparent or absent.
     */
    public void setPlaceholder(int place, int color) {
        backgroundView.setImageResource(place);
        backgroundView.setBackgroundColor(color);

    }

    /**
     * Integer halving splits the gap between neighbours. For example, margins 15 gives 7 on each
     * side, so adjacent slots end up 14 pixels apart and an odd value loses one pixel. The casts
     * need every slot to sit in a LinearLayout; any other parent type throws ClassCastException.
     */
    public void setImageMargins(int margins){



        LinearLayout.LayoutParams parm1 = (LinearLayout.LayoutParams)image1.getLayoutParams();
        parm1.setMargins(margins/2, margins /2, margins/2 , margins /2 );
        // setLayoutParams is called again so a new layout pass picks up the changed margins.
        image1.setLayoutParams(parm1);

        LinearLayout.LayoutParams parm2 = (LinearLayout.LayoutParams)image2.getLayoutParams();
        parm2.setMargins(margins/2, margins /2, margins/2 , margins /2);
        image2.setLayoutParams(parm2);

        LinearLayout.LayoutParams parm3 = (LinearLayout.LayoutParams)image3.getLayoutParams();
        parm3.setMargins(margins/2, margins /2, margins/2 , margins /2);
        image3.setLayoutParams(parm3);

        LinearLayout.LayoutParams parm4 = (LinearLayout.LayoutParams)image4.getLayoutParams();
        parm4.setMargins(margins/2, margins /2, margins/2 , margins /2);
        image4.setLayoutParams(parm4);

        LinearLayout.LayoutParams parm5 = (LinearLayout.LayoutParams)image5.getLayoutParams();
        parm5.setMargins(margins/2, margins /2, margins/2 , margins /2);
        image5.setLayoutParams(parm5);

        LinearLayout.LayoutParams parm6 = (LinearLayout.LayoutParams)image6.getLayoutParams();
        parm6.setMargins(margins/2, margins /2, margins/2 , margins /2);
        image6.setLayoutParams(parm6);

        LinearLayout.LayoutParams parm7 = (LinearLayout.LayoutParams)image7.getLayoutParams();
        parm7.setMargins(margins/2, margins /2, margins/2 , margins /2);
        image7.setLayoutParams(parm7);

        LinearLayout.LayoutParams parm8 = (LinearLayout.LayoutParams)image8.getLayoutParams();
        parm8.setMargins(margins/2, margins /2, margins/2 , margins /2);
        image8.setLayoutParams(parm8);

    }
    /**
     * Uses the same halving as setImageMargins, applied once to the slot container. The
     * container's parent must be a FrameLayout for the cast to hold.
     */
    public void setContainerMargins(int margins){
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)fragmentContainer.getLayoutParams();
        param.setMargins(margins/2, margins /2, margins/2 , margins /2 );
        fragmentContainer.setLayoutParams(param);


    }
    /**
     * Rotates every slot by r degrees and sets each side's margin to |r| pixels; for example, r =
     * -12 gives rotation -12 and margins of 12. This replaces any margins from setImageMargins,
     * and a later setImageMargins call replaces these.
     */
    public void setImageRotation(int r){

        int rot=Math.abs(r);

        LinearLayout.LayoutParams parm1 = (LinearLayout.LayoutParams)image1.getLayoutParams();
        parm1.setMargins(rot, rot,rot,rot);
        image1.setLayoutParams(parm1);
        image1.setRotation(r);

        LinearLayout.LayoutParams parm2 = (LinearLayout.LayoutParams)image2.getLayoutParams();
        parm2.setMargins(rot, rot,rot,rot);;
        image2.setLayoutParams(parm2);
        image2.setRotation(r);

        LinearLayout.LayoutParams parm3 = (LinearLayout.LayoutParams)image3.getLayoutParams();
        parm3.setMargins(rot, rot,rot,rot);;
        image3.setLayoutParams(parm3);
        image3.setRotation(r);


        LinearLayout.LayoutParams parm4 = (LinearLayout.LayoutParams)image4.getLayoutParams();
        parm4.setMargins(rot, rot,rot,rot);;
        image4.setLayoutParams(parm4);
        image4.setRotation(r);


        LinearLayout.LayoutParams parm5 = (LinearLayout.LayoutParams)image5.getLayoutParams();
        parm5.setMargins(rot, rot,rot,rot);;
        image5.setLayoutParams(parm5);
        image5.setRotation(r);


        LinearLayout.LayoutParams parm6 = (LinearLayout.LayoutParams)image6.getLayoutParams();
        parm6.setMargins(rot, rot,rot,rot);;
        image6.setLayoutParams(parm6);
        image6.setRotation(r);


        LinearLayout.LayoutParams parm7 = (LinearLayout.LayoutParams)image7.getLayoutParams();
        parm7.setMargins(rot, rot,rot,rot);;
        image7.setLayoutParams(parm7);
        image7.setRotation(r);


        LinearLayout.LayoutParams parm8 = (LinearLayout.LayoutParams)image8.getLayoutParams();
        parm8.setMargins(rot, rot,rot,rot);;
        image8.setLayoutParams(parm8);
        image8.setRotation(r);


    }


    /**
     * Handles the return from ImageEditActivity, which onClick starts with request code 20. It
     * acts only when the result is OK and CollageEditingActivity.isActive is true; any other
     * result leaves the static fields untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isActive) {

                    // The tags "img1" to "img8" map to image1 to image8, and the list index is that
                    // of the view's picture. The list, the view's image and its tag are updated
                    // together so later taps edit the new Uri.
                    if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                        // indexOf compares with equals and returns the first match, so if one Uri
                        // fills two slots, the earlier list entry is replaced. A tag missing from
                        // the list gives -1, and set then throws IndexOutOfBoundsException.
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image1.getTag()), CollageEditingActivity.imageUri);
                        // The new picture is set with setImageURI rather than through Picasso, so
                        // it skips the 700 by 700 resize and the placeholders.
                        image1.setImageURI(CollageEditingActivity.imageUri);
                        image1.setTag(CollageEditingActivity.imageUri);
                        // Clearing the tag means a later result without a fresh tap matches none
                        // of these branches.
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image2.getTag()), CollageEditingActivity.imageUri);
                        image2.setImageURI(CollageEditingActivity.imageUri);
                        image2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image3.getTag()), CollageEditingActivity.imageUri);
                        image3.setImageURI(CollageEditingActivity.imageUri);
                        image3.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image4.getTag()), CollageEditingActivity.imageUri);
                        image4.setImageURI(CollageEditingActivity.imageUri);
                        image4.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";

                    } else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image5.getTag()), CollageEditingActivity.imageUri);
                        image5.setImageURI(CollageEditingActivity.imageUri);
                        image5.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image6.getTag()), CollageEditingActivity.imageUri);
                        image6.setImageURI(CollageEditingActivity.imageUri);
                        image6.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image7.getTag()), CollageEditingActivity.imageUri);
                        image7.setImageURI(CollageEditingActivity.imageUri);
                        image7.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                        CollageFragment9.imageUris.set(CollageFragment9.imageUris.indexOf(image8.getTag()), CollageEditingActivity.imageUri);
                        image8.setImageURI(CollageEditingActivity.imageUri);
                        image8.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    }
                    // Reset after every branch, including when no tag matched, so the next result
                    // is handled only once isActive has been set true again.
                    CollageEditingActivity.isActive = false;

                }
            }
        }
    }

    /**
     * Each slot tap stores the slot's tag string and current Uri in CollageEditingActivity's
     * static fields before launching the editor. onActivityResult reads the same fields to learn
     * which slot to update. Taps on views with other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                CollageEditingActivity.imageUri = (Uri)image1.getTag();
                // Request code 20 is the value onActivityResult checks for.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri)image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri)image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri)image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri)image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri)image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri)image7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri)image8.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    /**
     * Returns true for every event, so this slot keeps receiving the drag's events up to the drop.
     * Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) v;
            // The local state is the DragState built in DragStarter, so this cast holds only for
            // drags started by a long press in this fragment.
            ImageView sourceView = (ImageView) ((CollageFragment9.DragState)event.getLocalState()).view;

            // Both helper calls receive the dragged view and the drop target. The first call's
            // return value must be a Uri, which is handed to the second call.
            Uri targetUri = (Uri) (ImageSwapHelper.a(targetView, sourceView, sourceView.getDrawable(), v));
            ImageSwapHelper.a(sourceView, v, targetUri);
        }

        return true;
    }

    /**
     * Adds nothing beyond the framework's own resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
