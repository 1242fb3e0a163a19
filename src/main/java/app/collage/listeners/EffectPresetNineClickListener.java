/*
 * Sets the EffectClass emoji adapter's imageIds to EditMode.seventhItems; the following
 * notifyDataSetChanged call is what makes the grid pick up the swapped array.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectPresetNineClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectPresetNineClickListener(EffectClass activity) {
        this.effect = activity;
    }

    @Override
    public void onClick(View view) {
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.seventhItems;
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
