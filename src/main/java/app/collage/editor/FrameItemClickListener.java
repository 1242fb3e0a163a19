package app.collage.editor;

import android.view.View;
import android.widget.AdapterView;

import com.belvodor.photocollage.CollageEditingActivity;

/** A tap in the frame list lays that frame over the collage; the first item is no frame. */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {
    public final CollageEditingActivity activity;

    public FrameItemClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.previewImage.setImageResource(activity.frameItems.get(i).imageId);
    }
}
