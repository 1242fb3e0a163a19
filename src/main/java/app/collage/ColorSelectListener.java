package app.collage;

import com.belvodor.Icon_Studio_AG;

public class ColorSelectListener implements e.a.h.a_2 {
    public final Icon_Studio_AG studio;

    public ColorSelectListener(Icon_Studio_AG studio) {
        this.studio = studio;
    }

    @Override
    public void a(e.a.h dialog) {
    }

    /**
     * The color is stored on studio before it is painted, keeping both in step.
     */
    @Override
    public void a(e.a.h dialog, int color) {
        Icon_Studio_AG.setSelectedColor(this.studio, color);
        Icon_Studio_AG.getTextShowView(this.studio).setBackgroundColor(color);
    }
}
