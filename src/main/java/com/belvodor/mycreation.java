/*
 * Shows the app's saved PNG images as a grid, newest first. Each onResume rescans the DCIM folder
 * named after the app and rebuilds creations as label and path pairs. It then either fills the
 * grid through an adapter created once and updated afterwards, or shows an empty-state text.
 * Tapping a cell opens Icon_Studio_M with that file's path.
 */
package com.belvodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.collage.App;
import app.collage.ImageAdapter;
import app.collage.PhotoApp;
import app.collage.model.NamedValue;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class mycreation extends Activity {

	/**
	 * Labels show the abbreviated month, the day, a 12-hour time and an AM/PM marker, taken from
	 * each file's last-modified time.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
	
	public GridView gridView;
	public ImageAdapter adapter;
	
	public boolean scheduled = false;
	public Handler handler = new Handler();
	
	public static String basePath = App.cacheKey + Icon_Studio_G.keyPart + App.cacheKey.replace("a", ""); 
	
	public ArrayList<NamedValue> creations = new ArrayList<NamedValue>();
	
	/**
	 * Posted 4000 ms after each onResume in which scheduled is false; its run method does nothing.
	 */
	public Runnable refreshTask = new EmptyRunnable();
	
	
	@Override
	public void onDestroy() {
		
		// The adapter exists only if some resume found at least one image, so this guard covers an
		// empty folder.
		if(adapter != null)
		{
			adapter.imageLoader.clearMemoryCache();
			adapter.imageLoader.getMemoryCache().clear();
			adapter.imageLoader.clearDiskCache();
			adapter.imageLoader.clearDiskCache();
		}
		
		super.onDestroy();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
    	setContentView(R.layout.xmlabc9);
		PhotoApp.runGarbageCollection();

		
		try {
			RelativeLayout lay = (RelativeLayout) findViewById(R.id.scrollads);
			// The ad container is collapsed to zero height when offline, and any exception, such
			// as a missing view, is swallowed so startup continues.
			if (!PhotoApp.isNetworkAvailable(getApplicationContext()))
			{
				lay.getLayoutParams().height = 0;
			}
		} catch (Exception e) { }
	
	}
	
	

	@Override
	public void onResume() {
		super.onResume();
		
		if(!scheduled){
			handler.postDelayed(refreshTask, 4000);
		}
		
		// A fresh list is built on every resume, so new or deleted files show up on return.
		creations = new ArrayList<NamedValue>();
		
		final File f = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");

		if(f.exists()){
			File[] files = f.listFiles(new PngFilter()); 
			
			// listFiles returns null on an I/O error, which leaves the list empty.
			if(files != null){
				Arrays.sort(files, new NewestFirstComparator());
				
				for(int i=0; i<files.length; i++){
					creations.add(new NamedValue(dateFormat.format(new Date(Long.valueOf(files[i].lastModified()))), files[i].getAbsolutePath()));
				}
			}
		}
		
		gridView = (GridView) findViewById(R.id.gird_creaations);
		
		TextView textCreations = (TextView)findViewById(R.id.text_creations);
		
		if(creations.size() > 0)
		{
			textCreations.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			if(adapter == null)
			{
				adapter = new ImageAdapter(this, R.layout.xmlabc29, creations);
				gridView.setAdapter(adapter);
				
				gridView.setOnItemClickListener(new ItemClickListener());
			}
			else
			{
				// Reassigning items keeps the adapter and this field on the same list, which the
				// click listener indexes by grid position.
				adapter.items = creations;
				adapter.notifyDataSetChanged();
			}
		}
		else
		{
			gridView.setVisibility(View.GONE);
			textCreations.setVisibility(View.VISIBLE);
		}
		
		
	}
	

	class EmptyRunnable implements Runnable {

		public EmptyRunnable() {
		}

		public void run() {
		}

	}
	
	class PngFilter implements FilenameFilter{  
	    @SuppressLint("DefaultLocale")
		public boolean accept(File dir, String name) {   
	        // Lower-casing first makes the match case-insensitive, so "A.PNG" is accepted.
	        return (name.toLowerCase().endsWith(".png"));  
	    }  
	     
	}  	
	
    class NewestFirstComparator implements Comparator<Object> {
    	public int compare(Object f1, Object f2) {
    		// Subtracting f1's time from f2's orders newest first: f1 at 100 and f2 at 300 give
    		// 200, which is positive, so f1 sorts after f2.
    		final Long dif = ((File)f2).lastModified() - ((File)f1).lastModified();
 	        return dif.compareTo(Long.valueOf(0));
    	}
    } 
    
    class ItemClickListener implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			
			Intent intent = new Intent(mycreation.this, Icon_Studio_M.class);
			// The path is handed over twice, in a static field and as the "imgPath" extra.
			Icon_Studio_M.imagePath = creations.get(position).value;
			intent.putExtra("imgPath", creations.get(position).value);
			startActivity(intent);
			
		}
    	
    }
    

    
}
