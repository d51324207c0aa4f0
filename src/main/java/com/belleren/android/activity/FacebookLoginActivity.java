/*
 * Runs a Facebook sign-in and hands the outcome back to the calling activity as a result. onCreate
 * first fetches from the server the read permissions to ask for. The Facebook login callback then
 * fires a Graph request for the user's profile, signUpViaFacebook posts the Facebook token to the
 * server, and onFacebookLoginSuccess stores the login token and cookie and returns age, gender and
 * email. Every failure along the way ends in onFacebookLoginFailure, which finishes with
 * RESULT_CANCELED, and Volley requests are tagged with the activity so onDestroy can cancel them.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.GsonRequest;
import com.belleren.android.api.model.FacebookLoginPayload;
import com.belleren.android.api.model.FacebookUser;
import com.belleren.android.api.model.LoginResponse;
import com.belleren.android.api.model.PermissionsResponse;
import com.belleren.android.dialogactivity.BellerenDialogActivity;
import com.mobileapptracker.MobileAppTracker;

import java.util.Calendar;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

/**
 * Do the necessary Facebook rigmarole and return various results
 */
public class FacebookLoginActivity extends BellerenDialogActivity {

    /**
     * Created only once the permissions response has been parsed; onActivityResult relies on it to
     * deliver the login outcome to the registered callback.
     */
    CallbackManager callbackManager;

    @Inject Map<String, String> headers;
    @Inject Datastore dataStore;
    @Inject Gson gson;
    @Inject RequestQueue volley;
    @Inject MobileAppTracker mMobileAppTracker;

    public static final String RESPONSE_EMAIL = "email";
    public static final String RESPONSE_AGE = "age";
    public static final String RESPONSE_GENDER = "gender";
    public static final String REFRESH_TOKEN = "refresh_token";

    /**
     * Read from the REFRESH_TOKEN int extra and 0 when the extra is absent; only the value 1
     * enables the early exit below.
     */
    int refreshToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facebook_login);

        refreshToken = getIntent().getIntExtra(REFRESH_TOKEN,0);

        if(refreshToken == 1) {
            AccessToken accessToken = dataStore.getFacebookAccessToken();
            if (accessToken != null) {
                // A stored token whose expiry is still after now means no new login is needed, so
                // the activity ends without setting a result and the caller gets the Activity
                // default, RESULT_CANCELED; an expired or missing token falls through to a full
                // login.
                if (accessToken.getExpires().after(Calendar.getInstance().getTime())) {
                    finish();
                    return;
                }
            }
        }

        // build a request for our permissions
        CustomStringRequest requestPermissions = CustomStringRequest.get(BellerenEndPoints.PERMISSIONS_V2, headers,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            PermissionsResponse permissions = gson.fromJson(response, PermissionsResponse.class);
                            // The SDK is initialised and the callback registered before
                            // logInWithReadPermissions starts the login, so the outcome of that
                            // login reaches the callback through callbackManager.
                            FacebookSdk.sdkInitialize(getApplicationContext());
                            callbackManager = CallbackManager.Factory.create();
                            LoginManager.getInstance().registerCallback(callbackManager,
                                    new FacebookCallback<LoginResult>() {
                                        @Override
                                        public void onSuccess(final LoginResult loginResult) {
                                            Log.e("belleren",loginResult.toString());
                                            GraphRequest request = GraphRequest.newMeRequest(
                                                    loginResult.getAccessToken(),
                                                    new GraphRequest.GraphJSONObjectCallback() {
                                                        @Override
                                                        public void onCompleted(JSONObject me, GraphResponse response) {
                                                            // The Graph request is not a Volley request, so
                                                            // onDestroy cannot cancel it; this check stops a
                                                            // finishing activity from storing the token and
                                                            // starting sign-up.
                                                            if (!FacebookLoginActivity.this.isFinishing()) {
                                                                dataStore.persistFacebookAccessToken(loginResult.getAccessToken());
                                                                signUpViaFacebook(loginResult.getAccessToken().getToken(), response);
                                                            }
                                                        }
                                                    });
                                            // These profile fields form the Graph response that
                                            // signUpViaFacebook parses into FacebookUser, which
                                            // supplies the email, gender and birthday returned
                                            // later.
                                            String fields = "email, birthday, gender ,first_name,last_name,id";
                                            Bundle parameters = new Bundle();
                                            parameters.putString("fields", fields);
                                            request.setParameters(parameters);
                                            request.executeAsync();
                                        }
                                        @Override
                                        public void onCancel() {
                                            onFacebookLoginFailure();
                                        }
                                        @Override
                                        public void onError(FacebookException exception) {
                                            Log.d("belleren",exception.toString());
                                            onFacebookLoginFailure();
                                        }
                                    });
                            LoginManager.getInstance().logInWithReadPermissions(
                                    FacebookLoginActivity.this,
                                    permissions.getData());

                        }
                        catch (IllegalStateException e) {
                            // Only an IllegalStateException shows an error toast before
                            // cancelling; with other exceptions the activity just closes.
                            toast(getString(R.string.error_request_failed));
                            onFacebookLoginFailure();
                        }
                        catch (Exception e) {
                            // Any other exception is logged and ends the activity as cancelled too.
                            Log.d("belleren",e.toString());
                            onFacebookLoginFailure();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        onFacebookLoginFailure();
                    }
                });
        volley.add(requestPermissions).setTag(FacebookLoginActivity.this);

    }

    /**
     * Sign up the user via FB
     * @param facebookToken Facebook authentication token
     */
    private void signUpViaFacebook(String facebookToken, final GraphResponse response) {
        try {
            // The Graph user JSON is parsed first and stored raw only afterwards, so a
            // JsonParseException cancels before anything is stored or any server request is made.
            final FacebookUser userModel = gson.fromJson(response.getJSONObject().toString(),FacebookUser.class);
            dataStore.persistFacebookUserJson(response.getJSONObject().toString());
            // Only the Facebook token is sent to the server; userModel is captured so that its
            // email, gender and birthday, not values from the server reply, become the result
            // extras.
            volley.add(new GsonRequest<>(Request.Method.POST, BellerenEndPoints.LOGIN_FACEBOOK, headers, gson, new FacebookLoginPayload(facebookToken), LoginResponse.class, new Response.Listener<LoginResponse>() {
                @Override
                public void onResponse(LoginResponse response) {
                    onFacebookLoginSuccess(response, userModel.getEmail(), userModel.gender, userModel.getBirthday());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    onFacebookLoginFailure();
                }
            })).setTag(FacebookLoginActivity.this);
        }
        catch (JsonParseException e) {
            e.printStackTrace();
            onFacebookLoginFailure();
        }
    }

    /**
     * Called if there was a failure when attempting to login via FB
     */
    private void onFacebookLoginFailure() {
        // All failure paths meet here: the permissions request, the Facebook cancel or error,
        // profile parsing and the server login.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Called if FB login was successful
     */
    private void onFacebookLoginSuccess(LoginResponse response, String email, String gender, String birthday) {

        dataStore.persistLoginToken(response.getData().login_token);

        // Any Set-Cookie entry is removed from the injected headers map, which is changed in
        // place; a Set-Cookie header from the login reply becomes that map's Cookie entry and is
        // also stored in the datastore.
        headers.remove("Set-Cookie");
        if (response.headers.containsKey("Set-Cookie")) {
            headers.put("Cookie", response.headers.get("Set-Cookie"));
            dataStore.setCookieString(response.headers.get("Set-Cookie"));
        }

        Intent i = new Intent();

        // Age stays 0 when Facebook returns no birthday, or one without its year: only MM/dd/yyyy
        // is parsed. Only whole years count: "03/15/1990" read on 03/14/2020 gives 29.
        int age = 0;
        if (!TextUtils.isEmpty(birthday) && birthday.matches("\\d\\d/\\d\\d/\\d{4}")) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MM/dd/yyyy");
            DateTime birthdayDateTime = formatter.parseDateTime(birthday);
            age = Years.yearsBetween(birthdayDateTime,new DateTime()).getYears();
        }

        // The caller reads the result back under the RESPONSE_AGE, RESPONSE_GENDER and
        // RESPONSE_EMAIL keys, age as an int extra and gender and email as strings.
        i.putExtra(RESPONSE_AGE, age);
        i.putExtra(RESPONSE_GENDER, gender);
        i.putExtra(RESPONSE_EMAIL, email);

        setResult(RESULT_OK, i);

        mMobileAppTracker.trackAction("Facebook Sign In");

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the Facebook login screen's result to callbackManager, which is what makes the
        // registered FacebookCallback run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the permissions and login requests tagged with this activity so their listeners
        // do not run after destruction.
        volley.cancelAll(this);
    }
}
