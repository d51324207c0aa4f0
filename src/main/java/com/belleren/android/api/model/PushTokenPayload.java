/*
 * Request body carrying the device push token under the push_token key.
 */
package com.belleren.android.api.model;

public class PushTokenPayload {

    public String push_token;

    public PushTokenPayload(String token) {
        push_token = token;
    }
}
