/*
 * Opens the text color panel of a shape_class screen. The button from getFontColorButton gets the
 * pressed color while the other five toolbar buttons are reset, and only the font color grid stays
 * visible. A new ColorSwatchAdapter built from EditMode.colors with the xmlabc31 layout is then
 * bound to that grid.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.shape_class;
import app.collage.EditMode;

public class ShapeListClickListener implements View.OnClickListener {
    public final shape_class shape;

    public ShapeListClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        shape_class.getFontKeyboardButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontStyleButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontColorButton(shape).setBackgroundResource(R.color.text_dial_pressed);
        shape_class.getFontBackColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getBoldButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontDoneButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.setTextView(shape, shape_class.getTextShowView(shape));
        shape_class.getFontStylesGrid(shape).setVisibility(View.GONE);
        shape_class.getFontColorGrid(shape).setVisibility(View.VISIBLE);
        shape_class.getFontBackgroundGrid(shape).setVisibility(View.GONE);
        shape_class.getFontBackColorsLayout(shape).setVisibility(View.GONE);
        // The adapter is stored on the shape via setColorAdapter before the grid reads it back
        // with getColorAdapter, so these two calls must stay in this order.
        shape_class.setColorAdapter(shape, new ColorSwatchAdapter(shape, R.layout.xmlabc31, EditMode.colors, shape));
        shape_class.getFontColorGrid(shape).setAdapter(shape_class.getColorAdapter(shape));
    }
}
