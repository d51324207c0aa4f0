/*
 * Shows one brand as swipeable tabs: an About tab always, plus Messages and Trials tabs that
 * appear only when the server returns entries for them. onCreate rebuilds the brand from JSON in
 * the launching intent, sets up the pager with About only and the tab strip hidden, then starts
 * the request chain. retrieveMessages runs first and, on success or failure, starts
 * retrieveTrials. Each non-empty result flips a flag in BrandPagerAdapter, which changes the tab
 * count, ids and titles. Every request is tagged with the activity so onDestroy can cancel them.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.belleren.android.api.model.BrandResponse;
import com.belleren.android.api.model.MyMessageResponse;
import com.belleren.android.api.model.TrialsResponse;
import com.belleren.android.fragment.BrandAboutFragment;
import com.belleren.android.fragment.BrandMessagesFragment;
import com.belleren.android.fragment.BrandTrialsFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BrandDetailActivity extends BellerenActivity {

	/**
	 * Intent extra keys: the first carries the brand as JSON, the second a flag saying the Up
	 * button should act as Back.
	 */
	public static final String EXTRA_BRAND_JSON = "brand json";
	public static final String EXTRA_TRIAL_ABOUT = "trial about";

	@InjectView(R.id.brand_detail_tpi) TabPageIndicator tpi;
	@InjectView(R.id.brand_detail_vp) ViewPager vp;

	@Inject Datastore datastore;

	@Inject Gson gson;
	@Inject Map<String, String> headers;
	@Inject RequestQueue volley;
	@Inject ImageLoader imageLoader;

	BrandResponse brand;
	BrandPagerAdapter adapter;
	boolean returnToTrials = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_brand_detail);
		ButterKnife.inject(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		String serializedBrand = getIntent().getStringExtra(EXTRA_BRAND_JSON);
		brand = gson.fromJson(serializedBrand, BrandResponse.class);
		returnToTrials = getIntent().getBooleanExtra(EXTRA_TRIAL_ABOUT, false);

		setActionBarTitle(brand.getName());

		adapter = new BrandPagerAdapter(getSupportFragmentManager());
		vp.setAdapter(adapter);
		tpi.setViewPager(vp);
		// The tab strip stays hidden while only the About page exists and is shown by the first
		// non-empty response.
		tpi.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();

		retrieveMessages();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each pause records the brand About section as the previous section in the datastore.
		datastore.persistPreviousSection("section_brand_about");
	}

	public void retrieveMessages() {
		volley.add(
				CustomStringRequest.get(String.format(BellerenEndPoints.MESSAGES_BY_BRAND, brand.id), headers,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String responseJson) {
								MyMessageResponse response = gson.fromJson(responseJson,
										MyMessageResponse.class);

								// An empty list leaves the adapter without a Messages tab; only a
								// non-empty one adds it and refreshes both the pager and the
								// indicator.
								if (response.data.size() > 0) {
									tpi.setVisibility(View.VISIBLE);
									adapter.setMessages(response.data);
									adapter.notifyDataSetChanged();
									tpi.notifyDataSetChanged();
								}

								retrieveTrials();
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								// A failed messages request still moves on to trials, so the
								// Trials tab can appear without a Messages tab.
								retrieveTrials();
							}
						})).setTag(this);
	}

	public void retrieveTrials() {
		volley.add(
				CustomStringRequest.get(String.format(BellerenEndPoints.TRIALS_BY_BRAND, brand.id), headers,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String responseJson) {
								TrialsResponse response = gson.fromJson(responseJson,
										TrialsResponse.class);

								if (response.data.size() > 0) {
									tpi.setVisibility(View.VISIBLE);
									adapter.setTrials(response);
									adapter.notifyDataSetChanged();
									tpi.notifyDataSetChanged();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {

							}
						})).setTag(this);
	}

	class BrandPagerAdapter extends FragmentPagerAdapter {

		ArrayList<MyMessageResponse.MyMessageData> messageData;
		TrialsResponse trialsResponse;

		BrandMessagesFragment messages;
		BrandTrialsFragment trials;
		BrandAboutFragment about = new BrandAboutFragment(brand);

		boolean hasMessages = false;
		boolean hasTrials = false;

		public BrandPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setMessages(ArrayList<MyMessageResponse.MyMessageData> data) {
			hasMessages = true;
			messageData = data;
			messages = new BrandMessagesFragment(messageData);
		}

		public void setTrials(TrialsResponse data) {
			hasTrials = true;
			trialsResponse = data;
			trials = new BrandTrialsFragment(trialsResponse);
		}

		@Override
		public Fragment getItem(int position) {
			// The layout depends on the two flags: About is always position 0, Messages comes
			// before Trials when both exist, and any position outside the current layout falls
			// back to a new About page.
			if (hasMessages && hasTrials) {
				switch (position) {
					case 0:
						return new BrandAboutFragment(brand);
					case 1:
						return messages;
					case 2:
						return trials;
				}
			} else if (hasMessages && !hasTrials) {
				switch (position) {
					case 0:
						return new BrandAboutFragment(brand);
					case 1:
						return messages;
				}
			} else if (!hasMessages && hasTrials) {
				switch (position) {
					case 0:
						return new BrandAboutFragment(brand);
					case 1:
						return trials;
				}
			}
			return new BrandAboutFragment(brand);
		}

		// Distinct ids per tab layout so fragments are recreated when tabs change
		@Override
		public long getItemId(int position) {
			// For example, with only messages the two positions get ids 3 and 4; once trials also
			// arrive they become 0, 1 and 2, so no id from the messages-only layout is reused.
			if (hasMessages && hasTrials) {
				switch (position) {
					case 0:
						return 0;
					case 1:
						return 1;
					case 2:
						return 2;
				}
			} else if (hasMessages && !hasTrials) {
				switch (position) {
					case 0:
						return 3;
					case 1:
						return 4;
				}
			} else if (!hasMessages && hasTrials) {
				switch (position) {
					case 0:
						return 5;
					case 1:
						return 6;
				}
			}
			return 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			if (hasMessages && hasTrials) {
				switch (position) {
					case 0:
						return getString(R.string.brand_tab_about);
					case 1:
						return getString(R.string.brand_tab_messages);
					case 2:
						return getString(R.string.brand_tab_trials);
				}
			} else if (hasMessages && !hasTrials) {
				switch (position) {
					case 0:
						return getString(R.string.brand_tab_about);
					case 1:
						return getString(R.string.brand_tab_messages);
				}
			} else if (!hasMessages && hasTrials) {
				switch (position) {
					case 0:
						return getString(R.string.brand_tab_about);
					case 1:
						return getString(R.string.brand_tab_trials);
				}
			}
			return getString(R.string.brand_tab_about);
		}

		@Override
		public int getCount() {
			// Three tabs when both lists arrived, one when neither did, two otherwise; trials only
			// gives 2, matching positions 0 and 1 above.
			return hasMessages && hasTrials ? 3 : !hasMessages && !hasTrials ? 1 : 2;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up button first logs an analytics event with the brand id, then pops the fragment
		// back stack if there is an entry to pop.
		switch (item.getItemId()) {
			case android.R.id.home:
				Map<String, String> params = new HashMap<String, String>();
				params.put("action", "tap");
				params.put("brand_id", String.valueOf(brand.id));
				trackCustomFlurryEvent("back_button", params);
				if (!getSupportFragmentManager().popBackStackImmediate()) {
					// With nothing to pop, a launch from trials behaves like Back, while any other
					// launch opens MainActivity on the brands drawer entry and returns false
					// without calling the superclass.
					if (returnToTrials) {
						this.onBackPressed();
					} else {
						Intent intent = new Intent(this, MainActivity.class);
						intent.putExtra("start", R.id.drawer_brands);
						startActivity(intent);
						return false;
					}
				}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every request tagged with this activity, so their listeners are not delivered
		// after the activity is destroyed.
		volley.cancelAll(this);
	}


}
