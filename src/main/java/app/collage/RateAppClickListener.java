/*
 * Click handler for a rating dialog: with a network connection it opens this app's store listing,
 * without one it shows a toast, and in both cases it then cancels the dialog.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvodor.R;
import com.belvodor.Xartuedw;

public class RateAppClickListener implements View.OnClickListener {
    public final Xartuedw activity;
    public final Dialog dialog;

    public RateAppClickListener( final Xartuedw activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PhotoApp.isNetworkAvailable(activity.getApplicationContext())) {
            // The market URI needs a store app to handle it; if starting that activity throws, for
            // example when nothing resolves the intent, the same listing is opened as a web page
            // instead.
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse("market://details?id=" + activity.getPackageName())));
                // The custom transition is applied only on the store-app path, not on the web
                // fallback.
                activity.overridePendingTransition(R.anim.anim_down, R.anim.anim_downout);
            } catch (Exception e) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + activity.getPackageName())));
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
    }
}
