/* Stand-in for the ad service's loader behind InterstitialAd: every load fails with "no fill". */
package com.facebook.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ei {
    /** The loader's settings; c is the listener told of the load. */
    public final ei a = this;
    public InterstitialAdListener c;
    public final Ad ad;

    public ei(Ad ad) {
        this.ad = ad;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c != null) {
                c.onError(ad, new AdError(1001, "No fill"));
            }
        });
    }
}
