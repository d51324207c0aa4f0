/*
 * Shows a single trial that arrives as JSON in the launching intent, and lets the user read about
 * or manage its brand, read its disclaimer, share it and join it. onCreate decodes the trial into
 * the trial field, which every later handler reads, and fills the views that ButterKnife binds.
 * The button handlers queue Volley requests tagged with this activity, so onDestroy can cancel any
 * still pending, and the handlers log analytics events carrying the brand, trial and
 * days-remaining values. Joining first fetches the profile; without an fb_id it goes through
 * FacebookLoginActivity and retries on RESULT_OK before posting the join and opening
 * MyTrialDetailActivity.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.BellerenStringFormatter;
import com.belleren.android.R;
import com.belleren.android.ScalingImageView;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.AllBrandsResponse;
import com.belleren.android.api.model.MyProfileResponse;
import com.belleren.android.api.model.TrialsResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TrialDetailActivity extends BellerenActivity {

    /**
     * Intent extra key under which the caller stores the trial as a JSON string; onCreate reads it
     * back with Gson, and onTrialJoinResponse writes the trial under MyTrialDetailActivity's key
     * of the same role.
     */
    public static String EXTRA_TRIAL_JSON = "trial";

    /**
     * Assigned once in onCreate and read by every handler afterwards; until then it is null, which
     * onCreateOptionsMenu checks before building the share item.
     */
    TrialsResponse.TrialsData trial;

    @InjectView(R.id.trial_detail_title_image)      ImageView titleImage;
    @InjectView(R.id.trial_detail_background_image) ScalingImageView brandImage;
    @InjectView(R.id.trial_detail_header)           TextView header;
    @InjectView(R.id.trial_detail_text)             TextView text;
    @InjectView(R.id.trial_detail_about)            Button about;
    @InjectView(R.id.trial_detail_disclaimer)       Button disclaimer;
    /**
     * Same id as disclaimer, so both fields hold one Button; onCreate hides it through this field
     * when the trial has no disclaimer.
     */
    @InjectView(R.id.trial_detail_disclaimer)       Button disclaimerButton;
    @InjectView(R.id.trial_detail_days_remaining)   TextView daysRemaining;
    @InjectView(R.id.trial_detail_days_remaining_label) TextView daysRemainingLabel;
    @InjectView(R.id.trial_detail_trials_remaining) TextView trialsRemaining;
    @InjectView(R.id.trial_detail_want)             Button getTrial;
    @InjectView(R.id.ribbon_free_text)              TextView ribbonFreeText;
    @InjectView(R.id.ribbon_active_text)              TextView ribbonActiveText;

    /**
     * These are filled by TrialDetailActivity$$InjectAdapter; headers goes with every request sent
     * here, and datastore holds the previous section used for analytics.
     */
    @Inject                 Datastore datastore;
    @Inject                 Gson gson;
    @Inject                 Map<String, String> headers;
    @Inject                 RequestQueue volley;
    @Inject                 ImageLoader imageLoader;

    /**
     * Request code passed to startActivityForResult for the login screen and matched again in
     * onActivityResult.
     */
    public int REQUEST_FACEBOOK = 123;

    /**
     * Stays null until onCreateOptionsMenu runs with a trial, which is why setShareIntent checks
     * it.
     */
    ShareActionProvider shareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.trial_detail_title));
        setContentView(R.layout.activity_trial_detail);
        // This call must come after setContentView, because the view injector looks up each id in
        // the current layout and throws if any required one is missing.
        ButterKnife.inject(this);

        String json = getIntent().getStringExtra(EXTRA_TRIAL_JSON);
        // Gson returns null for a null JSON string, so a launch without this extra makes the first
        // field access below throw.
        trial = gson.fromJson(json, TrialsResponse.TrialsData.class);

        // fiddle with strings, etc
        trialsRemaining.setText(String.valueOf(trial.trials_remaining));
        // A days_remaining value of -1 shows the trial_over text and 0 shows trial_ends_today; in
        // both cases the text is stretched to fill its parent and the days label is removed. Any
        // other value, for example 5, is shown as the number "5" next to its label.
        switch(trial.days_remaining) {
            case -1:
                daysRemaining.setText(getString(R.string.trial_over));
                daysRemaining.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                daysRemainingLabel.setVisibility(View.GONE);
                // Only the -1 case changes the ribbon text; in the other cases the ribbon keeps
                // whatever text the layout gives it.
                ribbonActiveText.setText(R.string.trial_card_expired);
                break;
            case 0:
                daysRemaining.setText(getString(R.string.trial_ends_today));
                daysRemaining.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                daysRemainingLabel.setVisibility(View.GONE);
                break;
            default:
                daysRemaining.setText(String.valueOf(trial.days_remaining));
                break;
        }

		header.setText(trial.getTitle());

		// The description goes through BellerenStringFormatter and then Html.fromHtml, so HTML
		// tags in the result render as styled text rather than showing as markup.
		text.setText(Html.fromHtml(BellerenStringFormatter.format(trial.getDescription())));

		// A view set to GONE cannot be clicked, so disclaimerPressed only runs for trials that
		// have a disclaimer.
		if (trial.getDisclaimer() == null) disclaimerButton.setVisibility(View.GONE);

        // Each image loads only when its URL is non-null. The logo passes 0 for both placeholder
        // and error image, so nothing is shown while it loads, while the brand image shows
        // image_placeholder_light until the load finishes.
        if (trial.getLogo() != null) imageLoader.get(trial.getLogo(), ImageLoader.getImageListener(titleImage, 0, 0));
        if (trial.getImage() != null) imageLoader.get(trial.getImage(), ImageLoader.getImageListener(brandImage, R.drawable.image_placeholder_light, 0));

        // The join button is disabled for an inactive trial or when trials_remaining is 0;
        // wantPressed checks active again before sending anything.
        if (!trial.active || trial.trials_remaining == 0) getTrial.setEnabled(false);

        // Each ribbon gets its own Animation instance loaded from the same resource, and
        // setFillAfter keeps the text in its rotated end position after the animation finishes
        // instead of snapping back.
        Animation rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate45);
        rotationAnimation.setFillAfter(true);
        ribbonFreeText.startAnimation(rotationAnimation);
        rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate45);
        rotationAnimation.setFillAfter(true);
        ribbonActiveText.startAnimation(rotationAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This view event is logged on every resume, not only the first, and carries whatever
        // previous section the datastore holds at that moment.
        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("action", "view");
        flurryParams.put("section", "section_trial_details");
        flurryParams.put("previous_section", datastore.getPreviousSection());
        flurryParams.put("brand_id", String.valueOf(trial.brand));
        flurryParams.put("trial_id", String.valueOf(trial.id));
        flurryParams.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
        trackCustomFlurryEvent("trial_details", flurryParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this section in the datastore when leaving the screen, the value that
        // getPreviousSection returns on a later read.
        datastore.persistPreviousSection("section_trial_details");
    }

    /**
     * Does nothing until the provider exists, since shareActionProvider is only assigned in
     * onCreateOptionsMenu.
     */
    private void setShareIntent(Intent shareIntent) {
        if (shareActionProvider != null) {
            shareActionProvider.setShareIntent(shareIntent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean wasHandledHere = true;
        // Home logs a back event and then tries to pop the fragment back stack. If nothing was
        // popped, it opens MainActivity and returns false. If a pop happened, control falls
        // through to the superclass, which also handles every other item.
        switch(item.getItemId()) {
            case android.R.id.home:
                Map<String, String> flurryParams = new HashMap<String, String>();
                flurryParams.put("action", "tap");
                flurryParams.put("brand_id", String.valueOf(trial.brand));
                flurryParams.put("trial_id", String.valueOf(trial.id));
                trackCustomFlurryEvent("back_button", flurryParams);
                if (!this.getSupportFragmentManager().popBackStackImmediate()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    // The "start" extra carries the drawer item id R.id.drawer_trials, so
                    // MainActivity is asked to open on the trials entry.
                    intent.putExtra("start", R.id.drawer_trials);
                    startActivity(intent);
                    wasHandledHere = false;
                    break;
                }
                // back stack was popped: fall through to the default handling
            default:
                wasHandledHere = super.onOptionsItemSelected(item);
                break;
        }
        return wasHandledHere;
    }

    @OnClick(R.id.trial_detail_about)
    public void aboutPressed() {
        logAnalyticsEvent(trial.brand, "tap", "brands");
        // BRAND_BY_ID is a format string filled with the brand id. On success the first brand in
        // the response goes to BrandDetailActivity as JSON, with "trial about" set to true. The
        // tag lets onDestroy cancel the request if the activity goes away first.
        volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.BRAND_BY_ID, trial.brand),
                headers, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        AllBrandsResponse response = gson.fromJson(json, AllBrandsResponse.class);
                        Intent i = new Intent(TrialDetailActivity.this, BrandDetailActivity.class);
                        i.putExtra("brand json", gson.toJson(response.data.get(0)));
                        i.putExtra("trial about", true);
                        startActivity(i);
                    }
                    },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        toast(getString(R.string.error_request_failed));
                    }
                })).setTag(this);
        // The event is logged right after the request is queued, before any reply, so it is
        // recorded whether or not the request succeeds.
        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("action", "tap");
        flurryParams.put("brand_id", String.valueOf(trial.brand));
        flurryParams.put("trial_id", String.valueOf(trial.id));
        flurryParams.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
        trackCustomFlurryEvent("trial_details_about_brand_button", flurryParams);
    }

    @OnClick(R.id.trial_detail_disclaimer)
    public void disclaimerPressed() {
        Intent i = new Intent(this, DisclaimerActivity.class);
        // The disclaimer text is passed unchanged under "text"; onCreate has already hidden this
        // button when the disclaimer is null.
        i.putExtra("text", trial.getDisclaimer());
        startActivity(i);
        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("action", "tap");
        flurryParams.put("brand_id", String.valueOf(trial.brand));
        flurryParams.put("trial_id", String.valueOf(trial.id));
        flurryParams.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
        trackCustomFlurryEvent("trial_details_disclaimer_button", flurryParams);
    }

    @OnClick(R.id.trial_detail_manage)
    public void manageBrandPressed() {
        // Same brand lookup as aboutPressed, but the first brand in the response is sent to
        // ManageBrandDetailActivity, and no "trial about" flag is added.
        volley.add(CustomStringRequest.get(String.format(BellerenEndPoints.BRAND_BY_ID, trial.brand),
                headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                AllBrandsResponse response = gson.fromJson(json, AllBrandsResponse.class);
                if (response.data.size() != 1) {
                    // TODO indicate failure
                }
                Intent i = new Intent(TrialDetailActivity.this, ManageBrandDetailActivity.class);
                i.putExtra("brand json", gson.toJson(response.data.get(0)));
                startActivity(i);
            }
        },
        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toast(getString(R.string.error_request_failed));
            }
        })).setTag(this);
        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("action", "tap");
        flurryParams.put("brand_id", String.valueOf(trial.brand));
        flurryParams.put("trial_id", String.valueOf(trial.id));
        flurryParams.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
        trackCustomFlurryEvent("trial_details_manage_brand_button", flurryParams);
    }

    @OnClick(R.id.trial_detail_want)
    public void wantPressed() {
        // For an inactive trial no request is sent, but the tap is still logged below. Otherwise
        // the profile is fetched: a non-null fb_id goes straight to getTrial, and a null one
        // starts FacebookLoginActivity for a result.
        if (trial.active) {
            volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String responseJson) {
                            MyProfileResponse response = gson.fromJson(responseJson, MyProfileResponse.class);
                            if (response.getData().fb_id != null) {
                                getTrial();
                            } else {
                                Intent i = new Intent(TrialDetailActivity.this,
                                        FacebookLoginActivity.class);
                                startActivityForResult(i, REQUEST_FACEBOOK);
                            }
                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            toast(getString(R.string.error_request_failed));
                        }
                    })).setTag(this);
        }
        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("action", "tap");
        flurryParams.put("brand_id", String.valueOf(trial.brand));
        flurryParams.put("trial_id", String.valueOf(trial.id));
        flurryParams.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
        trackCustomFlurryEvent("trial_details_i_want_it_button", flurryParams);
    }

    /**
     * Posts to TRIAL_JOIN formatted with the trial id and a null body argument. Any successful
     * reply, whatever it contains, leads to onTrialJoinResponse, and a failure only shows a toast.
     */
    public void getTrial() {
        volley.add(CustomStringRequest.post(String.format(BellerenEndPoints.TRIAL_JOIN,
                trial.id), headers, null, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        onTrialJoinResponse();
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        toast(getString(R.string.error_request_failed));
                    }
                })).setTag(this);

        int timeout = 5*1000;
        new DefaultRetryPolicy(timeout, 3, 1f);

    }

    public void onTrialJoinResponse() {
        // navigate to the relevant trial detail page
        Intent i = new Intent(this, MyTrialDetailActivity.class);
        // The same trial object decoded in onCreate is re-encoded, so the next screen gets these
        // values as they were, not a fresh copy from the server.
        i.putExtra(MyTrialDetailActivity.EXTRA_TRIAL_JSON, gson.toJson(trial));
        i.putExtra(MyTrialDetailActivity.EXTRA_TRIAL_NEW, "this just needs to exist");
        startActivity(i);
        // finish closes this screen, so Back from the joined trial's screen does not return to the
        // join button.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code is handled. RESULT_OK calls wantPressed again, which fetches
        // the profile anew and logs another tap event. RESULT_CANCELED shows the guest-user toast,
        // and any other result code does nothing.
        if (requestCode == REQUEST_FACEBOOK) {
            if (resultCode == RESULT_OK) {
                wantPressed(); // ta da, we were logged in
            } else if (resultCode == RESULT_CANCELED) {
                toast(getString(R.string.error_guest_user));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every queued request tagged with this activity, so none of their listeners runs
        // after destruction to start an activity or show a toast.
        volley.cancelAll(this);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The share item is added only once trial is set, and true is returned either way so the
        // menu is shown.
        if (trial != null) {
            getSupportMenuInflater().inflate(R.menu.share,menu);
            com.actionbarsherlock.view.MenuItem item = menu.findItem(R.id.share);
            shareActionProvider = (ShareActionProvider) item.getActionProvider();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the share_message string, a single space, and then the trial's
            // share_url.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + trial.share_url);
            shareActionProvider.setShareIntent(shareIntent);
            shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
                @Override
                public boolean onShareTargetSelected(ShareActionProvider provider, Intent intent) {
                    // This listener only logs the share with the same trial values as the buttons;
                    // it leaves the share intent as it is.
                    Map<String, String> flurryParams = new HashMap<String, String>();
                    flurryParams.put("action", "tap");
                    flurryParams.put("brand_id", String.valueOf(trial.brand));
                    flurryParams.put("trial_id", String.valueOf(trial.id));
                    flurryParams.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
                    trackCustomFlurryEvent("trial_share", flurryParams);
                    return false;
                }
            });
        }
        return true;
    }

}
