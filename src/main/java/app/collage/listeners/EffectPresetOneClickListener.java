/*
 * Switches the EffectClass emoji adapter to EditMode.sixthItems and notifies it, since assigning
 * the field alone does not refresh the cells already on screen.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectPresetOneClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectPresetOneClickListener(EffectClass activity) {
        this.effect = activity;
    }

    @Override
    public void onClick(View view) {
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.sixthItems;
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
