/*
 * Stand-in for the Facebook sign-in SDK: see com.facebook.FacebookSdk. A login succeeds for the
 * configured user, with a token that lasts 60 days, and is cancelled when none is set.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import org.json.JSONObject;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored, so results go straight to the callback and not through
        // onActivityResult as in the SDK.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The activity and permissions are ignored, and no login screen is shown.
        final FacebookCallback<LoginResult> target = callback;
        final JSONObject user = FacebookSdk.user();
        FacebookSdk.post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    target.onCancel();
                } else {
                    Date expires = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60));
                    target.onSuccess(new LoginResult(new AccessToken(AccessToken.PREFIX + user.optString("id"), expires)));
                }
            }
        });
    }
}
