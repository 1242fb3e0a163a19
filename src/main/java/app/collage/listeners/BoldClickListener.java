package app.collage.listeners;

import android.view.Gravity;
import android.view.View;

import com.belvodor.R;
import com.belvodor.casscading.Main_Calss;

/**
 * Alignment button (Font_bolod_or_not) of the Main_Calss text dialog. activity.mode holds the
 * alignment, 1 center, 2 left, 3 right; each tap moves to the next and shows its icon.
 */
public class BoldClickListener implements View.OnClickListener {
    public final Main_Calss activity;

    public BoldClickListener(Main_Calss activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FontStyleClickListener.press(activity, activity.boldButton);
        if (activity.mode == 1) {
            activity.mode = 2;
            activity.textEditView.setGravity(Gravity.LEFT);
            activity.boldButton.setImageResource(R.drawable.txt_alig_lft_luncher);
        } else if (activity.mode == 2) {
            activity.mode = 3;
            activity.textEditView.setGravity(Gravity.RIGHT);
            activity.boldButton.setImageResource(R.drawable.txt_alig_right);
        } else if (activity.mode == 3) {
            activity.mode = 1;
            activity.textEditView.setGravity(Gravity.CENTER);
            activity.boldButton.setImageResource(R.drawable.txt_slign_cntr);
        }
    }
}
