/*
 * Handles a toolbar tap in the text studio. It highlights the button from getFlagsButton with the
 * pressed colour and resets the other five to the normal toolbar drawable. It then toggles the
 * soft keyboard, showing it forcibly if hidden.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodor.Icon_Studio_AG;
import com.belvodor.R;

/**
 * Highlights the first toolbar button and toggles the soft keyboard.
 */
public class KeyboardToggleListener implements View.OnClickListener {
    public final Icon_Studio_AG studio;

    public KeyboardToggleListener(Icon_Studio_AG studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        // The same six buttons are reset by the alignment and panel listeners, each highlighting a
        // different one, so together they behave as a single-selection toolbar.
        Icon_Studio_AG.getFlagsButton(studio).setBackgroundResource(R.color.text_dial_pressed);
        Icon_Studio_AG.getFontStyleButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontColorButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getBackColorButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getBoldButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontDoneButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        ((InputMethodManager) studio.getSystemService(Context.INPUT_METHOD_SERVICE))
            .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
