/* Stand-in for the Facebook Audience Network interstitial: loaded after its load; showing only marks it shown, nothing is drawn. */
package com.facebook.ads;

import android.content.Context;

public class l {
    private final String placementId;
    private boolean loaded;
    public boolean shown;

    public l(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Loads it. */
    public void c() {
        loaded = true;
    }

    /** Is it loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows it. */
    public void d() {
        shown = true;
    }
}
