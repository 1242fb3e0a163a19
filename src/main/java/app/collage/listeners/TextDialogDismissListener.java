/*
 * Closes the text dialog on click by passing the host to Text_dialog.superBackPressed.
 */
package app.collage.listeners;

import android.view.View;

import com.belvodor.casscading.Text_dialog;

public class TextDialogDismissListener implements View.OnClickListener {
    public final Text_dialog host;

    public TextDialogDismissListener(Text_dialog text_dialog) {
        this.host = text_dialog;
    }

    public void onClick(View view) {
        Text_dialog.superBackPressed(host);
    }
}
