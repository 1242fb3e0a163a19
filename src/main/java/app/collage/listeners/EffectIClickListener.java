/*
 * Points the EffectClass emoji grid adapter at another image array, then makes the grid rebuild
 * its cells.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectIClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectIClickListener(EffectClass activity) {
        this.effect = activity;
    }

    @Override
    public void onClick(View view) {
        // Swaps in the lovely set, EditMode.firstEmojis.
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.firstEmojis;
        // The adapter now holds the EditMode array itself, not a copy, and this call makes the
        // grid read it.
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
