/*
 * Edits the age answer among the user's demographic question answers. onCreate adds or recovers a
 * QuestionAgeFragment, then fetches the profile on every creation as a raw string parsed with
 * Gson. fillProfile copies the loaded answers into currentPayload and shows the current age answer
 * in the fragment. On confirm, onNextPressed puts the fragment's answer in under the age key and
 * POSTs the whole payload to QUESTIONS, closing on success. Both requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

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
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.GsonRequest;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.api.model.QuestionsPayload;
import com.belleren.android.api.model.QuestionsResponse;
import com.belleren.android.fragment.QuestionAgeFragment;

import java.util.Map;

import javax.inject.Inject;

public class EditAgeActivity extends BellerenActivity {
    @Inject Gson gson;
    @Inject Map<String, String> headers;
    @Inject Datastore datastore;
    @Inject RequestQueue volley;

    /**
     * Set in onCreate before the profile request is queued, so the response callback can always
     * reach it.
     */
    QuestionAgeFragment fragment;
    /**
     * Stays null until the profile arrives. It is built from the loaded answers and sent whole by
     * onNextPressed.
     */
    QuestionsPayload currentPayload;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_children);
        setActionBarTitle(getString(R.string.settings_age_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment is added only on first creation. Afterwards, the restored fragment is looked
        // up by its container id. The profile is pulled either way.
        if (savedInstanceState == null) {
            fragment = new QuestionAgeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.children_fragment_container, fragment);
            transaction.commit();
            // Runs the transaction immediately, so the fragment is attached before fillProfile can
            // call into it.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            fragment = (QuestionAgeFragment) getSupportFragmentManager().findFragmentById(R.id.children_fragment_container);
        }
        // Unlike EditAddressActivity, the profile is fetched on every creation, including after a
        // restore.
        pullCurrentInfo();

        ButterKnife.inject(this);
    }

    private void pullCurrentInfo() {
        volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE,
                headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is parsed here with the injected Gson, while the save uses GsonRequest
                // to do its parsing.
                fillProfile(gson.fromJson(response, MyProfileResponse.class).getData());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Shows the raw Volley error text and closes the screen, since there are no
                // answers to edit.
                toast(volleyError.toString());
                finish();
            }
        })).setTag(this);
    }

    public void fillProfile(MyProfileResponse.MyProfileData response) {
        currentPayload = new QuestionsPayload(response.demo_question_answers.answers);
        // Only the age answer is shown in the fragment; all other answers stay in currentPayload
        // as loaded.
        fragment.setCurrentAnswer(response.demo_question_answers.getAnswerForQuestion(MyProfileResponse.DemoQuestionResponse.KEY_AGE));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                onNextPressed();
                break;
            case android.R.id.home:
                // Up behaves exactly like the back button here.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onNextPressed() {
        // This requires currentPayload, so it does nothing until fillProfile has run.
        if (currentPayload == null) {
            return;
        }
        currentPayload.replaceAnswer(fragment.getAnswer(), MyProfileResponse.DemoQuestionResponse.KEY_AGE);

        // On success the screen closes without calling setResult, unlike the address screen.
        volley.add(new GsonRequest<>(Request.Method.POST, BellerenEndPoints.QUESTIONS,
                headers, gson, currentPayload, QuestionsResponse.class,
                new Response.Listener<QuestionsResponse>() {
                    @Override
                    public void onResponse(QuestionsResponse questionsResponse) {
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The payload keeps the new age answer, so confirming again resends it.
                        toast(getString(R.string.error_request_failed));
                    }
                })).setTag(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancels both the profile load and any pending save, since both carry this tag.
        volley.cancelAll(this);
    }
}
