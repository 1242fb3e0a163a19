/*
 * Shows one saved creation and offers delete and share. onCreate picks a layout by network
 * availability, shrinks the ad container when offline, then decodes the file named by the
 * "imgPath" extra into previewView. The delete dialog hands its buttons to CancelClickListener and
 * DeleteClickListener together with this activity and the dialog, and onDestroy recycles the
 * decoded bitmap.
 */
package com.belvodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.collage.CancelClickListener;
import app.collage.DeleteClickListener;
import app.collage.PhotoApp;

public class Icon_Studio_M extends Activity {

	public ImageView previewView;
	public Bitmap bitmap;
	/**
	 * Static, so it keeps the path of the last image opened here even after this activity is gone.
	 */
	public static String imagePath;
	
	
	
	public void Delete_iamges(View view) {
		showDeleteDialog();
	}

	public void Share_images(View view) {

		try {
			// openCount is set to 1 before Icon_Class starts; any exception from starting it is
			// swallowed and the screen stays as it is.
			PhotoApp.openCount = 1;
			startActivity(new Intent(Icon_Studio_M.this, Icon_Class.class));
		} catch (Exception e) {
		}

	}

	public void showDeleteDialog() {
		final Dialog dialog = new Dialog(Icon_Studio_M.this);
		dialog.setContentView(R.layout.loadxasdo1);
		dialog.setTitle("Delete Photo!");

		Button cancelDialogButton = (Button) dialog.findViewById(R.id.canslealert);
		Button acceptPermissionButton = (Button) dialog.findViewById(R.id.okayalert);
		TextView detailinfoalert = (TextView) dialog.findViewById(R.id.detailinfoalert);
		detailinfoalert.setText("Are you sure want to delete this Creation ?");
		cancelDialogButton.setOnClickListener(new CancelClickListener(
				Icon_Studio_M.this, dialog));

		acceptPermissionButton.setOnClickListener(new DeleteClickListener(
				Icon_Studio_M.this, dialog));

		// Finaly show the dialog to the front
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (PhotoApp.isNetworkAvailable(getApplicationContext()))
			setContentView(R.layout.xmlabc2);
		else
			setContentView(R.layout.xmlabc3);

		PhotoApp.runGarbageCollection();

		try {
			// If the chosen layout lacks this container, the lookup gives null and the resulting
			// exception is caught, so onCreate always continues.
			if (!PhotoApp.isNetworkAvailable(getApplicationContext()))

			{
				RelativeLayout rlAd = (RelativeLayout) findViewById(R.id.adViewarel);

				rlAd.getLayoutParams().height = 0;

			}
		} catch (Exception e) {
		}

		previewView = (ImageView) findViewById(R.id.Show_imgs);
		imagePath = getIntent().getStringExtra("imgPath");
		// decodeFile returns null for a null path or an undecodable file; the image view is then
		// left empty and onDestroy skips the recycle.
		bitmap = BitmapFactory.decodeFile(imagePath);
		previewView.setImageBitmap(bitmap);
		previewView.invalidate();
	}

	@Override
	public void onDestroy() {

		// The bitmap is recycled and the field cleared before super.onDestroy runs.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}

		System.gc();

		super.onDestroy();
	}

}
