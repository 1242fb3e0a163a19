/*
 * Click handler that switches the owner's text panel to its background tab. It highlights the
 * back-colour button, shows the background grid and back-colours panel together while hiding the
 * other two, and fills the background grid with a new ResourceSwatchAdapter over EditMode.colors.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.R;
import com.belvodor.casscading.Photo_with_Text;

public class PhotoTabListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        Photo_with_Text.getKeyboardButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getStyleButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBackColorButton(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Photo_with_Text.getBoldButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getDoneButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Writes the owner's current text view back through setTextView before the panels switch.
        Photo_with_Text.setTextView(this.owner, Photo_with_Text.getTextView(this.owner));
        Photo_with_Text.getFontStylesGrid(this.owner).setVisibility(View.GONE);
        Photo_with_Text.getColorGrid(this.owner).setVisibility(View.GONE);
        Photo_with_Text.getBackgroundGrid(this.owner).setVisibility(View.VISIBLE);
        Photo_with_Text.getBackColorsPanel(this.owner).setVisibility(View.VISIBLE);
        // A new adapter is built on every click, with the owner passed as both first and last
        // argument. It is stored before the next line reads it back through getSideMenuHelperOf
        // for the grid.
        Photo_with_Text.setSideMenuHelper(this.owner, new ResourceSwatchAdapter(this.owner, R.layout.loadxasdc1, EditMode.colors, this.owner));
        Photo_with_Text.getBackgroundGrid(this.owner).setAdapter(Photo_with_Text.getSideMenuHelperOf(this.owner));
    }

    public PhotoTabListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
