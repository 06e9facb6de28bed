/* Stand-in for the Facebook Audience Network banner view, an ad service not rebuilt here: a plain grey bar marked "Ad"; a load reports "loaded" to its listener later on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Always reports loaded and never onError, unlike a real network load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    /** Nothing is reported to the listener any more. */
    public void destroy() {
        adListener = null;
    }
}
