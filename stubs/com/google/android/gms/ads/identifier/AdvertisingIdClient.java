// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier), which needs a
// Google-signed Play services app on the device. It gives the device one stable advertising id, a UUID
// kept in the app's SharedPreferences, and never limits ad tracking. Only what GAID.kt calls is here.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String PREFS = "stub_advertising_id";
    private static final String KEY_ID = "id";

    /**
     * The first call on a device makes the id; every later call returns the same one.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        // Google's client throws IllegalStateException when called on the main thread; this stub
        // makes no such check and runs on any thread.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return new Info(id, false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
