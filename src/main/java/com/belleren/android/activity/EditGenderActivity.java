/*
 * Screen where the user edits the gender answer of their profile questions. onCreate places a
 * QuestionGenderFragment in the container and requests the current profile. On success,
 * fillProfile stores every current answer in currentPayload and shows the gender answer in the
 * fragment. The confirm menu item calls onNextPressed, which puts the fragment's answer into that
 * payload and POSTs the whole set to the questions endpoint, closing the screen when the server
 * accepts it. Both requests carry the activity as their tag, so onDestroy cancels whatever is
 * still pending.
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
import com.belleren.android.fragment.QuestionGenderFragment;

import java.util.Map;

import javax.inject.Inject;

public class EditGenderActivity extends BellerenActivity {
	
	@Inject Datastore datastore;
	@Inject Gson gson;
	@Inject Map<String, String> headers;
	@Inject RequestQueue volley;
	
	/**
	 * Assigned in onCreate before the profile request goes out, and read by fillProfile and
	 * onNextPressed.
	 */
	QuestionGenderFragment fragment;
	/**
	 * Null until the profile response arrives. It keeps all of the answers, so the POST sends the
	 * complete set with only the gender entry replaced.
	 */
	QuestionsPayload currentPayload;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_gender);
		
		setActionBarTitle(getString(R.string.settings_gender_title));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Only a fresh start creates the fragment. A recreated activity gets it back from the
		// fragment manager, found by container id below. Either way the profile is pulled.
		if (savedInstanceState == null) {
			fragment = new QuestionGenderFragment();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.children_fragment_container, fragment);
			transaction.commit();
			// A commit is only scheduled. Running it here attaches the fragment before the profile
			// request is queued.
			getSupportFragmentManager().executePendingTransactions();
		} else {
			fragment = (QuestionGenderFragment) getSupportFragmentManager().findFragmentById(R.id.children_fragment_container);
		}
		pullCurrentInfo();
		
		ButterKnife.inject(this);
	}
	
	private void pullCurrentInfo() {
		// Request our current profile
		CustomStringRequest request = CustomStringRequest.get( 
				BellerenEndPoints.MY_PROFILE, 
				headers, 
				new Response.Listener<String>() { 
					@Override
					public void onResponse(String response) {
						// The raw response body is parsed here with the injected Gson, because the
						// string request does no parsing.
						MyProfileResponse responseObj = gson.fromJson(response, MyProfileResponse.class);
						fillProfile(responseObj.getData());
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On error the message is shown and the activity finishes, so
						// currentPayload is never set on this path.
						toast(error.toString());
						finish();
					}
				});
		// The tag ties the request to this activity so that onDestroy's cancelAll can remove it.
		volley.add(request).setTag(this);
	}
	
	public void fillProfile(MyProfileResponse.MyProfileData response) {
		// Keeps the complete answer list from the profile so that onNextPressed only changes one
		// entry.
		currentPayload = new QuestionsPayload(response.demo_question_answers.answers);
		fragment.setCurrentAnswer(response.demo_question_answers.getAnswerForQuestion(MyProfileResponse.DemoQuestionResponse.KEY_GENDER));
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
		
		// Items handled above still reach the superclass, and its result is what is returned.
		return super.onOptionsItemSelected(item);
	}

	public void onNextPressed() {
		// This question number must match the one read in fillProfile. Nothing is sent before
		// fillProfile has set currentPayload.
		if (currentPayload == null) {
			return;
		}
		currentPayload.replaceAnswer(fragment.getAnswer(), MyProfileResponse.DemoQuestionResponse.KEY_GENDER);
		GsonRequest<QuestionsResponse> request = new GsonRequest<QuestionsResponse>(
				Request.Method.POST, 
				BellerenEndPoints.QUESTIONS, 
				headers,
				gson,
				currentPayload, 
				QuestionsResponse.class, 
				new Response.Listener<QuestionsResponse>() {
					@Override
					public void onResponse(QuestionsResponse response) {
						// The screen finishes only after the server accepts the answers. On error
						// it stays open, so the user can confirm again.
						finish();
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						toast(getString(R.string.error_request_failed));
					}
				});
		volley.add(request).setTag(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every request tagged with this activity, so no listener runs after the activity
		// has been destroyed.
		volley.cancelAll(this);
	}
}
