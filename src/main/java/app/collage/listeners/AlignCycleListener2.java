/*
 * Cycles the text preview's alignment on each click and marks the bold-icon button as the active
 * toolbar item. The host's cascadeStep carries the cycle between clicks: 1 goes to 2 (left), 2
 * goes to 3 (right), and 3 goes back to 1 (center).
 */
package app.collage.listeners;

import android.view.Gravity;
import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.EffectClass;

public class AlignCycleListener2 implements View.OnClickListener {
    public final EffectClass host;

    public AlignCycleListener2(EffectClass effectClass) {
        this.host = effectClass;
    }

    public void onClick(View view) {
        // All six toolbar icons are reset to the normal background first, and then the bold icon
        // gets the pressed colour, so only one item looks selected.
        EffectClass.getFontKeyboardIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontStyleIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBackColorIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        EffectClass.getFontBoldIcon(host).setBackgroundResource(R.color.text_dial_pressed);
        EffectClass.getFontDoneIcon(host).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // If cascadeStep holds any value other than 1, 2 or 3, no branch runs and the gravity and
        // icon image stay as they were.
        if (host.cascadeStep == 1) {
            host.cascadeStep = 2;
            EffectClass.getTextPreview(host).setGravity(Gravity.LEFT);
            EffectClass.getFontBoldIcon(host).setImageResource(R.drawable.txt_alig_lft_luncher);
        } else if (host.cascadeStep == 2) {
            host.cascadeStep = 3;
            EffectClass.getTextPreview(host).setGravity(Gravity.RIGHT);
            EffectClass.getFontBoldIcon(host).setImageResource(R.drawable.txt_alig_right);
        } else if (host.cascadeStep == 3) {
            host.cascadeStep = 1;
            EffectClass.getTextPreview(host).setGravity(Gravity.CENTER);
            EffectClass.getFontBoldIcon(host).setImageResource(R.drawable.txt_slign_cntr);
        }
    }
}
