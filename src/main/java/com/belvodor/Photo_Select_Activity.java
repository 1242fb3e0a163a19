package com.belvodor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.collage.fragment.CollageTwoDragHandler;
import app.collage.PhotoApp;

/**
 * Returns the chosen path under "path" with -1 (RESULT_OK), or 0 (RESULT_CANCELED) on back.
 */
public class Photo_Select_Activity extends Activity implements CollageTwoDragHandler.PathListener {
    public LinearLayout listLayout;

    @Override
    public void onBackPressed() {
        // The result must be set before finish, because a result set afterwards is not delivered.
        setResult(0);
        finish();
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is FEATURE_NO_TITLE, requested before setContentView. 1024 is FLAG_FULLSCREEN.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.xmlabc14);
        PhotoApp.runGarbageCollection();
        try {
            if (!PhotoApp.isNetworkAvailable(getApplicationContext())) {
                ((RelativeLayout) findViewById(R.id.adViewarel)).getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        this.listLayout = (LinearLayout) findViewById(R.id.Main_lis_layouts);
        // The handler is not kept, and the chosen path comes back through setPath.
        new CollageTwoDragHandler(this, this.listLayout, this);
    }

    @Override
    public void setPath(String pathName) {
        Intent intent = new Intent();
        intent.putExtra("path", pathName);
        setResult(-1, intent);
        finish();
    }
}
