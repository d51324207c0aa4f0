/*
 * Stand-in for the Bugsnag crash-report SDK (not served by any registry): it logs the report
 * and sends nothing.
 */
package com.bugsnag.android;

import android.util.Log;

public final class Bugsnag {
    private Bugsnag() {
    }

    public static void notify(Throwable exception) {
        // Only logs a warning, where the real Bugsnag.notify sends a crash report.
        Log.w("Bugsnag", "notify", exception);
    }
}
