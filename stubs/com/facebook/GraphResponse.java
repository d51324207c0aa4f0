/* Stand-in for the Facebook sign-in SDK: see FacebookSdk. */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject json;

    GraphResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJSONObject() {
        return json;
    }
}
