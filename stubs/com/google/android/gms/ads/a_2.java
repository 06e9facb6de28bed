/* Stand-in for Google Mobile Ads' ad listener: a() closed, a(int) failed to load with an error code, c() opened, d() loaded, e() clicked. */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
