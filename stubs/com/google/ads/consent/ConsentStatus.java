/* Stand-in for Google's ad-consent SDK: the user's consent status. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
