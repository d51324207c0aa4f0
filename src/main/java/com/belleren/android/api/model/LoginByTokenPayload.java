/*
 * Request body holding the login token passed to the constructor, under the login_token key.
 */
package com.belleren.android.api.model;

public class LoginByTokenPayload {
    public LoginByTokenPayload(String token) {
        login_token = token;

    }

    String login_token;
}
