package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.GsonRequest;
import com.belleren.android.api.model.LoginResponse;

/**
 * The account choice after the intro: sign in with Facebook, or go on as a guest. Either way the
 * login token and the session cookie are stored, and the main screen opens.
 */
public class AccountSplashActivity extends BellerenActivity {

    private static final int REQUEST_FACEBOOK_LOGIN = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_splash);
        getSupportActionBar().hide();

        findViewById(R.id.account_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackTapFlurryEvent("welcome_facebook_button");
                startActivityForResult(new Intent(AccountSplashActivity.this, FacebookLoginActivity.class), REQUEST_FACEBOOK_LOGIN);
            }
        });
        findViewById(R.id.account_guest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInAsGuest();
            }
        });
    }

    private void signInAsGuest() {
        mVolley.add(new GsonRequest<LoginResponse>(Request.Method.POST, BellerenEndPoints.LOGIN_NEW_USER, mHeaders, mGson, null,
                LoginResponse.class, new Response.Listener<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                mDataStore.persistLoginToken(response.getData().login_token);
                if (response.headers.containsKey("Set-Cookie")) {
                    mDataStore.setCookieString(response.headers.get("Set-Cookie"));
                }
                openMain();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toast(getString(R.string.error_request_failed));
            }
        })).setTag(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FACEBOOK_LOGIN && resultCode == RESULT_OK) {
            openMain();
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVolley.cancelAll(this);
    }
}
