package com.belleren.android.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belleren.android.Datastore;
import com.belleren.android.MainApp;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.Event;
import com.belleren.android.flurry.FlurryKeys;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Base of the app's screens. It injects members through MainApp in onCreate, runs a Flurry
 * session from onStart to onStop, and offers the toast, title and event helpers.
 */
public class BellerenActivity extends SherlockFragmentActivity {

    @Inject protected Datastore mDataStore;
    @Inject Map<String, String> mHeaders;
    @Inject RequestQueue mVolley;
    @Inject Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses use their injected fields right after super.onCreate returns.
        ((MainApp) getApplication()).inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, FlurryKeys.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void trackTapFlurryEvent(String event) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "tap");
        trackCustomFlurryEvent(event, params);
    }

    /** previous_section is added when one was persisted. */
    public void trackViewFlurryEvent(String event, String section) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "view");
        params.put("section", section);
        String previousSection = mDataStore.getPreviousSection();
        if (previousSection != null) {
            params.put("previous_section", previousSection);
        }
        trackCustomFlurryEvent(event, params);
    }

    public void trackCustomFlurryEvent(String event, Map<String, String> params) {
        FlurryAgent.setUserId(mDataStore.getUserIdString());
        FlurryAgent.logEvent(event, params);
        Log.d(MainApp.TAG, "event: " + event + " " + params);
    }

    /** Reports an event on an item to the server's log; the reply is not used. */
    public void logAnalyticsEvent(int itemId, String eventType, String appSection) {
        Event event = new Event();
        event.itemId = itemId;
        event.eventType = eventType;
        event.appSection = appSection;
        event.platform = "android";
        try {
            event.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        mVolley.add(CustomStringRequest.post(BellerenEndPoints.LOG_EVENT, mHeaders, mGson.toJson(event),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(MainApp.TAG, "event not logged: " + error);
                    }
                }));
    }
}
