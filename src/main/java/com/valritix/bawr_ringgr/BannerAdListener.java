package com.valritix.bawr_ringgr;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Keeps the banner container hidden while loading fails and shows it when an ad loads or is clicked.
 */
class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;
    final RelativeLayout layout;

    BannerAdListener(MainActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // On a failed load, whatever the error code, the container is hidden so no empty space is left.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        layout.setVisibility(View.VISIBLE);
    }
}
