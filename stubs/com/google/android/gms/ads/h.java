/* Stand-in for Google Mobile Ads' interstitial: loaded once a request is loaded; showing only marks it shown, nothing is drawn. */
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private String adUnitId;
    /** The request last loaded, null before the first load. */
    public c_2 request;
    public boolean shown;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 request) {
        this.request = request;
    }

    /** Is it loaded. */
    public boolean a() {
        return request != null;
    }

    /** Shows it. */
    public void b() {
        shown = true;
    }
}
