/*
 * Shows one picture and lets the user rotate, blur, flip, color-filter or replace it, then saves
 * the edited frame as a JPEG. The picture is read from the file path in
 * CollageEditingActivity.imageUri, and the saved path is written back to that same static field.
 * The picture is stretched to 1200x1200 and kept in tempBitmap. Rotation replaces tempBitmap, and
 * blur shows a RenderScript-blurred copy only in the preview; flips and color matrices are
 * properties of the ImageView and do not change the bitmap. A single onClick handles every button,
 * marking the chosen tool and using blurBol and effectBol to decide whether a repeat tap hides its
 * panel. Done snapshots MainFrame, writes the file, sets CollageEditingActivity.isActive and
 * returns RESULT_OK, while back only finishes.
 */
package com.belvodor.photocollage;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.collage.editor.EditModeResetter;
import app.collage.editor.ImageEditAction;
import app.collage.editor.InterstitialListener;
import app.collage.editor.DragListenerOwner;
import app.collage.fragment.FrameConfig;
import app.filter.ImageUtils;
import b.f.b.b.a.c_2;
import b.f.b.b.a.h_2;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.ei;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout MainFrame;
    public ImageView previewImage;
    public Uri selectedImageUri;
    /**
     * bmp holds the scaled source picture and tempBitmap the working picture that rotations
     * replace; the preview may show a blurred copy of tempBitmap rather than tempBitmap itself.
     */
    public Bitmap bmp, tempBitmap;
    public ImageView true_cancle, done, blur, galary, flip, rotate, effect, thumbOriginal;
    public ImageView thumbEffect1, thumbEffect2, thumbEffect3, thumbEffect4, thumbEffect5, thumbEffect6, thumbEffect7, thumbEffect8, thumbEffect9, thumbEffect10, thumbEffect11, thumbEffect12, thumbEffect13, thumbEffect14, thumbEffect15, thumbEffect16, thumbEffect17, thumbEffect18, thumbEffect19, thumbEffect20, thumbEffect21, thumbEffect22;
    /**
     * False only while the blur seek bar is shown by a blur tap; every other tool sets it back to
     * true.
     */
    public boolean blurBol = false;
    public int rotateInt = 0;
    /**
     * False only while the filter strip is shown by an effect tap; true matches the strip being
     * hidden at start.
     */
    public boolean effectBol = true;
    /**
     * Static, so the last captured frame stays reachable after this activity finishes.
     */
    public static Bitmap sharedBitmap;
    /**
     * True while the preview is unmirrored; the flip button toggles it together with the view's Y
     * rotation.
     */
    public boolean camera = true;
    /**
     * Plain file path of the last saved JPEG, with no scheme, stored back into
     * CollageEditingActivity.imageUri.
     */
    public String String_path;
    public TextView select, blurTv, effectTv, rotateTv, flipTv;
    public DiscreteSeekBar blurSeek;
    public HorizontalScrollView horizontalscrollview;

    /**
     * Blur radius used by rotate and by the seek bar; it starts at 2 until the slider reports a
     * value.
     */
    public float blurProgress = 2f;
    public  DragListenerOwner adLoader = new EditModeResetter(this);

    /**
     * Replaced by a new object on each call to loadFullScreenAd, so it holds only the latest one.
     */
    public h_2 adInterstitial;

    public void showInterstitialAd()
    {
        // The ad placement id comes from a string resource, and the listener gets both this
        // activity and the ad.
        final InterstitialAd interstitialAd = new InterstitialAd(ImageEditActivity.this,getResources().getString(com.belvodor.R.string.fb_full));
        InterstitialListener interstitialAdListener = new InterstitialListener(this, interstitialAd);

        ei adController = interstitialAd.a;
        // The listener is stored on the object held by interstitialAd.a before loadAd runs, so it
        // is in place when loading starts.
        adController.a.c = interstitialAdListener;
        adController.loadAd();

    }

    public void loadFullScreenAd()
    {
        // Built fresh on every call; the earlier object in adInterstitial is simply overwritten.
        adInterstitial = new h_2(ImageEditActivity.this);
        adInterstitial.a(getResources().getString(com.belvodor.R.string.full));
        c_2 adRequest = new c_2.a_2().a();
        // Begin loading your interstitial.
        adInterstitial.a.a(adRequest.a);
        // ImageEditAction receives this activity, so it can reach adInterstitial through the
        // static getAdInterstitial accessor.
        adInterstitial.a(new ImageEditAction(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belvodor.R.layout.activity_image_edit);

        // Hides the status bar so the preview frame gets the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        previewImage = (ImageView) findViewById(com.belvodor.R.id.iv_showimage);
        // decodeFile takes the string form of the static Uri, so imageUri must hold a readable
        // plain file path; ic_done stores its path in that same form.
        bmp = BitmapFactory.decodeFile(String.valueOf(CollageEditingActivity.imageUri));
        // Stretches to exactly 1200x1200 without keeping the aspect ratio: a 4000x3000 photo is
        // scaled by 0.3 across and 0.4 down. Passing false skips bilinear filtering.
        bmp = Bitmap.createScaledBitmap(bmp, 1200, 1200, false);
        // At first bmp and tempBitmap are the same object; rotation later assigns a new bitmap to
        // tempBitmap, which leaves bmp as the unrotated scaled picture.
        tempBitmap = bmp;
        previewImage.setImageBitmap(tempBitmap);

        effect = (ImageView) findViewById(com.belvodor.R.id.iv_effact);
        effect.setOnClickListener(this);
        horizontalscrollview = (HorizontalScrollView) findViewById(com.belvodor.R.id.HL_Effact);

        true_cancle = (ImageView) findViewById(com.belvodor.R.id.fback);
        true_cancle.setOnClickListener(this);
        done = (ImageView) findViewById(com.belvodor.R.id.ic_done);
        done.setOnClickListener(this);
        galary = (ImageView) findViewById(com.belvodor.R.id.iv_Gallary);
        galary.setOnClickListener(this);
        MainFrame = (FrameLayout) findViewById(com.belvodor.R.id.MainFrame);
        blur = (ImageView) findViewById(com.belvodor.R.id.iv_Blur);
        blur.setOnClickListener(this);
        rotate = (ImageView) findViewById(com.belvodor.R.id.iv_Rotate);
        rotate.setOnClickListener(this);
        flip = (ImageView) findViewById(com.belvodor.R.id.iv_Flip);
        flip.setOnClickListener(this);

        blurSeek = (DiscreteSeekBar) findViewById(com.belvodor.R.id.blurseekBar);
        // The transformer is where the blur actually runs: each value the seek bar formats also
        // re-blurs the preview.
        blurSeek.setNumericTransformer(new BlurProgressTransformer());

        thumbOriginal = (ImageView) findViewById(com.belvodor.R.id.ef_original);
        thumbOriginal.setOnClickListener(this);
        thumbEffect1 = (ImageView) findViewById(com.belvodor.R.id.ef1);
        thumbEffect1.setOnClickListener(this);
        thumbEffect2 = (ImageView) findViewById(com.belvodor.R.id.ef2);
        thumbEffect2.setOnClickListener(this);
        thumbEffect3 = (ImageView) findViewById(com.belvodor.R.id.ef3);
        thumbEffect3.setOnClickListener(this);
        thumbEffect4 = (ImageView) findViewById(com.belvodor.R.id.ef4);
        thumbEffect4.setOnClickListener(this);
        thumbEffect5 = (ImageView) findViewById(com.belvodor.R.id.ef5);
        thumbEffect5.setOnClickListener(this);
        thumbEffect6 = (ImageView) findViewById(com.belvodor.R.id.ef6);
        thumbEffect6.setOnClickListener(this);
        thumbEffect7 = (ImageView) findViewById(com.belvodor.R.id.ef7);
        thumbEffect7.setOnClickListener(this);
        thumbEffect8 = (ImageView) findViewById(com.belvodor.R.id.ef8);
        thumbEffect8.setOnClickListener(this);
        thumbEffect9 = (ImageView) findViewById(com.belvodor.R.id.ef9);
        thumbEffect9.setOnClickListener(this);
        thumbEffect10 = (ImageView) findViewById(com.belvodor.R.id.ef10);
        thumbEffect10.setOnClickListener(this);
        thumbEffect11 = (ImageView) findViewById(com.belvodor.R.id.ef11);
        thumbEffect11.setOnClickListener(this);
        thumbEffect12 = (ImageView) findViewById(com.belvodor.R.id.ef12);
        thumbEffect12.setOnClickListener(this);
        thumbEffect13 = (ImageView) findViewById(com.belvodor.R.id.ef13);
        thumbEffect13.setOnClickListener(this);
        thumbEffect14 = (ImageView) findViewById(com.belvodor.R.id.ef14);
        thumbEffect14.setOnClickListener(this);
        thumbEffect15 = (ImageView) findViewById(com.belvodor.R.id.ef15);
        thumbEffect15.setOnClickListener(this);
        thumbEffect16 = (ImageView) findViewById(com.belvodor.R.id.ef16);
        thumbEffect16.setOnClickListener(this);
        thumbEffect17 = (ImageView) findViewById(com.belvodor.R.id.ef17);
        thumbEffect17.setOnClickListener(this);
        thumbEffect18 = (ImageView) findViewById(com.belvodor.R.id.ef18);
        thumbEffect18.setOnClickListener(this);
        thumbEffect19 = (ImageView) findViewById(com.belvodor.R.id.ef19);
        thumbEffect19.setOnClickListener(this);
        thumbEffect20 = (ImageView) findViewById(com.belvodor.R.id.ef20);
        thumbEffect20.setOnClickListener(this);
        thumbEffect21 = (ImageView) findViewById(com.belvodor.R.id.ef21);
        thumbEffect21.setOnClickListener(this);
        thumbEffect22 = (ImageView) findViewById(com.belvodor.R.id.ef22);
        thumbEffect22.setOnClickListener(this);

        // Each thumbnail is styled by its own ImageUtils call; the ef2 thumbnail and the ef2
        // preview both use applyDesaturatedFilter, so those two match.
        ImageUtils.applyOriginalThumbnail(thumbOriginal);
        ImageUtils.applyThumbnailFilter1(thumbEffect1);
        ImageUtils.applyDesaturatedFilter(thumbEffect2);
        ImageUtils.applyThumbnailFilter3(thumbEffect3);
        ImageUtils.applyThumbnailFilter4(thumbEffect4);
        ImageUtils.applyThumbnailFilter5(thumbEffect5);
        ImageUtils.applyThumbnailFilter6(thumbEffect6);
        ImageUtils.applyThumbnailFilter7(thumbEffect7);
        ImageUtils.applyThumbnailFilter8(thumbEffect8);
        ImageUtils.applyThumbnailFilter9(thumbEffect9);
        ImageUtils.applyThumbnailFilter10(thumbEffect10);
        ImageUtils.applyThumbnailFilter11(thumbEffect11);
        ImageUtils.applyThumbnailFilter12(thumbEffect12);
        ImageUtils.applyThumbnailFilter13(thumbEffect13);
        ImageUtils.applyThumbnailFilter14(thumbEffect14);
        ImageUtils.applyThumbnailFilter15(thumbEffect15);
        ImageUtils.applyThumbnailFilter16(thumbEffect16);
        ImageUtils.applyThumbnailFilter17(thumbEffect17);
        ImageUtils.applyThumbnailFilter18(thumbEffect18);
        ImageUtils.applyThumbnailFilter19(thumbEffect19);
        ImageUtils.applyThumbnailFilter20(thumbEffect20);
        ImageUtils.applyThumbnailFilter21(thumbEffect21);
        ImageUtils.applyThumbnailFilter22(thumbEffect22);


        // The filter strip starts hidden, which is why effectBol starts as true.
        horizontalscrollview.setVisibility(View.GONE);

        adLoader.start();
        // The labels must be found here, because every tool tap in onClick recolors them.
        findLabels();
    }

    // Blurs the edited bitmap with the seek bar's current progress as radius.
    class BlurProgressTransformer extends DiscreteSeekBar.NumericTransformer {
        /**
         * Returns the value unchanged, so the number shown on the seek bar equals the progress;
         * the blur is a side effect of the call.
         */
        @Override
        public int transform(int value) {
            // Reads getProgress rather than using the argument, stores it as the shared radius,
            // and then blurs the unblurred tempBitmap. A progress of 30, for example, is stored as
            // 30 and clamped to 25 inside applyBlur.
            setBlurProgress(ImageEditActivity.this, getBlurSeekBar(ImageEditActivity.this).getProgress());
            getPreviewImage(ImageEditActivity.this).setImageBitmap(applyBlurTo(ImageEditActivity.this,
                    getEditedBitmap(ImageEditActivity.this), getBlurProgress(ImageEditActivity.this)));
            return value;
        }
    }

    /**
     * These static accessors let code holding only an ImageEditActivity reference, such as the
     * inner transformer, read and write the activity's fields.
     */
    public static float getBlurProgress(ImageEditActivity activity) {
        return activity.blurProgress;
    }

    public static float setBlurProgress(ImageEditActivity activity, float blurProgress) {
        activity.blurProgress = blurProgress;
        return blurProgress;
    }

    public static Bitmap applyBlurTo(ImageEditActivity activity, Bitmap editedBitmap, float radius) {
        return activity.applyBlur(editedBitmap, radius);
    }

    public static DiscreteSeekBar getBlurSeekBar(ImageEditActivity activity) {
        return activity.blurSeek;
    }

    public static Bitmap getEditedBitmap(ImageEditActivity activity) {
        return activity.tempBitmap;
    }

    public static ImageView getPreviewImage(ImageEditActivity activity) {
        return activity.previewImage;
    }

    public static h_2 getAdInterstitial(ImageEditActivity activity) {
        return activity.adInterstitial;
    }

    /**
     * RenderScript's ScriptIntrinsicBlur needs API 17; the input bitmap is left unchanged and a
     * new bitmap of the same size is returned.
     */
    @TargetApi(17)
    public final Bitmap applyBlur(Bitmap editedBitmap, float blurRadius) {
        // The intrinsic blur accepts radii in (0, 25], so 0 or a negative value becomes 0.1 and 40
        // becomes 25.
        if (blurRadius <= 0) {
            blurRadius = 0.1f;
        } else if (blurRadius > 25) {
            blurRadius = 25f;
        }

        // ARGB_8888 gives four 8-bit channels, matching the U8_4 element that the blur script is
        // created with.
        Bitmap outputBitmap = Bitmap.createBitmap(editedBitmap.getWidth(), editedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A new RenderScript context is created and destroyed on every call, so each slider change
        // or rotate tap pays the full setup cost.
        RenderScript renderScript = RenderScript.create(this);
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, editedBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        scriptIntrinsicBlur.setInput(inputAllocation);
        scriptIntrinsicBlur.setRadius(blurRadius);
        // Runs the blur over every pixel of the output allocation, reading from inputAllocation.
        scriptIntrinsicBlur.forEach(outputAllocation);

        // The result exists only in the allocation until it is copied back, and it must be copied
        // before the context is destroyed.
        outputAllocation.copyTo(outputBitmap);
        renderScript.destroy();

        return outputBitmap;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids not listed fall through to default and do
        // nothing.
        switch (v.getId()) {
            case com.belvodor.R.id.iv_effact:
                showInterstitialAd();
                select.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                blurTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                effectTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black));
                rotateTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                flipTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                // Tool highlight: MULTIPLY with white leaves an icon's colors unchanged, while
                // MULTIPLY with black turns it black. Each tool case marks its own icon and label
                // black and sets the other four to white.
                galary.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                blur.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                effect.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black), PorterDuff.Mode.MULTIPLY);
                rotate.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                flip.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                // Toggle: effectBol starts true, matching the hidden strip, so the first tap here
                // shows the filter strip and the next tap hides it. Every other tool sets
                // effectBol to true, so the first effect tap after another tool opens the strip.
                if (effectBol) {
                    effectBol = false;
                    blurBol = true;
                    blurSeek.setVisibility(View.GONE);
                    horizontalscrollview.setVisibility(View.VISIBLE);
                } else {
                    blurSeek.setVisibility(View.GONE);
                    horizontalscrollview.setVisibility(View.GONE);
                    blurBol = true;
                    effectBol = true;
                }
                break;
            case com.belvodor.R.id.iv_Blur:
                galary.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                blur.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black), PorterDuff.Mode.MULTIPLY);
                effect.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                rotate.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                flip.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                select.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                blurTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black));
                effectTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                rotateTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                flipTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                // Same toggle as for effects: blurBol is false while the seek bar shows, as it does
                // at the start, so a tap then hides it. After any other tool, a single tap shows
                // it.
                if (!blurBol) {
                    blurSeek.setVisibility(View.GONE);
                    horizontalscrollview.setVisibility(View.GONE);
                    effectBol = true;
                    blurBol = true;
                } else {
                    blurSeek.setVisibility(View.VISIBLE);
                    horizontalscrollview.setVisibility(View.GONE);
                    effectBol = true;
                    blurBol = false;
                }
                break;
            case com.belvodor.R.id.iv_Rotate:
                galary.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                blur.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                effect.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                rotate.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black), PorterDuff.Mode.MULTIPLY);
                flip.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                select.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                blurTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                effectTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                rotateTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black));
                flipTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                // Set to 90 on every tap, so each tap turns the current tempBitmap another 90
                // degrees clockwise. Four taps bring the original orientation back, and a square
                // 1200x1200 input keeps its size.
                rotateInt = 90;
                tempBitmap = rotateBitmap(tempBitmap, rotateInt);
                // The blurred result is only shown, so tempBitmap stays unblurred and later
                // rotates or seek-bar blurs do not stack. If the slider was never moved, the
                // radius here is the default of 2.
                previewImage.setImageBitmap(applyBlur(tempBitmap, blurProgress));
                blurSeek.setVisibility(View.GONE);
                horizontalscrollview.setVisibility(View.GONE);
                blurBol = true;
                effectBol = true;
                break;
            case com.belvodor.R.id.iv_Gallary:
                // Each gallery tap starts loading a new full-screen ad before opening the picker.
                loadFullScreenAd();
                galary.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black), PorterDuff.Mode.MULTIPLY);
                blur.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                effect.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                rotate.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                flip.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                select.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black));
                blurTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                effectTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                rotateTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                flipTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));

                blurSeek.setVisibility(View.GONE);
                horizontalscrollview.setVisibility(View.GONE);
                blurBol = true;
                effectBol = true;

                // Below API 23, storage permission is granted at install, so the picker opens at
                // once. From API 23 on, it opens only if the runtime permission is already held.
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 is the only code onActivityResult acts on.
                    startActivityForResult(i, 2);
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 2);
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Asks with request code 1 and does not open the picker in this branch; a
                        // later gallery tap opens it once the permission is granted.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case com.belvodor.R.id.fback:
                // Resets both panel flags and hides both panels before finishing. With no
                // setResult call, the caller gets RESULT_CANCELED and imageUri keeps the pre-edit
                // path.
                blurBol = true;
                blurSeek.setVisibility(View.GONE);
                horizontalscrollview.setVisibility(View.GONE);

                effectBol = true;

                finish();
                break;

            case com.belvodor.R.id.ic_done:
                showInterstitialAd();
                blurBol = true;
                blurSeek.setVisibility(View.GONE);
                horizontalscrollview.setVisibility(View.GONE);
                effectBol = true;

                // The frame is captured through its drawing cache, so the saved image is what
                // MainFrame draws, including the preview's color filter and blur as displayed.
                MainFrame.setDrawingCacheEnabled(true);
                // Copies the cache bitmap, so the copy survives when the cache is disabled and
                // cleared two lines later.
                Bitmap b = Bitmap.createBitmap(MainFrame.getDrawingCache());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    b.setConfig(Bitmap.Config.ARGB_8888);
                }
                MainFrame.setDrawingCacheEnabled(false); // clear drawing cache
                sharedBitmap = b;
                Bitmap b2 = sharedBitmap;
                Log.v("TAG", "saveImageInCache is called");
                File sdCard = Environment.getExternalStorageDirectory();
                // Files go under <external storage>/Image/<FrameConfig.frameTitle>; mkdirs creates
                // any missing folders and does nothing if they already exist.
                File dir = new File(sdCard.getAbsolutePath() + "/Image/" + FrameConfig.frameTitle);
                dir.mkdirs();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date now = new Date();
                String fileName = dateFormat.format(now);
                // The shared counter is incremented before the name is built, so with saveCount at
                // 3 the file is GridEdit_4.jpeg. A name that already exists is overwritten by the
                // FileOutputStream.
                CollageEditingActivity.saveCount++;
                String fname = "GridEdit_" + CollageEditingActivity.saveCount + ".jpeg";
                File file = new File(dir, fname);
                file.renameTo(file);
                String cacheUri = "file://" + sdCard.getAbsolutePath() + "/Image/" + FrameConfig.frameTitle + "/" + fname;
                String_path = sdCard.getAbsolutePath() + "/Image/" + FrameConfig.frameTitle + "/" + fname;
                Log.d("cache uri=", cacheUri);

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting that Bitmap.compress accepts.
                    b2.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    // let the media scanner pick up the saved image
                    Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(it);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // On a write failure, the activity stays open and isActive, imageUri and the
                    // result remain unchanged; only the stream is closed and saveCount stays
                    // incremented.
                    break;
                }
                CollageEditingActivity.isActive = true;
                // Stores the plain path rather than cacheUri, keeping the form that onCreate
                // passes to decodeFile.
                CollageEditingActivity.imageUri=Uri.parse(String_path);
                setResult(RESULT_OK);
                finish();
                break;
            case com.belvodor.R.id.iv_Flip:
                // Like the gallery tap, each flip tap starts loading a new full-screen ad.
                loadFullScreenAd();
                galary.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                blur.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                effect.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                rotate.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white), PorterDuff.Mode.MULTIPLY);
                flip.setColorFilter(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black), PorterDuff.Mode.MULTIPLY);
                select.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                blurTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                effectTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                rotateTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.white));
                flipTv.setTextColor(ContextCompat.getColor(ImageEditActivity.this, com.belvodor.R.color.black));
                blurSeek.setVisibility(View.GONE);
                horizontalscrollview.setVisibility(View.GONE);
                blurBol = true;
                effectBol = true;

                // The mirror is applied only to the view: 180 degrees around Y mirrors it and 360
                // looks the same as 0, so taps alternate between mirrored and normal.
                if (camera) {
                    previewImage.setRotationY(180);
                    camera = false;
                } else {
                    previewImage.setRotationY(360);
                    camera = true;
                }
                break;
            case com.belvodor.R.id.ef_original:
                // ColorMatrix values are a row-major 4x5 matrix: output R = m0*R + m1*G + m2*B +
                // m3*A + m4, and likewise for G, B and A, each clamped to 0..255. This one is the
                // identity, and because setColorFilter replaces the previous filter, filters never
                // stack and this tap clears any effect.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}));
                break;
            case com.belvodor.R.id.ef1:
                // Every color channel becomes 0.213R + 0.715G + 0.072B. The weights sum to 1.0, so
                // white stays 255 and a pure red pixel becomes about 54 in every channel.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0, 0, 0, 0, 1, 0,}));
                break;
            case com.belvodor.R.id.ef2:
                ImageUtils.applyDesaturatedFilter(previewImage);
                break;
            case com.belvodor.R.id.ef3:
                // Red is halved and green cut to 0.2, and blue times -1.8 clamps to 0 for any blue
                // above 0. Alpha becomes A minus R, so a pixel with R 200 and A 255 ends with
                // alpha 55.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{0.5f, 0, 0, 0, 0, 0, 0.2f, 0, 0, 0, 0, 0, -1.8f, 0, 0, -1, 0, 0, 1, 0,}));
                break;
            case com.belvodor.R.id.ef4:
                // Each color channel becomes 3.2x - 280.5, so 100 becomes 0 after clamping, 128
                // becomes about 129 and 200 becomes 255: a very steep contrast around mid-gray.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{3.2f, 0, 0, 0, (-1.1f * 255), 0, 3.2f, 0, 0, (-1.1f * 255), 0, 0, 3.2f, 0, (-1.1f * 255), 0, 0, 0, 1, 0}));
                break;
            case com.belvodor.R.id.ef5:
                // Each color channel becomes 1.5x - 63.75, so 128 stays about 128, 200 rises to
                // about 236 and 40 clamps to 0.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5f, 0, 0, 0, (-.25f * 255), 0, 1.5f, 0, 0, (-.25f * 255), 0, 0, 1.5f, 0, (-.25f * 255), 0, 0, 0, 1, 0}));
                break;
            case com.belvodor.R.id.ef6:
                // Color channels are doubled and alpha halved: 100 becomes 200, 150 clamps to 255,
                // and an opaque pixel ends with alpha 127.5.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 0.5f, 0}));
                break;
            case com.belvodor.R.id.ef7:
                // Doubles red, green and blue and keeps alpha as it is.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 2f, 0, 0, 0, 0, 0, 1, 0, -.1f, -.1f, -.1f, 0, 1}));
                break;
            case com.belvodor.R.id.ef8:
                // Every pixel gets the fixed color R 60, G 60, B 90, and alpha becomes 255 minus
                // 0.213R + 0.715G + 0.072B, so white turns fully transparent and black stays
                // opaque.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{0, 0, 0, 0, 60, 0, 0, 0, 0, 60, 0, 0, 0, 0, 90, -0.213f, -0.715f, -0.072f, 0, 255}));
                break;
            case com.belvodor.R.id.ef9:
                // Subtracts 60 from red and green and 90 from blue, clamping at 0; alpha is
                // unchanged.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1, 0, 0, 0, -60, 0, 1, 0, 0, -60, 0, 0, 1, 0, -90, 0.000f, 0, 0, 1, 0,}));
                break;
            case com.belvodor.R.id.ef10:
                // Same color shift as ef9, but alpha is 255 plus a non-negative weighted sum,
                // which clamps to 255 for every pixel.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1, 0, 0, 0, -60, 0, 1, 0, 0, -60, 0, 0, 1, 0, -90, 0.213f, 0.715f, 0.072f, 0, 255}));
                break;

            case com.belvodor.R.id.ef11:
                // Same color shift as ef9, with alpha computed as in ef8, so bright pixels fade
                // out.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1, 0, 0, 0, -60, 0, 1, 0, 0, -60, 0, 0, 1, 0, -90, -0.213f, -0.715f, -0.072f, 0, 255}));
                break;
            case com.belvodor.R.id.ef12:
                // Adds 90 to blue, clamping at 255; red and green are unchanged and alpha clamps
                // to 255.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 90, 0.213f, 0.715f, 0.072f, 0, 255}));
                break;
            case com.belvodor.R.id.ef13:
                // Red, green and blue become 0 and alpha takes the input red, so a pixel with red
                // 255 shows opaque black and one with red 0 is transparent.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0,}));
                break;
            case com.belvodor.R.id.ef14:
                // This and the following matrices only scale each channel, alpha included, with no
                // offsets or cross terms. Here a red of 200 becomes 275, clamped to 255.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.3750f, 0, 0, 0, 0, 0, 1.390625f, 0, 0, 0, 0, 0, 1.1640625f, 0, 0, 0, 0, 0, 1.6796875f, 0}));
                break;
            case com.belvodor.R.id.ef15:
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5234375f, 0, 0, 0, 0, 0, 1.203125f, 0, 0, 0, 0, 0, 1.015625f, 0, 0, 0, 0, 0, 1.28125f, 0}));
                break;
            case com.belvodor.R.id.ef16:
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0390625f, 0, 0, 0, 0, 0, 1.3671875f, 0, 0, 0, 0, 0, 1.5f, 0, 0, 0, 0, 0, 1.4921875f, 0}));
                break;
            case com.belvodor.R.id.ef17:
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5625f, 0, 0, 0, 0, 0, 1.565625f, 0, 0, 0, 0, 0, 1.0f, 0, 0, 0, 0, 0, 1.5234375f, 0}));
                break;
            case com.belvodor.R.id.ef18:
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{0.9609375f, 0, 0, 0, 0, 0, 1.6171875f, 0, 0, 0, 0, 0, 1.40625f, 0, 0, 0, 0, 0, 0.8046875f, 0}));
                break;
            case com.belvodor.R.id.ef19:
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{0.7109375f, 0, 0, 0, 0, 0, 1.34375f, 0, 0, 0, 0, 0, 1.35625f, 0, 0, 0, 0, 0, 1.9921875f, 0}));
                break;
            case com.belvodor.R.id.ef20:
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0703125f, 0, 0, 0, 0, 0, 1.25f, 0, 0, 0, 0, 0, 1.140625f, 0, 0, 0, 0, 0, 1.4140625f, 0}));
                break;
            case com.belvodor.R.id.ef21:
                // With a red gain of 1.1953125 and a green gain of 0.671875, a pixel of R 200, G
                // 200 becomes about R 239, G 134.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125f, 0, 0, 0, 0, 0, .671875f, 0, 0, 0, 0, 0, .3984375f, 0, 0, 0, 0, 0, .7265625f, 0}));
                break;
            case com.belvodor.R.id.ef22:
                // Same color gains as ef21; only the alpha gain differs, 1.8671875 instead of
                // 0.7265625.
                previewImage.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125f, 0, 0, 0, 0, 0, .671875f, 0, 0, 0, 0, 0, .3984375f, 0, 0, 0, 0, 0, 1.8671875f, 0}));
                break;

            default:
                break;
        }
    }

    public Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        // postRotate turns around the origin; createBitmap then takes the bounds of the rotated
        // rectangle, so the whole picture fits in the result. Passing true filters pixels at
        // angles that are not multiples of 90.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public void findLabels() {
        // Holds the five tool labels that every tool tap in onClick recolors.
        select = (TextView) findViewById(com.belvodor.R.id.select_pic);
        blurTv = (TextView) findViewById(com.belvodor.R.id.blur);
        effectTv = (TextView) findViewById(com.belvodor.R.id.effect);
        rotateTv = (TextView) findViewById(com.belvodor.R.id.rotate);
        flipTv = (TextView) findViewById(com.belvodor.R.id.flip);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other request codes, including permission code 1, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // The picker returns a content Uri, and getBitmap reads the picture at full size
                // before it is scaled below.
                selectedImageUri = data.getData();
                try {
                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // If getBitmap throws, the current picture and its edits are left as they are.
                // A new pick discards earlier rotations, but the view's
                // color filter and flip stay applied.
                bmp = Bitmap.createScaledBitmap(bmp, 1200, 1200, false);
                tempBitmap = bmp;
                previewImage.setImageBitmap(tempBitmap);
            }
        }
    }
}
