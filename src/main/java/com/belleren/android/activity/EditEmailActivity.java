/*
 * Lets the user edit the email address through a QuestionEmailFragment. On first creation,
 * onCreate adds the fragment and calls pullCurrentInfo; its parsed response reaches fillProfile,
 * which shows the stored email. The confirm menu item calls onNextPressed, which sends a profile
 * PUT holding only the email and closes the screen on success. Each request is tagged with the
 * activity so that onDestroy can cancel pending ones.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.GsonRequest;
import com.belleren.android.api.model.MyProfilePayload;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.fragment.QuestionEmailFragment;

import java.util.Map;

import javax.inject.Inject;

public class EditEmailActivity extends BellerenActivity {

  @Inject Datastore datastore;

  @Inject Gson gson;

  @Inject Map<String, String> headers;

  @Inject RequestQueue volley;

  QuestionEmailFragment fragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_email);
    setActionBarTitle(getString(R.string.settings_email_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    if (savedInstanceState == null) {
      fragment = new QuestionEmailFragment(null);
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.children_fragment_container, fragment);
      transaction.commit();
      // The fragment is added right away, not on a later main-thread pass, before the profile
      // request is queued.
      getSupportFragmentManager().executePendingTransactions();

      // Only first creation fetches the profile; after a restore the fragment comes back from the
      // fragment manager and no request is made.
      pullCurrentInfo();
    } else {
      fragment =
          (QuestionEmailFragment) getSupportFragmentManager().findFragmentById(R.id.children_fragment_container);
    }
    ButterKnife.inject(this);
  }

  private void pullCurrentInfo() {
    final Request request = volley.add(
        new GsonRequest<>(Method.GET, BellerenEndPoints.MY_PROFILE, headers, gson, null,
            MyProfileResponse.class, new Listener<MyProfileResponse>() {
          @Override
          public void onResponse(MyProfileResponse response) {
            fillProfile(response.getData());
          }
        }, new ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            toast(getString(R.string.error_request_failed));
            // Unlike a failed save, a failed load shows a fixed error text and closes the screen.
            finish();
          }
        }));
    request.setTag(this);
  }

  private void fillProfile(MyProfileResponse.MyProfileData response) {
    // Only the email from the profile is shown in the fragment.
    fragment.setEmail(response.email);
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

  public void onNextPressed() {
    MyProfilePayload payload = new MyProfilePayload();
    // Email is the only field set, so the PUT carries just that one value.
    payload.email = fragment.getEmail();

    final Request request = volley.add(
        new GsonRequest<>(Method.PUT, BellerenEndPoints.MY_PROFILE, headers, gson, payload,
            MyProfileResponse.class, new Listener<MyProfileResponse>() {
          @Override
          public void onResponse(MyProfileResponse response) {
            // The parsed response is not read; success only closes the screen.
            finish();
          }
        }, new ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            // The screen stays open after a failed save, so confirm can send the same email again.
            toast(getString(R.string.error_request_failed));
          }
        }));
    request.setTag(this);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels any profile GET or PUT that still carries this activity as its tag.
    volley.cancelAll(this);
  }
}
