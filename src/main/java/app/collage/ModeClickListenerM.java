/*
 * Click handler that sets the imageIds of the ThumbnailAdapter from Icon_Studio_AG to
 * EditMode.MODE_H, then calls notifyDataSetChanged so the adapter's views rebind to that set.
 */
package app.collage;

import android.view.View;

import com.belvodor.Icon_Studio_AG;

public class ModeClickListenerM implements android.view.View.OnClickListener{
    public final Icon_Studio_AG activity;

    public ModeClickListenerM(Icon_Studio_AG activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ThumbnailAdapter adapter = Icon_Studio_AG. getStickerAdapter(activity);
        adapter.imageIds = EditMode.MODE_H;
        adapter.notifyDataSetChanged();
    }
}
