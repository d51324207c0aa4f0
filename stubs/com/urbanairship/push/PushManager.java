/*
 * Stand-in for the Urban Airship push SDK (not served by any registry): no push service is
 * reached; it only gives this install an id of its own.
 */
package com.urbanairship.push;

import java.util.UUID;

public class PushManager {
    private static final PushManager SHARED = new PushManager();

    /**
     * The id is new each process, unlike the SDK's kept APID.
     */
    private final String apid = UUID.randomUUID().toString();

    public static PushManager shared() {
        return SHARED;
    }

    public String getAPID() {
        return apid;
    }
}
