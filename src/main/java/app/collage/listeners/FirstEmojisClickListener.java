/*
 * On click, points the host's shared emoji adapter at the first emoji set, reusing the adapter and
 * swapping only its array.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.casscading.EffectClass;

public class FirstEmojisClickListener implements View.OnClickListener {
    public final EffectClass host;

    public FirstEmojisClickListener(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onClick(View view) {
        ImageGridAdapter stickerAdapter = EffectClass.getEmojiAdapter(host);
        stickerAdapter.imageIds = EditMode.firstEmojis;
        // The notify call makes the grid rebind its cells with the new images.
        stickerAdapter.notifyDataSetChanged();
    }
}
