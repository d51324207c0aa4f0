/*
 * Shows a pager of trial cards fetched from the trials endpoint, with a page indicator, an empty
 * state and a share or age-gate menu item for the current card. onViewCreated wires the pager to a
 * TrialsFragmentAdapter and starts the request, and on success handleResponse loads the trials and
 * refreshes the pager, indicator and menu. onCreateOptionsMenu reads the adapter's list and
 * dob_prompt flag to choose between sharing the card's URL and opening the date-of-birth dialog,
 * whose answer returns through onDateOfBirthSaved.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.TrialsResponse;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import oak.widget.TextViewWithFont;

public class MainTrialsFragment extends BellerenFragment implements DateOfBirthDialogFragment.IDateOfBirthDialog {

	/**
	 * Set once in onCreate; the two Log.e calls print the milliseconds elapsed since then, for
	 * example 40 if the view is inflated 40 ms after onCreate.
	 */
	long ms;

	@Inject
	Datastore datastore;

	@Inject
	Gson gson;
	@Inject
	Map<String, String> headers;
	@Inject
	RequestQueue volley;
	@Inject
	ImageLoader imageLoader;

	@InjectView(R.id.trials_pager)
	ViewPager vp;
	@InjectView(R.id.trials_ipi)
	IconPageIndicator ipi;
	@InjectView(R.id.trials_empty)
	TextViewWithFont emptyView;
	@InjectView(R.id.trials_empty_loading)
	ProgressBar emptyLoading;

	TrialsFragmentAdapter adapter;
	private ShareActionProvider shareActionProvider;

	public MainTrialsFragment() {
		// A retained instance survives activity recreation, so onCreate and ms are not rerun, but
		// the view callbacks below run again and start a fresh request.
		setRetainInstance(true);
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		ms = System.currentTimeMillis();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_trials, container, false);
		// Must run right after inflation, because vp, ipi, emptyView and emptyLoading are null
		// until this binds them.
		ButterKnife.inject(this, v);
		Log.e("onCreateView", "" + (System.currentTimeMillis() - ms));
		return v;
	}

	@Override
	public void
			onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.e("onViewCreated", "" + (System.currentTimeMillis() - ms));
		
		adapter = new TrialsFragmentAdapter(getChildFragmentManager());
		vp.setAdapter(adapter);
		ipi.setViewPager(vp);
		ipi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				
			}
			@Override
			public void onPageSelected(int position) {
				// Redraws the menu so onCreateOptionsMenu rebuilds the share or age-gate item for
				// the newly selected card.
				getActivity().supportInvalidateOptionsMenu();
				
				Map<String, String> params = new HashMap<String, String>();
				params.put("action", "view");
				params.put("section", "section_trials");
				// previous_section is the value last stored through the datastore; onPause stores
				// section_trials there.
				params.put("previous_section", datastore.getPreviousSection());
				params.put("trial_id", String.valueOf(adapter.trials.get(position).id));
				params.put("trial_state_days_remaining", String.valueOf(adapter.trials.get(position).days_remaining));
				
				trackCustomFlurryEvent("trial_card", params);
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});

		emptyLoading.setVisibility(View.VISIBLE);
		
		CustomStringRequest request = CustomStringRequest.get(BellerenEndPoints.TRIALS, headers, 
			new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
			        emptyLoading.setVisibility(View.GONE);
			        // Gson returns null for an empty body, which leads to the same toast and empty
			        // view as a network error.
			        TrialsResponse trialsResponse = gson.fromJson(response, TrialsResponse.class);
			        
			        if(trialsResponse != null) {
			        	handleResponse(trialsResponse);
			        } else {
			        	((MainActivity)getActivity()).toast(getString(R.string.error_request_failed));
			        	emptyLoading.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
			        }
				}
		    }, new Response.ErrorListener() {
		        @Override
		        public void onErrorResponse(VolleyError error) {
		        	((MainActivity)getActivity()).toast(getString(R.string.error_request_failed));
		        	emptyLoading.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
		        }
		    });
		
		// Volley waits 5000 ms on the first attempt and retries at most twice, each time adding
		// twice the current timeout: 5000, then 15000, then 45000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2));
		// The tag lets onDestroyView drop this request with cancelAll(this), so a late response
		// cannot touch views that are gone.
		volley.add(request).setTag(this);
		
		// Enables the menu callbacks; the invalidate asks for onCreateOptionsMenu, which returns
		// early while the adapter is still empty.
		setHasOptionsMenu(true);
		getActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public void onResume() {
		super.onResume();
		getBellerenActivity().setActionBarTitle(getString(R.string.title_trials));
		trackViewFlurryEvent("trials", "section_trials");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stores section_trials as the previous section, the value getPreviousSection later
		// supplies to event parameters.
		datastore.persistPreviousSection("section_trials");
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// An in-flight fetch is dropped with the views. Only onViewCreated fetches again.
		volley.cancelAll(this);
	}

	private void handleResponse(TrialsResponse response) {
		// The empty view shows when the list is missing or empty, yet the adapter is still reset
		// below, so an empty result leaves zero pages.
		if (response == null || response.data == null || response.data.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		}
		// A null list is replaced by an empty one so that getCount can call size.
		adapter.setTrials(response.data != null ? response.data : new ArrayList<TrialsResponse.TrialsData>());
		
		if (response.extra != null) {
			adapter.setDobPrompt(response.extra.dob_prompt);
		}
		
		// Both the pager and the indicator must be told, since the indicator draws one icon per
		// page from the adapter count.
		adapter.notifyDataSetChanged();
		ipi.notifyDataSetChanged();
		
		getActivity().supportInvalidateOptionsMenu();
		
		// Reports the first card here, because onPageSelected is not raised for the page shown on
		// load.
		if(response.data != null && response.data.size() > 0) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("action", "view");
			params.put("section", "section_trials");
			params.put("previous_section", datastore.getPreviousSection());
			params.put("brand_id", String.valueOf(response.data.get(0).brand));
			params.put("trial_id", String.valueOf(response.data.get(0).id));
			params.put("trial_state_days_remaining", String.valueOf(response.data.get(0).days_remaining));
			
			trackCustomFlurryEvent("trial_card", params);
		}
	}

	/**
	 * Holds the current trials and the dob_prompt flag that onCreateOptionsMenu reads; each page
	 * gets a TrialCardFragment for its trial, and the indicator uses the same drawable for every
	 * page.
	 */
	class TrialsFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

		ArrayList<TrialsResponse.TrialsData> trials;
		boolean dob_prompt;

		public TrialsFragmentAdapter(FragmentManager fm) {
			super(fm);
			
			dob_prompt = false;
			trials = new ArrayList<TrialsResponse.TrialsData>();
		}
		
		public void setDobPrompt(boolean dobPrompt) {
			this.dob_prompt = dobPrompt;
		}
		
		public void setTrials(ArrayList<TrialsResponse.TrialsData> trials) {
			// Keeps the caller's list itself; callers must follow with notifyDataSetChanged for
			// the pager to see the new count.
			this.trials = trials;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only for a position whose fragment the manager does
			// not already hold, so the flag passed is the one current at that moment.
			return new TrialCardFragment(trials.get(position), dob_prompt);
		}

		@Override
		public int getCount() {
			return trials.size();
		}

		@Override
		public int getIconResId(int index) {
			return R.drawable.pagecontrol_selector;
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		int index = vp.getCurrentItem();
		// With no trials getCount is 0, so the method returns before inflating and no share item
		// appears.
		if (index < 0 || index >= adapter.getCount()) {
			return;
		}
		
		final TrialsResponse.TrialsData trial = adapter.trials.get(index);
		
		if(trial != null) {
			inflater.inflate(R.menu.share, menu);
			
			MenuItem shareItem = menu.findItem(R.id.share);
			MenuItem ageGateItem = menu.findItem(R.id.age_gate_share);
		
			shareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
			
			// Restricted trials stay behind the age gate while the server asks for a birth date:
			// the share intent is cleared and only the age-gate item is shown.
			if(adapter.dob_prompt && trial.restricted) {
				shareActionProvider.setShareIntent(null);
				shareItem.setVisible(false);
				
				ageGateItem.setVisible(true);
				
				ageGateItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {			
						DateOfBirthDialogFragment newFragment = DateOfBirthDialogFragment.getInstance(MainTrialsFragment.this);
						datastore.persistPreviousSection("section_trials");
						newFragment.setStyle(DialogFragment.STYLE_NO_TITLE,0);
					    getFragmentManager().beginTransaction()
						    .add(newFragment, "DateOfBirthDialog")
						    .commit();
					    return true;
					}
				});
				
			} else {
				shareItem.setVisible(true);
				
				ageGateItem.setVisible(false);
				
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + trial.share_url);
				
				shareActionProvider.setShareIntent(shareIntent);
				// Logs a trial_share tap with the id and days remaining of the trial captured when
				// this menu was built.
				shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
					@Override
					public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("action", "tap");
						params.put("trial_id", String.valueOf(trial.id));
						params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
						
						trackCustomFlurryEvent("trial_share", params);
						
						return false;
					}
				});
			}
		}
	}

	@Override
	public void onDateOfBirthSaved(boolean is21) {
		// Under 21, this restarts MainActivity on the trials drawer entry; otherwise the gate is
		// lifted and the menu rebuilt, so restricted trials then show the share item.
		if (!is21) {
			Intent intent = new Intent(getActivity(), MainActivity.class);
			intent.putExtra("start", R.id.drawer_trials);
			startActivity(intent);
		} else {
			adapter.setDobPrompt(false);
			getBellerenActivity().invalidateOptionsMenu();
		}
	}
}
