package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belleren.android.R;

/**
 * About the app: a title, a text, and the welcome tour again. AboutBellerenActivity shows the
 * network's own.
 */
public class AboutVeoActivity extends BellerenActivity {

    private final int titleRes;
    private final int textRes;
    private final String eventPrefix;

    public AboutVeoActivity() {
        this(R.string.about_app_title, R.string.about_app_text, "about_veo");
    }

    AboutVeoActivity(int titleRes, int textRes, String eventPrefix) {
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setActionBarTitle(getString(titleRes));
        ((TextView) findViewById(R.id.about_text)).setText(textRes);
        findViewById(R.id.about_welcome_tutorial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackTapFlurryEvent(eventPrefix + "_welcome_tutorial_button");
                startActivity(new Intent(AboutVeoActivity.this, ReviewWelcomeActivity.class));
            }
        });
        trackViewFlurryEvent(eventPrefix, "section_" + eventPrefix);
    }
}
