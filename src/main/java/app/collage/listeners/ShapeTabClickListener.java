/*
 * Opens the font style panel of a shape_class screen. It highlights the button from
 * getFontStyleButton, resets the other five, shows only the font styles grid and fills it with a
 * new BackColorAdapter over the list returned by getFontFiles.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.shape_class;

public class ShapeTabClickListener implements View.OnClickListener {
    public final shape_class shape;

    public ShapeTabClickListener(shape_class activity) {
        this.shape = activity;
    }

    @Override
    public void onClick(View view) {
        shape_class.getFontKeyboardButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontStyleButton(shape).setBackgroundResource(R.color.text_dial_pressed);
        shape_class.getFontColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontBackColorButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getBoldButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.getFontDoneButton(shape).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        shape_class.setTextView(shape, shape_class.getTextShowView(shape));
        // After this block exactly one of the three grids is visible and the back-colors layout is
        // hidden too, so panels opened earlier do not stay on screen.
        shape_class.getFontStylesGrid(shape).setVisibility(View.VISIBLE);
        shape_class.getFontColorGrid(shape).setVisibility(View.GONE);
        shape_class.getFontBackgroundGrid(shape).setVisibility(View.GONE);
        shape_class.getFontBackColorsLayout(shape).setVisibility(View.GONE);
        shape_class.setTextureAdapter(shape, new BackColorAdapter(shape, R.layout.xmlabc28, shape_class.getFontFiles(shape), shape));
        shape_class.getFontStylesGrid(shape).setAdapter(shape_class.getTextureAdapter(shape));
    }
}
