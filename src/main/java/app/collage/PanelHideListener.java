/*
 * Switches the text studio to the grid from getFontStyleGrid. The button from getFontStyleButton
 * gets the pressed colour and the other five are reset. This grid becomes visible while the colour
 * grid, background grid and back-colour layout are hidden. A new FontListAdapter over getFontPaths
 * is stored with setTextPanel, then the grid is bound to whatever getTextDialogLayout returns.
 */
package app.collage;

import android.view.View;

import com.belvodor.Icon_Studio_AG;
import com.belvodor.R;

/**
 * Shows the font style panel and fills it with the font list.
 */
public class PanelHideListener implements View.OnClickListener {
    public final Icon_Studio_AG studio;

    public PanelHideListener(Icon_Studio_AG studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View v) {
        Icon_Studio_AG.getFlagsButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontStyleButton(studio).setBackgroundResource(R.color.text_dial_pressed);
        Icon_Studio_AG.getFontColorButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getBackColorButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getBoldButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontDoneButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        // Passes the current text view back to setTextShowView, as PanelShowListener also does.
        Icon_Studio_AG.setTextShowView(studio, Icon_Studio_AG.getTextShowView(studio));
        // 0 is View.VISIBLE and 8 is View.GONE, so only this grid takes up space among the four
        // panels.
        Icon_Studio_AG.getFontStyleGrid(studio).setVisibility(0);
        Icon_Studio_AG.getFontColorGrid(studio).setVisibility(8);
        Icon_Studio_AG.getFontBackgroundGrid(studio).setVisibility(8);
        Icon_Studio_AG.getFontBackColorLayout(studio).setVisibility(8);
        // A new adapter is built on every tap, using layout xmlabc28.
        Icon_Studio_AG.setTextPanel(studio,
            new FontListAdapter(studio, R.layout.xmlabc28, Icon_Studio_AG.getFontPaths(studio), studio));
        Icon_Studio_AG.getFontStyleGrid(studio).setAdapter(Icon_Studio_AG.getTextDialogLayout(studio));
    }
}
