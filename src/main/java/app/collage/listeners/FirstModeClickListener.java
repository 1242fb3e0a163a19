/*
 * Switches the mode grid to the EditMode.FIRST image set when the view is clicked.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.casscading.Main_Calss;

public class FirstModeClickListener implements View.OnClickListener {
    public final Main_Calss activity;

    public FirstModeClickListener(Main_Calss activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        ImageGridAdapter modeAdapter = Main_Calss.getModeAdapter(activity);
        modeAdapter.imageIds = EditMode.FIRST;
        // The adapter does not see the new array until it is told the data changed, so without
        // this call the grid keeps its old items.
        modeAdapter.notifyDataSetChanged();
    }
}
