/*
 * Click handler that closes its dialog, opens the system app-details settings screen for this app
 * so the user can grant a permission there, and shows a short toast asking for it.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvodor.Xartuedw;

public class PermissionSettingsListener2 implements android.view.View.OnClickListener {

    public final Dialog dialog;
    public final Xartuedw activity;

    public PermissionSettingsListener2(Xartuedw owner, Dialog dialog){
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package-scheme URI built from the app's own package name tells the settings screen
        // which app to show.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        Toast.makeText(activity.getApplicationContext(),
                "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();

    }
}
