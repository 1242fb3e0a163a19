/*
 * Color picker callback that applies the chosen color to the text view returned by
 * Icon_Studio_AG.getTextShowView; cancelling the picker leaves the text unchanged.
 */
package app.collage;

import com.belvodor.Icon_Studio_AG;
import yuku.ambilwarna.AmbilWarnaDialog;

public class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Icon_Studio_AG activity;

    public TextColorListener(Icon_Studio_AG activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int i) {
        Icon_Studio_AG. getTextShowView(activity).setTextColor(i);
    }

}
