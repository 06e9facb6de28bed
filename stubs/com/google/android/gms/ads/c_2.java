/* Stand-in for Google Mobile Ads' ad request: the network extras it carries, by adapter class; built by c_2.a_2. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final Map<Class<?>, Bundle> networkExtras;

    private c_2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return networkExtras.get(adapter);
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Adds the extras for an adapter, such as npa=1 for AdMobAdapter. */
        public a_2 a(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        /** Builds the request. */
        public c_2 a() {
            return new c_2(new HashMap<>(networkExtras));
        }
    }
}
