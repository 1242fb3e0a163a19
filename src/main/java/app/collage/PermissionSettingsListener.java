/*
 * Handles the settings button of HomeFragment's permission-denied dialog. It closes the dialog
 * before opening the system details screen for this app's package, then shows a short toast.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Listener for the settings button in the permission dialog.
 * Opens the app's settings and shows a toast.
 */
public class PermissionSettingsListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;

    public PermissionSettingsListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a "package:" URI from the context's package name, which the
        // details-settings action uses to pick the app.
        Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
        intent.setData(uri);
        fragment.startActivity(intent);
        Toast.makeText(fragment.getContext().getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
    }
}
