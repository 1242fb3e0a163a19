/*
 * Builds the saving spinner in code: a title-less dialog holding a progress bar with a text line
 * to its right. It is not cancelable, so it stays until the caller dismisses it.
 */
package app.collage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The spinner the editors show while they save. messageView starts hidden; callers show it with
 * their message.
 */
public class SaveProgressDialog extends Dialog {
    public TextView messageView;

    public SaveProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        // 16dp in pixels, e.g. 32px at density 2; the message gets only left padding, which spaces
        // it from the bar.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);
        setContentView(layout);
    }
}
