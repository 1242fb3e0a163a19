/*
 * Replaces the imageIds of the EffectClass emoji adapter with EditMode.eighthItems and calls
 * notifyDataSetChanged so the grid shows that set on its next layout.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectPresetFiveClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectPresetFiveClickListener(EffectClass activity) {
        this.effect = activity;
    }

    @Override
    public void onClick(View view) {
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.eighthItems;
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
