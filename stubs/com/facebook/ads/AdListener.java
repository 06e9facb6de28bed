/* Stand-in for the Facebook Audience Network banner's listener. */
package com.facebook.ads;

public interface AdListener {
    void onError(h ad, String message);

    void onAdLoaded(h ad);
}
