/*
 * Replaces the EffectClass emoji adapter's image list with EditMode.fifthItems and calls
 * notifyDataSetChanged so that the grid shows the fifth set of images.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.EffectClass;
import app.collage.EditMode;

public class EffectPresetTwoClickListener implements View.OnClickListener {
    public final EffectClass effect;

    public EffectPresetTwoClickListener(EffectClass activity) {
        this.effect = activity;

    }

    @Override
    public void onClick(View view) {
        EffectClass.getEmojiAdapter(effect).imageIds = EditMode.fifthItems;
        EffectClass.getEmojiAdapter(effect).notifyDataSetChanged();
    }
}
