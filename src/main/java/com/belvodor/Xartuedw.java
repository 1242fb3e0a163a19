/*
 * Home screen that routes taps to each editor, opens the creations list, and shows rate and exit
 * dialogs. Every feature is reached through an image, a layout and a text view that all use this
 * activity as click listener, and onClick matches the view id to a feature. Every feature but
 * rating first passes checkStoragePermission, which on Android 6.0 and later asks for write access
 * and returns false, so the tap does nothing until the user taps again after granting. onCreate
 * also loads a page into the WebView when online, and back either leaves for Cxrxtrss1 or asks
 * before exiting.
 */
package com.belvodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.collage.CancelDialogClickListener;
import app.collage.CancelDialogClickListenerAlt;
import app.collage.DismissDialogClickListener;
import app.collage.EffectConfig;
import app.collage.PermissionSettingsListener2;
import app.collage.PhotoApp;
import app.collage.RateAppClickListener;
import app.collage.editor.CollageSettings;
import app.collage.fragment.CollageFragment6x16;
import app.collage.listeners.CollageResources;

import com.belvodor.casscading.Activity_Click;
import com.belvodor.casscading.Base_Tevel;
import com.belvodor.casscading.EffectClass;
import com.belvodor.casscading.Main_Calss;
import com.belvodor.casscading.Photo_with_Text;
import com.belvodor.casscading.shape_class;
import com.belvodor.photocollage.ImagePickerActivity;

public class Xartuedw extends Activity implements View.OnClickListener {
    public boolean splashShown = false;
    public ImageView creationsImage;
    public TextView creationText;
    public TextView scrapbookText;
    public TextView cascadingText;
    public ImageView scrapbookImage;
    public ImageView cascadingImage;
    public LinearLayout cascadingLayout;
    public TextView rateAppsText;
    public LinearLayout rateUsLayout;
    public ImageView rateUsImage;
    public ImageView startImage;
    public ImageView photoEditorImage;
    /**
     * Posted from onResume with a 4000 ms delay and removed in onPause, so it runs only if the
     * screen stays resumed for four seconds.
     */
    public Runnable splashRunnable = new SplashRunnable();
    public Handler handler = new Handler();
    public ImageView instaSquareImage;
    public TextView instaSquareText;
    public LinearLayout instaSquareLayout;
    public LinearLayout scrapbookLayout;
    public ImageView shareAppImage;
    public LinearLayout shareAppLayout;
    public TextView photoEditorText;
    public LinearLayout photoEditorLayout;
    public LinearLayout creationsLayout;
    public TextView shareAppsText;
    public LinearLayout startLayout;
    public TextView startText;
    public LinearLayout textCollageLayout;
    public TextView textCollageText;
    public ImageView textCollageImage;
    public WebView webView;

    @Override
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscrxmlabc4);
        PhotoApp.runGarbageCollection();
        getApplicationContext().getPackageName();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        this.startImage = (ImageView) findViewById(R.id.img_start);
        this.creationsImage = (ImageView) findViewById(R.id.img_creations);
        this.rateUsImage = (ImageView) findViewById(R.id.img_rateus);
        this.shareAppImage = (ImageView) findViewById(R.id.img_shareapp);
        this.startLayout = (LinearLayout) findViewById(R.id.linyer1);
        this.textCollageLayout = (LinearLayout) findViewById(R.id.linyer2);
        this.cascadingLayout = (LinearLayout) findViewById(R.id.linyer3);
        this.instaSquareLayout = (LinearLayout) findViewById(R.id.linyer4);
        this.scrapbookLayout = (LinearLayout) findViewById(R.id.linyer5);
        this.photoEditorLayout = (LinearLayout) findViewById(R.id.linyer6);
        this.creationsLayout = (LinearLayout) findViewById(R.id.linyer7);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.linyer8);
        this.rateUsLayout = (LinearLayout) findViewById(R.id.linyer10);
        this.startText = (TextView) findViewById(R.id.starttext);
        this.creationText = (TextView) findViewById(R.id.creationtext);
        this.textCollageText = (TextView) findViewById(R.id.textcollagetext);
        this.cascadingText = (TextView) findViewById(R.id.cascadingtexts);
        this.scrapbookText = (TextView) findViewById(R.id.screpbooktext);
        this.photoEditorText = (TextView) findViewById(R.id.photoeditortext);
        this.instaSquareText = (TextView) findViewById(R.id.instasquaretext);
        this.shareAppsText = (TextView) findViewById(R.id.Shareapps);
        this.rateAppsText = (TextView) findViewById(R.id.reatapps);
        this.textCollageImage = (ImageView) findViewById(R.id.textcollage);
        this.cascadingImage = (ImageView) findViewById(R.id.cascading);
        this.instaSquareImage = (ImageView) findViewById(R.id.instasquare);
        this.scrapbookImage = (ImageView) findViewById(R.id.scarpbook);
        this.photoEditorImage = (ImageView) findViewById(R.id.photoeditore);
        // The images, texts and layouts of all nine features share this one listener; onClick
        // tells them apart by view id.
        this.textCollageImage.setOnClickListener(this);
        this.cascadingImage.setOnClickListener(this);
        this.instaSquareImage.setOnClickListener(this);
        this.scrapbookImage.setOnClickListener(this);
        this.photoEditorImage.setOnClickListener(this);
        this.startText.setOnClickListener(this);
        this.creationText.setOnClickListener(this);
        this.textCollageText.setOnClickListener(this);
        this.cascadingText.setOnClickListener(this);
        this.scrapbookText.setOnClickListener(this);
        this.photoEditorText.setOnClickListener(this);
        this.instaSquareText.setOnClickListener(this);
        this.shareAppsText.setOnClickListener(this);
        this.rateAppsText.setOnClickListener(this);
        this.startLayout.setOnClickListener(this);
        this.textCollageLayout.setOnClickListener(this);
        this.cascadingLayout.setOnClickListener(this);
        this.instaSquareLayout.setOnClickListener(this);
        this.scrapbookLayout.setOnClickListener(this);
        this.photoEditorLayout.setOnClickListener(this);
        this.creationsLayout.setOnClickListener(this);
        this.shareAppLayout.setOnClickListener(this);
        this.rateUsLayout.setOnClickListener(this);
        this.startImage.setOnClickListener(this);
        this.creationsImage.setOnClickListener(this);
        this.rateUsImage.setOnClickListener(this);
        this.shareAppImage.setOnClickListener(this);
        // Any failure here, such as a missing WebView, is swallowed, leaving the view as the
        // layout defines it.
        try {
            this.webView = (WebView) findViewById(R.id.webView);
            // The page is set up only when PhotoApp reports a network; JavaScript, overview mode
            // and wide viewport are enabled before loading.
            if (PhotoApp.isNetworkAvailable(getApplicationContext())) {
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.getSettings().setLoadWithOverviewMode(true);
                this.webView.getSettings().setUseWideViewPort(true);
                StringBuilder sb = new StringBuilder();
                // The address is the decrypted value from PhotoApp followed by this package name
                // and ".html".
                sb.append(EffectConfig.decrypt(PhotoApp.encryptedValueB));
                sb.append(getPackageName());
                sb.append(".html");
                this.webView.loadUrl(sb.toString());
                // Color 0 is fully transparent, so the layout behind shows through where the page
                // draws nothing.
                this.webView.setBackgroundColor(0);
                this.webView.setVisibility(View.VISIBLE);
                // Returning here skips the GONE below, so the view is hidden only when offline.
                return;
            }
            this.webView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        
    }

    @Override
    public void onClick(View v) {
        // Each branch tests three ids, the image, layout and text of one feature, so a tap on any
        // of them does the same thing.
        if (v.getId() == R.id.img_start || v.getId() == R.id.linyer1 || v.getId() == R.id.starttext) 
        {
            if (checkStoragePermission()) {
            	// The picker gets a new CollageSettings each time; image URIs already held by
            	// CollageFragment6x16 are passed along under "image_uris", and the result comes
            	// back with request code 2.
            	ImagePickerActivity.setCollageSettings(new CollageSettings());
                Intent intent = new Intent(this, ImagePickerActivity.class);
                if (CollageFragment6x16.imageUris != null) {
                    intent.putParcelableArrayListExtra("image_uris", CollageFragment6x16.imageUris);
                }
                startActivityForResult(intent, 2);
            }
        } else if (v.getId() == R.id.textcollage || v.getId() == R.id.linyer2 || v.getId() == R.id.textcollagetext) {
            if (checkStoragePermission()) {
                // Each editor branch stores a freshly decoded drawable in the shared
                // CollageResources.frameBitmap before starting, replacing any bitmap an earlier
                // tap left there.
                CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photoblur);
                startActivity(new Intent(this, Photo_with_Text.class));
            }
        } else if (v.getId() == R.id.cascading || v.getId() == R.id.linyer3 || v.getId() == R.id.cascadingtexts) {
            if (checkStoragePermission()) {
                CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photoblur);
                startActivity(new Intent(this, EffectClass.class));
            }
        } else if (v.getId() == R.id.instasquare || v.getId() == R.id.linyer4 || v.getId() == R.id.instasquaretext) {
            if (checkStoragePermission()) {
                CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photoblur);
                startActivity(new Intent(this, Base_Tevel.class));
            }
        } else if (v.getId() == R.id.scarpbook || v.getId() == R.id.linyer5 || v.getId() == R.id.screpbooktext) {
            if (checkStoragePermission()) {
                CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photoblur);
                startActivity(new Intent(this, Main_Calss.class));
            }
        } else if (v.getId() == R.id.photoeditore || v.getId() == R.id.linyer6 || v.getId() == R.id.photoeditortext) {
            if (checkStoragePermission()) {
                CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photoblur);
                startActivity(new Intent(this, Activity_Click.class));
            }
        } else if (v.getId() == R.id.img_creations || v.getId() == R.id.linyer7 || v.getId() == R.id.creationtext) {
            if (checkStoragePermission()) {
                startActivity(new Intent(this, mycreation.class));
                // The creations screen opens with the down animations instead of the default
                // transition.
                overridePendingTransition(R.anim.anim_down, R.anim.anim_downout);
            }
        } else if (v.getId() == R.id.img_rateus || v.getId() == R.id.linyer10 || v.getId() == R.id.reatapps) {
            // Rating is the only choice that skips the storage check.
            showRateDialog();
        } else if ((v.getId() == R.id.img_shareapp || v.getId() == R.id.linyer8 || v.getId() == R.id.Shareapps) && checkStoragePermission()) {
            // This branch loads whitenone rather than photoblur into frameBitmap before opening
            // shape_class.
            CollageResources.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.whitenone);
            startActivity(new Intent(this, shape_class.class));
        }
    }

    /**
     * This checks only grantResults[0] and reacts to any request code. An empty array, from an
     * interrupted request, shows nothing.
     */
    @Override
    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
	    // The dialog is full screen with a transparent window background, and an outside touch
	    // does not close it.
	    final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.xmlabc24);
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	    dialog.setCanceledOnTouchOutside(false);
	     Button accept = (Button)dialog.findViewById(R.id.Permission_for_letspalys);                //PermissionForLetspalys
		    Button denied = (Button)dialog.findViewById(R.id.Permission_btn_donse);                     //PermissionCancelButton

		    // The deny button gets DismissDialogClickListener and the accept button
		    // PermissionSettingsListener2, each holding this activity and the dialog.
		    denied.setOnClickListener(new app.collage.DismissDialogClickListener(Xartuedw.this,dialog));
		    accept.setOnClickListener(new app.collage.PermissionSettingsListener2(Xartuedw.this,dialog));
	    dialog.show();
	}
	
   }

    class SplashRunnable implements Runnable {
        public SplashRunnable() {
        }

        @Override
        public void run() {
        }
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onBackPressed() {
        // Online, back opens Cxrxtrss1 in a cleared task and finishes this screen; offline, it
        // asks for confirmation through the exit dialog instead.
        if(PhotoApp.isNetworkAvailable(getApplicationContext()))
    	{Intent intent = new Intent(this, Cxrxtrss1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // addFlags keeps FLAG_ACTIVITY_CLEAR_TASK and adds FLAG_ACTIVITY_CLEAR_TOP, so both are in
        // effect when the intent starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();}
    	else
    	{showExitDialog();}
    }
	
	/**
	 * Uses the same confirmation layout and button ids as the exit dialog, with its own title and
	 * message; accept goes to RateAppClickListener.
	 */
	public void showRateDialog() {
	    final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.loadxasdo1);
	    dialog.setTitle("Rate Apps!");
	     // Now that the dialog is inflated and ready to show, we can get the views from it
	   
	     Button cancelDialogButton = (Button)dialog.findViewById(R.id.canslealert);
	     Button acceptPermissionButton = (Button)dialog.findViewById(R.id.okayalert);
	     TextView detailinfoalert=(TextView)dialog.findViewById(R.id.detailinfoalert);
	     detailinfoalert.setText("Are you sure want to go on Play Store ?");
	     cancelDialogButton.setOnClickListener(new app.collage.CancelDialogClickListenerAlt(this,dialog));
	     
	     acceptPermissionButton.setOnClickListener(new app.collage.RateAppClickListener(this,dialog));
	     
	     // Finaly show the dialog to the front
	     dialog.show();
	}
	
	public void showExitDialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.loadxasdo1);
		dialog.setTitle("Exit Application!");
		 // Now that the dialog is inflated and ready to show, we can get the views from it
		   
		 Button cancelDialogButton = (Button)dialog.findViewById(R.id.canslealert);
		 Button acceptPermissionButton = (Button)dialog.findViewById(R.id.okayalert);
		 TextView detailinfoalert=(TextView)dialog.findViewById(R.id.detailinfoalert);
		 detailinfoalert.setText("Are you sure you want to Exit ?");
		 // Cancel uses CancelDialogClickListener, while accept uses ExitClickListener, which
		 // receives the dialog after it is built.
		 cancelDialogButton.setOnClickListener(new app.collage.CancelDialogClickListener(this,dialog));
		     
		ExitClickListener exitListener = new ExitClickListener();
		exitListener.dialog = dialog;
		acceptPermissionButton.setOnClickListener(exitListener);
		     
		     // Finaly show the dialog to the front
		dialog.show();
	}
	
	/**
	 * The dialog field is filled by showExitDialog after construction, which is why onClick checks
	 * it for null.
	 */
	class ExitClickListener implements View.OnClickListener
	{
		Dialog dialog;

		public ExitClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Dismissing before finish keeps the dialog window from outliving the finishing
			// activity.
			if (dialog != null) {
				dialog.dismiss();
			}
			finish();
		}
		
	}
	
	
    @Override
    public void onResume() {
        super.onResume();
        // splashShown is never set true in this class, so a post is added on every resume. Pending
        // posts are removed in onPause.
        if (!this.splashShown) {
            this.handler.postDelayed(this.splashRunnable, 4000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.splashRunnable);
    }

    @SuppressLint({"NewApi"})
    public boolean checkStoragePermission() {
	// Below API 23 the permission is granted at install time, so no runtime check is needed.
	if (Build.VERSION.SDK_INT >= 23) {
	    if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
	        // Request code 1; the answer arrives in onRequestPermissionsResult, which reacts only
	        // to a denial and never repeats the tapped action.
	        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
	        return false;
	    }
	    return true;
	}
	return true;
    }
}
