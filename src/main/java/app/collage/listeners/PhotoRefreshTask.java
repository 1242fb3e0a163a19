/*
 * Subclass of b.f.b.b.a.a whose d() override calls b() on the a field of the object that
 * Photo_with_Text.getInterstitialAd returns for the owner.
 */
package app.collage.listeners;

import com.belvodor.casscading.Photo_with_Text;

public class PhotoRefreshTask extends b.f.b.b.a.a {
    public final Photo_with_Text owner;

    @Override
    public void d() {
        Photo_with_Text.getInterstitialAd(this.owner).a.b();
    }

    public PhotoRefreshTask(Photo_with_Text this_) {
        super();
        this.owner = this_;
    }
}
