/*
 * Click handler that marks the keyboard button as the pressed toolbar entry, resets the other five
 * toolbar buttons, and toggles the soft keyboard through the system input method service.
 * toggleSoftInput(2, 1) passes SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide
 * flag.
 */
package app.collage.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodor.R;
import com.belvodor.casscading.Photo_with_Text;

public class PhotoKeyboardListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        // Only this button gets the pressed colour; the rest get txt_toolbar_lunchs, so one
        // toolbar entry is highlighted at a time.
        Photo_with_Text.getKeyboardButton(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Photo_with_Text.getStyleButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBackColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBoldButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getDoneButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        ((InputMethodManager) this.owner.getSystemService("input_method")).toggleSoftInput(2, 1);
    }

    public PhotoKeyboardListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
