/*
 * Opens the text color panel of an Activity_Click screen. It highlights the button from
 * getFontColorButton and resets the other five. It shows only the font color grid, hiding the
 * style grid, background color grid and back-colors layout, then binds a new ColorSwatchAdapter
 * built from EditMode.colors with the xmlabc31 layout.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Activity_Click;
import app.collage.EditMode;

public class ShowLayoutTwoClickListener implements View.OnClickListener {
    public final Activity_Click activity;

    public ShowLayoutTwoClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Click.getFontKeyboardButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontStyleButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontColorButton(activity).setBackgroundResource(R.color.text_dial_pressed);
        Activity_Click.getBackColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBoldButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontDoneButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.setTextEditor(activity, Activity_Click.getTextEditor(activity));
        Activity_Click.getFontStyleGrid(activity).setVisibility(View.GONE);
        Activity_Click.getFontColorGrid(activity).setVisibility(View.VISIBLE);
        Activity_Click.getFontBackgroundColorGrid(activity).setVisibility(View.GONE);
        Activity_Click.getBackColorsLayout(activity).setVisibility(View.GONE);
        // The adapter is stored first so that getFontColorAdapter on the next line returns the one
        // built for this tap.
        Activity_Click.setFontColorAdapter(activity, new ColorSwatchAdapter(activity, R.layout.xmlabc31, EditMode.colors, activity));
        Activity_Click.getFontColorGrid(activity).setAdapter(Activity_Click.getFontColorAdapter(activity));
    }
}
