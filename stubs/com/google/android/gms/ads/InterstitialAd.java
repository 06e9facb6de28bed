/* Stand-in for Google Mobile Ads' interstitial: loaded once a request is loaded; showing only marks it shown, nothing is drawn. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The request last loaded, null before the first load. */
    public AdRequest request;
    public boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoaded() {
        // Loaded at once, with no network.
        return request != null;
    }

    public void show() {
        shown = true;
    }
}
