/* Stand-in for Google's ad-consent SDK: what a consent form tells its listener. */
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormClosed(ConsentStatus status) {
    }
}
