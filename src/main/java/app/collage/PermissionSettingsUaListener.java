/*
 * Fragment-side counterpart of the settings handler: it dismisses the dialog, launches the
 * app-details settings screen through the fragment, and shows a short toast asking for the
 * permission.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class PermissionSettingsUaListener implements android.view.View.OnClickListener
        {

    public final Dialog dialog;
    public final StartFragment editor;

    public PermissionSettingsUaListener(StartFragment editor, Dialog dialog){
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package name comes from the fragment's context, so the fragment must be attached
        // when the click arrives.
        Uri uri = Uri.fromParts("package", editor.getContext().getPackageName(), null);
        intent.setData(uri);
        editor.startActivity(intent);
        Toast.makeText(editor.getContext().getApplicationContext(),
                "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
    }
}
