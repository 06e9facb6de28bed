/*
 * Wraps a private SharedPreferences file named app_prefs. Each setter writes one key with apply,
 * which updates the in-memory values at once and writes to disk in the background.
 */
package com.valritix.bawr_ringgr.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: launch count, interstitial placement index and the text size choice.
 */
public class AppPrefs {
    private final SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public int getLaunchCount() {
        // Defaults to 0 before any launch; the splash test expects 1 after the first start and 2
        // after the second.
        return prefs.getInt("launch_count", 0);
    }

    public void setLaunchCount(int count) {
        prefs.edit().putInt("launch_count", count).apply();
    }

    public int getAdIndex() {
        // Defaults to 1, not 0, when no value has been stored.
        return prefs.getInt("ad_index", 1);
    }

    public void setAdIndex(int index) {
        prefs.edit().putInt("ad_index", index).apply();
    }

    public boolean isLargeText() {
        return prefs.getBoolean("large_text", false);
    }

    public void setLargeText(boolean largeText) {
        prefs.edit().putBoolean("large_text", largeText).apply();
    }
}
