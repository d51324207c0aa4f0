/*
 * Zip code editor screen that shows the current zip inside a QuestionZipFragment and saves a
 * changed value to the server. onCreate attaches a new fragment, or finds the restored one, and
 * then requests the profile. The reply's zip code goes to the fragment through fillProfile. The
 * confirm menu item sends the fragment's zip in a PUT request and closes the screen when it
 * succeeds. Both requests carry the activity as their tag so onDestroy can cancel them.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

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
import com.belleren.android.api.model.MyProfilePayload;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.fragment.QuestionZipFragment;

import java.util.Map;

import javax.inject.Inject;

/**
 * Edit Zipcode screen. Allows for editing of zip code
 */
public class EditZipActivity extends BellerenActivity {
    @Inject                                     Datastore datastore;
    @Inject                                     RequestQueue volley;
    @Inject                                     Map<String, String> headers;
    @Inject                                     Gson gson;

    /**
     * Assigned in onCreate on both paths; fillProfile and onNextPressed rely on it being set.
     */
    QuestionZipFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_zip);
        setActionBarTitle(getString(R.string.settings_zip));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the fragment into the container, so
        // adding another one would duplicate it; the existing one is looked up instead.
        if (savedInstanceState == null) {
            fragment = new QuestionZipFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.children_fragment_container, fragment);
            transaction.commit();
            // Running pending transactions right away attaches the fragment now rather than later
            // on the main loop.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            fragment = (QuestionZipFragment)getSupportFragmentManager().findFragmentById(R.id.children_fragment_container);
        }
        // Fetches on every creation, since onDestroy cancels a fetch still pending when the
        // activity is recreated.
        pullCurrentInfo();

        ButterKnife.inject(this);
    }

    private void pullCurrentInfo() {
        volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The parsed reply goes straight to fillProfile, which passes only its
                    // zip_code to the fragment.
                    MyProfileResponse profileResponse = gson.fromJson(response, MyProfileResponse.class);
                    MyProfileResponse.MyProfileData profileData = profileResponse.getData();
                    fillProfile(profileData);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error's own text is shown, then the screen closes.
                    toast(error.toString());
                    finish();
                }
            })
        ).setTag(this);
    }

    public void fillProfile(MyProfileResponse.MyProfileData response) {
        fragment.setZip(response.zip_code);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating this menu supplies the menu_confirm item handled in onOptionsItemSelected.
        getSupportMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Each case breaks out to the super call below, so the superclass also sees every
                // item.
                onBackPressed();
                break;
            case R.id.menu_confirm:
                onNextPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onNextPressed() {
        MyProfilePayload payload = new MyProfilePayload();
        // zip_code is the only payload field assigned here; the payload is serialized with Gson as
        // the PUT body.
        payload.zip_code = fragment.getZip();
        volley.add(CustomStringRequest.put(BellerenEndPoints.MY_PROFILE, headers, gson.toJson(payload),
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Closing on success returns to the screen that started this one.
                    finish();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed save keeps the screen open with the entered zip, so the user can
                    // confirm again.
                    toast(getString(R.string.error_request_failed));
                }
            })
        ).setTag(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both the pending GET and PUT, since both were tagged with this activity.
        volley.cancelAll(this);
    }
}
