package com.belvodor.photocollage;

import a.b.g.a.n;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.collage.PhotoApp;
import app.collage.dialog.SaveProgressDialog;
import app.collage.editor.CollageGrid;
import app.collage.editor.CollageItemClickListener2;
import app.collage.editor.CollageItemClickListener3;
import app.collage.editor.FullAdListener;
import app.collage.editor.GradientFactory;
import app.collage.editor.GridAdapter;
import app.collage.editor.InterstitialAdListener2;
import app.collage.editor.Size;
import app.collage.editor.StickerView;
import app.collage.editor.StripAdapter;
import app.collage.fragment.FrameConfig;
import app.core.util.text.ImageSwapHelper;
import b.f.b.b.a.h_2;

import com.belvodor.Icon_Class;
import com.belvodor.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.ei;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Editing screen for a collage. Most state lives in public fields, and static accessors let code
 * outside the class read and replace them, so a field can change between any two calls.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {

    /**
     * Static fields are shared by every instance of this activity and outlive it.
     */
    public static int gridIndex;
    public static String currentCollageTag;
    public static int saveCount;
    public static boolean isActive = true;
    public static Uri imageUri;
    public static StickerView activeSticker;
    public FrameLayout frameContainer;
    public FrameLayout collageLayout;
    public int gradient;
    public LinearLayout toolbarLayout;
    public int currentTool;
    public Shader gradientShader;
    public ArrayList<Size> bgItems;
    public SeekBar opacitySeekBar;
    public ImageView mainImage;
    public Spinner spinner;
    public Integer selectedColor;
    public TextView labelText;
    public CollageGrid collageGrid;
    public GridAdapter dataHolder;
    public StripAdapter adapter;
    public TextView valueText;
    public h_2 fullScreenAd;
    public ImageView backgroundImage;
    public TextView gridButton;
    public TextView cornerButton;
    public ImageView previewImage;
    public TextView spaceButton;
    public TextView titleText;
    public TextView bgButton;
    public ImageView overlayImage;
    public TextView gradientButton;
    public TextView frameButton;
    public TextView textButton;
    public TextView stickerButton;
    public HorizontalListView bgList;
    public HorizontalListView templateList;
    public FrameLayout frameContainer2;
    public LinearLayout bottomBar;
    public GradientFactory borderController;
    public int collageMode;
    public RadioGroup shapeGroup;
    public ArrayList<Integer> bgColors;
    public ArrayList<Integer> layerIds;
    public int selectedFilterIndex;
    public EditText inputText;
    public boolean isSaving = false;
    public boolean isBusy = false;
    public int pendingIndex = -1;
    public Random random = new Random();
    public ArrayList<View> pageViews = new ArrayList<>();
    /**
     * Set to 30 in the constructor.
     */
    public int maxUndo;

    class DelayedRefreshTask implements Runnable {
        public DelayedRefreshTask() {
        }

        @Override
        public void run() {
            boolean visible = CollageEditingActivity.this.isVisible;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request made below with code 50 is handled here, so a new permission request
        // needs its own code.
        if (requestCode != 50) {
            return;
        }
        // A value of 0 in grantResults is PackageManager.PERMISSION_GRANTED. An empty array means
        // the request was cancelled, and it falls through to the branch below.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            Log.v("TAG", "saveImageInCache is called");
            // Snapshots the collage from the drawing cache into FrameConfig.frameBitmap. This is a
            // copy, so later edits to the layout do not change the saved image.
            collageLayout.setDrawingCacheEnabled(true);
            FrameConfig.frameBitmap = Bitmap.createBitmap(collageLayout.getDrawingCache());
            Bitmap bitmap = FrameConfig.frameBitmap;
            Log.v("TAG", "saveImageInCache is called");
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
            file.mkdirs();
            // The timestamp is to the second, for example 20240131_142005.jpeg, so two saves
            // within the same second produce the same name.
            String str = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
            File file2 = new File(file, str);
            file2.renameTo(file2);
            String fileUri = ImageSwapHelper.concat(new StringBuilder().append("file://")
                    .append(externalStorageDirectory.getAbsolutePath()).append("/DCIM/")
                    .append(getApplicationContext().getResources().getString(R.string.app_name)), "/", str);
            String filePath = externalStorageDirectory.getAbsolutePath() + "/DCIM/"
                    + getApplicationContext().getResources().getString(R.string.app_name) + "/" + str;
            Log.e("cache uri=", fileUri);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Asks the media scanner to index the new file so it shows up in gallery apps.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filePath))));
                Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The activity finishes whether or not the write succeeded, because the catch only
            // logs.
            finish();
        } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Asks again with the same code 50, so the result comes back into this method.
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 50);
        }
    }

    /**
     * Loads a full-screen ad using the placement id from R.string.fb_full. The listener is
     * attached before loadAd so it receives the load callbacks.
     */
    public void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_full));
        InterstitialAdListener2 listener = new InterstitialAdListener2(this, interstitialAd);
        ei adImpl = interstitialAd.a;
        adImpl.a.c = listener;
        adImpl.loadAd();
    }

    /**
     * Builds the second full-screen ad with the unit id from R.string.full, requests an ad, and
     * then attaches FullAdListener.
     */
    public void loadFullAd() {
        this.fullScreenAd = new h_2(this);
        this.fullScreenAd.a(getResources().getString(R.string.full));
        b.f.b.b.a.c_2 adRequest = new b.f.b.b.a.c_2.a_2().a();
        this.fullScreenAd.a.a(adRequest.a);
        this.fullScreenAd.a(new FullAdListener(this));
    }

    public CollageEditingActivity() {
        new DelayedRefreshTask();
        new ArrayList<>();
        maxUndo = 30;
    }

    /**
     * The static getters and setters below expose instance fields. Each setter returns the value
     * it stored so it can be used inside an expression.
     */
    public static TextView getTitleText(CollageEditingActivity activity) {
        return activity.titleText;
    }

    public static ImageView getPreviewImage(CollageEditingActivity activity) {
        return activity.previewImage;
    }

    public static int setGradient(CollageEditingActivity activity, int value) {
        activity.gradient = value;
        return value;
    }

    public static Shader setGradientShader(CollageEditingActivity activity, Shader shader) {
        activity.gradientShader = shader;
        return shader;
    }

    public static EditText setInputText(CollageEditingActivity activity, EditText editText) {
        activity.inputText = editText;
        return editText;
    }

    public static FrameLayout setFrameContainer(CollageEditingActivity activity, FrameLayout layout) {
        activity.frameContainer = layout;
        return layout;
    }

    public static ImageView setBackgroundImage(CollageEditingActivity activity, ImageView view) {
        activity.backgroundImage = view;
        return view;
    }

    public static LinearLayout setToolbarLayout(CollageEditingActivity activity, LinearLayout layout) {
        activity.toolbarLayout = layout;
        return layout;
    }

    public static RadioGroup setShapeGroup(CollageEditingActivity activity, RadioGroup group) {
        activity.shapeGroup = group;
        return group;
    }

    public static SeekBar setOpacitySeekBar(CollageEditingActivity activity, SeekBar bar) {
        activity.opacitySeekBar = bar;
        return bar;
    }

    public static Spinner setSpinner(CollageEditingActivity activity, Spinner spinner) {
        activity.spinner = spinner;
        return spinner;
    }

    public static TextView setValueText(CollageEditingActivity activity, TextView view) {
        activity.valueText = view;
        return view;
    }

    public static CollageGrid setCollageGrid(CollageEditingActivity activity, CollageGrid grid) {
        activity.collageGrid = grid;
        return grid;
    }

    public static GradientFactory setBorderController(CollageEditingActivity activity, GradientFactory controller) {
        activity.borderController = controller;
        return controller;
    }

    public static h_2 getFullScreenAd(CollageEditingActivity activity) {
        return activity.fullScreenAd;
    }

    public static Integer setSelectedColor(CollageEditingActivity activity, Integer color) {
        activity.selectedColor = color;
        return color;
    }

    public static int getGradient(CollageEditingActivity activity) {
        return activity.gradient;
    }

    public static int setSelectedFilterIndex(CollageEditingActivity activity, int index) {
        activity.selectedFilterIndex = index;
        return index;
    }

    public static ImageView setOverlayImage(CollageEditingActivity activity, ImageView view) {
        activity.overlayImage = view;
        return view;
    }

    public static LinearLayout setBottomBar(CollageEditingActivity activity, LinearLayout layout) {
        activity.bottomBar = layout;
        return layout;
    }

    public static TextView setLabelText(CollageEditingActivity activity, TextView view) {
        activity.labelText = view;
        return view;
    }

    public static int setCollageMode(CollageEditingActivity activity, int mode) {
        activity.collageMode = mode;
        return mode;
    }

    public static ImageView getBackgroundImage(CollageEditingActivity activity) {
        return activity.backgroundImage;
    }

    public static ImageView setPreviewImage(CollageEditingActivity activity, ImageView view) {
        activity.previewImage = view;
        return view;
    }

    public static TextView setTitleText(CollageEditingActivity activity, TextView view) {
        activity.titleText = view;
        return view;
    }

    public static int setCurrentTool(CollageEditingActivity activity, int tool) {
        activity.currentTool = tool;
        return tool;
    }

    public static ImageView getOverlayImage(CollageEditingActivity activity) {
        return activity.overlayImage;
    }

    public static TextView getValueText(CollageEditingActivity activity) {
        return activity.valueText;
    }

    public static RadioGroup getShapeGroup(CollageEditingActivity activity) {
        return activity.shapeGroup;
    }

    public static FrameLayout getFrameContainer(CollageEditingActivity activity) {
        return activity.frameContainer;
    }

    public static LinearLayout getToolbarLayout(CollageEditingActivity activity) {
        return activity.toolbarLayout;
    }

    public static Spinner getSpinner(CollageEditingActivity activity) {
        return activity.spinner;
    }

    public static CollageGrid getCollageGrid(CollageEditingActivity activity) {
        return activity.collageGrid;
    }

    public static SeekBar getOpacitySeekBar(CollageEditingActivity activity) {
        return activity.opacitySeekBar;
    }

    public static int getSelectedFilterIndex(CollageEditingActivity activity) {
        return activity.selectedFilterIndex;
    }

    public static FrameLayout getFrameContainer2(CollageEditingActivity activity) {
        return activity.frameContainer2;
    }

    public static int getCollageMode(CollageEditingActivity activity) {
        return activity.collageMode;
    }

    public static GradientFactory getBorderController(CollageEditingActivity activity) {
        return activity.borderController;
    }

    public static Random getRandom(CollageEditingActivity activity) {
        return activity.random;
    }

    public static Shader getGradientShader(CollageEditingActivity activity) {
        return activity.gradientShader;
    }

    public static int getPendingIndex(CollageEditingActivity activity) {
        return activity.pendingIndex;
    }

    public static ArrayList getPageViews(CollageEditingActivity activity) {
        return activity.pageViews;
    }

    public static FrameLayout getCollageLayout(CollageEditingActivity activity) {
        return activity.collageLayout;
    }

    public static Integer getSelectedColor(CollageEditingActivity activity) {
        return activity.selectedColor;
    }

    public static int getCurrentTool(CollageEditingActivity activity) {
        return activity.currentTool;
    }

    public static ImageView getMainImage(CollageEditingActivity activity) {
        return activity.mainImage;
    }

    public static TextView getLabelText(CollageEditingActivity activity) {
        return activity.labelText;
    }

    public static EditText getInputText(CollageEditingActivity activity) {
        return activity.inputText;
    }

    public static LinearLayout getBottomBar(CollageEditingActivity activity) {
        return activity.bottomBar;
    }

    /**
     * bgItems and templateList must be set before this runs. Item clicks go to
     * CollageItemClickListener2.
     */
    public final void initTemplateList() {
        dataHolder = new GridAdapter(this, bgItems);
        templateList.setAdapter(dataHolder);
        templateList.setOnItemClickListener(new CollageItemClickListener2(this));
    }

    /**
     * bgColors and bgList must be set before this runs. Item clicks go to
     * CollageItemClickListener3.
     */
    public final void initBgList() {
        adapter = new StripAdapter(this, bgColors);
        bgList.setAdapter(adapter);
        bgList.setOnItemClickListener(new CollageItemClickListener3(this));
    }

    /**
     * Uses findViewById, so this must run after the content view has been set. Otherwise every
     * button is null.
     */
    public void initToolButtons() {
        gridButton = (TextView) findViewById(R.id.grid);
        cornerButton = (TextView) findViewById(R.id.cornor);
        spaceButton = (TextView) findViewById(R.id.space);
        bgButton = (TextView) findViewById(R.id.bg);
        gradientButton = (TextView) findViewById(R.id.gradiant);
        frameButton = (TextView) findViewById(R.id.frame);
        textButton = (TextView) findViewById(R.id.textt);
        stickerButton = (TextView) findViewById(R.id.sticker);
    }

    /**
     * Renders the collage at its current on-screen size. It must be called after layout, because a
     * zero width or height makes Bitmap.createBitmap throw.
     */
    public final Bitmap getCollageBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(collageLayout.getWidth(), collageLayout.getHeight(), Bitmap.Config.ARGB_8888);
        collageLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the composed bitmap to storage and notifies the user upon completion.
     */
    public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
        /**
         * Stays false unless the write path runs, so a zero-sized bitmap skips the success toast
         * and navigation.
         */
        boolean saveSucceeded;
        SaveProgressDialog progressDialog;
        Context context;
        private int imageWidth;
        private int imageHeight;
        private Bitmap bitmap;

        @Override
        public Void doInBackground(Void... voidArr) {
            // The size is read in the constructor. A zero dimension skips cropping and saving
            // entirely.
            if (this.imageWidth != 0 && this.imageHeight != 0) {
                Bitmap bitmap2 = this.bitmap;
                int left = bitmap2.getWidth();
                int top = bitmap2.getHeight();
                int right = 0;
                // Starts the bounds inverted: left and top at the far edge, right and bottom at 0.
                // Any non-empty pixel pulls them inward.
                int bottom = 0;
                // find the bounds of the non-transparent pixels
                for (int x = 0; x < bitmap2.getWidth(); x++) {
                    for (int y = 0; y < bitmap2.getHeight(); y++) {
                        // Only a pixel whose ARGB value is exactly 0 counts as empty. A pixel that
                        // is transparent but has a colour still counts as content.
                        if (bitmap2.getPixel(x, y) != 0) {
                            if (top > y) {
                                top = y;
                            }
                            if (bottom < y) {
                                bottom = y;
                            }
                            if (left > x) {
                                left = x;
                            }
                            if (right < x) {
                                right = x;
                            }
                        }
                    }
                }
                // Width and height are right minus left and bottom minus top. For example, content
                // in columns 10 to 109 gives a cropWidth of 99.
                int cropWidth = right - left;
                int cropHeight = bottom - top;
                // If no pixel was found, left stays at the width and right at 0, so the width is
                // negative. Content only one pixel wide or tall gives 0. In both cases the
                // uncropped bitmap is kept.
                this.bitmap = cropWidth > 0 && cropHeight > 0 ? Bitmap.createBitmap(bitmap2, left, top, cropWidth, cropHeight) : bitmap2;
                // The file name is the app name plus epoch milliseconds, for example
                // MyApp_1700000000000. It is also stored in PhotoApp.storagePath for use
                // elsewhere.
                PhotoApp.storagePath = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
                Bitmap bitmap4 = this.bitmap;
                StringBuilder folderBuilder = new StringBuilder(ImageSwapHelper.getExternalPath()).append("/DCIM/");
                String folderPath = ImageSwapHelper.appendString(CollageEditingActivity.this, R.string.app_name, folderBuilder, "/");
                File file = new File(folderPath);
                // Creates the app's DCIM folder the first time something is saved.
                if (!file.exists()) {
                    file.mkdirs();
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                File file2 = new File(folderPath, ImageSwapHelper.concat(new StringBuilder(), PhotoApp.storagePath, ".png"));
                boolean z = true;
                try {
                    intent.setData(Uri.fromFile(file2));
                    CollageEditingActivity.this.sendBroadcast(intent);
                    file2.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file2, true);
                    // The whole PNG is encoded into memory first and then written in a single
                    // call. Peak memory is therefore the bitmap plus its encoded bytes.
                    bitmap4.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    z = false;
                }
                this.saveSucceeded = z;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            SaveProgressDialog saveProgressDialog = this.progressDialog;
            // The dialog is only null if onPreExecute did not run.
            if (saveProgressDialog != null) {
                saveProgressDialog.dismiss();
            }
            if (this.saveSucceeded) {
                Toast.makeText(this.context, "Save photo in your Creations", Toast.LENGTH_LONG).show();
                // Sets PhotoApp.openCount to 2 before opening Icon_Class.
                PhotoApp.openCount = 2;
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, Icon_Class.class));
            }
            super.onPostExecute(voidR);
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new SaveProgressDialog(this.context);
            SaveProgressDialog saveProgressDialog = this.progressDialog;
            TextView textView = saveProgressDialog.messageText;
            // messageText can be null, so the text is only set when the view exists. The dialog is
            // shown either way.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                saveProgressDialog.messageText.setText("Save Photo...");
            }
            this.progressDialog.show();
            super.onPreExecute();
        }

        /**
         * The dimensions are read here on the calling thread. A null bitmap would throw at this
         * point.
         */
        public SaveBitmapTask(Context context2, Bitmap bitmap2) {
            this.context = context2;
            this.imageWidth = bitmap2.getWidth();
            this.imageHeight = bitmap2.getHeight();
            this.bitmap = bitmap2;
        }
    }

    public class CollageDialog extends Dialog implements View.OnClickListener {
        public Activity activity;
    }
}
