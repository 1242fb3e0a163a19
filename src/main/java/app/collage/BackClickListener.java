/*
 * Routes a tap on its view to the given Mygallery_Activity's onBackPressed, so the button behaves
 * like the system back key.
 */
package app.collage;

import android.view.View;

import com.belvodor.Mygallery_Activity;

public class BackClickListener implements View.OnClickListener{
    public final Mygallery_Activity activity;
    public BackClickListener(Mygallery_Activity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
