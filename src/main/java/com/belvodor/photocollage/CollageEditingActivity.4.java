package com.belvodor.photocollage;

import a.b.g.a.n;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import app.collage.editor.BoundStickerEditListener;
import app.collage.editor.CollageController;
import app.collage.editor.DialogCancelListener;
import app.collage.editor.FontAdapter;
import app.collage.editor.ImageHolderListener;
import app.collage.editor.PlaceholderClickListener;
import app.collage.editor.ProgressListener;
import app.collage.editor.ShaderClickListener;
import app.collage.editor.StickerView;
import app.filter.ImageUtils;
import com.belvodor.R;
import java.util.ArrayList;

/**
 * Static fields such as activeSticker are shared by every instance of this activity.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {
    public static String imagePath;
    public static int selectedPosition;
    public static boolean firstRun = true;
    public static Uri imageUri;
    public static StickerView activeSticker;
    public FrameLayout rootFrame;
    public FrameLayout editorFrame;
    public String currentTag;
    public CollageController collageController;
    public Bitmap workingBitmap;
    public ArrayList<Typeface> font_list;
    public ArrayList<Integer> colorList;
    public ArrayList<Integer> resourceList;
    public EditText textInput;
    public int selectedIndex = -1;
    public boolean isSaving = false;
    public boolean isChanged = false;
    public int maxUndo;

    class RefreshTask implements Runnable {
        public RefreshTask() {}

        @Override
        public void run() {
            boolean visible = CollageEditingActivity.this.isVisible;
        }
    }

    /**
     * Text-editing dialog: onCreate binds its views into the host activity, and onClick routes the
     * colour, close, edit and done buttons.
     */
    public class CollageDialog extends Dialog implements View.OnClickListener {
        public Activity activity;

        public CollageDialog(Activity hostActivity) {
            super(hostActivity);
            this.activity = hostActivity;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.colorpic: {
                    // The colour picker opens only once the preview text is non-empty.
                    if (CollageEditingActivity.getBottomText(CollageEditingActivity.this).getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        // Builds and shows the colour picker dialog
                        b.e.a.a.c_2 pickerBuilder = new b.e.a.a.c_2(CollageEditingActivity.this);

                        pickerBuilder.a.a("Choose color");

                        // Slot 0 of the builder's colour array seeds the picker's starting colour.
                        int initialColor = CollageEditingActivity.getPendingIndex(CollageEditingActivity.this);
                        pickerBuilder.n[0] = initialColor;
                        pickerBuilder.c.setRenderer(ImageUtils.createFlowerRenderer(b.e.a.e_2.a_2.FLOWER));
                        pickerBuilder.c.setDensity(12);
                        pickerBuilder.c.a(new ProgressListener(this));
                        ImageHolderListener okListener = new ImageHolderListener(this);
                        a.b.g.a.l.a_2 okParams = pickerBuilder.a.a_5;
                        okParams.i = "ok";
                        okParams.j = new b.e.a.a.b_2(pickerBuilder, okListener);
                        DialogCancelListener cancelListener = new DialogCancelListener(this);
                        a.b.g.a.l.a_2 cancelParams = pickerBuilder.a.a_5;
                        cancelParams.k = "cancel";
                        cancelParams.l = cancelListener;
                        Context context = pickerBuilder.a.b();
                        Integer[] initialColors = pickerBuilder.n;
                        pickerBuilder.c.a(initialColors, pickerBuilder.b(initialColors).intValue());
                        if (pickerBuilder.h_3) {
                            // Width matches the parent (-1); height comes from the slider height
                            // dimension.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                                    b.e.a.a.c_2.a(context, b.e.a.h.default_slider_height));
                            pickerBuilder.d = new b.e.a.c.c_2(context);
                            pickerBuilder.d.setLayoutParams(params);
                            pickerBuilder.b_4.addView(pickerBuilder.d);
                            pickerBuilder.c.setLightnessSlider(pickerBuilder.d);
                            pickerBuilder.d.setColor(pickerBuilder.a(pickerBuilder.n));
                        }
                        if (pickerBuilder.i) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                                    b.e.a.a.c_2.a(context, b.e.a.h.default_slider_height));
                            pickerBuilder.e = new b.e.a.c.b_2(context);
                            pickerBuilder.e.setLayoutParams(params);
                            pickerBuilder.b_4.addView(pickerBuilder.e);
                            pickerBuilder.c.setAlphaSlider(pickerBuilder.e);
                            pickerBuilder.e.setColor(pickerBuilder.a(pickerBuilder.n));
                        }
                        if (pickerBuilder.j) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                            pickerBuilder.f = (EditText) View.inflate(context, b.e.a.j.picker_edit, null);
                            pickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                            pickerBuilder.f.setSingleLine();
                            pickerBuilder.f.setVisibility(View.GONE);
                            // Two more characters are allowed when i is set, the same flag that
                            // adds the alpha slider, leaving room for an alpha pair in the hex
                            // text.
                            int maxLength = pickerBuilder.i ? 9 : 7;
                            pickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            pickerBuilder.b_4.addView(pickerBuilder.f, params);
                            pickerBuilder.f.setText(ImageUtils.getHexString(pickerBuilder.a(pickerBuilder.n), pickerBuilder.i));
                            pickerBuilder.c.setColorEdit(pickerBuilder.f);
                        }
                        if (pickerBuilder.k) {
                            pickerBuilder.g = (LinearLayout) View.inflate(context, b.e.a.j.color_preview, null);
                            pickerBuilder.g.setVisibility(View.GONE);
                            pickerBuilder.b_4.addView(pickerBuilder.g);
                            if (pickerBuilder.n.length != 0) {
                                int index = 0;
                                while (true) {
                                    Integer[] colors = pickerBuilder.n;
                                    // Preview swatches stop at the end of the array, at the limit
                                    // l, or at the first null entry, whichever comes first.
                                    if (index >= colors.length || index >= pickerBuilder.l || colors[index] == null) {
                                        break;
                                    }
                                    LinearLayout selector = (LinearLayout) View.inflate(context, b.e.a.j.color_selector,
                                            null);
                                    ((ImageView) selector.findViewById(b.e.a.i.image_preview))
                                            .setImageDrawable(new ColorDrawable(pickerBuilder.n[index].intValue()));
                                    pickerBuilder.g.addView(selector);
                                    index++;
                                }
                            } else {
                                ((ImageView) View.inflate(context, b.e.a.j.color_selector, null))
                                        .setImageDrawable(new ColorDrawable(-1));
                            }
                            // The preview row stays hidden until its swatches are added.
                            pickerBuilder.g.setVisibility(View.VISIBLE);
                            pickerBuilder.c.a(pickerBuilder.g, pickerBuilder.b(pickerBuilder.n));
                        }
                        // The dialog is built and shown only after every optional slider, edit box
                        // and preview has been attached.
                        pickerBuilder.a.a().show();

                    }
                    return;
                }
                case R.id.dailog_close: {
                    // Captures the collage layout at its current size; the layout must already be
                    // measured, because Bitmap.createBitmap rejects a zero width or height.
                    final Bitmap bitmap = Bitmap.createBitmap(CollageEditingActivity.getCollageLayout(CollageEditingActivity.this).getWidth(), CollageEditingActivity.getCollageLayout(CollageEditingActivity.this).getHeight(), Bitmap.Config.ARGB_8888);
                    CollageEditingActivity.getCollageLayout(CollageEditingActivity.this).draw(new Canvas(bitmap));
                    // Holds null when the captured layout has no visible pixel.
                    CollageEditingActivity.this.workingBitmap = trimTransparent(bitmap);
                    StickerView imageStickerView = new StickerView(CollageEditingActivity.this);
                    imageStickerView.setBitmap(CollageEditingActivity.this.workingBitmap);
                    imageStickerView.setOperationListener(new BoundStickerEditListener(this, imageStickerView));
                    // The 200 by 200 params set on the sticker below are replaced by these
                    // match-parent, centred params when it is added to the frame.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
                    imageStickerView.setLayoutParams(layoutParams2);
                    CollageEditingActivity.getMainFrame(CollageEditingActivity.this).addView(imageStickerView, layoutParams);
                    CollageEditingActivity.getViewStack(CollageEditingActivity.this).add(imageStickerView);
                    // Only one sticker is in edit mode at a time: the previous one is released
                    // before the new one becomes the shared active sticker.
                    if (activeSticker != null) {
                        activeSticker.setInEdit(false);
                    }
                    activeSticker = imageStickerView;
                    imageStickerView.setInEdit(true);
                    // The dialog closes only after the sticker is added and selected.
                    dismiss();
                    return;
                }

                case R.id.edittxt:
                    CollageEditingActivity.getBottomBar(CollageEditingActivity.this).setVisibility(View.VISIBLE);
                    CollageEditingActivity.getShapeImage(CollageEditingActivity.this).setVisibility(View.GONE);
                    CollageEditingActivity.getToolbarLayout(CollageEditingActivity.this).setVisibility(View.GONE);
                    break;

                case R.id.ed_done:
                    // Empty input is rejected with an inline error and nothing is copied to the
                    // preview.
                    if (CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().toString().isEmpty()) {
                        CollageEditingActivity.getInputText(CollageEditingActivity.this).setError("Please Enter Text");
                    } else {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(CollageEditingActivity.getTitleLabel(CollageEditingActivity.this).getWindowToken(), 0);
                        CollageEditingActivity.getBottomBar(CollageEditingActivity.this).setVisibility(View.GONE);
                        CollageEditingActivity.getShapeImage(CollageEditingActivity.this).setVisibility(View.VISIBLE);
                        CollageEditingActivity.getToolbarLayout(CollageEditingActivity.this).setVisibility(View.VISIBLE);
                        // The text is read into the tag and the preview before the input is
                        // cleared; clearing first would copy an empty string.
                        currentTag = CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().toString();
                        CollageEditingActivity.getBottomText(CollageEditingActivity.this).setText(CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().toString());
                        CollageEditingActivity.getInputText(CollageEditingActivity.this).getText().clear();

                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // A window feature can only be requested before setContentView is called.
            requestWindowFeature(1);
            setContentView(R.layout.custom_text_dialog);
            // These lookups depend on custom_text_dialog being set as content just above.
            CollageEditingActivity.setInputText(CollageEditingActivity.this, (EditText) findViewById(R.id.ET_text));
            CollageEditingActivity.setEditLayer(CollageEditingActivity.this, (LinearLayout) findViewById(R.id.ll_Editlayer));
            CollageEditingActivity.setTitleLabel(CollageEditingActivity.this, (TextView) findViewById(R.id.ed_done));
            CollageEditingActivity.getTitleLabel(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.setBottomText(CollageEditingActivity.this, (TextView) findViewById(R.id.TV_Text));
            CollageEditingActivity.setShapeImage(CollageEditingActivity.this, (ImageView) findViewById(R.id.dailog_close));
            CollageEditingActivity.setMainImage(CollageEditingActivity.this, (ImageView) findViewById(R.id.colorpic));
            CollageEditingActivity.getShapeImage(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.getMainImage(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.setOverlayImage(CollageEditingActivity.this, (ImageView) findViewById(R.id.edittxt));
            CollageEditingActivity.getOverlayImage(CollageEditingActivity.this).setOnClickListener(this);
            CollageEditingActivity.setStatusText(CollageEditingActivity.this, (TextView) findViewById(R.id.btn));
            CollageEditingActivity.setToolGroup(CollageEditingActivity.this, (RadioGroup) findViewById(R.id.rg));
            CollageEditingActivity.setFrameContainer(CollageEditingActivity.this, (FrameLayout) findViewById(R.id.FLText));
            CollageEditingActivity.setToolbarLayout(CollageEditingActivity.this, (LinearLayout) findViewById(R.id.setdata));
            // Fonts are handed to the adapter in this order, with the default typeface fifth.
            font_list = new ArrayList<>();
            font_list.add(ImageUtils.loadFont1(getApplicationContext()));
            font_list.add(ImageUtils.loadFont2(getApplicationContext()));
            font_list.add(ImageUtils.loadFont3(getApplicationContext()));
            font_list.add(ImageUtils.loadFont4(getApplicationContext()));
            font_list.add(ImageUtils.getDefaultTypeface(getApplicationContext()));
            font_list.add(ImageUtils.loadFont5(getApplicationContext()));
            font_list.add(ImageUtils.loadFont6(getApplicationContext()));
            font_list.add(ImageUtils.loadFont7(getApplicationContext()));
            font_list.add(ImageUtils.loadFont8(getApplicationContext()));
            font_list.add(ImageUtils.loadFont9(getApplicationContext()));
            font_list.add(ImageUtils.loadFont10(getApplicationContext()));
            CollageEditingActivity.setSpinner(CollageEditingActivity.this, (Spinner) findViewById(R.id.spinnerFont));
            CollageEditingActivity.setEditorHelper(CollageEditingActivity.this, new FontAdapter(activity, font_list, "Font"));
            CollageEditingActivity.getSpinner(CollageEditingActivity.this).setAdapter(CollageEditingActivity.getEditorHelper(CollageEditingActivity.this));
            getResources();
            CollageEditingActivity.getSpinner(CollageEditingActivity.this).setOnItemSelectedListener(new SaveBitmapTask());
            CollageEditingActivity.getBottomText(CollageEditingActivity.this).getText().toString();
            CollageEditingActivity.setSeekBar(CollageEditingActivity.this, (SeekBar) findViewById(R.id.size));
            // Progress runs from 0 to 70 and starts at 30; it is used directly as the preview text
            // size.
            CollageEditingActivity.getSeekBar(CollageEditingActivity.this).setMax(70);
            CollageEditingActivity.getSeekBar(CollageEditingActivity.this).setProgress(30);
            CollageEditingActivity.getSeekBar(CollageEditingActivity.this).setOnSeekBarChangeListener(new TextSizeListener());
            CollageEditingActivity.getStatusText(CollageEditingActivity.this).setOnClickListener(new ShaderClickListener(this));
            CollageEditingActivity.getToolGroup(CollageEditingActivity.this).setOnCheckedChangeListener(new EmbossTypeListener());
            CollageEditingActivity.getStickerLayout(CollageEditingActivity.this).setOnClickListener(new PlaceholderClickListener(this));
        }

        // Crops the bitmap to the bounds of its non-transparent pixels; null when it is fully transparent.
        public Bitmap trimTransparent(Bitmap bitmap) {
            // Scans every pixel, so the cost grows with width times height of the captured
            // collage.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Min bounds start past the last column and row and max bounds start at -1, so an
            // image with no visible pixel leaves max below min.
            int minX = width;
            int maxX = -1;
            int maxY = -1;
            int minY = height;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    // Shifting right by 24 keeps the sign bit of an opaque ARGB value, so the mask
                    // is needed to get alpha as 0 to 255; any alpha above 0 counts as content.
                    if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                        if (x < minX) {
                            minX = x;
                        }
                        if (x > maxX) {
                            maxX = x;
                        }
                        if (y < minY) {
                            minY = y;
                        }
                        if (y > maxY) {
                            maxY = y;
                        }
                    }
                }
            }
            // One visible pixel sets all four bounds, so either test alone means the bitmap is
            // fully transparent and null is returned.
            if (maxX < minX || maxY < minY) {
                return null;
            }
            // Bounds are inclusive, hence the +1: visible pixels in columns 3 to 7 give a width of
            // 5.
            return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        }

        class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
            public TextSizeListener() {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The latest progress is stored in maxUndo and then applied as the text size in
                // scaled pixels, so progress 0 gives size 0.
                CollageEditingActivity.this.maxUndo = progress;
                CollageEditingActivity.getBottomText(CollageEditingActivity.this).setTextSize((float) CollageEditingActivity.this.maxUndo);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        }

        class EmbossTypeListener implements RadioGroup.OnCheckedChangeListener {
            public EmbossTypeListener() {
            }

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_normal) {
                    // A null mask filter removes any emboss or deboss set earlier.
                    CollageEditingActivity.getBottomText(CollageEditingActivity.this).getPaint().setMaskFilter(null);
                    return;
                }
                if (checkedId == R.id.rb_emboss) {
                    // EmbossMaskFilter takes a light direction, ambient light, specular strength
                    // and blur radius; this light points along positive y.
                    CollageEditingActivity.getBottomText(CollageEditingActivity.this).getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f));
                } else if (checkedId == R.id.rb_deboss) {
                    // Deboss points the light along negative y with stronger specular; any other
                    // checked id leaves the current filter unchanged.
                    CollageEditingActivity.getBottomText(CollageEditingActivity.this).getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
                }

            }
        }
    }

}
