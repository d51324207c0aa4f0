/*
 * Shows the trials of a TrialsResponse as pager pages with an IconPageIndicator. The response
 * comes from the constructor or, after recreation, from JSON saved in the Bundle, which
 * onCreateView restores before binding the views. onViewCreated then builds the adapter, links the
 * indicator and passes in the trial list and the dob_prompt flag. Each page is a TrialCardFragment
 * made from one trial and that flag.
 */
package com.belleren.android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.model.TrialsResponse;
import com.belleren.android.api.model.TrialsResponse.TrialsData;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@SuppressLint("NewApi")
public class BrandTrialsFragment extends BellerenFragment {
	@Inject Gson gson;
	@Inject Datastore datastore;
	@Inject Map<String, String> headers;
	@Inject RequestQueue volley;
	@Inject ImageLoader imageLoader;
	@InjectView(R.id.trials_pager) ViewPager vp;
	@InjectView(R.id.trials_ipi) IconPageIndicator ipi;
	public static final String STATE_TRIALS = "trials";
	TrialsFragmentAdapter adapter;
	/**
	 * Retaining the instance keeps this fragment object, and with it trialsResponse, across
	 * activity recreation while its view is rebuilt.
	 */
	public BrandTrialsFragment() {
		setRetainInstance(true);
	}
	/**
	 * onViewCreated reads its data and extra, so it must be set by the constructor or by restored
	 * state before the view is made.
	 */
	TrialsResponse trialsResponse;
	public BrandTrialsFragment(TrialsResponse trials) {
		setRetainInstance(true);
		this.trialsResponse = trials;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(STATE_TRIALS, gson.toJson(trialsResponse));
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_TRIALS)) {
			trialsResponse = gson.fromJson(savedInstanceState.getString(STATE_TRIALS), TrialsResponse.class);
		} 
		View v = inflater.inflate(R.layout.fragment_trials, container, false);
		ButterKnife.inject(this, v);
		return v;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The child fragment manager makes the page fragments children of this fragment.
		adapter = new TrialsFragmentAdapter(getChildFragmentManager());
		vp.setAdapter(adapter);
		// The indicator needs the pager to have an adapter already, so this call comes after
		// setAdapter.
		ipi.setViewPager(vp);
		adapter.setTrials(trialsResponse.data);
		if (trialsResponse.extra != null) {
			adapter.setDobPrompt(trialsResponse.extra.dob_prompt);
		}
		adapter.notifyDataSetChanged();
		ipi.notifyDataSetChanged();
	}
	
	class TrialsFragmentAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {
		ArrayList<TrialsData> trials;
		boolean dobPrompt;
		public TrialsFragmentAdapter(FragmentManager fm) {
			super(fm);
			dobPrompt = false;
			trials = new ArrayList<TrialsData>();
		}
		/**
		 * Keeps the given list itself and does not notify; callers follow with
		 * notifyDataSetChanged, as onViewCreated does.
		 */
		public void setTrials(ArrayList<TrialsData> trials) {
			this.trials = trials; 
		}
		public void setDobPrompt(boolean dobPrompt) {
			this.dobPrompt = dobPrompt;
		}
		@Override
		public Fragment getItem(int pos) {
			// Called only when a page must be built; with 3 trials, pos runs 0 to 2, and each page
			// gets the flag as it stands at that moment.
			return new TrialCardFragment(trials.get(pos), dobPrompt);
		}

		@Override
		public int getCount() {
			return trials.size();
		}
		@Override
		public int getIconResId(int index) {
			// The index is ignored, so every page shows the same drawable.
			return R.drawable.pagecontrol_selector;
		}
		
	}
}
