package com.belleren.android.activity;

import android.os.Bundle;

/**
 * Only sets up BellerenActivity; no layout is set here.
 */
public class OpenSourceActivity extends BellerenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
