package com.valritix.bawr_ringgr;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Keeps the video screen's banner container hidden while loading fails and shows it once the ad has loaded.
 */
class VideoAdListener extends com.google.android.gms.ads.AdListener {
    final VideoActivity activity;
    final RelativeLayout layout;

    VideoAdListener(VideoActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * The super calls keep the base listener's handling; only the container's visibility is added
     * here.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        layout.setVisibility(View.VISIBLE);
    }
}
