/*
 * Activity that shows a web page in a WebView when the network is available and hides the WebView
 * otherwise. It has two image buttons: one closes the screen, and one starts Xartuedw with
 * task-clearing flags and then finishes.
 */
package com.belvodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.collage.EffectConfig;
import app.collage.PhotoApp;

public class Cxrxtrss1 extends Activity 
{
	public WebView webView;
	public ImageView cancelButton,returnButton;

	@Override
	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cxrxtrss1);
		PhotoApp.runGarbageCollection();
		cancelButton = (ImageView)findViewById(R.id.cancle);
		returnButton = (ImageView)findViewById(R.id.returnimgs);
		cancelButton.setOnClickListener(new CloseListener());
		returnButton.setOnClickListener(new HomeReturnListener());
		// Setup errors in this block are caught and dropped, so the button listeners set above
		// stay in place either way.
		try
		{
			String path;
			webView = (WebView) findViewById(R.id.webView);
			getWindowManager().getDefaultDisplay().getWidth(); 
			// Connectivity is checked once at creation; the page is not reloaded if the network
			// comes back later.
			if(PhotoApp.isNetworkAvailable(getApplicationContext()))
			{ 
				// JavaScript is enabled, and wide view port with overview mode makes the page fit
				// the screen width.
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);

				// The address is a decrypted prefix followed by the package name and ".html", so
				// each package loads its own page.
				path = ""+EffectConfig.decrypt(PhotoApp.encryptedValueA)+ getPackageName()+".html";	
				webView.loadUrl(path);
				// A transparent background lets the layout behind the WebView show through.
				webView.setBackgroundColor(Color.TRANSPARENT);  
				webView.setVisibility(View.VISIBLE);
			} 
			else
			{
				// GONE also removes the WebView from layout, so it takes no space.
				webView.setVisibility(View.GONE);
			}
		} 
		catch (Exception e) 
		{

		}
	}

	class HomeReturnListener implements View.OnClickListener
	{
		public HomeReturnListener() {}

		@SuppressLint("InlinedApi")
		@Override
		public void onClick(View v) 
		{
			Intent intent = new Intent(Cxrxtrss1.this, Xartuedw.class);
			// setFlags replaces any earlier flags, and addFlags then adds CLEAR_TOP, so the intent
			// carries both.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			// This screen is finished so it does not stay behind the started activity.
			finish();

		}
	}

	class CloseListener implements View.OnClickListener{

		public CloseListener() {}

		@Override
		public void onClick(View v) 
		{
			finish();
		}

	}
}
