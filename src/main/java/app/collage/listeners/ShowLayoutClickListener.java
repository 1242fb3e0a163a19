/*
 * Opens the font style panel of an Activity_Click screen, matching the shape_class version. The
 * button from getFontStyleButton gets the pressed color and the other five are reset. The style
 * grid is shown while the color grid, background color grid and back-colors layout are hidden, and
 * a new BackColorAdapter over getFontPaths is bound to the style grid.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Activity_Click;

public class ShowLayoutClickListener implements View.OnClickListener {
    public final Activity_Click activity;

    public ShowLayoutClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Click.getFontKeyboardButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontStyleButton(activity).setBackgroundResource(R.color.text_dial_pressed);
        Activity_Click.getFontColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBackColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBoldButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontDoneButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.setTextEditor(activity, Activity_Click.getTextEditor(activity));
        Activity_Click.getFontStyleGrid(activity).setVisibility(View.VISIBLE);
        Activity_Click.getFontColorGrid(activity).setVisibility(View.GONE);
        Activity_Click.getFontBackgroundColorGrid(activity).setVisibility(View.GONE);
        Activity_Click.getBackColorsLayout(activity).setVisibility(View.GONE);
        // The adapter is saved with setBackColorAdapter before the grid reads it back via
        // getBackColorAdapter, so each tap binds a freshly built instance.
        Activity_Click.setBackColorAdapter(activity, new BackColorAdapter(activity, R.layout.xmlabc28, Activity_Click.getFontPaths(activity), activity));
        Activity_Click.getFontStyleGrid(activity).setAdapter(Activity_Click.getBackColorAdapter(activity));
    }
}
