/*
 * Click handler that points the owner's image grid adapter at EditMode.eighthImageSet and tells
 * the adapter its data changed.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.casscading.Base_Tevel;

public class EighthImageSetListener implements View.OnClickListener {
    public final Base_Tevel owner;

    public void onClick(View v) {
        ImageGridAdapter adapter = Base_Tevel.getImageGridAdapter(this.owner);
        adapter.imageIds = EditMode.eighthImageSet;
        // The grid redraws with the new set only after this notification.
        adapter.notifyDataSetChanged();
    }

    public EighthImageSetListener(Base_Tevel this_) {
        this.owner = this_;
    }
}
