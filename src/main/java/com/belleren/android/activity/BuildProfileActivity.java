/*
 * Walks the user through a fixed six-page profile questionnaire: an intro page, four question
 * pages and a zip code page, moved by the confirm and Up buttons. Each confirm press checks the
 * current page's IQuestion.isCompleted before advancing; on the last page it sends the four
 * answers with a POST and the zip code with a PUT. Successful responses are counted in
 * completeRequests, and MainActivity opens only when both have succeeded. Pages are read back
 * through QuestionPagerAdapter.getItem, which returns the fragment already attached to the pager.
 */
package com.belleren.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.Answer;
import com.belleren.android.api.model.MyProfilePayload;
import com.belleren.android.api.model.QuestionsPayload;
import com.belleren.android.fragment.BuildProfileIntroFragment;
import com.belleren.android.fragment.IQuestion;
import com.belleren.android.fragment.QuestionAgeFragment;
import com.belleren.android.fragment.QuestionChildrenFragment;
import com.belleren.android.fragment.QuestionEthnicityFragment;
import com.belleren.android.fragment.QuestionGenderFragment;
import com.belleren.android.fragment.QuestionZipFragment;
import com.belleren.android.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class BuildProfileActivity extends BellerenActivity {

	public final static String KEY_EMAIL = "email";
	/**
	 * Bundle key for the current page, saved in onSaveInstanceState and restored in onCreate.
	 */
	public static String STATE_PAGER_POSITION = "pager position";

	@InjectView(R.id.build_profile_pager) NoSwipeViewPager pager;

	@Inject Gson gson;
	@Inject Map<String, String> headers;
	@Inject RequestQueue volley;

	QuestionPagerAdapter adapter;
	/**
	 * Guards openMain so MainActivity is started at most once even if further success callbacks
	 * arrive.
	 */
	boolean openingMain = false;
	int completeRequests = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_build_profile);
		ButterKnife.inject(this);
		adapter = new QuestionPagerAdapter(getSupportFragmentManager());
		adapter.setEmail(getIntent().getStringExtra(KEY_EMAIL));
		// -1 is passed on when the intent has no age extra.
		adapter.setAge(getIntent().getIntExtra("age", -1));
		adapter.setGender(getIntent().getStringExtra("gender"));
		// A limit far above six keeps every page fragment alive, so answers on pages the user has
		// left can still be read when submitting.
		pager.setOffscreenPageLimit(100);
		pager.setAdapter(adapter);
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_PAGER_POSITION)) {
			pager.setCurrentItem(savedInstanceState.getInt(STATE_PAGER_POSITION));
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		updateActionbarTitle();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_PAGER_POSITION, pager.getCurrentItem());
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
		if (((IQuestion) adapter.getItem(pager.getCurrentItem())).isCompleted()) {
			// With six pages the last index is 5: confirming on positions 0 to 4 advances, and
			// confirming on page 5 submits.
			if (pager.getCurrentItem() < adapter.getCount() - 1) {
				moveToNextPage();
			} else {
				submitAnswers();
			}
		}
	}

	private void moveToNextPage() {
		pager.setCurrentItem(pager.getCurrentItem() + 1);
		updateActionbarTitle();
	}

	private void submitAnswers() {
		// Each submit counts its own two successes.
		completeRequests = 0;
		volley.add(
				CustomStringRequest.post(BellerenEndPoints.QUESTIONS, headers,
						gson.toJson(getQuestionsPayload()), new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								openMain();
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								toast(getString(R.string.error_request_failed));
								// A failure resets the count, so a success from the other request
								// cannot reach two on its own.
								completeRequests = 0;
							}
						})).setTag(this);

		// PUT request
		MyProfilePayload payload = new MyProfilePayload();
		// Page 5 is the zip code page; its value is the only profile field sent.
		payload.zip_code = ((QuestionZipFragment) adapter.getItem(5)).getZip();
		volley.add(
				CustomStringRequest.put(BellerenEndPoints.MY_PROFILE, headers, gson.toJson(payload),
						new Response.Listener<String>() {
							@Override
							public void onResponse(String json) {
								openMain();
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								toast(getString(R.string.error_request_failed));
								completeRequests = 0;
							}
						})).setTag(this);
	}

	private QuestionsPayload getQuestionsPayload() {
		ArrayList<Answer> answers = new ArrayList<Answer>();
		// Answers come from pages 1 to 4 in page order; page 0 is the intro and page 5 goes into
		// the separate profile request.
		answers.add(((IQuestion) adapter.getItem(1)).getAnswer());
		answers.add(((IQuestion) adapter.getItem(2)).getAnswer());
		answers.add(((IQuestion) adapter.getItem(3)).getAnswer());
		answers.add(((IQuestion) adapter.getItem(4)).getAnswer());
		return new QuestionsPayload(answers);
	}

	// Opens the main screen once both submit requests have succeeded
	private void openMain() {
		completeRequests++;
		// Example: POST succeeds, count 1; PUT succeeds, count 2, so the screen opens.
		if (completeRequests >= 2 && !openingMain) {
			openingMain = true;
			Intent intent = new Intent(BuildProfileActivity.this, MainActivity.class);
			// CLEAR_TOP closes activities above an existing MainActivity in the task instead of
			// stacking a new one; this activity then reports RESULT_OK and finishes.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(RESULT_OK);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// On the first page Back leaves the activity; on any later page it steps back one page.
		if (pager.getCurrentItem() == 0) {
			super.onBackPressed();
		} else {
			moveToPreviousPage();
		}
	}

	private void moveToPreviousPage() {
		pager.setCurrentItem(pager.getCurrentItem() - 1);
		// The soft keyboard from a text page is hidden when stepping back, but only if the service
		// and a focused view exist.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		updateActionbarTitle();
	}

	private void updateActionbarTitle() {
		// The title gets the one-based page number and the total, e.g. page index 2 gives 3 and 6.
		String title = String.format(getString(R.string.build_title_preposition),
				(pager.getCurrentItem() + 1), adapter.getCount());
		setActionBarTitle(title);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		volley.cancelAll(this);
	}

	class QuestionPagerAdapter extends FragmentPagerAdapter {

		String email;
		int age;
		String gender;

		public QuestionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		@Override
		public Fragment getItem(int i) {
			// FragmentPagerAdapter tags the fragments it adds with this pattern and the item id,
			// so this returns the instance already attached with the user's answers; a new
			// fragment is built only when none is found.
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(
					"android:switcher:" + R.id.build_profile_pager + ":" + i);
			if (fragment == null) {
				switch (i) {
					case 0:
						fragment = new BuildProfileIntroFragment();
						break;
					case 1:
						fragment = new QuestionGenderFragment(gender);
						break;
					case 2:
						fragment = new QuestionAgeFragment(age);
						break;
					case 3:
						fragment = new QuestionEthnicityFragment();
						break;
					case 4:
						fragment = new QuestionChildrenFragment();
						break;
					case 5:
						fragment = new QuestionZipFragment();
						break;
					default:
						fragment = null;
						break;
				}
			}
			return fragment;
		}

		@Override
		public long getItemId(int position) {
			// Ids equal positions, which keeps the tag lookup in getItem matching.
			return position;
		}

		@Override
		public int getCount() {
			return 6;
		}
	}
}
