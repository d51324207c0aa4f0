/* Stand-in for the Facebook sign-in SDK: see com.facebook.FacebookSdk. */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    /**
     * Holds no granted or denied permissions, unlike the SDK's result.
     */
    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "LoginResult{token=" + accessToken.getToken() + "}";
    }
}
