/*
 * Marks the keyboard icon as the active toolbar item and toggles the soft keyboard through the
 * system input-method service.
 */
package app.collage.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodor.R;
import com.belvodor.casscading.EffectClass;

public class KeyboardToggleListener implements View.OnClickListener {
    public final EffectClass host;

    public KeyboardToggleListener(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onClick(View view) {
        // The keyboard icon takes the pressed colour while the other five are reset, following the
        // same single-selection pattern as the other toolbar listeners.
        EffectClass.getFontKeyboardIcon(host).setBackgroundResource(R.color.text_dial_pressed);
        EffectClass.getFontStyleIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBackColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBoldIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontDoneIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        ((InputMethodManager) host.getSystemService("input_method")).toggleSoftInput(2, 1);
    }
}
