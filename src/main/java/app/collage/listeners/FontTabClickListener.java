/*
 * Opens the text background panel of a shape_class screen. It highlights the button from
 * getFontBackColorButton and resets the other five. It shows the font background grid and
 * back-colors layout while hiding the style and color grids, then binds a new
 * ResourceSwatchAdapter over EditMode.colors to the background grid.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.shape_class;
import app.collage.EditMode;

public class FontTabClickListener implements View.OnClickListener {
    public final shape_class shape;

    public FontTabClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        shape_class.getFontKeyboardButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontStyleButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontBackColorButton(shape).setBackgroundResource(R.color.text_dial_pressed);
        shape_class.getBoldButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontDoneButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.setTextView(shape, shape_class.getTextShowView(shape));
        shape_class.getFontStylesGrid(shape).setVisibility(View.GONE);
        shape_class.getFontColorGrid(shape).setVisibility(View.GONE);
        shape_class.getFontBackgroundGrid(shape).setVisibility(View.VISIBLE);
        shape_class.getFontBackColorsLayout(shape).setVisibility(View.VISIBLE);
        // A new adapter is built on every tap and stored through setFontAdapter first, so the
        // getter on the next line hands the grid this fresh instance.
        shape_class.setFontAdapter(shape, new ResourceSwatchAdapter(shape, R.layout.loadxasdc1, EditMode.colors, shape));
        shape_class.getFontBackgroundGrid(shape).setAdapter(shape_class.getFontAdapter(shape));

    }
}
