/*
 * Shows nine picked pictures as a collage of nine TouchImageView slots, each with its own
 * GradientDrawable background, and lets the user restyle, reorder and edit them. onCreateView must
 * run first: it builds the backgrounds, wires every slot for tap, long press and drop, loads the
 * pictures from the shared static imageUris list and tags each slot with its Uri. The public
 * setters then change corner radius, spacing, rotation and the backdrop for the whole collage at
 * once. A long press starts a drag that onDrag handles on drop, and a tap records the slot in
 * static fields of CollageEditingActivity and opens ImageEditActivity, whose result
 * onActivityResult writes back to the same slot and list entry.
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

/**
 * The fragment itself is the click and drag listener of all nine slots, so onClick and onDrag tell
 * the slots apart by view id or by the view passed in.
 */
public class CollageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so it outlives this fragment instance and is shared by every instance; onCreateView
     * replaces it with the picker's list, and onActivityResult writes edited Uris into it. When
     * the view is created, slot n shows entry n-1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public LinearLayout containerLayout;
    /**
     * Slots 1 to 9; each keeps the Uri of its current picture as its view tag, which onClick,
     * onDrag and onActivityResult read.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9;
    /**
     * Backdrop behind the grid of slots, set only through setBackgroundImage.
     */
    public ImageView backgroundView;

    /**
     * Background n sits on imageView n; applyCornerRadius changes all nine at once, and because
     * the slots clip to their outline on API 21 and up, the pictures take the same corners.
     */
    public GradientDrawable background1;
    public GradientDrawable background2;
    public GradientDrawable background3;
    public GradientDrawable background4;
    public GradientDrawable background5;
    public GradientDrawable background6;
    public GradientDrawable background7;
    public GradientDrawable background8;
    public GradientDrawable background9;


    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment from
     * saved state.
     */
    public CollageFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = paramLayoutInflater.inflate(R.layout.fragment_collage_9_7, paramViewGroup, false);
        // Plain assignment, so imageUris and ImagePickerActivity.pickedUris refer to one list
        // object; entries changed through either name are seen through the other while both still
        // point to it.
        imageUris = ImagePickerActivity.pickedUris;


        // Only the first background is built here; each later one is what applyColorAndCreateNext
        // returns when given colorPrimary and the one before it, so the nine are made strictly in
        // order 1 to 9. Each is then forced to a rectangle with square corners.
        this.background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);

        this.background2 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background1);
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);

        this.background3 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);

        this.background4 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);

        this.background5 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0);

        this.background6 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0);

        this.background7 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background6);
        background7.setShape(GradientDrawable.RECTANGLE);
        background7.setCornerRadius(0);

        this.background8 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background7);
        background8.setShape(GradientDrawable.RECTANGLE);
        background8.setCornerRadius(0);

        this.background9 = ImageSwapHelper.applyColorAndCreateNext(this, R.color.colorPrimary, background8);
        background9.setShape(GradientDrawable.RECTANGLE);
        background9.setCornerRadius(0);

        // background9 has no successor, so it goes to applyColor with colorPrimary instead of
        // applyColorAndCreateNext.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background9);


        // setContainerMargins casts this view's layout params to FrameLayout.LayoutParams, so its
        // parent in the layout must be a FrameLayout.
        this.containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);


        // Each slot gets the same wiring: a fresh DragStarter for long press, this fragment for
        // taps and drops, its own background and outline clipping. A long press that starts a drag
        // returns true, so the tap handler does not also fire for it.
        this.imageView1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        this.imageView1.setOnLongClickListener(new DragStarter());
        this.imageView1.setOnClickListener(this);
        this.imageView1.setOnDragListener(this);
        this.imageView1.setBackground(background1);
        // setClipToOutline exists only from API 21, so older devices skip it and show square
        // picture corners even when the background is rounded.
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView1.setClipToOutline(true);
        }

        this.imageView2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.imageView2.setOnLongClickListener(new DragStarter());
        this.imageView2.setOnClickListener(this);
        this.imageView2.setOnDragListener(this);
        this.imageView2.setBackground(background2);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView2.setClipToOutline(true);
        }

        this.imageView3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.imageView3.setOnLongClickListener(new DragStarter());
        this.imageView3.setOnClickListener(this);
        this.imageView3.setOnDragListener(this);
        this.imageView3.setBackground(background3);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView3.setClipToOutline(true);
        }

        this.imageView4 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
        this.imageView4.setOnLongClickListener(new DragStarter());
        this.imageView4.setOnClickListener(this);
        this.imageView4.setOnDragListener(this);
        this.imageView4.setBackground(background4);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView4.setClipToOutline(true);
        }

        this.imageView5 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image5);
        this.imageView5.setOnLongClickListener(new DragStarter());
        this.imageView5.setOnClickListener(this);
        this.imageView5.setOnDragListener(this);
        this.imageView5.setBackground(background5);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView5.setClipToOutline(true);
        }

        this.imageView6 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image6);
        this.imageView6.setOnLongClickListener(new DragStarter());
        this.imageView6.setOnClickListener(this);
        this.imageView6.setOnDragListener(this);
        this.imageView6.setBackground(background6);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView6.setClipToOutline(true);
        }

        this.imageView7 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image7);
        this.imageView7.setOnLongClickListener(new DragStarter());
        this.imageView7.setOnClickListener(this);
        this.imageView7.setOnDragListener(this);
        this.imageView7.setBackground(background7);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView7.setClipToOutline(true);
        }

        this.imageView8 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image8);
        this.imageView8.setOnLongClickListener(new DragStarter());
        this.imageView8.setOnClickListener(this);
        this.imageView8.setOnDragListener(this);
        this.imageView8.setBackground(background8);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView8.setClipToOutline(true);
        }

        this.imageView9 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image9);
        this.imageView9.setOnLongClickListener(new DragStarter());
        this.imageView9.setOnClickListener(this);
        this.imageView9.setOnDragListener(this);
        this.imageView9.setBackground(background9);
        if (Build.VERSION.SDK_INT >= 21) {
            this.imageView9.setClipToOutline(true);
        }


        // Load each picked image into its slot, resized, with placeholder and error images
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Every request decodes to a 700 by 700 pixel bitmap whatever the slot size; ic_add shows
        // while loading and no_image if the file cannot be read. The File is built from the Uri's
        // string form. imageUris needs at least nine entries, since get(0) to get(8) throw
        // otherwise.
        request1.resize(700, 700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Each intoAndGetLoader call receives the finished previous request, the slot it belongs
        // to, null and this fragment, and the object it returns starts the next file's load; so
        // request1 goes with imageView1, request2 with imageView2, and so on.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, this.imageView1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, this.imageView2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, this.imageView3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, this.imageView4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, this.imageView5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.intoAndGetLoader(request6, this.imageView6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.intoAndGetLoader(request7, this.imageView7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        RequestCreator request9 = ImageSwapHelper.intoAndGetLoader(request8, this.imageView8, null, this).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700);
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        // The last request has no successor, so it is sent straight into imageView9 with a null
        // callback.
        request9.into(this.imageView9, null);


        // Tags are the very Uri objects held in the list, so indexOf in onActivityResult finds
        // them by equals.
        this.imageView1.setTag(this.imageUris.get(0));
        this.imageView2.setTag(this.imageUris.get(1));
        this.imageView3.setTag(this.imageUris.get(2));
        this.imageView4.setTag(this.imageUris.get(3));
        this.imageView5.setTag(this.imageUris.get(4));
        this.imageView6.setTag(this.imageUris.get(5));
        this.imageView7.setTag(this.imageUris.get(6));
        this.imageView8.setTag(this.imageUris.get(7));
        this.imageView9.setTag(this.imageUris.get(8));
        return this.rootView;
    }

    /**
     * Changes the radius on the drawables already attached to the slots, so no view needs
     * replacing; the int is used as a pixel radius, and 0 gives square corners again.
     */
    public void applyCornerRadius(int paramInt) {
        this.background1.setCornerRadius(paramInt);
        this.background2.setCornerRadius(paramInt);
        this.background3.setCornerRadius(paramInt);
        this.background4.setCornerRadius(paramInt);
        this.background5.setCornerRadius(paramInt);
        this.background6.setCornerRadius(paramInt);
        this.background7.setCornerRadius(paramInt);
        this.background8.setCornerRadius(paramInt);
        this.background9.setCornerRadius(paramInt);
    }

    /**
     * paramInt1 is a drawable resource shown by the backdrop and paramInt2 a color value, not a
     * resource id, painted behind it, so transparent parts of the image let the color show.
     */
    public void setBackgroundImage(int paramInt1, int paramInt2) {
        this.backgroundView.setImageResource(paramInt1);
        this.backgroundView.setBackgroundColor(paramInt2);
    }

    /**
     * Each slot gets half the value on every side, so two neighbouring slots end up paramInt apart
     * and outer slots paramInt/2 from their parent's edge. Integer division drops odd remainders:
     * 10 gives 5 per side and a gap of 10, while 7 gives 3 per side and a gap of 6. The casts need
     * every slot's parent to be a LinearLayout.
     */
    public void applyImageMargins(int paramInt) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) this.imageView1.getLayoutParams();
        lp1.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        // setLayoutParams is what makes the view lay out again; changing margins on the params
        // object alone does not.
        this.imageView1.setLayoutParams(lp1);

        LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams) this.imageView2.getLayoutParams();
        localLayoutParams2.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView2.setLayoutParams(localLayoutParams2);

        LinearLayout.LayoutParams localLayoutParams3 = (LinearLayout.LayoutParams) this.imageView3.getLayoutParams();
        localLayoutParams3.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView3.setLayoutParams(localLayoutParams3);

        LinearLayout.LayoutParams localLayoutParams4 = (LinearLayout.LayoutParams) this.imageView4.getLayoutParams();
        localLayoutParams4.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView4.setLayoutParams(localLayoutParams4);

        LinearLayout.LayoutParams localLayoutParams5 = (LinearLayout.LayoutParams) this.imageView5.getLayoutParams();
        localLayoutParams5.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView5.setLayoutParams(localLayoutParams5);

        LinearLayout.LayoutParams localLayoutParams6 = (LinearLayout.LayoutParams) this.imageView6.getLayoutParams();
        localLayoutParams6.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView6.setLayoutParams(localLayoutParams6);

        LinearLayout.LayoutParams localLayoutParams7 = (LinearLayout.LayoutParams) this.imageView7.getLayoutParams();
        localLayoutParams7.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView7.setLayoutParams(localLayoutParams7);

        LinearLayout.LayoutParams localLayoutParams8 = (LinearLayout.LayoutParams) this.imageView8.getLayoutParams();
        localLayoutParams8.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView8.setLayoutParams(localLayoutParams8);

        LinearLayout.LayoutParams localLayoutParams9 = (LinearLayout.LayoutParams) this.imageView9.getLayoutParams();
        localLayoutParams9.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.imageView9.setLayoutParams(localLayoutParams9);
    }

    /**
     * Same halving as applyImageMargins, applied once to the container: 20 gives 10 pixels on each
     * side of the grid.
     */
    public void setContainerMargins(int paramInt) {
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
        localLayoutParams.setMargins(paramInt / 2, paramInt / 2, paramInt / 2, paramInt / 2);
        this.containerLayout.setLayoutParams(localLayoutParams);
    }

    /**
     * Rotates every slot by paramInt degrees and sets each margin to the absolute angle in pixels,
     * so a larger tilt either way makes the slots smaller: -15 and 15 both give 15 pixel margins,
     * with opposite turns. These margins replace any from applyImageMargins, and a later
     * applyImageMargins call replaces them, so whichever runs last decides the spacing.
     */
    public void setImageRotation(int paramInt) {
        int i = Math.abs(paramInt);

        LinearLayout.LayoutParams LayoutParams1 = (LinearLayout.LayoutParams) this.imageView1.getLayoutParams();
        LayoutParams1.setMargins(i, i, i, i);
        this.imageView1.setLayoutParams(LayoutParams1);
        this.imageView1.setRotation(paramInt);

        LinearLayout.LayoutParams LayoutParams2 = (LinearLayout.LayoutParams) this.imageView2.getLayoutParams();
        LayoutParams2.setMargins(i, i, i, i);
        this.imageView2.setLayoutParams(LayoutParams2);
        this.imageView2.setRotation(paramInt);

        LinearLayout.LayoutParams LayoutParams3 = (LinearLayout.LayoutParams) this.imageView3.getLayoutParams();
        LayoutParams3.setMargins(i, i, i, i);
        this.imageView3.setLayoutParams(LayoutParams3);
        this.imageView3.setRotation(paramInt);


        LinearLayout.LayoutParams LayoutParams4 = (LinearLayout.LayoutParams) this.imageView4.getLayoutParams();
        LayoutParams4.setMargins(i, i, i, i);
        this.imageView4.setLayoutParams(LayoutParams4);
        this.imageView4.setRotation(paramInt);

        LinearLayout.LayoutParams LayoutParams5 = (LinearLayout.LayoutParams) this.imageView5.getLayoutParams();
        LayoutParams5.setMargins(i, i, i, i);
        this.imageView5.setLayoutParams(LayoutParams5);
        this.imageView5.setRotation(paramInt);

        LinearLayout.LayoutParams LayoutParams6 = (LinearLayout.LayoutParams) this.imageView6.getLayoutParams();
        LayoutParams6.setMargins(i, i, i, i);
        this.imageView6.setLayoutParams(LayoutParams6);
        this.imageView6.setRotation(paramInt);

        LinearLayout.LayoutParams LayoutParams7 = (LinearLayout.LayoutParams) this.imageView7.getLayoutParams();
        LayoutParams7.setMargins(i, i, i, i);
        this.imageView7.setLayoutParams(LayoutParams7);
        this.imageView7.setRotation(paramInt);

        LinearLayout.LayoutParams LayoutParams8 = (LinearLayout.LayoutParams) this.imageView8.getLayoutParams();
        LayoutParams8.setMargins(i, i, i, i);
        this.imageView8.setLayoutParams(LayoutParams8);
        this.imageView8.setRotation(paramInt);

        LinearLayout.LayoutParams LayoutParams9 = (LinearLayout.LayoutParams) this.imageView9.getLayoutParams();
        LayoutParams9.setMargins(i, i, i, i);
        this.imageView9.setLayoutParams(LayoutParams9);
        this.imageView9.setRotation(paramInt);

    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Canceled or failed edits leave every slot and every static field unchanged.
        if (paramInt2 == Activity.RESULT_OK) {
            // Only results of the edit screen, started with code 20 in onClick, are handled past
            // this point.
            if (paramInt1 != 20) {
                return;
            }
            // The edited Uri goes back to the slot that onClick recorded in currentCollageTag,
            // "img1" to "img9", and to the list index of that slot's picture. List, image and tag
            // are updated together so that later taps and drops see the new Uri.
            if (CollageEditingActivity.isActive) {
                // The chain tests img1 to img9 in order and stops at the first match; an empty or
                // unknown tag falls through every branch and changes nothing but isActive. indexOf
                // returns the first equal entry, so if one Uri sits in two slots the earlier list
                // position is replaced; a tag absent from the list gives -1, and set then throws.
                if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                    this.imageUris.set(this.imageUris.indexOf(this.imageView1.getTag()), CollageEditingActivity.imageUri);
                    // setImageURI shows the edited file directly, without Picasso's 700 by 700
                    // resize, placeholder or error image.
                    this.imageView1.setImageURI(CollageEditingActivity.imageUri);
                    this.imageView1.setTag(CollageEditingActivity.imageUri);
                    // Clearing the tag keeps a later result from being written into this slot
                    // again.
                    CollageEditingActivity.currentCollageTag = "";
                } else {
                    if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                        this.imageUris.set(this.imageUris.indexOf(this.imageView2.getTag()), CollageEditingActivity.imageUri);
                        this.imageView2.setImageURI(CollageEditingActivity.imageUri);
                        this.imageView2.setTag(CollageEditingActivity.imageUri);
                        CollageEditingActivity.currentCollageTag = "";
                    } else {
                        if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            this.imageUris.set(this.imageUris.indexOf(this.imageView3.getTag()), CollageEditingActivity.imageUri);
                            this.imageView3.setImageURI(CollageEditingActivity.imageUri);
                            this.imageView3.setTag(CollageEditingActivity.imageUri);
                            CollageEditingActivity.currentCollageTag = "";
                        } else {
                            if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                                this.imageUris.set(this.imageUris.indexOf(this.imageView4.getTag()), CollageEditingActivity.imageUri);
                                this.imageView4.setImageURI(CollageEditingActivity.imageUri);
                                this.imageView4.setTag(CollageEditingActivity.imageUri);
                                CollageEditingActivity.currentCollageTag = "";
                            } else {
                                if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                                    this.imageUris.set(this.imageUris.indexOf(this.imageView5.getTag()), CollageEditingActivity.imageUri);
                                    this.imageView5.setImageURI(CollageEditingActivity.imageUri);
                                    this.imageView5.setTag(CollageEditingActivity.imageUri);
                                    CollageEditingActivity.currentCollageTag = "";
                                } else {
                                    if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                                        this.imageUris.set(this.imageUris.indexOf(this.imageView6.getTag()), CollageEditingActivity.imageUri);
                                        this.imageView6.setImageURI(CollageEditingActivity.imageUri);
                                        this.imageView6.setTag(CollageEditingActivity.imageUri);
                                        CollageEditingActivity.currentCollageTag = "";
                                    } else {
                                        if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                                            this.imageUris.set(this.imageUris.indexOf(this.imageView7.getTag()), CollageEditingActivity.imageUri);
                                            this.imageView7.setImageURI(CollageEditingActivity.imageUri);
                                            this.imageView7.setTag(CollageEditingActivity.imageUri);
                                            CollageEditingActivity.currentCollageTag = "";
                                        } else {
                                            if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                                                this.imageUris.set(this.imageUris.indexOf(this.imageView8.getTag()), CollageEditingActivity.imageUri);
                                                this.imageView8.setImageURI(CollageEditingActivity.imageUri);
                                                this.imageView8.setTag(CollageEditingActivity.imageUri);
                                                CollageEditingActivity.currentCollageTag = "";
                                            } else {
                                                if (CollageEditingActivity.currentCollageTag.equals("img9")) {
                                                    this.imageUris.set(this.imageUris.indexOf(this.imageView9.getTag()), CollageEditingActivity.imageUri);
                                                    this.imageView9.setImageURI(CollageEditingActivity.imageUri);
                                                    this.imageView9.setTag(CollageEditingActivity.imageUri);
                                                    CollageEditingActivity.currentCollageTag = "";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Cleared whether or not a tag matched, so one result updates at most one slot.
                CollageEditingActivity.isActive = false;
            }
        }
    }

    /**
     * A tap stores which slot was hit and its current Uri in CollageEditingActivity's static
     * fields, which onActivityResult reads back, then opens ImageEditActivity. Views other than
     * the nine slots return in the default branch, which is also why localObject is always
     * assigned when startActivityForResult runs.
     */
    @Override
    public void onClick(View paramView) {
        Object localObject;
        switch (paramView.getId()) {
            default:
                return;
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag is cast to Uri; it was set in onCreateView or by a later edit result.
                CollageEditingActivity.imageUri = (Uri) this.imageView1.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) this.imageView2.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) this.imageView3.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) this.imageView4.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) this.imageView5.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) this.imageView6.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) this.imageView7.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) this.imageView8.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) this.imageView9.getTag();
                localObject = new Intent(getActivity(), ImageEditActivity.class);
                break;
        }
        // Code 20 is the value onActivityResult checks to pick out this result.
        startActivityForResult((Intent) localObject, 20);
    }

    /**
     * true is returned for every event, including ACTION_DRAG_STARTED, which is what keeps the
     * slot receiving the later drop. Only ACTION_DROP does work: v is the slot dropped on, and the
     * DragData local state, set by DragStarter, gives the slot the drag began from. The helper
     * gets both views and the source's drawable, and the value it returns, cast to Uri, is passed
     * with both views to swapTags. Dropping a slot on itself passes the same view as both.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView imageViewA = (ImageView) v;
                ImageView imageViewB = (ImageView) ((DragData) event.getLocalState()).view;
                ImageSwapHelper.swapTags(imageViewB, v, (Uri) ImageSwapHelper.swapDrawablesAndGetTag(imageViewA, imageViewB, imageViewB.getDrawable(), v));
        }
        return true;
    }



    /**
     * Adds nothing beyond the base class behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Turns a long press on a slot into a drag. The ClipData carries empty text; the slot itself
     * travels as local state inside a DragData, which getLocalState returns only within this same
     * activity. Flags 0 keep the drag inside the app's own window, and returning true consumes the
     * long press.
     */
    private final class DragStarter implements View.OnLongClickListener {
        private DragStarter() {
        }

        @Override
        public boolean onLongClick(View paramView) {
            paramView.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(paramView), new DragData(paramView), 0);
            return true;
        }
    }

    /**
     * Wraps the view a drag started from so onDrag can read it back through getLocalState.
     */
    class DragData {
        public View view;

        public DragData(View paramView) {
            this.view = paramView;
        }
    }
}
