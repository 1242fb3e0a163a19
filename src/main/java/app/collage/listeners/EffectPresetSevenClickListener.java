/*
 * Loads EditMode.fourthItems into the EffectClass emoji adapter and calls notifyDataSetChanged, so
 * its grid re-reads the array and shows the fourth item set.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectPresetSevenClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectPresetSevenClickListener(EffectClass activity) {
        this.effect = activity;

    }

    @Override
    public void onClick(View view) {
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.fourthItems;
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
