/*
 * Shows a two-field feedback form and posts it as JSON. Dagger fills the network and serialization
 * fields, and onCreate inflates the layout before binding the views, because binding looks the
 * views up in that layout. Choosing the confirm menu item builds the payload and queues a POST
 * with the injected headers. A successful response closes the screen, while any failure keeps it
 * open and shows a toast.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.ContactBrandPayload;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

public class SendFeedbackActivity extends BellerenActivity {

  public static final String EXTRA_ID = "id";

  @Inject Datastore datastore;
  @Inject Gson gson;
  @Inject Map<String, String> headers;
  @Inject RequestQueue volley;
  @Inject ImageLoader imageLoader;

  @InjectView(R.id.contact_subject) EditText subject;
  @InjectView(R.id.contact_text) EditText text;

  int id;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact);
    ButterKnife.inject(this);
    setActionBarTitle(getString(R.string.feedback_chooser));
    // Makes the home item appear, so it reaches onOptionsItemSelected and is handled as back.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
    // Both handled cases still go on to the superclass handler, and its return value is passed
    // back.
    return super.onOptionsItemSelected(item);
  }

  public void onNextPressed() {
    ContactBrandPayload payload = new ContactBrandPayload();
    // Empty fields are sent as empty strings, since nothing checks them before the request.
    payload.body = text.getText().toString();
    payload.subject = subject.getText().toString();
    volley.add(CustomStringRequest.post(BellerenEndPoints.FEEDBACK, headers, gson.toJson(payload), new Response.Listener<String>() {
      @Override public void onResponse(String response) {
        // Finishing only on success keeps the typed text on screen when the post fails.
        finish();
      }
    }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {
        // No network response (e.g. timeout or no connection) falls through to the default case
        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        // Every branch shows the same message, so 400, 403, 404, -1 and any other status look
        // alike to the user.
        switch (statusCode) {
          case HttpURLConnection.HTTP_BAD_REQUEST:
            toast(getString(R.string.error_request_failed));
            break;
          case HttpURLConnection.HTTP_NOT_FOUND:
            toast(getString(R.string.error_request_failed));
            break;
          case HttpURLConnection.HTTP_FORBIDDEN:
            toast(getString(R.string.error_request_failed));
            break;
          default:
            toast(getString(R.string.error_request_failed));
            break;
        }
      }
    }));
  }
}
