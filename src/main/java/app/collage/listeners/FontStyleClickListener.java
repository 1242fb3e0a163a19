package app.collage.listeners;

import android.view.View;
import android.widget.ImageView;

import com.belvodor.R;
import com.belvodor.casscading.Main_Calss;

/**
 * Style tab of the Main_Calss text dialog. It shows only the font styles grid and fills it with a
 * BackColorAdapter over the activity's font paths.
 */
public class FontStyleClickListener implements View.OnClickListener {
    public final Main_Calss activity;

    public FontStyleClickListener(Main_Calss activity) {
        this.activity = activity;
    }

    /** Gives the pressed colour to one of the six dialog buttons and the normal background to the rest. */
    static void press(Main_Calss activity, ImageView pressed) {
        for (ImageView button : new ImageView[] {activity.keyboardButton, activity.fontStyleButton, activity.fontColorButton,
                activity.backColorButton, activity.boldButton, activity.doneButton}) {
            button.setBackgroundResource(button == pressed ? R.color.text_dial_pressed : R.drawable.txt_toolbar_lunchs);
        }
    }

    @Override
    public void onClick(View v) {
        press(activity, activity.fontStyleButton);
        activity.fontStyleGrid.setVisibility(View.VISIBLE);
        activity.fontColorGrid.setVisibility(View.GONE);
        activity.colorBackgroundGrid.setVisibility(View.GONE);
        activity.backColorsLayout.setVisibility(View.GONE);
        activity.backColorAdapter = new BackColorAdapter(activity, R.layout.xmlabc28, activity.fontPaths, activity);
        activity.fontStyleGrid.setAdapter(activity.backColorAdapter);
    }
}
