package com.valritix.bawr_ringgr;

/**
 * Shows the splash screen's consent form once it has loaded.
 */
class ConsentFormListener extends com.google.ads.consent.ConsentFormListener {
    final SplashActivity activity;

    ConsentFormListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only this callback is overridden; other form events keep the base class behaviour.
     */
    @Override
    public void onConsentFormLoaded() {
        activity.consentForm.b();
    }
}
