/*
 * Listens to an interstitial ad's events and shows the ad as soon as it finishes loading. Every
 * other callback does nothing, including the error callback.
 */
package app.collage.listeners;

import com.belvodor.casscading.Photo_with_Text;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdLoader implements InterstitialAdListener {
    public final InterstitialAd interstitialAd;
    public InterstitialAdLoader(Photo_with_Text photoWithText, InterstitialAd interstitialAd) {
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
        // isAdLoaded is checked again so that show is called only on an ad that reports itself
        // ready.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
    @Override public void onError(Ad ad, AdError adError) {
    }
}
