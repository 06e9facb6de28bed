/* Stand-in for the Facebook Audience Network banner view, an ad service not rebuilt here: a plain grey bar marked "Ad"; a load reports "loaded" to its listener later on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class h extends TextView {
    private final String placementId;
    private AdListener adListener;

    public h(Context context, String placementId, e size) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads the banner. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    /** Destroys the banner: nothing is reported to the listener any more. */
    public void a() {
        adListener = null;
    }
}
