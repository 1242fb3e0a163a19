/*
 * Points the EffectClass emoji grid adapter at another image array, then makes the grid rebuild
 * its cells.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectEClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectEClickListener(EffectClass activity) {
        this.effect = activity;
    }

    @Override
    public void onClick(View view) {
        // Swaps in the emotions set, EditMode.secondEmojis.
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.secondEmojis;
        // Setting the field alone redraws nothing; this call tells the grid its data changed.
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
