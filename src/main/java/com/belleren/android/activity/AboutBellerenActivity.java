package com.belleren.android.activity;

import com.belleren.android.R;

/**
 * About the network behind the app.
 */
public class AboutBellerenActivity extends AboutVeoActivity {

    public AboutBellerenActivity() {
        super(R.string.about_network_title, R.string.about_network_text, "about_belleren");
    }
}
