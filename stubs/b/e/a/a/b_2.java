/*
 * Stand-in for the colour picker library's OK-button listener (shortened name b.e.a.a.b_2): hands
 * the picked colour and the builder's colours to the app's listener.
 */
package b.e.a.a;

import android.content.DialogInterface;

import app.widget.callback.dialog.ViewHolderCallback;

public class b_2 implements DialogInterface.OnClickListener {
    public final c_2 builder;
    public final ViewHolderCallback listener;

    public b_2(c_2 builder, ViewHolderCallback listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.c.getSelectedColor(), builder.n);
    }
}
