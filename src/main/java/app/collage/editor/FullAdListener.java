package app.collage.editor;

import com.belvodor.photocollage.CollageEditingActivity;

/** Listener of the collage editor's second full-screen ad: shows the ad once it loads. */
public class FullAdListener extends b.f.b.b.a.a {
    public final CollageEditingActivity activity;

    public FullAdListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        CollageEditingActivity.getFullScreenAd(this.activity).b();
    }
}
