/*
 * Lets the user write a subject and a message to a brand, identified by an integer id from the
 * intent, and posts them as JSON. onCreate binds the views and registers the activity as the text
 * watcher for both fields. Every keystroke invalidates the options menu, so onPrepareOptionsMenu
 * shows the confirm item only while both fields hold text. Tapping confirm logs an event and calls
 * onNextPressed, which queues a Volley POST. The activity finishes on success and shows a toast on
 * failure. onResume and onPause log analytics and hand the section name to the datastore.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ContactBrandActivity extends BellerenActivity implements TextWatcher {

  public static final String EXTRA_ID = "id";

  @InjectView(R.id.contact_subject)
  EditText subject;
  @InjectView(R.id.contact_text)
  EditText text;

  /**
   * Refreshed on every menu preparation, because the menu passed in may be a new instance.
   */
  MenuItem confirm;

  /**
   * Becomes 0 when the intent carries no id extra, and 0 is then sent in analytics and in the
   * request URL.
   */
  int id;

  @Inject Datastore datastore;
  @Inject Gson gson;
  @Inject Map<String, String> headers;
  @Inject RequestQueue volley;
  @Inject ImageLoader imageLoader;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact);
    // Must follow setContentView, because the views are looked up in the inflated layout; subject
    // and text are null before this.
    ButterKnife.inject(this);
    id = getIntent().getIntExtra(EXTRA_ID, 0);
    setActionBarTitle(getString(R.string.contact_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // One watcher serves both fields, so typing in either field refreshes the confirm item.
    subject.addTextChangedListener(this);
    text.addTextChangedListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    Map<String, String> params = new HashMap<String, String>();
    params.put("action", "view");
    params.put("section", "section_contact_brand");
    // Reads the section saved by the previous screen, before onPause overwrites it with this
    // screen's name.
    params.put("previous_section", datastore.getPreviousSection());
    params.put("brand_id", String.valueOf(id));
    trackCustomFlurryEvent("brand_contact", params);
  }

  @Override
  public void onPause() {
    super.onPause();
    datastore.persistPreviousSection("section_contact_brand");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getSupportMenuInflater().inflate(R.menu.confirm, menu);
    confirm = menu.findItem(R.id.menu_confirm);
    // Starts hidden, because both fields are empty when the menu is first built.
    confirm.setVisible(false);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    String subjectText = subject.getText().toString();
    String bodyText = text.getText().toString();
    confirm = menu.findItem(R.id.menu_confirm);
    // For example, subject "Hi" with an empty body hides the item. A body of two spaces has length
    // 2, so it counts as filled and shows the item.
    confirm.setVisible(subjectText.length() > 0 && bodyText.length() > 0);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Map<String, String> params;
    switch (item.getItemId()) {
      // Both branches log an event first, and each still reaches the super call below after its
      // own action.
      case android.R.id.home:
        params = new HashMap<String, String>();
        params.put("action", "tap");
        params.put("brand_id", String.valueOf(id));
        trackCustomFlurryEvent("back_button", params);
        onBackPressed();
        break;
      case R.id.menu_confirm:
        params = new HashMap<String, String>();
        params.put("action", "tap");
        params.put("brand_id", String.valueOf(id));
        trackCustomFlurryEvent("brand_contact_send_button", params);
        onNextPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  public void onNextPressed() {
    ContactBrandPayload payload = new ContactBrandPayload();
    payload.body = text.getText().toString();
    payload.subject = subject.getText().toString();
    // The brand id is substituted into the CONTACT_BRAND pattern with String.format. The body is
    // the JSON of a payload holding the subject and message text read at tap time.
    volley.add(CustomStringRequest.post(String.format(BellerenEndPoints.CONTACT_BRAND, id), headers, gson.toJson(payload), new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        // Any successful response closes the screen; the response text is not inspected.
        finish();
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // A null networkResponse means no HTTP reply arrived at all, so there is no status code to
        // switch on.
        if (error.networkResponse == null) {
          toast(getString(R.string.error_request_failed));
          return;
        }
        // Every status code, listed or not, shows the same failure toast, and the screen stays
        // open with the typed text intact.
        switch (error.networkResponse.statusCode) {
          case HttpURLConnection.HTTP_BAD_REQUEST:
            toast(getString(R.string.error_request_failed));
            break;
          case HttpURLConnection.HTTP_FORBIDDEN:
            toast(getString(R.string.error_request_failed));
            break;
          case HttpURLConnection.HTTP_NOT_FOUND:
            toast(getString(R.string.error_request_failed));
            break;
          default:
            toast(getString(R.string.error_request_failed));
            break;
        }
      }
    }));
  }

  // TextWatcher
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Invalidating the menu makes the framework call onPrepareOptionsMenu again, which re-checks
    // both fields.
    invalidateOptionsMenu();
  }

  @Override
  public void afterTextChanged(Editable s) {}

}
