/*
 * Category button of the Activity_Click screen that swaps the array behind the activity's category
 * adapter and has the grid redraw.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.Activity_Click;
import app.collage.EditMode;

public class MoreClickListener implements View.OnClickListener {
    public final Activity_Click activity;

    public MoreClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the more stickers in the sticker grid.
        Activity_Click.getCategoryAdapter(activity).imageIds = EditMode.seventhItems;
        // MoresClickListener shows this same EditMode array in the shape_class sticker grid.
        Activity_Click.getCategoryAdapter(activity).notifyDataSetChanged();
    }
}
