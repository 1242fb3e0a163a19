/*
 * Click handler that passes the owner to Photo_with_Text.callSuperBackPressed, whichever view was
 * clicked.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.Photo_with_Text;

public class PhotoDismissListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        Photo_with_Text.callSuperBackPressed(this.owner);
    }

    public PhotoDismissListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
