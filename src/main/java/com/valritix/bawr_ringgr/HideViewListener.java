package com.valritix.bawr_ringgr;

import android.view.View;

/**
 * Hides the loading view of MainActivity when the request reports an error.
 */
class HideViewListener implements b.a.a.s.a_2 {
    final MainActivity activity;
    HideViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.x error) {
        activity.loadingView.setVisibility(View.GONE);
    }
}
