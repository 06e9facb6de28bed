/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: keeps the app id it is given and does nothing else. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
