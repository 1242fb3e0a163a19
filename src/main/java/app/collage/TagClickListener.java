/*
 * Sends the tapped font entry's tag object, not its displayed text, to the FontListAdapter
 * listener through onValueSelected.
 */
package app.collage;

import android.view.View;
import android.widget.TextView;

/**
 * Listen for clicks on font tags
 */

public class TagClickListener implements View.OnClickListener{
    public final FontListAdapter adapter;
    public final TextView view;
    public TagClickListener(FontListAdapter a, TextView v) {
        adapter = a;
        view = v;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onValueSelected(view.getTag());
    }
}
