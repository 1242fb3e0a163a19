/*
 * Lets the user pick one image from a list built by CollageTwoDragHandler and returns its path to
 * the caller. The handler gets the list layout and this activity as its PathListener; its setPath
 * call ends the screen with RESULT_OK and the path under "path", while back ends it with
 * RESULT_CANCELED.
 */
package com.belvodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.collage.fragment.CollageTwoDragHandler;
import app.collage.PhotoApp;

public class Photo_Select_Activity extends Activity implements CollageTwoDragHandler.PathListener {
    public LinearLayout listLayout;

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives RESULT_CANCELED; the later super
        // call finds the activity already finishing.
        setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xmlabc14);
        PhotoApp.runGarbageCollection();
        try {
            // Offline, the ad container's height is set to 0; a missing container throws and is
            // ignored.
            if (!PhotoApp.isNetworkAvailable(getApplicationContext())) {
                ((RelativeLayout) findViewById(R.id.adViewarel)).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        this.listLayout = (LinearLayout) findViewById(R.id.Main_lis_layouts);
        new CollageTwoDragHandler(this, this.listLayout, this);
    }

    @Override
    public void setPath(String pathName) {
        Intent intent = new Intent();
        intent.putExtra("path", pathName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
