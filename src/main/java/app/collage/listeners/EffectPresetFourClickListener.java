/*
 * On click, loads EditMode.secondItems into the EffectClass emoji adapter's imageIds field and
 * notifies the adapter so its grid redraws with those images.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectPresetFourClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectPresetFourClickListener(EffectClass activity) {
        this.effect = activity;
    }

    @Override
    public void onClick(View view) {
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.secondItems;
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
