/*
 * Points the Activity_Click category adapter at EditMode.fourthItems and notifies it, so the grid
 * drops its old cells and redraws from the fourth item set.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.Activity_Click;
import app.collage.EditMode;

public class EffectPresetElevenClickListener implements View.OnClickListener {
    public final Activity_Click activity;

    public EffectPresetElevenClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Click.getCategoryAdapter(activity).imageIds = EditMode.fourthItems;
        Activity_Click.getCategoryAdapter(activity).notifyDataSetChanged();
    }
}
