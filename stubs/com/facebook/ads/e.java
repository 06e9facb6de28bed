/* Stand-in for the Facebook Audience Network banner size: c is the 50 dp high banner. */
package com.facebook.ads;

public class e {
    public static final e c = new e();
}
