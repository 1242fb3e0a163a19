/*
 * Click handler that marks the size-mode view as the pressed toolbar entry, resets the other five
 * toolbar views, and toggles the soft keyboard through the system input method service.
 * toggleSoftInput(2, 1) passes SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide
 * flag.
 */
package app.collage.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodor.R;
import com.belvodor.casscading.Base_Tevel;

public class TextKeyboardListener implements View.OnClickListener {
    public final Base_Tevel owner;

    public void onClick(View v) {
        // Only this view gets the pressed colour; the rest get txt_toolbar_lunchs, so one toolbar
        // entry is highlighted at a time.
        Base_Tevel.getSizeModeView(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Base_Tevel.getBackgroundColorView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getFontColorGridView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getStickersCategoryView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getVectorsCategoryView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getBackgroundResView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        ((InputMethodManager) this.owner.getSystemService("input_method")).toggleSoftInput(2, 1);
    }

    public TextKeyboardListener(Base_Tevel this_) {
        this.owner = this_;
    }
}
