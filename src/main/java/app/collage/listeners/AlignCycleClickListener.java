/*
 * Handles taps on the alignment button of an Activity_Click screen. It first resets the six
 * toolbar buttons so that only the one returned by getBoldButton carries the pressed color. It
 * then advances the screen's selectedCategory field one step and gives the text editor the
 * matching gravity and that same button the matching icon.
 */
package app.collage.listeners;

import android.view.Gravity;
import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Activity_Click;

public class AlignCycleClickListener implements View.OnClickListener {
    /**
     * The screen whose static getters and selectedCategory field are read and written on every
     * tap.
     */
    public final Activity_Click activity;

    public AlignCycleClickListener(Activity_Click activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Click.getFontKeyboardButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontStyleButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getFontColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBackColorButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Activity_Click.getBoldButton(activity).setBackgroundResource(R.color.text_dial_pressed);
        Activity_Click.getFontDoneButton(activity).setBackgroundResource(R.drawable.txt_toolbar_lunchs);

        // Cycles the text alignment: center -> left -> right -> center
        if (activity.selectedCategory == 1) {
            // Each branch stores the next state before touching the views, e.g. 1 becomes 2 and
            // the editor goes left. A value outside 1 to 3 matches no branch, so only the
            // backgrounds change.
            activity.selectedCategory = 2;
            Activity_Click.getTextEditor(activity).setGravity(Gravity.LEFT);
            Activity_Click.getBoldButton(activity).setImageResource(R.drawable.txt_alig_lft_luncher);
        } else if (activity.selectedCategory == 2) {
            activity.selectedCategory = 3;
            Activity_Click.getTextEditor(activity).setGravity(Gravity.RIGHT);
            Activity_Click.getBoldButton(activity).setImageResource(R.drawable.txt_alig_right);
        } else if (activity.selectedCategory == 3) {
            activity.selectedCategory = 1;
            Activity_Click.getTextEditor(activity).setGravity(Gravity.CENTER);
            Activity_Click.getBoldButton(activity).setImageResource(R.drawable.txt_slign_cntr);
        }

    }
}
