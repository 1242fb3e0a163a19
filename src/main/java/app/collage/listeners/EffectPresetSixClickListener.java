/*
 * Shows EditMode.firstItems in the Activity_Click category grid by assigning that array to the
 * adapter's imageIds field and then calling notifyDataSetChanged.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.Activity_Click;
import app.collage.EditMode;

public class EffectPresetSixClickListener implements View.OnClickListener {
    public final Activity_Click activity;

    public EffectPresetSixClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Click.getCategoryAdapter(activity).imageIds = EditMode.firstItems;
        Activity_Click.getCategoryAdapter(activity).notifyDataSetChanged();
    }
}
