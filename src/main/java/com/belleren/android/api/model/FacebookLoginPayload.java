/*
 * Request body carrying a Facebook access token under the access_token key.
 */
package com.belleren.android.api.model;

public class FacebookLoginPayload {


    public FacebookLoginPayload(String accessToken) {

        access_token = accessToken;

    }

    public String access_token;


}
