/*
 * Applies a chosen effect to one photo and returns where the result was saved. onCreate loads the
 * image named by the "inputpath" extra at screen size, builds one FilterImageLoader over it and a
 * second over a 100x100 thumbnail for the effect strip. Locking a strip item runs EffectLoadTask,
 * which applies that effect off the main thread and shows the output in the effect view. onClick
 * saves that output through SaveImageTask, or simply closes when no effect was locked, and
 * onScanResult hands the saved path back to the caller.
 */
package com.belvodor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import app.callback.ScanResultListener;
import app.collage.LoadingDialog;
import app.collage.PhotoApp;
import app.collage.effects.EffectCatalog;
import app.collage.tasks.SaveImageTask;
import app.filter.FilterImageLoader;
import app.filter.ImageUtils;

import com.belvodor.filter.Cadce1;
import com.belvodor.filter.Cadci1;

import java.util.ArrayList;

public class Icon_Studio_E extends Activity implements Cadci1.OnItemLockedListener,
		ScanResultListener {

	public String inputPath;
	/**
	 * Set true as soon as an item is locked, before its effect task finishes; onClick uses it to
	 * choose between saving and finishing.
	 */
	public boolean hasResult;
	public Bitmap sourceBitmap;
	public Cadci1 effectLineView;
	public Cadce1 effectView;
	public FilterImageLoader processor;
	public Point screenSize;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xmlabc1);
		PhotoApp.runGarbageCollection();

		DisplayMetrics d = getResources().getDisplayMetrics();
		screenSize = new Point(d.widthPixels, d.heightPixels);

		effectLineView = (Cadci1) findViewById(R.id.effect_line_views);
		effectLineView.setOnItemLockedListener(this);
		effectView = (Cadce1) findViewById(R.id.view_of_effects);

		inputPath = getIntent().getStringExtra("inputpath");

		sourceBitmap = ImageUtils.loadScaledBitmap(this, screenSize.x,
				screenSize.y, true, null, inputPath);

		PhotoApp.runGarbageCollection();

		processor = new FilterImageLoader(getApplicationContext(), 0,
				screenSize.x, screenSize.y, sourceBitmap);

		// The strip gets its own loader over this small copy, so it never works on the full-size
		// bitmap.
		Bitmap thumbnail = ThumbnailUtils
				.extractThumbnail(sourceBitmap, 100, 100);

		ArrayList<String> list = new ArrayList<String>();
		
			for (String name : EffectCatalog.effectNames) {
			}

		effectLineView.populate(getApplicationContext(),
				new FilterImageLoader(getApplicationContext(), 0, 100, 100,
						thumbnail), thumbnail, null, list, screenSize,
				EffectCatalog.effectTypes);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void onClick(View view) {
		PhotoApp.runGarbageCollection();
		// When true, whatever bitmap the effect view holds at that moment is saved, even if an
		// effect task is still running.
		if (hasResult == true)
			new SaveImageTask(this, effectView.getResultBitmap()).execute();
		else
			finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemLocked(int index) {
		
		PhotoApp.runGarbageCollection();
		
		hasResult = true;
	
		// index must be a valid position in EffectCatalog.effectTypes, the same array handed to
		// the strip in onCreate; a value outside it throws here on the main thread.
		new EffectLoadTask().execute(new EffectCatalog.EffectType[] { EffectCatalog.effectTypes[index]});
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onScanResult(String path) {
		Intent intent = new Intent();
		intent.putExtra("savepath", path);
		setResult(RESULT_OK, intent);
		finish();
	}

	class EffectLoadTask extends AsyncTask<EffectCatalog.EffectType, Object, Object> {
		public LoadingDialog loadingDialog;

		@Override
		protected Object doInBackground(EffectCatalog.EffectType... params) {
			// Runs off the main thread; only the first effect passed in is used.
			return processor.applyEffect(params[0], "0");
		}

		@Override
		protected void onPostExecute(Object object) {
			Bitmap bitmap = (Bitmap) object;
			
			PhotoApp.runGarbageCollection();
			
			// A null result leaves the previously shown bitmap in place, while the dialog is still
			// dismissed.
			if (bitmap != null)
				effectView.setBitmap(bitmap);
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
		}

		@Override
		protected void onPreExecute() {
			
			PhotoApp.runGarbageCollection();
			
			loadingDialog = new LoadingDialog(Icon_Studio_E.this);
			if (loadingDialog.progressText != null) {
				loadingDialog.progressText.setVisibility(View.VISIBLE);
				loadingDialog.progressText.setText("Loading Effect...");
			}
			loadingDialog.show();
		}
	}
}
