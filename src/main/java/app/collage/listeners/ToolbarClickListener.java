/*
 * Handles a toolbar icon click by resetting the backgrounds of the toolbar's panel views, marking
 * the view from getLovelyView as selected, switching which category views are shown, and loading a
 * fresh ResourceSwatchAdapter over EditMode.items into the emotions view. All state it touches
 * lives in the Base_Tevel passed to the constructor, reached through that class's static
 * accessors.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Base_Tevel;

import app.collage.EditMode;

/**
 * Simple class to handle click event on toolbar icons.
 */
public class ToolbarClickListener implements View.OnClickListener{
public final Base_Tevel toolbar;

  public ToolbarClickListener(Base_Tevel toolbar) {
        this.toolbar = toolbar;
    }

@Override
public void onClick(View view) {

 Base_Tevel.getSizeModeView(this.toolbar).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
 Base_Tevel.getBackgroundColorView(this.toolbar).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
 Base_Tevel.getFontColorGridView(this.toolbar).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
 // The stickers view alone gets a color resource instead of the shared drawable, so after a click
 // it looks different from the other reset views.
 Base_Tevel.getStickersCategoryView(this.toolbar).setBackgroundResource(R.color.text_dial_pressed);
 Base_Tevel.getVectorsCategoryView(this.toolbar).setBackgroundResource(R.drawable.txt_toolbar_lunchs);

 Base_Tevel.getBackgroundResView(this.toolbar).setBackgroundResource(R.drawable.txt_toolbar_lunchs);

   Base_Tevel.setSelectedView(this.toolbar, Base_Tevel.getLovelyView(this.toolbar));

  Base_Tevel.getTextView(this.toolbar).setVisibility(View.GONE);
 Base_Tevel.getEmojisCategoryView(this.toolbar).setVisibility(View.GONE);
 Base_Tevel.getEmotionsCategoryView(this.toolbar).setVisibility(View.VISIBLE);


 Base_Tevel.getFlagsCategoryView(this.toolbar).setVisibility(View.VISIBLE);

  // A new adapter is built on every click and stored on the toolbar before the emotions view is
  // given the adapter read back from it, so these two steps must stay in this order.
  Base_Tevel.setResourceAdapter(this.toolbar, new ResourceSwatchAdapter(this.toolbar, R.layout.loadxasdc1, EditMode.items, this.toolbar));
 Base_Tevel.getEmotionsCategoryView(this.toolbar).setAdapter(Base_Tevel.getResourceAdapter(this.toolbar));

  }



}
