/*
 * Stand-in for the Facebook sign-in SDK: see FacebookSdk. The token names the user it was
 * given to: "standin-" and the user's Facebook id.
 */
package com.facebook;

import java.util.Date;

public class AccessToken {
    public static final String PREFIX = "standin-";

    private final String token;
    private final Date expires;

    /**
     * Takes only the token and expiry, unlike the SDK's constructor, which also takes the app and
     * user ids and permissions.
     */
    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }
}
