/*
 * Stand-in for the Facebook sign-in SDK (a sign-in service, not rebuilt here). The user it
 * signs in is the one the system property "facebook.user" describes, as the Graph "me" JSON
 * (id, first_name, last_name, gender, birthday, email); with no such property every login
 * is cancelled.
 */
package com.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookSdk {
    public static final String USER_PROPERTY = "facebook.user";

    private FacebookSdk() {
    }

    /**
     * Empty here, where the real call sets up the SDK from the app's settings.
     */
    public static void sdkInitialize(Context context) {
    }

    /** The configured user, or null when none is set. */
    public static JSONObject user() {
        String json = System.getProperty(USER_PROPERTY);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new FacebookException(e.toString());
        }
    }

    /** Answers on the main thread after the caller returns, as the real SDK does. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
