/*
 * Counterpart of PanelHideListener for the grid from getFontColorGrid. The button from
 * getFontColorButton gets the pressed colour and the other five are reset. Only the colour grid is
 * made visible (0); the style grid, background grid and back-colour layout are set to 8,
 * View.GONE. The adapter lists EditMode.stickerIds using layout xmlabc31.
 */
package app.collage;

import android.view.View;

import com.belvodor.Icon_Studio_AG;
import com.belvodor.R;

/**
 * Panel button listener that shows the font color panel and fills it with thumbnails.
 */
public class PanelShowListener implements View.OnClickListener {
    /**
     * The constructor precedes the field declaration, but the final field is still assigned
     * exactly once here.
     */
    public PanelShowListener(Icon_Studio_AG studio) { this.studio = studio; }

    public final Icon_Studio_AG studio;

    @Override
    public void onClick(View v) {
        Icon_Studio_AG.getFlagsButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontStyleButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontColorButton(studio).setBackgroundResource(R.color.text_dial_pressed);
        Icon_Studio_AG.getBackColorButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getBoldButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.getFontDoneButton(studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        Icon_Studio_AG.setTextShowView(studio, Icon_Studio_AG.getTextShowView(studio));
        Icon_Studio_AG.getFontStyleGrid(studio).setVisibility(8);
        Icon_Studio_AG.getFontColorGrid(studio).setVisibility(0);
        Icon_Studio_AG.getFontBackgroundGrid(studio).setVisibility(8);
        Icon_Studio_AG.getFontBackColorLayout(studio).setVisibility(8);
        // A fresh adapter is stored on each click and bound to the grid.
        Icon_Studio_AG.setTextProgress(studio, new ThumbnailAdapter2(studio, R.layout.xmlabc31, EditMode.stickerIds, studio));
        // The grid is bound to whatever getTextProgress returns, after setTextProgress has stored
        // the new adapter.
        Icon_Studio_AG.getFontColorGrid(studio).setAdapter(Icon_Studio_AG.getTextProgress(studio));
    }
}
