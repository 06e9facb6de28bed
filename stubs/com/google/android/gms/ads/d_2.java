/* Stand-in for Google Mobile Ads' banner size: g is the smart banner, as wide as the screen. */
package com.google.android.gms.ads;

public class d_2 {
    public static final d_2 g = new d_2();
}
