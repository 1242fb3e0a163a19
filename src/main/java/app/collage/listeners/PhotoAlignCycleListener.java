/*
 * Click handler that moves the toolbar highlight onto the owner's bold button and steps the
 * owner's text view through three gravities, using the owner's public selectedCategory field as
 * the step counter. Each click resets the other five toolbar buttons to the plain toolbar
 * drawable. It then picks the next alignment from selectedCategory and sets the matching icon on
 * the bold button.
 */
package app.collage.listeners;

import android.view.Gravity;
import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Photo_with_Text;

public class PhotoAlignCycleListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        Photo_with_Text.getKeyboardButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getStyleButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBackColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBoldButton(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Photo_with_Text.getDoneButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Cycles the text alignment: left -> right -> center -> left
        if (this.owner.selectedCategory == 1) {
            this.owner.selectedCategory = 2;
            Photo_with_Text.getTextView(this.owner).setGravity(Gravity.LEFT);
            Photo_with_Text.getBoldButton(this.owner).setImageResource(R.drawable.txt_alig_lft_luncher);
        } else if (this.owner.selectedCategory == 2) {
            this.owner.selectedCategory = 3;
            Photo_with_Text.getTextView(this.owner).setGravity(Gravity.RIGHT);
            Photo_with_Text.getBoldButton(this.owner).setImageResource(R.drawable.txt_alig_right);
        } else if (this.owner.selectedCategory == 3) {
            this.owner.selectedCategory = 1;
            Photo_with_Text.getTextView(this.owner).setGravity(Gravity.CENTER);
            Photo_with_Text.getBoldButton(this.owner).setImageResource(R.drawable.txt_slign_cntr);
        }
    }

    public PhotoAlignCycleListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
