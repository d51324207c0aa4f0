/*
 * Lets the user pick a push notification frequency from four radio buttons and saves the choice to
 * the server. On a fresh start it fetches the profile, parses it with Gson and checks the button
 * that matches the stored push_preference. Confirming maps the checked button to a code from 1 to
 * 4, posts it as a PushPreferencesPayload, and finishes once the server accepts. Every request is
 * tagged with the activity so that onDestroy can cancel those still pending. The buttons are bound
 * by ButterKnife in onCreate, while the queue, headers and Gson arrive by field injection.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.api.model.PushPreferencesPayload;

import java.util.Map;

import javax.inject.Inject;

public class PushPreferencesActivity extends BellerenActivity {

    @InjectView(R.id.frequency_every_day) RadioButton everyDayButton;
    @InjectView(R.id.frequency_every_other) RadioButton everyOtherDayButton;
    @InjectView(R.id.frequency_week) RadioButton weeklyButton;
    @InjectView(R.id.frequency_real_time) RadioButton realTimeButton;

    @Inject Datastore datastore;
    @Inject Map<String, String> headers;
    @Inject Gson gson;
    @Inject RequestQueue volley;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.frequency_title));

        // The layout must be set before ButterKnife.inject, or the lookups find no views and
        // injection throws.
        setContentView(R.layout.activity_push_preferences);

        ButterKnife.inject(this);

        // The profile is fetched only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            // Tagging with this activity lets onDestroy drop the request through cancelAll(this).
            volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers,
                    new Response.Listener<String>() {
                        @Override public void onResponse(String responseJson) {
                            // The body is parsed into MyProfileResponse, and onPreferencesResponse
                            // then reads data.push_preference.
                            MyProfileResponse response = gson.fromJson(responseJson, MyProfileResponse.class);
                            onPreferencesResponse(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override public void onErrorResponse(VolleyError volleyError) {
                            toast(getString(R.string.error_request_failed));
                        }
                    }
            )).setTag(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()) {
            case android.R.id.home:
                // Up first tries to pop the fragment back stack; only when nothing was popped does
                // it open MainActivity with "start" set to the settings drawer id and return false
                // without calling super.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("start", R.id.drawer_settings);
                    startActivity(intent);
                    return false;
                }
                break;
            // Saving is triggered by the confirm item from the menu inflated in
            // onCreateOptionsMenu.
            case R.id.menu_confirm:
                onConfirmPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onConfirmPressed() {
        // Example: weekly checked gives 4 and is posted; no button checked gives 0, which shows
        // the error toast and sends nothing.
        final int preference = getSelectedPreference();
        if (preference != 0) {
            volley.add(CustomStringRequest.post(BellerenEndPoints.PUSH_PREFERENCE, headers,
                    gson.toJson(new PushPreferencesPayload(preference)),
                    new Response.Listener<String>() {
                        @Override public void onResponse(String s) {
                            // The screen closes only after the server accepts the new preference.
                            finish();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override public void onErrorResponse(VolleyError volleyError) {
                            toast(getString(R.string.error_request_failed));
                        }
                    }
            )).setTag(this);
        } else {
            toast(getString(R.string.error_request_failed));
        }
    }

    private int getSelectedPreference() {
        // Buttons are tested in the order real time, every day, every other day, weekly, and the
        // first checked one wins; these codes match the ones read back in onPreferencesResponse.
        return realTimeButton.isChecked() ? 1 :
                everyDayButton.isChecked() ? 2 :
                        everyOtherDayButton.isChecked() ? 3 :
                                weeklyButton.isChecked() ? 4 : 0;
    }

    private void onPreferencesResponse(MyProfileResponse response) {
        // Only codes 1 to 4 check a button; any other value leaves the selection as it is.
        switch (response.getData().push_preference) {
            case 1:
                realTimeButton.setChecked(true);
                break;
            case 2:
                everyDayButton.setChecked(true);
                break;
            case 3:
                everyOtherDayButton.setChecked(true);
                break;
            case 4:
                weeklyButton.setChecked(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the queued or in-flight requests tagged with this activity, so their listeners
        // do not run against a destroyed screen.
        volley.cancelAll(this);
    }
}
