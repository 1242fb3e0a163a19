/*
 * The entry screen: it records the display size, sets up a two-tab pager with a dot indicator, and
 * asks for a second back press before leaving. onCreate wires the tabs, pager and indicator
 * together so that page swipes move the tab selection. onBackPressed uses exitPending together
 * with a delayed runnable to detect the double press.
 */
package com.belvodor;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.widget.Toast;

import app.collage.FixedCountAdapter;
import app.collage.PhotoApp;
import app.collage.ResetFlagRunnable;
import app.collage.TabSelectListener;

import me.relex.circleindicator.CircleIndicator;

public class startActivity extends AppCompatActivity {
    public boolean exitPending=false;
    public TabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * These are static so other code can read the screen size; the 500 defaults hold only until
     * onCreate overwrites them.
     */
    public static int screenWidth=500;
    public static int screenHeight=500;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        PhotoApp.runGarbageCollection();
        
        final String packageName=getApplicationContext().getPackageName();
    	
        final Display display = getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);

		screenWidth = size.x;
		screenHeight = size.y;
    	
        tabLayout =  findViewById(R.id.tablayout);
        viewPager =  findViewById(R.id.viewpager);
        final CircleIndicator indicator = findViewById(R.id.indicator);

        final TabLayout.Tab tab=tabLayout.newTab();
        tab.text = "INSERT";
        tab.updateView();
        tabLayout.addTab(tab);
        final TabLayout.Tab tab1=tabLayout.newTab();
        tab1.text = "DISPLAY";
        tab1.updateView();
        tabLayout.addTab(tab1);

        // The page count comes from the tab count, so it is two here.
        final FixedCountAdapter adapter=new FixedCountAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabSelectListener(this));

        // Page swipes update the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));



    }

    public static ViewPager getViewPager(startActivity startActivity) {
		return (startActivity.viewPager);
	}

	@Override
    public void onBackPressed() {
        // A press while exitPending is set starts the home screen through a new-task intent; the
        // activity itself is not finished here.
        if(exitPending) {
            final Intent in=new Intent(Intent.ACTION_MAIN);
            in.addCategory(Intent.CATEGORY_HOME);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        }
        else
        {
            exitPending=true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The runnable is posted 2000 ms later with this activity as its argument.
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }
}
