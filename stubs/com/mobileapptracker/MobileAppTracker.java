/*
 * Stand-in for the MobileAppTracker install-attribution SDK (not served by any registry): it
 * logs the actions the app tracks and sends nothing.
 */
package com.mobileapptracker;

import android.content.Context;
import android.util.Log;

public class MobileAppTracker {
    private static final String TAG = "MobileAppTracker";

    /**
     * Ignores both ids, which the SDK uses to attribute tracked actions.
     */
    public MobileAppTracker(Context context, String advertiserId, String conversionKey) {
    }

    public void trackAction(String action) {
        Log.d(TAG, action);
    }

    public void trackAction(String action, MATEventItem item) {
        Log.d(TAG, action + " " + item);
    }
}
