package com.valritix.bawr_ringgr;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Hides the splash banner container when loading fails and shows it once the ad has loaded.
 */
class SplashBannerAdListener implements AdListener {
    final SplashActivity activity;
    final RelativeLayout layout;

    SplashBannerAdListener(SplashActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * GONE drops the empty container from the layout, so a failed ad takes no space.
     */
    @Override
    public void onError(AdView ad, String message) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(AdView ad) {
        layout.setVisibility(View.VISIBLE);
    }
}
