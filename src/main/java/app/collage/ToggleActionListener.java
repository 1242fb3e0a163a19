/*
 * Click handler that calls showRateDialog on the given StartFragment each time the view is
 * clicked.
 */
package app.collage;

import android.view.View;

public class ToggleActionListener implements android.view.View.OnClickListener {
    public final StartFragment editor;

    public ToggleActionListener(StartFragment editor){
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.showRateDialog();
    }
}
