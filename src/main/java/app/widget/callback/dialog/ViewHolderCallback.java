package app.widget.callback.dialog;

import android.content.DialogInterface;

/** Told of the colour the user chose when the colour picker's OK button is pressed. */
public interface ViewHolderCallback {
    void onClick(DialogInterface dialog, int color, Integer[] colors);
}
