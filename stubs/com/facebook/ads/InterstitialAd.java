/*
 * Stand-in for the ad service's full-screen ad: no ad service is reached, so no ad ever loads or
 * shows; a load ends in onError, as a failed load does.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.ei;

public class InterstitialAd implements Ad {
    public final ei a;

    public InterstitialAd(Context context, String placementId) {
        a = new ei(this);
    }

    public void loadAd() {
        a.loadAd();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
