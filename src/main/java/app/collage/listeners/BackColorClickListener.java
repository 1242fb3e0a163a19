package app.collage.listeners;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import app.collage.EditMode;
import com.belvodor.R;

/**
 * Back colour tab of the text dialog (xmlabc34) of Main_Calss and Activity_Click. It marks its
 * button pressed, shows only the background colour grid and the back colours panel, and fills the
 * grid with swatches from EditMode.colors that report to the owner.
 */
public class BackColorClickListener implements View.OnClickListener {
    public final Context context;
    public final PhotoEditCallback callback;

    public <T extends Context & PhotoEditCallback> BackColorClickListener(T owner) {
        this.context = owner;
        this.callback = owner;
    }

    @Override
    public void onClick(View v) {
        View dialog = v.getRootView();
        for (int id : new int[] {R.id.Font_keyboard, R.id.Font_style, R.id.Font_color, R.id.Font_bolod_or_not, R.id.Font_dones}) {
            dialog.findViewById(id).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
        }
        v.setBackgroundResource(R.color.text_dial_pressed);
        dialog.findViewById(R.id.Font_styles).setVisibility(View.GONE);
        dialog.findViewById(R.id.Font_color_grids).setVisibility(View.GONE);
        dialog.findViewById(R.id.Font_color_backgrounds).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.Font_Back_colors).setVisibility(View.VISIBLE);
        ((GridView) dialog.findViewById(R.id.Font_color_backgrounds))
                .setAdapter(new ResourceSwatchAdapter(context, R.layout.loadxasdc1, EditMode.colors, callback));
    }
}
