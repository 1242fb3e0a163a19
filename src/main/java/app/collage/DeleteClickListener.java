/*
 * Click handler for a delete confirmation. It closes the dialog, deletes the file at the
 * activity's static image path if one exists, tells the media system about the change, shows a
 * toast and finishes the activity.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.belvodor.Icon_Studio_M;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final Icon_Studio_M activity;
    public final Dialog dialog;

    public DeleteClickListener(Icon_Studio_M activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View v) {
        // Any exception in the steps below is swallowed, and the activity is finished after the
        // try block in every case.
        try {
            this.dialog.dismiss();
            // The path must name a regular file; if it doesn't, nothing is deleted and no toast
            // appears.
            if (new File(Icon_Studio_M.imagePath).isFile()) {
                new File(Icon_Studio_M.imagePath).delete();
                // The two checks split at API 19 so exactly one broadcast is sent: a single-file
                // scan on 19 and above, or a remount of all external storage below it.
                if (Build.VERSION.SDK_INT > 18) {
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Icon_Studio_M.imagePath))));
                }
                if (Build.VERSION.SDK_INT < 19) {
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(this.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            this.activity.finish();
        } catch (Exception e) {
        }
        this.activity.finish();
    }
}
