/*
 * On the Activity_Click text toolbar, marks the keyboard button as pressed and resets the other
 * five. It then asks InputMethodManager to toggle the soft keyboard, showing it with SHOW_FORCED
 * when hidden and passing HIDE_IMPLICIT_ONLY as the flag for hiding.
 */
package app.collage.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodor.R;
import com.belvodor.casscading.Activity_Click;

public class ToggleKeyboardClickListener implements View.OnClickListener {
    public final Activity_Click activity;

    public ToggleKeyboardClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The other toolbar listeners in this package reset the same six buttons, each giving the
        // pressed color to its own button, so only one looks active at a time.
        Activity_Click.getFontKeyboardButton(activity).setBackgroundResource(R.color.text_dial_pressed);
        Activity_Click.getFontStyleButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBackColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBoldButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontDoneButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
