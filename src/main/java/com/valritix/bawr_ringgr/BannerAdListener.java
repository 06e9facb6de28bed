package com.valritix.bawr_ringgr;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Keeps the banner container hidden while loading fails and shows it on d and e.
 */
class BannerAdListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;
    final RelativeLayout layout;

    BannerAdListener(MainActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(int i) {
        super.a(i);
        // On a failed load, with error code i, the container is hidden so no empty space is left.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        super.e();
        layout.setVisibility(View.VISIBLE);
    }
}
