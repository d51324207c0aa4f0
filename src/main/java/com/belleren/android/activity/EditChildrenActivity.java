/*
 * Lets the user edit the children answer. The screen loads the profile, shows the stored answer in
 * a QuestionChildrenFragment, and posts the full set of demographic answers with that one answer
 * replaced. onCreate places or recovers the fragment and always calls pullCurrentInfo. The
 * response from that call builds currentPayload and fills the fragment through fillProfile. The
 * confirm menu item calls onNextPressed, which sends the payload and closes the screen once the
 * server accepts it. Each request is tagged with the activity, so onDestroy can cancel whatever is
 * still pending.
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
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.GsonRequest;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.api.model.QuestionsPayload;
import com.belleren.android.api.model.QuestionsResponse;
import com.belleren.android.fragment.QuestionChildrenFragment;

import java.util.Map;

import javax.inject.Inject;

public class EditChildrenActivity extends BellerenActivity {

  @Inject Datastore datastore;

  @Inject Gson gson;

  @Inject Map<String, String> headers;

  @Inject RequestQueue volley;

  /**
   * Null until the profile response arrives. It holds every answer from the profile, so the later
   * POST resends all of them, not only the children answer.
   */
  QuestionsPayload currentPayload;

  QuestionChildrenFragment fragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_children);
    setActionBarTitle(getString(R.string.settings_children_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ButterKnife.inject(this);

    // This runs only on first creation. After a restore, the fragment manager re-adds the fragment
    // itself, so it is looked up instead. The profile is fetched either way.
    if (savedInstanceState == null) {
      fragment = new QuestionChildrenFragment();
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.children_fragment_container, fragment);
      transaction.commit();
      // Runs the commit at once instead of on a later pass of the main thread, so the fragment is
      // already added when onCreate goes on.
      getSupportFragmentManager().executePendingTransactions();
    } else {
      fragment = (QuestionChildrenFragment) getSupportFragmentManager()
          .findFragmentById(R.id.children_fragment_container);
    }
    pullCurrentInfo();
  }

  private void pullCurrentInfo() {
    final Request request = volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers,
        new Listener<String>() {
          @Override
          public void onResponse(String response) {
            // The body arrives as a raw string and is parsed here with the injected Gson.
            MyProfileResponse profileResponse = gson.fromJson(response, MyProfileResponse.class);
            fillProfile(profileResponse.getData());
          }
        }, new ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            // Without the profile there is no answer set to edit, so the screen shows the error
            // text and closes.
            toast(error.toString());
            finish();
          }
        }));
    // The tag lets cancelAll(this) in onDestroy drop this request, so no listener runs against a
    // destroyed activity.
    request.setTag(this);
  }

  public void fillProfile(MyProfileResponse.MyProfileData response) {
    // Copies every answer from the profile into a fresh payload; onNextPressed later swaps just
    // one entry, the one under KEY_CHILDREN.
    currentPayload = new QuestionsPayload(response.demo_question_answers.answers);
    // 4 is the id of the children question
    fragment.setCurrentAnswer(response.demo_question_answers.getAnswerForQuestion(MyProfileResponse.DemoQuestionResponse.KEY_CHILDREN));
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
    // Returns the parent's result even when the item was handled above, so the parent also sees
    // both the home and confirm selections.
    return super.onOptionsItemSelected(item);
  }

  public void onNextPressed() {
    // The question id must match the one read in fillProfile. currentPayload is only set once the
    // profile response has arrived, and nothing is sent before.
    if (currentPayload == null) {
      return;
    }
    // Only the entry under KEY_CHILDREN takes the fragment's current answer; the other answers are
    // sent exactly as they were loaded.
    currentPayload.replaceAnswer(fragment.getAnswer(), MyProfileResponse.DemoQuestionResponse.KEY_CHILDREN);

    final Request request = volley.add(
        new GsonRequest<>(Method.POST, BellerenEndPoints.QUESTIONS, headers, gson, currentPayload,
            QuestionsResponse.class, new Listener<QuestionsResponse>() {
          @Override
          public void onResponse(QuestionsResponse response) {
            finish();
          }
        }, new ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            // The screen stays open on failure and currentPayload keeps the edit, so pressing
            // confirm again sends it once more.
            toast(getString(R.string.error_request_failed));
          }
        }));
    request.setTag(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops every queued or running request tagged with this activity, whether it is the profile
    // fetch or the POST.
    volley.cancelAll(this);
  }
}
