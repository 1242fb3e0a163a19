package app.collage.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodor.casscading.Main_Calss;

/**
 * Keyboard button of the Main_Calss text dialog. It marks itself pressed and toggles the soft
 * keyboard.
 */
public class KeyboardClickListener implements View.OnClickListener {
    public final Main_Calss activity;

    public KeyboardClickListener(Main_Calss activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FontStyleClickListener.press(activity, activity.keyboardButton);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
