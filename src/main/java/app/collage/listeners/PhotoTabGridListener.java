/*
 * Click handler that switches the owner's text panel to its colour tab. It highlights the colour
 * button, shows the colour grid and hides the font-style grid, background grid and back-colours
 * panel. It then fills the colour grid with a new ColorSwatchAdapter over EditMode.colors.
 */
package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.R;
import com.belvodor.casscading.Photo_with_Text;

public class PhotoTabGridListener implements View.OnClickListener {
    public final Photo_with_Text owner;

    public void onClick(View v) {
        Photo_with_Text.getKeyboardButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getStyleButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getColorButton(this.owner).setBackgroundResource(R.color.text_dial_pressed);
        Photo_with_Text.getBackColorButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getBoldButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Photo_with_Text.getDoneButton(this.owner).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Writes the owner's current text view back through setTextView before the panels switch.
        Photo_with_Text.setTextView(this.owner, Photo_with_Text.getTextView(this.owner));
        Photo_with_Text.getFontStylesGrid(this.owner).setVisibility(View.GONE);
        Photo_with_Text.getColorGrid(this.owner).setVisibility(View.VISIBLE);
        Photo_with_Text.getBackgroundGrid(this.owner).setVisibility(View.GONE);
        Photo_with_Text.getBackColorsPanel(this.owner).setVisibility(View.GONE);
        // A new adapter is built on every click, with the owner passed as both first and last
        // argument. It is stored before the next line reads it back for the grid.
        Photo_with_Text.setSideMenuPresenter(this.owner, new ColorSwatchAdapter(this.owner, R.layout.xmlabc31, EditMode.colors, this.owner));
        Photo_with_Text.getColorGrid(this.owner).setAdapter(Photo_with_Text.getSideMenuPresenterOf(this.owner));
    }

    public PhotoTabGridListener(Photo_with_Text this_) {
        this.owner = this_;
    }
}
