/* Stand-in for the Facebook Audience Network banner's listener. */
package com.facebook.ads;

public interface AdListener {
    void onError(AdView ad, String message);

    void onAdLoaded(AdView ad);
}
