/*
 * Keeps an ImageEditActivity; d gets its interstitial through getAdInterstitial and calls b on
 * that object's field a.
 */
package app.collage.editor;

import com.belvodor.photocollage.ImageEditActivity;

public class ImageEditAction extends b.f.b.b.a.a_2 {
    public final ImageEditActivity activity;

    public void d() {
        ImageEditActivity.getAdInterstitial(this.activity).a.b();
    }

    public ImageEditAction(ImageEditActivity activity) {
        this.activity = activity;
    }
}
