/* Stand-in for the Facebook Audience Network settings: test devices change nothing here. */
package com.facebook.ads;

import java.util.List;

public class AdSettings {
    public static void addTestDevices(List<String> devices) {
    }
}
