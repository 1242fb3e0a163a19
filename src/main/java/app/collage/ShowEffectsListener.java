/*
 * Switches the text editor to its background panel on click. The back-colour toolbar button is
 * marked pressed and the other buttons are reset. The style and colour grids are hidden, while the
 * background grid and its layout are shown. That grid is filled with a new FilterAdapter over
 * EditMode.backgroundItems.
 */
package app.collage;

import android.view.View;

import com.belvodor.Icon_Studio_AG;
import com.belvodor.R;

public class ShowEffectsListener implements View.OnClickListener {
    public final Icon_Studio_AG studio;

    public ShowEffectsListener(Icon_Studio_AG studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        Icon_Studio_AG.getFlagsButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontStyleButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontColorButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Only this button gets the pressed colour, marking the background panel as the active
        // one.
        Icon_Studio_AG.getBackColorButton(studio).setBackgroundResource(R.color.text_dial_pressed);
        Icon_Studio_AG.getBoldButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontDoneButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Passes the text view's current value back to its setter unchanged.
        Icon_Studio_AG.setTextShowView(studio, Icon_Studio_AG.getTextShowView(studio));
        Icon_Studio_AG.getFontStyleGrid(studio).setVisibility(View.GONE);
        Icon_Studio_AG.getFontColorGrid(studio).setVisibility(View.GONE);
        Icon_Studio_AG.getFontBackgroundGrid(studio).setVisibility(View.VISIBLE);
        Icon_Studio_AG.getFontBackColorLayout(studio).setVisibility(View.VISIBLE);
        // The new adapter is handed to setFlipProgress with the studio passed twice, as context
        // and as a further argument; the next line sets the grid's adapter from getFlipDoneView.
        Icon_Studio_AG.setFlipProgress(
                studio,
                new FilterAdapter(studio, R.layout.xmlabc31, EditMode.backgroundItems, studio));
        Icon_Studio_AG.getFontBackgroundGrid(studio).setAdapter(Icon_Studio_AG.getFlipDoneView(studio));
    }
}
