/*
 * Click handler that switches the owner's text tools to the list tab. It highlights the
 * background-colour toolbar view and makes the lovely view the selected one. It shows the text
 * view while hiding the emojis, emotions and flags views, then fills the text view with a new
 * BackColorAdapter over getFontColorGrids.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Base_Tevel;

public class TabShowListListener implements View.OnClickListener {
    public final Base_Tevel owner;

    public void onClick(View v) {
        Base_Tevel.getSizeModeView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getBackgroundColorView(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Base_Tevel.getFontColorGridView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getStickersCategoryView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getVectorsCategoryView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getBackgroundResView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // The lovely view is set as the selected view on every tab switch.
        Base_Tevel.setSelectedView(this.owner, Base_Tevel.getLovelyView(this.owner));
        Base_Tevel.getTextView(this.owner).setVisibility(View.VISIBLE);
        Base_Tevel.getEmojisCategoryView(this.owner).setVisibility(View.GONE);
        Base_Tevel.getEmotionsCategoryView(this.owner).setVisibility(View.GONE);
        Base_Tevel.getFlagsCategoryView(this.owner).setVisibility(View.GONE);
        // A new adapter is built on every click, with the owner passed as both first and last
        // argument. It is stored before the next line reads it back for the text view.
        Base_Tevel.setBackgroundAdapter(this.owner, new BackColorAdapter(this.owner, R.layout.xmlabc28, Base_Tevel.getFontColorGrids(this.owner), this.owner));
        Base_Tevel.getTextView(this.owner).setAdapter(Base_Tevel.getBackgroundAdapter(this.owner));
    }

    public TabShowListListener(Base_Tevel this_) {
        this.owner = this_;
    }
}
