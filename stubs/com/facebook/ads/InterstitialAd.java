/* Stand-in for the Facebook Audience Network interstitial: loaded after its load; showing only marks it shown, nothing is drawn. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shown = true;
    }
}
