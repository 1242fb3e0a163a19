/*
 * Activity that shows a saved image and offers three share buttons. Connectivity at creation
 * chooses the layout and, when offline, collapses the scrollads container. The preview is loaded
 * through Universal Image Loader with loading and failure placeholders. PhotoApp.openCount decides
 * the file: either Icon_Studio_M.imagePath or a DCIM path built from the app name and
 * PhotoApp.storagePath. Each button rebuilds that same path, wraps the file in a FileProvider
 * content URI and sends an ACTION_SEND intent.
 */
package com.belvodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.collage.PhotoApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class Icon_Class extends Activity 
{	
	public static String mediaTag = "a";
	public ImageView sharingsImage,facebookImage,whatsappImage,allShareImage;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;
	/**
	 * The file shown in the preview; the share listeners build their own File from the same rule
	 * instead of reading this field.
	 */
	public File savedFile;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// xmlabc32 is used online and xmlabc37 offline; the choice is made once, at creation.
		int xmlname;
		xmlname= R.layout.xmlabc32;
		if(!PhotoApp.isNetworkAvailable(getApplicationContext()))
		{
			xmlname= R.layout.xmlabc37;
		}
		setContentView(xmlname);
		PhotoApp.runGarbageCollection();
		try
		{
			// Offline, the scrollads container gets height 0 so it takes no room; a missing view
			// or layout params are caught and ignored.
			RelativeLayout scrollads=(RelativeLayout)findViewById(R.id.scrollads);
			if(!PhotoApp.isNetworkAvailable(getApplicationContext()))
				scrollads.getLayoutParams().height = 0;
		}catch(Exception exp){	}
		sharingsImage = (ImageView) findViewById(R.id.pic_sharings);
		String appName="Creation By "+this.getResources().getString(R.string.app_name)+"\nhttps://play.google.com/store/apps/details?id="+this.getPackageName();
		imageLoader = ImageLoader.getInstance();
		// The loader drawable shows while the image decodes, and the gallery icon shows on failure
		// or for an empty uri.
		DisplayImageOptions.Builder adm = new DisplayImageOptions.Builder();
		adm.showImageOnLoading(R.drawable.loader);
		adm.showImageOnFail(android.R.drawable.ic_menu_gallery);
		adm.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
		displayOptions=adm.build();

		facebookImage = (ImageView) findViewById(R.id.pic_for_fbook);
		whatsappImage = (ImageView) findViewById(R.id.Pic_for_whatsuup);
		allShareImage = (ImageView) findViewById(R.id.Pic_for_all_share);

		// An openCount of 1 takes the path from Icon_Studio_M.imagePath. Any other value rebuilds
		// it under the external storage DCIM folder, where the editors save. For example, app name
		// "Collage" and storagePath "a1" give <external>/DCIM/Collage/a1.png.
		if(PhotoApp.openCount==1)
		{

			savedFile = new File(Icon_Studio_M.imagePath);
			imageLoader.displayImage("file://"+savedFile,sharingsImage, displayOptions);
			BitmapFactory.decodeFile(Icon_Studio_M.imagePath);
		}
		else
		{

			// The File path is the external storage directory's path followed by the DCIM
			// segments, so it is the same string the share listeners rebuild.
			savedFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+"/"+PhotoApp.storagePath+".png");
			imageLoader.displayImage("file://"+savedFile,sharingsImage, displayOptions);
			BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+"/"+PhotoApp.storagePath+".png"); 
			
		}
		// Each button gets its own listener; all three read the same PhotoApp.openCount and
		// PhotoApp.storagePath as onCreate, at click time.
		facebookImage.setOnClickListener(new ShareFacebookListener());
		whatsappImage.setOnClickListener(new ShareWhatsAppListener());
		allShareImage.setOnClickListener(new ShareAllListener());

	}
	/**
	 * Queries the external images table for a row whose DATA column equals the file's absolute
	 * path. On a hit, returns a content URI made from the row's _ID; for example, id 42 gives
	 * EXTERNAL_CONTENT_URI with "42" appended. With no row, an existing file gets a new row
	 * holding only its path, and the insert's URI is returned. A missing file gives null. The
	 * cursor is closed on both branches before returning.
	 */
	public static Uri getMediaStoreUri(Context mContext, File imageFile) 
	{
		String filePath = imageFile.getAbsolutePath();
		Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,new String[] { MediaStore.Images.Media._ID },MediaStore.Images.Media.DATA + "=? ",new String[] { filePath }, null);
		if (cursor != null && cursor.moveToFirst()) 
		{
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,String.valueOf(id) );
		}
		else {if (cursor != null) cursor.close();if (imageFile.exists()) {ContentValues values = new ContentValues();values.put(MediaStore.Images.Media.DATA, filePath);return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);} else {return null;}}
	}
	/**
	 * Shares the image to one fixed package, so the system shows no picker. If that package is not
	 * installed, startActivity throws and control goes to the catch below.
	 */
	class ShareFacebookListener implements View.OnClickListener 
	{
		public ShareFacebookListener() {}

		@Override
		public void onClick(View v)
		{
			
			try
			{
				File muliShareFile;
				// This choice must match the one in onCreate so that the shared file is the one in
				// the preview.
				if(PhotoApp.openCount==1)
					muliShareFile = new File(Icon_Studio_M.imagePath);
				else
					muliShareFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+"/"+PhotoApp.storagePath+".png");
				String path = muliShareFile.getPath(); 

				Intent shareIntent = new Intent(); 
				shareIntent.setAction(Intent.ACTION_SEND); 
				Uri imageUri = Uri.parse(path); 
				shareIntent.setType("image/*"); 
				// The caption carries the app name and a store link built from this app's package
				// name.
				shareIntent.putExtra(Intent.EXTRA_TEXT, " Created By : "+getResources().getString(R.string.app_name)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName()); 
				// The media store refuses new rows by path (_data) since Android 10, so the file is
				// shared through the app's FileProvider.
				shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(getApplicationContext(), "com.belvodor.myfileprovider", muliShareFile)); 
				// setPackage limits resolution to that single package.
				shareIntent.setPackage("com.facebook.orca");
				// The copy keeps the package restriction, so this is a plain intent, not a system
				// chooser.
				Intent chooser = new Intent(shareIntent);
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
				startActivity(chooser);
			}
			catch (Exception e) 
			{
				Log.i("Exception", e.getMessage().toString());
			} 
		}


	}
	/**
	 * Follows the same steps as the first share listener but is bound to a different package name.
	 */
	class ShareWhatsAppListener implements View.OnClickListener 
	{
		public ShareWhatsAppListener() {}

		@Override
		public void onClick(View v)
		{		
			try
			{
				File muliShareFile;
				if(PhotoApp.openCount==1)
					muliShareFile = new File(Icon_Studio_M.imagePath);
				else
					muliShareFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+"/"+PhotoApp.storagePath+".png");

				String path = muliShareFile.getPath(); 

				Intent shareIntent = new Intent(); 
				shareIntent.setAction(Intent.ACTION_SEND); 
				Uri imageUri = Uri.parse(path); 
				shareIntent.setType("image/*"); 
				shareIntent.putExtra(Intent.EXTRA_TEXT, " Created By : "+getResources().getString(R.string.app_name)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName()); 
				// getUriForFile needs a provider declared with this authority whose paths cover
				// the file. Otherwise it throws IllegalArgumentException, and the catch below
				// receives it.
				shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(getApplicationContext(), "com.belvodor.myfileprovider", muliShareFile)); 
				shareIntent.setPackage("com.whatsapp");
				Intent chooser = new Intent(shareIntent);
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
				startActivity(chooser);
			}

			catch (Exception e) 
			{
				Log.i("Exception", e.getMessage().toString());
			}

		}
	}
	/**
	 * Sets no package, so any app that handles ACTION_SEND with an image type can receive the
	 * file.
	 */
	class ShareAllListener implements View.OnClickListener 
	{
		public ShareAllListener() {}

		@Override
		public void onClick(View v)
		{		
			try
			{
				File muliShareFile;
				if(PhotoApp.openCount==1)
					muliShareFile = new File(Icon_Studio_M.imagePath);
				else
					muliShareFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+"/"+PhotoApp.storagePath+".png");

				String path = muliShareFile.getPath(); 

				Intent shareIntent = new Intent(); 
				shareIntent.setAction(Intent.ACTION_SEND); 
				Uri imageUri = Uri.parse(path); 
				shareIntent.setType("image/*"); 
				shareIntent.putExtra(Intent.EXTRA_TEXT, " Created By : "+getResources().getString(R.string.app_name)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName()); 
				shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(getApplicationContext(), "com.belvodor.myfileprovider", muliShareFile));
				// createChooser makes the system show an app picker with this title every time,
				// even if a default handler exists.
				Intent chooser = Intent.createChooser(shareIntent, "Share image using");
				startActivity(chooser);
			}
			catch (Exception e) 
			{
				// Any failure from building the URI or starting the activity is caught here and
				// logged under the tag "Exception".
				Log.i("Exception", e.getMessage().toString());
			}

		}
	}


}
