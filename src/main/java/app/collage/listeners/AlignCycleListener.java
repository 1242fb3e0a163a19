/*
 * Click handler that moves the toolbar highlight onto the owner's vectors-category view and steps
 * the owner's lovely view through three gravities, using the owner's public sizeMode field as the
 * step counter. Each click resets the other five toolbar views to the plain toolbar drawable. It
 * then picks the next alignment from sizeMode and swaps the icon on that same highlighted view.
 */
package app.collage.listeners;

import android.view.Gravity;
import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Base_Tevel;

public class AlignCycleListener implements View.OnClickListener {
    public final Base_Tevel owner;

    public AlignCycleListener(Base_Tevel base_Tevel) {
        this.owner = base_Tevel;
    }

    public void onClick(View view) {
        Base_Tevel.getSizeModeView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getBackgroundColorView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getFontColorGridView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getStickersCategoryView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getVectorsCategoryView(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Base_Tevel.getBackgroundResView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Cycles the text alignment: left -> right -> center -> left
        if (this.owner.sizeMode == 1) {
            this.owner.sizeMode = 2;
            Base_Tevel.getLovelyView(this.owner).setGravity(Gravity.LEFT);
            Base_Tevel.getVectorsCategoryView(this.owner).setImageResource(R.drawable.txt_alig_lft_luncher);
        } else if (this.owner.sizeMode == 2) {
            this.owner.sizeMode = 3;
            Base_Tevel.getLovelyView(this.owner).setGravity(Gravity.RIGHT);
            Base_Tevel.getVectorsCategoryView(this.owner).setImageResource(R.drawable.txt_alig_right);
        } else if (this.owner.sizeMode == 3) {
            this.owner.sizeMode = 1;
            Base_Tevel.getLovelyView(this.owner).setGravity(Gravity.CENTER);
            Base_Tevel.getVectorsCategoryView(this.owner).setImageResource(R.drawable.txt_slign_cntr);
        }
    }
}
