/*
 * When the host fragment reports storage permission, a click opens the picker through
 * HomeFragment.openPicker with a new default CollageSettings; otherwise the click does nothing.
 */
package app.collage;

import android.view.View;

import app.collage.editor.CollageSettings;

public class ProceedClickListener implements View.OnClickListener {
    public final HomeFragment host;

    public ProceedClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.checkStoragePermission()) {
            HomeFragment.openPicker(host, new CollageSettings());
        }
    }
}
