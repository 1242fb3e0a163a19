/*
 * Handles taps on the alignment button of a shape_class screen, mirroring the Activity_Click
 * version. The six toolbar buttons are reset so only the getBoldButton one shows the pressed
 * color. The shape's mode field then steps to its next value, the text view from getTextShowView
 * gets the matching gravity and the button gets the matching icon.
 */
package app.collage.listeners;

import android.view.Gravity;
import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.shape_class;

public class AlignCycleShapeClickListener implements View.OnClickListener {
    public final shape_class shape;

    public AlignCycleShapeClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        shape_class.getFontKeyboardButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontStyleButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontBackColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getBoldButton(shape).setBackgroundResource(R.color.text_dial_pressed);
        shape_class.getFontDoneButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);

        // Cycles the text alignment: center -> left -> right -> center
        if (shape.mode == 1) {
            // The next mode is written first so the following tap continues the cycle, e.g. 2
            // becomes 3 with right gravity. A mode outside 1 to 3 changes only the backgrounds.
            shape.mode = 2;
            shape_class.getTextShowView(shape).setGravity(Gravity.LEFT);
            shape_class.getBoldButton(shape).setImageResource(R.drawable.txt_alig_lft_luncher);
        } else if (shape.mode == 2) {
            shape.mode = 3;
            shape_class.getTextShowView(shape).setGravity(Gravity.RIGHT);
            shape_class.getBoldButton(shape).setImageResource(R.drawable.txt_alig_right);
        } else if (shape.mode == 3) {
            shape.mode = 1;
            shape_class.getTextShowView(shape).setGravity(Gravity.CENTER);
            shape_class.getBoldButton(shape).setImageResource(R.drawable.txt_slign_cntr);
        }
    }
}
