/* Stand-in for Google Mobile Ads' banner size: SMART_BANNER is as wide as the screen. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
