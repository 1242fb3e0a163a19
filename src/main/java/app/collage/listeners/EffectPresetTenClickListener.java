/*
 * Points the Activity_Click category adapter at EditMode.eighthItems and notifies it, so the grid
 * bound to that adapter redraws with the eighth item set.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.Activity_Click;
import app.collage.EditMode;

public class EffectPresetTenClickListener implements View.OnClickListener {
    public final Activity_Click activity;

    public EffectPresetTenClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Click.getCategoryAdapter(activity).imageIds = EditMode.eighthItems;
        Activity_Click.getCategoryAdapter(activity).notifyDataSetChanged();
    }
}
