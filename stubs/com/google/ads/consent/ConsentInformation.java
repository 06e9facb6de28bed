/* Stand-in for Google's ad-consent SDK, with no consent server here: the request location stays unknown unless a stored
   answer says it is outside the EEA, and the consent status is kept in SharedPreferences, UNKNOWN at first. */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context);
    }

    /** Is the request location in the EEA or unknown. */
    public boolean c() {
        // A stored flag, not the SDK's server lookup.
        return prefs.getBoolean("in_eea_or_unknown", true);
    }

    /** The stored consent status. */
    public ConsentStatus a() {
        return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    void a(ConsentStatus status) {
        prefs.edit().putString("status", status.name()).apply();
    }
}
