/*
 * Click handler that switches the owner's text tools to the colour grid. It highlights the
 * font-colour toolbar view and makes the lovely view the selected one. It shows the
 * emojis-category view while hiding the text, emotions and flags views, then fills that view with
 * a new ColorSwatchAdapter over EditMode.colors.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.R;
import com.belvodor.casscading.Base_Tevel;

public class TabShowGridListener implements View.OnClickListener {
    public final Base_Tevel owner;

    public void onClick(View v) {
        Base_Tevel.getSizeModeView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getBackgroundColorView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getFontColorGridView(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Base_Tevel.getStickersCategoryView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getVectorsCategoryView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Base_Tevel.getBackgroundResView(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // The lovely view is set as the selected view on every tab switch.
        Base_Tevel.setSelectedView(this.owner, Base_Tevel.getLovelyView(this.owner));
        Base_Tevel.getTextView(this.owner).setVisibility(View.GONE);
        Base_Tevel.getEmojisCategoryView(this.owner).setVisibility(View.VISIBLE);
        Base_Tevel.getEmotionsCategoryView(this.owner).setVisibility(View.GONE);
        Base_Tevel.getFlagsCategoryView(this.owner).setVisibility(View.GONE);
        // A new adapter is built on every click, with the owner passed as both first and last
        // argument. It is stored before the next line reads it back for the emojis-category view.
        Base_Tevel.setColorAdapter(this.owner, new ColorSwatchAdapter(this.owner, R.layout.xmlabc31, EditMode.colors, this.owner));
        Base_Tevel.getEmojisCategoryView(this.owner).setAdapter(Base_Tevel.getColorAdapter(this.owner));
    }

    public TabShowGridListener(Base_Tevel this_) {
        this.owner = this_;
    }
}
