/*
 * Request body sending the chosen push preference as its id field.
 */
package com.belleren.android.api.model;

public class PushPreferencesPayload {


    public int id;

    public PushPreferencesPayload(int pushPref) {
        id = pushPref;
    }
}
