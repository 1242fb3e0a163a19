/*
 * Receives the result of an AmbilWarna color picker and saves the chosen color in shared
 * preferences under one of two keys, picked by what Icon_Studio_AG.isFlipping reports for the
 * activity.
 */
package app.collage;

import android.content.SharedPreferences;

import com.belvodor.Icon_Studio_AG;
import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickSaveListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Icon_Studio_AG activity;
    public final SharedPreferences sp;

    public ColorPickSaveListener(Icon_Studio_AG activity, SharedPreferences sp) {

    this.activity = activity;
    this.sp = sp;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int i) {
        // When that check is true the pick goes only to color_2; otherwise it goes to color_1 and
        // is also applied at once to the collage view's draw color.
        if (Icon_Studio_AG.isFlipping(activity)) {
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putInt("color_2", i);
            editor.commit();
        } else {
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putInt("color_1", i);
            editor.commit();
            Icon_Studio_AG. getCollageView(activity).setDrawColor(i);
        }
    }


}
