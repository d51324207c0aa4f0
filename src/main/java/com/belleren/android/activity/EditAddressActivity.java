/*
 * Lets the user edit their name and mailing address: it loads the profile from the MY_PROFILE
 * endpoint and saves the form back with a PUT. onCreate picks settings or verify mode from the
 * mode extra, which changes only the action bar title and which of the two texts stays visible. It
 * then fills the state spinner and, on first creation only, issues the GET whose response fills
 * the form. The confirm menu item runs onNextPressed, which checks required fields before sending;
 * a successful save returns RESULT_OK and closes the screen.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.GsonRequest;
import com.belleren.android.api.model.MyProfilePayload;
import com.belleren.android.api.model.MyProfileResponse;

import java.util.Map;

import javax.inject.Inject;

public class EditAddressActivity extends BellerenActivity {
    /**
     * Key of the string extra read in onCreate; its value is only ever compared with MODE_VERIFY.
     */
    public static final String EXTRA_MODE = "mode";

    public static final String MODE_SETTINGS = "settings";
    public static final String MODE_VERIFY = "verify";

    @Inject Datastore datastore;
    @Inject Gson gson;
    /**
     * Passed unchanged as the headers of both the load and the save request.
     */
    @Inject Map<String, String> headers;
    @Inject RequestQueue volley;

    /**
     * These view fields are null until ButterKnife.inject in onCreate. They stay package-visible
     * because the view injector assigns them directly.
     */
    @InjectView(R.id.settings_address_first_name) EditText firstEdit;
    @InjectView(R.id.settings_address_last_name) EditText lastEdit;
    @InjectView(R.id.settings_address_1) EditText address1Edit;
    @InjectView(R.id.settings_address_2) EditText address2Edit;
    @InjectView(R.id.settings_address_city) EditText cityEdit;
    @InjectView(R.id.address_state_spinner) Spinner stateSpinner;
    @InjectView(R.id.settings_address_zip) EditText zipEdit;

    @InjectView(R.id.settings_address_text) TextView settingsText;
    @InjectView(R.id.settings_delivery_text) TextView deliveryText;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_address);
        // An extra whose value is not MODE_VERIFY keeps settings mode and its title, as an absent
        // extra does.
        String mode = MODE_SETTINGS;
        if (!getIntent().hasExtra(EXTRA_MODE)) {
            setActionBarTitle(getString(R.string.settings_address_title));
        } else {
            if (getIntent().getStringExtra(EXTRA_MODE).equals(MODE_VERIFY)) {
                mode = MODE_VERIFY;
                setActionBarTitle(getString(R.string.settings_addres_mail_voucher_title));
            } else {
                setActionBarTitle(getString(R.string.settings_address_title));
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must come after setContentView, because the views are looked up in the inflated layout.
        // The visibility branch below uses the injected fields, so it has to follow this line.
        ButterKnife.inject(this);

        if (mode.equals(MODE_SETTINGS)) {
            deliveryText.setVisibility(View.GONE);
        } else {
            settingsText.setVisibility(View.GONE);
        }
        // The spinner entries come from the states array, and fillProfile searches the same array,
        // so its index lines up with the spinner positions.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.states, android.R.layout.simple_spinner_item);
        stateSpinner.setAdapter(adapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Color the text of the selected state shown in the spinner
                View child = adapterView.getChildAt(0);
                // The spinner may not have a laid-out child yet when this fires, hence the null
                // check.
                if (child != null) {
                    TextView text = (TextView) child;
                    text.setTextColor(getResources().getColor(R.color.la_black));
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // On recreation the profile is not fetched again, so the form keeps whatever the restored
        // widgets hold.
        if (savedInstanceState == null) {
            getCurrentData();
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm case breaks and still reaches the superclass call at the end.
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                onNextPressed();
                break;
            case android.R.id.home:
                // Up first tries to pop the fragment back stack. Only when nothing was popped does
                // it open MainActivity with the settings drawer entry under "start", returning
                // false without finishing this activity.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("start", R.id.drawer_settings);
                    startActivity(intent);
                    return false;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    public void onNextPressed() {
        MyProfilePayload payload = new MyProfilePayload();
        payload.first_name = firstEdit.getText().toString();
        payload.last_name = lastEdit.getText().toString();
        payload.address1 = address1Edit.getText().toString();
        payload.address2 = address2Edit.getText().toString();
        payload.city = cityEdit.getText().toString();
        payload.state = (String) stateSpinner.getSelectedItem();
        payload.zip_code = zipEdit.getText().toString();
        if ("".equals(payload.first_name) || "".equals(payload.last_name) ||
                "".equals(payload.address1) || "".equals(payload.city) || "".equals(payload.zip_code)) {
            displayInfoMissingError();
            return;
        }

        // The response body is ignored; success alone sets RESULT_OK and closes the screen.
        Response.Listener<MyProfileResponse> listener = new Response.Listener<MyProfileResponse>() {
            @Override
            public void onResponse(MyProfileResponse myProfileResponse) {
                setResult(RESULT_OK);
                finish();
            }
        };
        // On failure the screen stays open with the user's input intact, so confirming again
        // retries.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                toast(getString(R.string.error_request_failed));
            }
        };

        // This PUT carries no tag, so the cancelAll in onDestroy does not cancel it.
        volley.add(new GsonRequest<MyProfileResponse>(Request.Method.PUT,
                BellerenEndPoints.MY_PROFILE,
                headers, gson, payload, MyProfileResponse.class,
                listener, errorListener));
    }

    private void displayInfoMissingError() {
        toast(getString(R.string.error_incomplete_input));
    }

    /**
     * GET with no body. Without a loaded profile there is nothing to edit, so a failure shows a
     * toast and closes the screen.
     */
    private void getCurrentData() {
        Response.Listener<MyProfileResponse> listener = new Response.Listener<MyProfileResponse>() {
            @Override public void onResponse(MyProfileResponse response) {
                fillProfile(response.getData());
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                toast(getString(R.string.error_request_failed));
                finish();
            }
        };
        volley.add(new GsonRequest<MyProfileResponse>(Request.Method.GET,
                BellerenEndPoints.MY_PROFILE,
                headers, gson, null, MyProfileResponse.class, listener, errorListener))
                .setTag(this);
    }

    /**
     * The state is matched by exact string equality against the states array. Example: if
     * response.state equals the third entry, the selection becomes 2. With no match, or a null
     * state, the spinner keeps its current selection; if the value appears twice, the last match
     * wins.
     */
    private void fillProfile(MyProfileResponse.MyProfileData response) {
        firstEdit.setText(response.first_name);
        lastEdit.setText(response.last_name);
        address1Edit.setText(response.address1);
        address2Edit.setText(response.address2);
        cityEdit.setText(response.city);
        String[] states = getResources().getStringArray(R.array.states);
        zipEdit.setText(response.zip_code);
        for (int i = 0; i != states.length; ++i) {
            if (states[i].equals(response.state)) {
                stateSpinner.setSelection(i);
            }
        }
    }

    /**
     * Cancels the tagged profile load so its listener does not fill or finish an activity that is
     * already gone.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        volley.cancelAll(this);
    }
}
