/*
 * The shape_class counterpart of the keyboard toggle: it gives the keyboard button the pressed
 * color and resets the other five toolbar buttons. It then has InputMethodManager toggle the soft
 * keyboard, showing it with SHOW_FORCED or hiding it with HIDE_IMPLICIT_ONLY.
 */
package app.collage.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodor.R;
import com.belvodor.casscading.shape_class;

public class ToggleKeyboardShapeClickListener implements View.OnClickListener {
    public final shape_class shape;

    public ToggleKeyboardShapeClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        // Only this button ends up with the pressed color, and the input method service is looked
        // up from the shape on each tap rather than kept in a field.
        shape_class.getFontKeyboardButton(shape).setBackgroundResource(R.color.text_dial_pressed);
        shape_class.getFontStyleButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontBackColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getBoldButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontDoneButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        ((InputMethodManager) shape.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
