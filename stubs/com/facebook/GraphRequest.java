/*
 * Stand-in for the Facebook sign-in SDK: see FacebookSdk. The "me" request answers with the
 * fields asked for, from the configured user.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        // No network call is made; the answer comes from the configured user, still on the main
        // thread.
        FacebookSdk.post(new Runnable() {
            @Override
            public void run() {
                JSONObject user = FacebookSdk.user();
                if (user == null || !accessToken.getToken().equals(AccessToken.PREFIX + user.optString("id"))) {
                    // No user or a wrong token gives a null object and a response with no error,
                    // where the real request reports an error.
                    callback.onCompleted(null, new GraphResponse(null));
                    return;
                }
                JSONObject me = new JSONObject();
                try {
                    me.put("id", user.getString("id"));
                    String fields = parameters.getString("fields", "");
                    for (String field : fields.split(",")) {
                        String name = field.trim();
                        if (!name.isEmpty() && user.has(name)) {
                            me.put(name, user.get(name));
                        }
                    }
                } catch (JSONException e) {
                    throw new FacebookException(e.toString());
                }
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }
}
