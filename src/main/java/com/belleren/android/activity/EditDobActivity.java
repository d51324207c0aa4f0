/*
 * Lets the user edit the date of birth through a QuestionsDobFragment. On first creation, onCreate
 * adds the fragment and starts getProfileData, whose response reaches fillDob and shows the stored
 * date. The confirm menu item calls onNextPressed, which sends a profile PUT with just the date
 * and closes the screen on success. Every pause records this section in the datastore. Requests
 * carry the activity as their tag, so onDestroy cancels any still pending.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.MyProfilePayload;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.fragment.QuestionsDobFragment;

import java.util.Map;

import javax.inject.Inject;

public class EditDobActivity extends BellerenActivity {

  @Inject Datastore datastore;

  @Inject Gson gson;

  @Inject Map<String, String> headers;

  @Inject RequestQueue volley;

  private static final String DOB_EXTRA = "dob_extra";

  QuestionsDobFragment fragment;

  MyProfileResponse.MyProfileData profileData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This reuses the children layout, so the fragment goes into the same container id as on that
    // screen.
    setContentView(R.layout.activity_settings_children);
    setActionBarTitle(getString(R.string.settings_dob_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    if (savedInstanceState == null) {
      fragment = new QuestionsDobFragment();
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.children_fragment_container, fragment);
      transaction.commit();
      // Adds the fragment now rather than on a later main-thread pass, so it is in place before
      // the profile request starts.
      getSupportFragmentManager().executePendingTransactions();

      // The profile is fetched only on first creation. After a restore no request is made, and the
      // fragment comes back from the fragment manager as it was.
      getProfileData();
    } else {
      fragment =
          (QuestionsDobFragment) getSupportFragmentManager().findFragmentById(R.id.children_fragment_container);
    }
    ButterKnife.inject(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Runs on each pause, including the one before the screen finishes, and records this section
    // as the previous one.
    datastore.persistPreviousSection("section_birth_date");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getSupportMenuInflater().inflate(R.menu.confirm, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;

      case R.id.menu_confirm:
        onNextPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  private void getProfileData() {
    final Request request = volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers,
        new Listener<String>() {
          @Override
          public void onResponse(String response) {
            // The raw string body is parsed here with the injected Gson before its data is handed
            // to fillDob.
            MyProfileResponse profileResponse = gson.fromJson(response, MyProfileResponse.class);
            fillDob(profileResponse.getData());
          }
        }, new ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            toast(error.toString());
            // The screen cannot show a date without the profile, so it closes after the error
            // text.
            finish();
          }
        }));
    request.setTag(this);
  }

  public void fillDob(MyProfileResponse.MyProfileData response) {
    // A missing profile, a missing dob or a missing fragment each leave the screen unchanged
    // instead of failing.
    if (response != null && response.dob != null && fragment != null) {
      fragment.setDob(response.dob);
    }
  }

  public void onNextPressed() {
    MyProfilePayload payload = new MyProfilePayload();
    // Only dob is set on the payload; its other fields are left as the no-argument constructor
    // made them.
    payload.dob = fragment.getDob();

    final Request request = volley.add(CustomStringRequest.put(BellerenEndPoints.MY_PROFILE, headers,
        gson.toJson(payload), new Listener<String>() {
          @Override
          public void onResponse(String json) {
            // The response body is ignored; success just closes the screen.
            finish();
          }
        }, new ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            // On failure the screen stays open, so the user can press confirm and send the PUT
            // again.
            toast(getString(R.string.error_request_failed));
          }
        }));
    request.setTag(this);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels both the profile fetch and the PUT if either is still queued or running.
    volley.cancelAll(this);
  }
}
