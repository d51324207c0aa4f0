/*
 * Screen for one brand's notification settings. It reads the brand passed as JSON in the starting
 * intent and fetches that brand's current settings into two switches. On confirm it sends the
 * switch states back with a PUT and closes. The message-center switch is enabled only when the
 * settings arrive, and onSavePressed uses that as its loaded flag; the alerts switch follows it
 * through a change listener. Requests are tagged with the activity so that onDestroy cancels any
 * still pending.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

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
import com.belleren.android.api.model.BrandResponse;
import com.belleren.android.api.model.BrandSettingsPayload;
import com.belleren.android.api.model.BrandSettingsResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jraf.android.backport.switchwidget.Switch;

public class ManageBrandDetailActivity extends BellerenActivity {

    /**
     * Intent key for the brand as Gson JSON of a BrandResponse; ManageBrandsActivity fills it when
     * a row is clicked.
     */
    public static final String EXTRA_BRAND = "brand json";

    @InjectView(R.id.manage_alerts)
    Switch alertsSwitch;

    @InjectView(R.id.manage_message_center)
    Switch messageCenterSwitch;

    @Inject
    Gson gson;

    @Inject
    Map<String, String> headers;

    @Inject
    RequestQueue volley;

    @Inject
    Datastore datastore;

    /**
     * Parsed from the intent in onCreate and read for its id by every later request and tracking
     * call.
     */
    BrandResponse brand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_brand);

        // Must follow setContentView so the switches exist to be found.
        ButterKnife.inject(this);

        alertsSwitch.setEnabled(false);
        messageCenterSwitch.setEnabled(false);

        messageCenterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning message center off also clears alerts, and alerts can change only while
                // message center is on. Switching it off therefore leaves both unchecked, with
                // alerts locked.
                if (!isChecked) { alertsSwitch.setChecked(false); }
                alertsSwitch.setEnabled(isChecked);
            }
        });

        // The extra is required: Gson returns null for a null string, and the next line would then
        // fail.
        brand = gson.fromJson(getIntent().getStringExtra(EXTRA_BRAND), BrandResponse.class);
        setActionBarTitle(brand.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Fetched on every creation, a recreation from saved state included, since the switches
        // stay disabled until it arrives.
        getCurrentData();

    }

    @Override
    public void onResume() {
        super.onResume();

        Map<String, String> params = new HashMap<String, String>();
        params.put("section", "section_manage_brands");
        // Read here, before this screen's onPause overwrites it with its own section.
        params.put("previous_section", datastore.getPreviousSection());
        params.put("action", "view");
        params.put("brand_id", String.valueOf(brand.id));
        trackCustomFlurryEvent("manage_brand", params);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The next screen to resume will report this screen as its previous section.
        datastore.persistPreviousSection("section_manage_brands");
    }

    private void getCurrentData() {
        // The brand id is filled into the settings endpoint template; the same URL is used for the
        // later save.
        String url = String.format(BellerenEndPoints.BRANDS_SETTINGS, brand.id);
        CustomStringRequest request = CustomStringRequest.get(url, headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseJson) {
                BrandSettingsResponse response = gson.fromJson(responseJson, BrandSettingsResponse.class);
                // Only the data part of the parsed response reaches the switches.
                onReceiveSettings(response.getData());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                toast(getString(R.string.error_request_failed));
            }
        });
        // The tag lets onDestroy cancel the request, so its callback cannot touch a destroyed
        // activity.
        volley.add(request).setTag(this);
    }

    private void onReceiveSettings(BrandSettingsResponse.BrandSettingsData data) {
        // Order matters here. Message center is enabled and set first, so its listener, which
        // fires only when the checked state actually changes, has already enabled or cleared
        // alerts before alerts gets its value. With message_center true and alerts false, the
        // listener enables alerts and alerts then ends unchecked.
        messageCenterSwitch.setEnabled(true);
        messageCenterSwitch.setChecked(data.message_center);
        alertsSwitch.setChecked(data.alerts);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items log a tap with the brand id before acting, and the item is still passed to
        // the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "tap");
                params.put("brand_id", String.valueOf(brand.id));
                trackCustomFlurryEvent("back_button", params);
                onBackPressed();
                break;
            case R.id.menu_confirm:
                Map<String, String> params2 = new HashMap<String, String>();
                params2.put("action", "tap");
                params2.put("brand_id", String.valueOf(brand.id));
                trackCustomFlurryEvent("manage_brand_confirm_button", params2);
                onSavePressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the switches' current states. The activity finishes only on success; on failure it
     * stays open with a toast. Before the settings have loaded, nothing is sent.
     */
    private void onSavePressed() {
        if (!messageCenterSwitch.isEnabled()) {
            return;
        }
        String url = String.format(BellerenEndPoints.BRANDS_SETTINGS, brand.id);
        // The body is the Gson JSON of a payload built from the two switch states at the moment of
        // the tap.
        CustomStringRequest request = CustomStringRequest.put(url, headers, gson.toJson(new BrandSettingsPayload(messageCenterSwitch.isChecked(), alertsSwitch.isChecked())),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) { finish(); }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        toast(getString(R.string.error_request_failed));
                    }
                });
        volley.add(request).setTag(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every request tagged with this activity, whether from the load or from a save.
        volley.cancelAll(this);
    }
}
