/*
 * Click handler that switches the owner's text panel to its font-style tab. It highlights the
 * style button, shows only the font-style grid among the four panels, and fills it with a new
 * BackColorAdapter over the owner's font paths.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Photo_with_Text;

public class PhotoTabListListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        Photo_with_Text.getKeyboardButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getStyleButton(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Photo_with_Text.getColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBackColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBoldButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getDoneButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Writes the owner's current text view back through setTextView before the panels switch.
        Photo_with_Text.setTextView(this.owner, Photo_with_Text.getTextView(this.owner));
        Photo_with_Text.getFontStylesGrid(this.owner).setVisibility(View.VISIBLE);
        Photo_with_Text.getColorGrid(this.owner).setVisibility(View.GONE);
        Photo_with_Text.getBackgroundGrid(this.owner).setVisibility(View.GONE);
        Photo_with_Text.getBackColorsPanel(this.owner).setVisibility(View.GONE);
        // A new adapter is built on every click, with the owner passed as both first and last
        // argument. It is stored before the next line reads it back through getPanelHelper for the
        // grid.
        Photo_with_Text.setPanelHelper(this.owner, new BackColorAdapter(this.owner, R.layout.xmlabc28, Photo_with_Text.getFontPaths(this.owner), this.owner));
        Photo_with_Text.getFontStylesGrid(this.owner).setAdapter(Photo_with_Text.getPanelHelper(this.owner));
    }

    public PhotoTabListListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
