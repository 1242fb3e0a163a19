package app.collage;

import com.belvodor.Icon_Studio_AG;

public class TextColorListener implements e.a.h.a_2 {
    public final Icon_Studio_AG activity;

    public TextColorListener(Icon_Studio_AG activity){
        this.activity = activity;
    }

    @Override
    public void a(e.a.h dialog) {

    }

    @Override
    public void a(e.a.h dialog, int i) {
        // The picked color goes straight to the text view and is not saved.
        Icon_Studio_AG. getTextShowView(activity).setTextColor(i);
    }

}
