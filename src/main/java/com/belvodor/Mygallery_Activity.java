/*
 * Lists the app's saved creations in a grid and opens any one full screen in a pager. onCreate
 * sets up the toolbar and a three-column RecyclerView, then loadImages posts GalleryRefreshTask to
 * the handler, so that work runs on this thread after onCreate returns. getSdcardImages gathers
 * file paths, imagePaths holds the list that GalleryAdapter and the full-screen ImagePagerAdapter
 * are both built from, and setupGrid binds the adapter and its item listener. Pressing back also
 * launches the startActivity screen.
 */
package com.belvodor;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.collage.BackClickListener;
import app.collage.GalleryAdapter;
import app.collage.GalleryItemListener;
import app.collage.GalleryRefreshTask;
import app.collage.GridSpacingDecoration;
import app.collage.ImagePagerAdapter;
import app.collage.ShareDialogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Mygallery_Activity extends AppCompatActivity {
    public Activity activity;
    public GalleryAdapter adapter;
    /**
     * Created along with the activity, so it posts to the main thread that constructs activities.
     */
    public Handler handler = new Handler();
    /**
     * Both adapters are constructed from this field, and showFullScreen indexes it with the same
     * position it gives the pager.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public RecyclerView recyclerView;

    /**
     * Replaces the three-column layout manager from onCreate with a two-column one, and builds a
     * new adapter from imagePaths as it stands when this runs; the item listener is attached after
     * the adapter is already on the view.
     */
    public final void setupGrid() {
        this.adapter = new GalleryAdapter(this.activity, this.imagePaths);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new GalleryItemListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygallery_);
        this.activity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("My Album");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerViewGalleryPhoto);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The spacing decoration is added only here, so it stays on the view when setupGrid swaps
        // in its own layout manager.
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(2, 30, true));
        loadImages();
    }

    /**
     * position must be within imagePaths, because it is read with get below; the pager opens at
     * that same index and the dialog closes on an outside touch.
     */
    public final void showFullScreen(int position) {
        Dialog dialog = new Dialog(this.activity, R.style.MyCustomTheme);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        dialog.setContentView(R.layout.item_album_fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        ViewPager viewPager = (ViewPager) dialog.findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImagePagerAdapter(this.activity, this.imagePaths));
        viewPager.setCurrentItem(position);
        ImageView share = (ImageView) dialog.findViewById(R.id.imgShare);
        ImageView setAs = (ImageView) dialog.findViewById(R.id.imgSetAs);
        ImageView imgDisplay = (ImageView) dialog.findViewById(R.id.imgDisplay);
        // imgDisplay shows the tapped image by parsing its file path as a URI, separately from the
        // pages inside the pager.
        imgDisplay.setImageURI(Uri.parse(this.imagePaths.get(position)));
        share.setOnClickListener(new ShareDialogListener(this, viewPager, dialog));
        dialog.show();
    }

    public void loadImages() {
        this.handler.post(new GalleryRefreshTask(this));
    }

    /**
     * This first tries <storage>/DCIM/<app_name>/, where the editors save. If that folder is
     * missing and cannot be created, it falls back to <storage>/<app_name>. It returns an empty
     * list when neither folder is usable.
     */
    public ArrayList<String> getSdcardImages() {
        boolean success = true;
        ArrayList<String> al = new ArrayList<String>();
        String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The path is the storage root plus "/DCIM/" plus the app_name string plus a slash, e.g.
        // ".../DCIM/MyApp/" for an app named MyApp.
        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + "" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
        if (!file.exists()) {
            boolean created = file.mkdirs();
            if (!created) {
                // fall back to a folder directly under the storage root
                file = new File(sdcardpath, "" + getApplicationContext().getResources().getString(R.string.app_name));
                if (!file.exists()) {
                    success = file.mkdirs();
                }
            } else {
                // success turns false only when the fallback folder is absent and mkdirs fails
                // there too; an existing DCIM folder leaves it true.
                success = created;
            }
        }
        if (success && file.isDirectory()) {
            File[] listFile = file.listFiles();
            if (listFile == null) {
                // listFiles returns null only on an I/O error. An empty folder gives an empty
                // array, so it shows no toast.
                Toast.makeText(getApplicationContext(), "No Creation Found", Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < listFile.length; i++) {
                    // Every child path starts with the folder path, which already contains
                    // app_name, so this test keeps all entries, subfolders included.
                    if (listFile[i].getAbsolutePath().contains(getApplicationContext().getResources().getString(R.string.app_name))) {
                        al.add(listFile[i].getAbsolutePath());
                    }
                }
            }
        }
        // Each kept path is logged at error level under the "filelist" tag.
        for (int i2 = 0; i2 < al.size(); i2++) {
            StringBuilder sb = new StringBuilder("getFromSdcard: ");
            sb.append(al.get(i2));
            Log.e("filelist", sb.toString());
        }
        // Reverses whatever order listFiles gave, e.g. [a, b, c] becomes [c, b, a]; listFiles
        // itself promises no particular order.
        Collections.reverse(al);
        return al;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity first; the startActivity screen is then
        // launched from it anyway.
        startActivity(new Intent(this, startActivity.class));
    }
}
