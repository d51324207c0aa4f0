package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belleren.android.R;

/**
 * The launcher. A signed-in user goes straight to the main screen; anyone else sees the splash,
 * then the intro pages of the welcome tour, which skip and the last continue leave for the
 * account choice.
 */
public class IntroSplashActivity extends ReviewWelcomeActivity {

    private static final long SPLASH_MILLIS = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDataStore.getLoginToken() != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        trackViewFlurryEvent("splash_screen", "section_splash_screen");

        splash.setVisibility(View.VISIBLE);
        splash.postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.setVisibility(View.GONE);
            }
        }, SPLASH_MILLIS);
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAccountSplash();
            }
        });
        continueButton.setText(R.string.intro_continue);
    }

    @Override
    public void continuePressed() {
        if (vp.getCurrentItem() == adapter.getCount() - 1) {
            openAccountSplash();
        } else {
            super.continuePressed();
        }
    }

    private void openAccountSplash() {
        startActivity(new Intent(this, AccountSplashActivity.class));
        finish();
    }
}
