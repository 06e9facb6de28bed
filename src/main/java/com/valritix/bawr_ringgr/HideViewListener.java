/*
 * Volley error callback: any failed request, whatever the error, hides MainActivity's loadingView
 * so it does not stay on screen.
 */
package com.valritix.bawr_ringgr;

import android.view.View;

class HideViewListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;
    HideViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.loadingView.setVisibility(View.GONE);
    }
}
