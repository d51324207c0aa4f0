/*
 * Shows premium deals in a swipeable pager with an icon indicator: an intro card comes first, then
 * one card for each deal. On each start it sends a request for the deals and parses the JSON reply
 * into a PremiumDealResponse. onReceiveDeals then loads the adapter, reveals the pager and moves
 * to a remembered page; the request is tagged with the fragment and cancelled in onDestroy. The
 * options menu is rebuilt for each page and offers either a share action or an age-gate dialog,
 * whose answer comes back through onDateOfBirthSaved. Page views, shares and the section name are
 * logged as analytics events and stored in the datastore.
 */
package com.belleren.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.activity.BellerenActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.PremiumDealResponse;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainDealsFragment extends BellerenFragment implements
        DateOfBirthDialogFragment.IDateOfBirthDialog {

    /**
     * Bundle key for the current pager page, written in onSaveInstanceState and read in
     * onViewCreated.
     */
    public static final String SAVE_POSITION = "position";

    @Inject
    RequestQueue volley;

    @Inject
    Gson gson;

    @Inject
    Map<String, String> headers;

    @Inject
    Datastore datastore;

    @InjectView(R.id.deals_ipi)
    IconPageIndicator ipi;

    @InjectView(R.id.deals_pager)
    ViewPager vp;

    @InjectView(R.id.deals_empty_loading)
    ProgressBar emptyLoading;

    /**
     * Page to jump to once deals arrive. It stays 0, the intro card, until the intro has been
     * shown once, and onStop overwrites it with the current page.
     */
    int restoredPosition;

    DealsFragmentAdapter adapter;

    private ShareActionProvider shareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBellerenActivity().setActionBarTitle(getString(R.string.title_deals));
        trackViewFlurryEvent("deals", "section_deals");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stored on pause so that events logged later can report this section as previous_section.
        datastore.persistPreviousSection("section_deals");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deals, container, false);
        ButterKnife.inject(this, view);

        // Until the reply arrives only the progress bar is visible; onReceiveDeals or the error
        // listener hides it.
        emptyLoading.setVisibility(View.VISIBLE);
        vp.setVisibility(View.GONE);
        ipi.setVisibility(View.GONE);

        // The listener is set on the indicator because setViewPager makes the indicator the
        // pager's own page listener, and the indicator passes page events on to this one.
        ipi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the options menu so the share or age-gate option matches the newly
                // selected page.
                getActivity().supportInvalidateOptionsMenu();

                // Like Flurry event page view stuff, but based on position instead.
                //
                // Position 0 is the intro, so filter those out.
                if (position > 0 && adapter.deals != null && adapter.deals.size() > 0) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("action", "view");
                    params.put("section", "section_deals");
                    params.put("previous_section", datastore.getPreviousSection());
                    // Page numbers run one ahead of deal indices because page 0 is the intro, so
                    // selecting page 3 logs deals.get(2).
                    params.put("deal_id", String.valueOf(adapter.deals.get(position - 1).id));
                    params.put("deal_state_active", String.valueOf(
                            adapter.deals.get(position - 1).is_active ? 1 : 0));
                    trackCustomFlurryEvent("deal_card", params);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with an empty list, so at first the pager has only the intro page,
        // until onReceiveDeals replaces the list.
        adapter = new DealsFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ipi.setViewPager(vp);
        // Once the intro has been seen, later visits open on the saved page or, by default, on
        // page 1, the first deal, which skips the intro.
        if (datastore.hasDealIntroCardBeenShown()) {
            if (savedInstanceState != null) {
                restoredPosition = savedInstanceState.getInt(SAVE_POSITION, 1);
            } else {
                restoredPosition = 1;
            }
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new request is sent on every start, so returning to the fragment refreshes the deals;
        // the setTag(this) call below lets onDestroy cancel all of them at once.
        volley.add(CustomStringRequest.get(BellerenEndPoints.PREMIUM_DEALS, headers,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The reply body arrives as a JSON string and is parsed here with Gson
                        // before the adapter sees it.
                        onReceiveDeals(gson.fromJson(response, PremiumDealResponse.class));
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ((BellerenActivity) getActivity()).toast(
                                getString(R.string.error_request_failed));
                        emptyLoading.setVisibility(View.GONE);
                    }
                })).setTag(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Kept so that the reply after a restart returns to this page rather than to the first
        // deal.
        restoredPosition = vp.getCurrentItem();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_POSITION, vp.getCurrentItem());
    }

    private void onReceiveDeals(PremiumDealResponse response) {
        // A reply without a data list has no deals.
        adapter.setDeals(response.data != null ? response.data : new ArrayList<PremiumDealResponse.PremiumDealData>());
        if (response.extra != null) {
            adapter.setDobPrompt(response.extra.dob_prompt);
        }
        adapter.notifyDataSetChanged();
        // The indicator keeps its own count of icons, so it has to be told separately after the
        // adapter changes.
        ipi.notifyDataSetChanged();
        emptyLoading.setVisibility(View.GONE);
        vp.setVisibility(View.VISIBLE);
        ipi.setVisibility(View.VISIBLE);
        // On a first visit the pager stays on the intro card and the flag is saved, so later
        // replies jump to restoredPosition instead; with no deals the count is 1 and there is no
        // deal page to jump to.
        if (datastore.hasDealIntroCardBeenShown()) {
            if (adapter.getCount() > 1) {
                vp.setCurrentItem(restoredPosition);
            }
        } else {
            datastore.persistDealIntroCardShown(true);
        }

        // Once deals are loaded, this logs a view of the first deal, whichever page ends up shown.
        if (response.data != null && response.data.size() > 0) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("action", "view");
            params.put("section", "section_deals");
            params.put("previous_section", datastore.getPreviousSection());
            params.put("deal_id", String.valueOf(response.data.get(0).id));
            params.put("deal_state_active", String.valueOf(
                    response.data.get(0).is_active ? 1 : 0));
            trackCustomFlurryEvent("deal_card", params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still queued under this fragment's tag, so a late reply is not
        // delivered to the listeners that touch this fragment's views.
        volley.cancelAll(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Subtracting one from the current page gives the deal index; the intro page yields -1,
        // which leaves the menu without share items.
        int position = vp.getCurrentItem() - 1;
        if (position >= 0 && position < adapter.getCount()) {
            final PremiumDealResponse.PremiumDealData deal = adapter.deals.get(position);
            if (deal != null) {
                inflater.inflate(R.menu.share, menu);
                MenuItem item = menu.findItem(R.id.share);
                MenuItem ageGateItem = menu.findItem(R.id.age_gate_share);
                // Age gating applies only when the server asked for a date-of-birth prompt and
                // this deal is restricted; any other deal gets the share action.
                if (adapter.dobPrompt && deal.restricted) {
                    // This is a restricted deal. Show the age gate menu instead of sharing.
                    item.setVisible(false);
                    ageGateItem.setVisible(true);
                    ageGateItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.
                                    getInstance(MainDealsFragment.this);
                            datastore.persistPreviousSection("section_deals");
                            dialog.setStyle(DialogFragment.STYLE_NO_TITLE,
                                    DialogFragment.STYLE_NORMAL);
                            // getInstance was given this fragment, so the dialog's answer arrives
                            // in onDateOfBirthSaved below.
                            getFragmentManager().beginTransaction().add(dialog,
                                    "DateOfBirthDialog").commit();
                            return true;
                        }

                    });
                } else {
                    item.setVisible(true);
                    ageGateItem.setVisible(false);
                    shareActionProvider = (ShareActionProvider) item.getActionProvider();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the share_message string, a space, then the deal's
                    // share_url.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) +
                            " " + deal.share_url);
                    shareActionProvider.setShareIntent(shareIntent);

                    // Track tapping of the button
                    shareActionProvider.setOnShareTargetSelectedListener(
                            new ShareActionProvider.OnShareTargetSelectedListener() {

                        @Override
                        public boolean onShareTargetSelected(ShareActionProvider provider,
                                Intent intent) {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("action", "tap");
                            params.put("deal_id", String.valueOf(deal.id));
                            params.put("deal_state_active", String.valueOf(deal.is_active ? 1 : 0));
                            trackCustomFlurryEvent("deal_share", params);
                            return false;
                        }

                    });
                }
            }
        }
    }

    @Override
    public void onDateOfBirthSaved(boolean is21Plus) {
        // A false answer leaves the deal locked and opens MainActivity on the trials section,
        // passing the drawer item id in the start extra.
        if (!is21Plus) {
            // Send under-age users to the trials section.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("start", R.id.drawer_trials);
            startActivity(intent);
        } else {
            // Invalidate menu to refresh the share button.
            adapter.setDobPrompt(false);
            getBellerenActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Maps pages to cards: page 0 is the intro and page n shows deals[n - 1], so getCount is one
     * more than the number of deals and is never below 1.
     */
    class DealsFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

        /**
         * Starts empty rather than null, so getCount and the page listener work before any reply
         * arrives.
         */
        ArrayList<PremiumDealResponse.PremiumDealData> deals =
                new ArrayList<PremiumDealResponse.PremiumDealData>();

        boolean dobPrompt = false;

        public DealsFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setDeals(ArrayList<PremiumDealResponse.PremiumDealData> deals) {
            this.deals = deals;
        }

        public void setDobPrompt(boolean dobPrompt) {
            this.dobPrompt = dobPrompt;
        }

        public ArrayList<PremiumDealResponse.PremiumDealData> getDeals() {
            return deals;
        }

        @Override
        public Fragment getItem(int position) {
            SherlockFragment fragment;
            switch (position) {
                case 0:
                    // Info card
                    fragment = new DealIntroFragment();
                    break;
                default:
                    // Deal card
                    fragment = new DealFragment();
                    Bundle args = new Bundle();
                    // Each deal card receives its deal as a JSON string, together with the
                    // dobPrompt flag as it stands when the card is created.
                    args.putString("deal", gson.toJson(deals.get(position - 1)));
                    args.putBoolean("deal_dob_prompt_key", dobPrompt);
                    fragment.setArguments(args);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return deals.size() + 1;
        }

        @Override
        public int getIconResId(int index) {
            // The intro page gets its own indicator icon, and every deal page shares a single one.
            switch (index) {
                case 0:
                    return R.drawable.pagecontrol_info_selector;
                default:
                    return R.drawable.pagecontrol_selector;
            }
        }
    }

}
