package app.collage.editor;

import com.belvodor.photocollage.ImageEditActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The edit screen's full-screen ad listener: shows the ad once it has loaded; a failed load shows
 * nothing and the screen goes on.
 */
public class InterstitialListener implements InterstitialAdListener {
    public final InterstitialAd interstitialAd;

    public InterstitialListener(ImageEditActivity activity, InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override public void onInterstitialDisplayed(Ad ad) {
    }
    @Override public void onInterstitialDismissed(Ad ad) {
    }
    @Override public void onLoggingImpression(Ad ad) {
    }
    @Override public void onAdClicked(Ad ad) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
    @Override public void onError(Ad ad, AdError adError) {
    }
}
