/*
 * Receives the result of a colour-picker dialog. On OK the chosen colour is stored on the studio
 * and painted as the text view's background; on cancel both stay unchanged.
 */
package app.collage;

import com.belvodor.Icon_Studio_AG;
import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Icon_Studio_AG studio;

    public ColorSelectListener(Icon_Studio_AG studio) {
        this.studio = studio;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        Icon_Studio_AG.setSelectedColor(this.studio, color);
        Icon_Studio_AG.getTextShowView(this.studio).setBackgroundColor(color);
    }
}
