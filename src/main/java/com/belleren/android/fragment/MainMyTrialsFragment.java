/*
 * Shows the user's trials as swipeable cards. Once the view exists, it attaches an empty pager
 * adapter and sends a GET to the trials endpoint. On success it parses the JSON with Gson and
 * fills the adapter; on success or error it hides the loading spinner. A view event with the trial
 * id and days remaining is logged for the first loaded card and on each page change. Each menu
 * rebuild adds a share item whose intent carries the current card's share URL. The request is
 * tagged with the fragment so onDestroy can cancel it, and onPause records this section as the
 * previous one.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.TrialsResponse;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import oak.widget.TextViewWithFont;

public class MainMyTrialsFragment extends BellerenFragment {
    
    /**
     * Filled by the inject adapter; headers is the map sent with the trials request.
     */
    @Inject Datastore datastore;
    @Inject Gson gson;
    @Inject Map<String, String> headers;
    @Inject RequestQueue volley;
    @Inject ImageLoader imageLoader;

    /**
     * Bound by ButterKnife in onCreateView, so these are null until it runs.
     */
    @InjectView(R.id.my_trials_pager)  ViewPager vp;
    @InjectView(R.id.my_trials_ipi)  IconPageIndicator ipi;
    @InjectView(R.id.my_trials_empty)  TextViewWithFont emptyView;
    @InjectView(R.id.my_trials_empty_loading)  ProgressBar emptyLoading;
    
    /**
     * Created in onViewCreated; holds the trials list that the pager, the page listener and the
     * options menu all read by index.
     */
    TrialsFragmentAdapter adapter;

    /**
     * Share action provider for the share button.
     */
    private ShareActionProvider shareActionProvider;

    public MainMyTrialsFragment() {
        
        super();

        // The instance and its fields survive configuration changes, but onCreateView and
        // onViewCreated still run for each new view, which builds a new adapter and sends a new
        // request.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_my_trials, container, false);
        ButterKnife.inject(this, v);
        // The spinner stays visible until the request answers; both listeners hide it.
        emptyLoading.setVisibility(View.VISIBLE);
        return v;        
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        // Set the adapter for the view pager and the scroll listener ..
        adapter = new TrialsFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Wired after setAdapter, since the indicator takes its pages and icons from the pager's
        // adapter.
        ipi.setViewPager(vp);

        // On page change, listen to various events ..
        ipi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                
                // Rebuilding the menu makes onCreateOptionsMenu point the share intent at the
                // newly selected trial.
                getActivity().supportInvalidateOptionsMenu();

                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "view");
                params.put("section", "section_my_trials");
                params.put("previous_section", datastore.getPreviousSection());
                // pos comes from the pager, so it indexes the same list getCount measured; for
                // example, with three trials pos runs from 0 to 2.
                params.put("trial_id", String.valueOf(adapter.trials.get(pos).id));
                params.put("trial_state_days_remaining", String.valueOf(adapter.trials.get(pos).days_remaining));
                trackCustomFlurryEvent("my_trial_card", params);

            }
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}
        });

        // Fire the request ..
        volley.add(CustomStringRequest.get(BellerenEndPoints.MYTRIALS, headers,
            new Response.Listener<String>() {

                @Override
                public void onResponse(final String response) {
                    emptyLoading.setVisibility(View.GONE);
                    // Gson maps the body onto TrialsResponse; handleResponse then reads its data
                    // list and optional extra.
                    handleResponse(gson.fromJson(response, TrialsResponse.class));
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    ((BellerenActivity) getActivity()).toast(getString(R.string.error_request_failed));
                    // On failure the empty view replaces the cards, after a toast.
                    emptyLoading.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            })
        ).setTag(this);

        // Lets the host call onCreateOptionsMenu, which adds nothing until trials are loaded.
        setHasOptionsMenu(true);
    }

    private void handleResponse(final TrialsResponse response) {
        // An empty list gives the pager no pages, so the empty view is shown in their place.
        if (response.data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // The adapter keeps this list itself, so the pager, the listener and the menu all index
        // into this response's data.
        adapter.setTrials(response.data);
        if (response.extra != null) {
            // Without extra, the flag keeps its previous value, which starts as false.
            adapter.setDobPrompt(response.extra.dob_prompt);
        }
        adapter.notifyDataSetChanged();
        // The indicator keeps its own icon count, so it needs its own notify after the adapter's.
        ipi.notifyDataSetChanged();
        
        // Rebuilds the menu now that a trial exists at the current index, so the share item can
        // appear.
        getActivity().supportInvalidateOptionsMenu();

        // The page listener fires only on a change, so the first card's view is logged here; with
        // two trials, only trial 0 is logged until the user swipes.
        if (response.data != null && response.data.size() > 0) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("action", "view");
            params.put("section", "section_my_trials");
            params.put("previous_section", datastore.getPreviousSection());
            params.put("trial_id", String.valueOf(response.data.get(0).id));
            params.put("trial_state_days_remaining", String.valueOf(response.data.get(0).days_remaining));
            trackCustomFlurryEvent("my_trial_card", params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBellerenActivity().setActionBarTitle(getString(R.string.title_my_trials));
        trackViewFlurryEvent("my_trials", "section_my_trials");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on pause so the next section's tracking can report this one as previous_section.
        datastore.persistPreviousSection("section_my_trials");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending trials request so its listeners are not called after the fragment is
        // destroyed.
        volley.cancelAll(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        
        final int index = vp.getCurrentItem();
        // Before the response, getCount is 0, so index 0 fails this check and no share item is
        // added.
        if (index < 0 || index >= adapter.getCount()) {
            return;
        }
        final TrialsResponse.TrialsData trial = adapter.trials.get(index);
        if (trial == null) {
            return;
        }

        inflater.inflate(R.menu.share, menu);
        MenuItem item = menu.findItem(R.id.share);

        shareActionProvider = (ShareActionProvider) item.getActionProvider();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The share text is the message string and the trial's share URL, joined by one space.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + trial.share_url);

        shareActionProvider.setShareIntent(shareIntent);
        shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
            @Override
            public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
                // trial was captured when the menu was built, so the event reports the card shown
                // at that time.
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "tap");
                params.put("trial_id", String.valueOf(trial.id));
                params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
                trackCustomFlurryEvent("my_trial_share", params);
                return false;
            }
        });
    }

    /**
     * Inner class, which implements an instance of the view pager adapter,
     * and shows the correct number of fragments within it.
     * Consider this a 'dumb' fragment adapter.
     */
    class TrialsFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

        /**
         * Starts empty so getCount is 0 before any response; setTrials replaces the whole list.
         */
        ArrayList<TrialsResponse.TrialsData> trials = new ArrayList<TrialsResponse.TrialsData>();
        boolean dobPrompt = false;

        public TrialsFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setTrials(ArrayList<TrialsResponse.TrialsData> trials) {
            this.trials = trials;
        }

        public void setDobPrompt(boolean dobPrompt) {
            this.dobPrompt = dobPrompt;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new card for the trial at this position with the current dob flag;
            // FragmentPagerAdapter reuses cards it has already added rather than calling this
            // again.
            return new MyTrialCardFragment(trials.get(position), dobPrompt);
        }

        @Override
        public int getIconResId(int index) {
          // Every page uses the same selector drawable as its indicator icon.
          return R.drawable.pagecontrol_selector;
        }

        @Override
        public int getCount() {
            return trials.size();
        }
    }
}
