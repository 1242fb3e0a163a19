/*
 * When the host fragment reports storage permission, a click loads the photoblur drawable into the
 * shared frame bitmap and starts the Main_Calss activity; otherwise this listener does nothing.
 */
package app.collage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import app.collage.listeners.CollageResources;

import com.belvodor.R;
import com.belvodor.casscading.Main_Calss;

public class OpenMainListener implements View.OnClickListener {
    public final HomeFragment host;

    public OpenMainListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.checkStoragePermission()) {
            // The static field keeps this bitmap after the click returns, where other code can
            // read it.
            CollageResources.frameBitmap = BitmapFactory.decodeResource(host.getResources(), R.drawable.photoblur);
            host.startActivity(new Intent(host.getContext(), Main_Calss.class), null);
        }
    }
}
