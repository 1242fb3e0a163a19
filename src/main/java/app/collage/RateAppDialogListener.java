/*
 * Fragment version of the rating click: with a network connection it opens the app's store listing
 * through the fragment, falling back to the web page if the store intent throws. Without a
 * connection it shows a toast, and the dialog is cancelled in both cases.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class RateAppDialogListener implements android.view.View.OnClickListener {

    public final Dialog dialog;
    public final StartFragment editor;


    public RateAppDialogListener(StartFragment editor,Dialog dialog){
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PhotoApp.isNetworkAvailable(editor.getContext())) {
            try {
                // Passing null options behaves like the plain startActivity call.
                editor.startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse("market://details?id=" + editor.getContext().getPackageName())), null);

            } catch (Exception e) {
                editor.startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + editor.getContext().getPackageName())), null);
            }
        } else {
            Toast.makeText(editor.getContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
    }
}
