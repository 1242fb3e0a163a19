/*
 * Builds a nine-picture collage screen: onCreateView inflates the layout, gives nine
 * TouchImageViews rectangular GradientDrawable backgrounds and click, long-click and drag
 * listeners, loads the first nine URIs of a shared list into them with Picasso, and tags each view
 * with its URI. A tap leaves the view's tag name and URI in static fields of
 * CollageEditingActivity and starts ImageEditActivity with request code 20, and onActivityResult
 * reads them back to put the edited URI in the list and the view. A long press starts a drag, and
 * a drop passes both views to ImageSwapHelper. The public setters use fields that onCreateView
 * assigns, so they must run after it.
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

import app.collage.helper.ImageSwapHelper;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.belvodor.R;
import com.belvodor.photocollage.CollageEditingActivity;
import com.belvodor.photocollage.ImageEditActivity;
import com.belvodor.photocollage.ImagePickerActivity;
import com.belvodor.photocollage.TouchImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements both listener interfaces itself, so one instance serves as the click and drag
 * listener for all nine views; onClick tells them apart by view id.
 */
public class CollageFragment14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * Each backgroundN is set as the background of iv_ImageN and kept here so setBorderRadius can
     * change the corners later; giving a view a different background would put it out of reach of
     * that method.
     */
    public GradientDrawable background1, background2, background3, background4, background5, background6, background7, background8, background9;
    /**
     * Static, so every instance of this fragment shares it; onCreateView replaces the initial
     * empty list with ImagePickerActivity.selectedUris, after which both names refer to one list
     * object and the set calls in onActivityResult change it in place.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * View N shows entry N-1 of imageUris at creation, and its tag holds the URI it currently
     * shows.
     */
    public TouchImageView iv_Image1, iv_Image2, iv_Image3, iv_Image4,
            iv_Image5, iv_Image6, iv_Image7, iv_Image8, iv_Image9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_9_3, container, false);
        // Assigns the reference, not a copy. The list must hold at least nine entries, because
        // indices 0 to 8 are read below and get throws IndexOutOfBoundsException otherwise.
        imageUris = ImagePickerActivity.selectedUris;

        // background1 starts as a plain rectangle with square corners; each later one is obtained
        // from ImageSwapHelper.applyColorAndCreate with the previous background as an argument.
        background1 = new GradientDrawable();
        background1.setShape(GradientDrawable.RECTANGLE);
        background1.setCornerRadius(0);

        background2 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background1);
        // Shape and radius are set again on the returned drawable so every background starts as a
        // square-cornered rectangle, which setBorderRadius later changes for all nine at once.
        background2.setShape(GradientDrawable.RECTANGLE);
        background2.setCornerRadius(0);

        background3 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background2);
        background3.setShape(GradientDrawable.RECTANGLE);
        background3.setCornerRadius(0);

        background4 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background3);
        background4.setShape(GradientDrawable.RECTANGLE);
        background4.setCornerRadius(0);

        background5 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background4);
        background5.setShape(GradientDrawable.RECTANGLE);
        background5.setCornerRadius(0);

        background6 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background5);
        background6.setShape(GradientDrawable.RECTANGLE);
        background6.setCornerRadius(0);

        background7 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background6);
        background7.setShape(GradientDrawable.RECTANGLE);
        background7.setCornerRadius(0);

        background8 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background7);
        background8.setShape(GradientDrawable.RECTANGLE);
        background8.setCornerRadius(0);

        background9 = ImageSwapHelper.applyColorAndCreate(this, R.color.colorPrimary, background8);
        background9.setShape(GradientDrawable.RECTANGLE);
        background9.setCornerRadius(0);

        // The last background has no successor to create, so only ImageSwapHelper.applyColor is
        // called with it.
        ImageSwapHelper.applyColor(this, R.color.colorPrimary, background9);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        iv_Image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);

        // A long press starts a drag from this view, a tap opens the editor, and the drag listener
        // accepts drops; the same three are set on all nine views.
        iv_Image1.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image1.setOnClickListener(this);
        iv_Image1.setOnDragListener(this);
        iv_Image1.setBackground(background1);

        // setClipToOutline exists from API 21; there the view's content is clipped to the outline
        // of its GradientDrawable background, so rounded corners from setBorderRadius also cut the
        // picture. Below API 21 only the background drawable is rounded.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image1.setClipToOutline(true);

        iv_Image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        iv_Image2.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image2.setOnClickListener(this);
        iv_Image2.setOnDragListener(this);
        iv_Image2.setBackground(background2);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image2.setClipToOutline(true);


        iv_Image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        iv_Image3.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image3.setOnClickListener(this);
        iv_Image3.setOnDragListener(this);
        iv_Image3.setBackground(background3);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image3.setClipToOutline(true);


        iv_Image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        iv_Image4.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image4.setOnClickListener(this);
        iv_Image4.setOnDragListener(this);
        iv_Image4.setBackground(background4);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image4.setClipToOutline(true);

        iv_Image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        iv_Image5.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image5.setOnClickListener(this);
        iv_Image5.setOnDragListener(this);
        iv_Image5.setBackground(background5);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image5.setClipToOutline(true);


        iv_Image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        iv_Image6.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image6.setOnClickListener(this);
        iv_Image6.setOnDragListener(this);
        iv_Image6.setBackground(background6);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image6.setClipToOutline(true);


        iv_Image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        iv_Image7.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image7.setOnClickListener(this);
        iv_Image7.setOnDragListener(this);
        iv_Image7.setBackground(background7);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image7.setClipToOutline(true);


        iv_Image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        iv_Image8.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image8.setOnClickListener(this);
        iv_Image8.setOnDragListener(this);
        iv_Image8.setBackground(background8);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image8.setClipToOutline(true);


        iv_Image9 = (TouchImageView) rootView.findViewById(R.id.iv_Image9);
        iv_Image9.setOnLongClickListener(new EmptyCollageStubB4());
        iv_Image9.setOnClickListener(this);
        iv_Image9.setOnDragListener(this);
        iv_Image9.setBackground(background9);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            iv_Image9.setClipToOutline(true);


        // each helper call loads the previous request into its view and returns the loader for the next one
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // Picasso decodes the file to a 700 by 700 pixel bitmap, shows ic_add while loading and
        // no_image if the file cannot be loaded. The URI's string form is used as the file path.
        request1.resize(700,700);
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Request N loads imageUris entry N-1 for iv_ImageN; the same resize, placeholder and
        // error settings are repeated for each.
        RequestCreator request2 = ImageSwapHelper.intoAndGetLoader(request1, iv_Image1, null, this).load(new File(imageUris.get(1).toString()));
        request2.resize(700,700);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        RequestCreator request3 = ImageSwapHelper.intoAndGetLoader(request2, iv_Image2, null, this).load(new File(imageUris.get(2).toString()));
        request3.resize(700,700);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        RequestCreator request4 = ImageSwapHelper.intoAndGetLoader(request3, iv_Image3, null, this).load(new File(imageUris.get(3).toString()));
        request4.resize(700,700);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        RequestCreator request5 = ImageSwapHelper.intoAndGetLoader(request4, iv_Image4, null, this).load(new File(imageUris.get(4).toString()));
        request5.resize(700,700);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        RequestCreator request6 = ImageSwapHelper.intoAndGetLoader(request5, iv_Image5, null, this).load(new File(imageUris.get(5).toString()));
        request6.resize(700,700);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        RequestCreator request7 = ImageSwapHelper.intoAndGetLoader(request6, iv_Image6, null, this).load(new File(imageUris.get(6).toString()));
        request7.resize(700,700);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        RequestCreator request8 = ImageSwapHelper.intoAndGetLoader(request7, iv_Image7, null, this).load(new File(imageUris.get(7).toString()));
        request8.resize(700,700);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        RequestCreator request9 = ImageSwapHelper.intoAndGetLoader(request8, iv_Image8, null, this).load(new File(imageUris.get(8).toString()));
        request9.resize(700,700);
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        // The ninth request has no successor, so it is sent to its view with into and a null
        // callback.
        request9.into(iv_Image9, null);

        // The tags hold the URIs themselves; onClick casts a tag back to Uri, and onActivityResult
        // finds the list slot to replace by searching for the tag with indexOf.
        iv_Image1.setTag(imageUris.get(0));
        iv_Image2.setTag(imageUris.get(1));
        iv_Image3.setTag(imageUris.get(2));
        iv_Image4.setTag(imageUris.get(3));
        iv_Image5.setTag(imageUris.get(4));
        iv_Image6.setTag(imageUris.get(5));
        iv_Image7.setTag(imageUris.get(6));
        iv_Image8.setTag(imageUris.get(7));
        iv_Image9.setTag(imageUris.get(8));

        return rootView;
    }

    /**
     * Sets the corner radius, in pixels, on the nine background drawables attached in
     * onCreateView; before onCreateView those fields are null and this throws
     * NullPointerException.
     */
    public void setBorderRadius(int radius) {
        background1.setCornerRadius(radius);
        background2.setCornerRadius(radius);
        background3.setCornerRadius(radius);
        background4.setCornerRadius(radius);
        background5.setCornerRadius(radius);
        background6.setCornerRadius(radius);
        background7.setCornerRadius(radius);
        background8.setCornerRadius(radius);
        background9.setCornerRadius(radius);
    }

    /**
     * resourceId is drawn as the image of the background view, and colorId is passed as is to
     * setBackgroundColor, which treats it as a packed ARGB colour value, so that colour shows
     * behind transparent parts of the image.
     */
    public void setBackgroundImage(int resourceId, int colorId) {
        backgroundView.setImageResource(resourceId);
        backgroundView.setBackgroundColor(colorId);
    }

    /**
     * Gives every side of each picture half the requested margin, so two neighbours end up
     * pixelMargin apart; for example 10 gives 5 on each side and a 10 pixel gap, while 7 gives 3
     * on each side by integer division, so a 6 pixel gap. The casts require each view's parent to
     * be a LinearLayout.
     */
    public void setImageMargins(int pixelMargin) {
        LinearLayout.LayoutParams param0 = (LinearLayout.LayoutParams) iv_Image1.getLayoutParams();
        param0.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        // setLayoutParams is called with the changed object so the view requests a new layout;
        // changing the object alone would not.
        iv_Image1.setLayoutParams(param0);

        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) iv_Image2.getLayoutParams();
        param1.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image2.setLayoutParams(param1);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) iv_Image3.getLayoutParams();
        param2.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image3.setLayoutParams(param2);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) iv_Image4.getLayoutParams();
        param3.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image4.setLayoutParams(param3);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) iv_Image5.getLayoutParams();
        param4.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image5.setLayoutParams(param4);

        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) iv_Image6.getLayoutParams();
        param5.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image6.setLayoutParams(param5);

        LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) iv_Image7.getLayoutParams();
        param6.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image7.setLayoutParams(param6);

        LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) iv_Image8.getLayoutParams();
        param7.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image8.setLayoutParams(param7);

        LinearLayout.LayoutParams param8 = (LinearLayout.LayoutParams) iv_Image9.getLayoutParams();
        param8.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        iv_Image9.setLayoutParams(param8);
    }

    /**
     * Puts half of pixelMargin on each side of the picture container, so with 10 the container
     * sits 5 pixels in from each edge of its parent; the cast requires that parent to be a
     * FrameLayout.
     */
    public void setContainerMargins(int pixelMargin) {
        FrameLayout.LayoutParams param0 = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        param0.setMargins(pixelMargin / 2, pixelMargin / 2, pixelMargin / 2, pixelMargin / 2);
        containerLayout.setLayoutParams(param0);
    }

    /**
     * Rotates every picture by rotation degrees about its centre and sets all four margins to its
     * absolute value, so -15 gives a 15 pixel margin and a 15 degree counterclockwise turn. These
     * margins replace any set by setImageMargins, and a later setImageMargins call replaces them
     * in turn while leaving the rotation.
     */
    public void setImageRotation(int rotation) {
        int abs = Math.abs(rotation);
        ((LinearLayout.LayoutParams) iv_Image1.getLayoutParams()).setMargins(abs, abs, abs, abs);
        // The same params object is passed back to setLayoutParams so the new margins trigger a
        // layout pass.
        iv_Image1.setLayoutParams(iv_Image1.getLayoutParams());
        iv_Image1.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image2.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image2.setLayoutParams(iv_Image2.getLayoutParams());
        iv_Image2.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image3.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image3.setLayoutParams(iv_Image3.getLayoutParams());
        iv_Image3.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image4.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image4.setLayoutParams(iv_Image4.getLayoutParams());
        iv_Image4.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image5.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image5.setLayoutParams(iv_Image5.getLayoutParams());
        iv_Image5.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image6.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image6.setLayoutParams(iv_Image6.getLayoutParams());
        iv_Image6.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image7.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image7.setLayoutParams(iv_Image7.getLayoutParams());
        iv_Image7.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image8.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image8.setLayoutParams(iv_Image8.getLayoutParams());
        iv_Image8.setRotation(rotation);

        ((LinearLayout.LayoutParams) iv_Image9.getLayoutParams()).setMargins(abs, abs, abs, abs);
        iv_Image9.setLayoutParams(iv_Image9.getLayoutParams());
        iv_Image9.setRotation(rotation);
    }


    /**
     * Only a result for request code 20 with resultCode Activity.RESULT_OK is applied. A
     * cancelled edit leaves the list, the views and currentCollageTag as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // isActive gates the update and is cleared after it whichever tag matched, so
                    // a second result with code 20 changes nothing until isActive is set true
                    // again. A currentCollageTag that matches none of the nine names, such as the
                    // empty string left by an earlier result, only clears isActive.
                    if (CollageEditingActivity.isActive) {
                        // The tags "img1" to "img9" are the ones onClick sets and pick the view;
                        // the list index is that of the view's picture. Each branch updates the
                        // list, the view and the tag together. A null currentCollageTag would throw
                        // here.
                        if (CollageEditingActivity.currentCollageTag.equals("img1")) {
                            // indexOf compares with Uri.equals and returns the first match, so
                            // when two views show equal URIs the first matching list slot is
                            // replaced; a tag not found gives -1 and set throws
                            // IndexOutOfBoundsException. setImageURI shows the edited picture
                            // without the 700 by 700 resize used at creation.
                            imageUris.set(imageUris.indexOf(iv_Image1.getTag()), CollageEditingActivity.imageUri);
                            iv_Image1.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image1.setTag(CollageEditingActivity.imageUri);

                            // Clearing the tag name keeps a later result from being applied to
                            // this view again.
                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img2")) {
                            imageUris.set(imageUris.indexOf(iv_Image2.getTag()), CollageEditingActivity.imageUri);
                            iv_Image2.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image2.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img3")) {
                            imageUris.set(imageUris.indexOf(iv_Image3.getTag()), CollageEditingActivity.imageUri);
                            iv_Image3.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image3.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img4")) {
                            imageUris.set(imageUris.indexOf(iv_Image4.getTag()), CollageEditingActivity.imageUri);
                            iv_Image4.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image4.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        }  else if (CollageEditingActivity.currentCollageTag.equals("img5")) {
                            imageUris.set(imageUris.indexOf(iv_Image5.getTag()), CollageEditingActivity.imageUri);
                            iv_Image5.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image5.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img6")) {
                            imageUris.set(imageUris.indexOf(iv_Image6.getTag()), CollageEditingActivity.imageUri);
                            iv_Image6.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image6.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img7")) {
                            imageUris.set(imageUris.indexOf(iv_Image7.getTag()), CollageEditingActivity.imageUri);
                            iv_Image7.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image7.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        }  else if (CollageEditingActivity.currentCollageTag.equals("img8")) {
                            imageUris.set(imageUris.indexOf(iv_Image8.getTag()), CollageEditingActivity.imageUri);
                            iv_Image8.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image8.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        } else if (CollageEditingActivity.currentCollageTag.equals("img9")) {
                            imageUris.set(imageUris.indexOf(iv_Image9.getTag()), CollageEditingActivity.imageUri);
                            iv_Image9.setImageURI(CollageEditingActivity.imageUri);
                            iv_Image9.setTag(CollageEditingActivity.imageUri);

                            CollageEditingActivity.currentCollageTag = "";

                        }

                        CollageEditingActivity.isActive = false;
                    }
                    break;

            }
        }
    }

    /**
     * The intent carries no extras; the view's name and current URI are left in
     * CollageEditingActivity's static fields, and request code 20 is the one onActivityResult
     * checks for. Both fields are overwritten by the next tap, so only the most recently tapped
     * view can receive the result.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.currentCollageTag = "img1";
                // The tag is cast to Uri; a tag of any other type would throw ClassCastException
                // here.
                CollageEditingActivity.imageUri = (Uri) iv_Image1.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.currentCollageTag = "img2";
                CollageEditingActivity.imageUri = (Uri) iv_Image2.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.currentCollageTag = "img3";
                CollageEditingActivity.imageUri = (Uri) iv_Image3.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.currentCollageTag = "img4";
                CollageEditingActivity.imageUri = (Uri) iv_Image4.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.currentCollageTag = "img5";
                CollageEditingActivity.imageUri = (Uri) iv_Image5.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.currentCollageTag = "img6";
                CollageEditingActivity.imageUri = (Uri) iv_Image6.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.currentCollageTag = "img7";
                CollageEditingActivity.imageUri = (Uri) iv_Image7.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.currentCollageTag = "img8";
                CollageEditingActivity.imageUri = (Uri) iv_Image8.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image9:
                CollageEditingActivity.currentCollageTag = "img9";
                CollageEditingActivity.imageUri = (Uri) iv_Image9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android requires for the
     * view to receive the rest of that drag, such as the drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View target, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP){
            ImageView newTarget = (ImageView) target;
            // The local state is the DragData built in onLongClick, so its view is the one where
            // the drag began; local state is only available for drags started in the same
            // activity.
            DragData source = (DragData) event.getLocalState();
            ImageView newSource = (ImageView) source.view;
           // exchange the images of the dragged view and the drop target
           Uri uri = (Uri) ImageSwapHelper.swapImages(newTarget, newSource, newSource.getDrawable(), target);
           ImageSwapHelper.applySwap(newSource, target, uri);
        }
        return true;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Drag Data
     */
    class DragData {
        /**
         * The view where the drag began; set once by the constructor and read by onDrag.
         */
        public View view;
        public DragData(View v){
            this.view = v;
        }
    }

    /**
     * Drag start
     */
    private final class EmptyCollageStubB4 implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip holds an empty plain-text item because the drop handler reads only the
            // local state; the shadow is drawn from the pressed view and the flags are 0.
            // Returning true consumes the long press, so no click follows it.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }
}
