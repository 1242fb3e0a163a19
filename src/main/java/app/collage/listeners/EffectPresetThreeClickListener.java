/*
 * Assigns EditMode.firstItems to the EffectClass emoji adapter's imageIds and then notifies the
 * adapter, which makes its grid redraw from the first item set.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectPresetThreeClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectPresetThreeClickListener(EffectClass activity) {
        this.effect = activity;

    }

    @Override
    public void onClick(View view) {
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.firstItems;
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
