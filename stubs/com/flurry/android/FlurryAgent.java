/*
 * Stand-in for the Flurry analytics SDK (not served by any registry): it logs what the app
 * reports and sends nothing.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        // The API key is ignored and nothing is sent to Flurry, only logged.
        Log.d(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "session end: " + context.getClass().getSimpleName());
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "user: " + userId);
    }

    public static void logEvent(String event, Map<String, String> params) {
        Log.d(TAG, event + " " + params);
    }
}
