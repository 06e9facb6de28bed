/* Stand-in for Google Mobile Ads' banner view: a plain grey bar marked "Ad"; a load reports "loaded" (d()) to its listener later on the main thread, as a network load would. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class e_2 extends TextView {
    private String adUnitId;
    private d_2 adSize;
    private a_2 adListener;

    public e_2(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads the request. */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.d();
            }
        });
    }
}
