/* Stand-in for the Facebook Audience Network settings: keeps the test devices it is given and does nothing else. */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    private static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevices(List<String> devices) {
        testDevices.addAll(devices);
    }
}
