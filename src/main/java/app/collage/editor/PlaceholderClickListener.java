/*
 * Click handler whose only effect is an error-level log under the tag haclick; the constructor
 * keeps nothing from its holder.
 */
package app.collage.editor;

import android.util.Log;
import android.view.View;

import com.belvodor.photocollage.CollageEditingActivity;

public class PlaceholderClickListener implements View.OnClickListener {

    public PlaceholderClickListener(final CollageEditingActivity.CollageDialog holder) {
    }

    @Override
    public void onClick(View view) {
        Log.e("haclick", "onClick: haclcick");
    }
}
