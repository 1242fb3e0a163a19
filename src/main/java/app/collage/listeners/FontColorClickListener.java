package app.collage.listeners;

import android.view.View;

import app.collage.EditMode;
import com.belvodor.R;
import com.belvodor.casscading.Main_Calss;

/**
 * Colour tab of the Main_Calss text dialog. It shows only the colour grid and fills it with
 * swatches from EditMode.colors.
 */
public class FontColorClickListener implements View.OnClickListener {
    public final Main_Calss activity;

    public FontColorClickListener(Main_Calss activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FontStyleClickListener.press(activity, activity.fontColorButton);
        activity.fontStyleGrid.setVisibility(View.GONE);
        activity.fontColorGrid.setVisibility(View.VISIBLE);
        activity.colorBackgroundGrid.setVisibility(View.GONE);
        activity.backColorsLayout.setVisibility(View.GONE);
        activity.colorSwatchAdapter = new ColorSwatchAdapter(activity, R.layout.xmlabc31, EditMode.colors, activity);
        activity.fontColorGrid.setAdapter(activity.colorSwatchAdapter);
    }
}
