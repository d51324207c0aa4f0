/*
 * Shows one trial as a tappable card and opens its detail screen, optionally after a date-of-birth
 * check. The trial and the dobPrompt flag come from the two-argument constructor or, after
 * recreation, from the saved Bundle, where the trial is stored as Gson JSON. onCreateView restores
 * them and binds the views; onViewCreated fills the card, starts the ribbon animations and wires
 * up the tap. A tap on a restricted trial with dobPrompt set opens DateOfBirthDialogFragment,
 * whose onDateOfBirthSaved callback either returns to MainActivity or continues to goToTrial;
 * every other tap goes straight to goToTrial.
 */
package com.belleren.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.BellerenStringFormatter;
import com.belleren.android.R;
import com.belleren.android.ScalingImageView;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.MyTrialDetailActivity;
import com.belleren.android.api.model.TrialsResponse;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MyTrialCardFragment extends BellerenFragment implements DateOfBirthDialogFragment.IDateOfBirthDialog {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView.
     */
    public static final String SAVE_TRIAL = "trial";
    public static final String DOB_PROMPT_KEY = "dob_prompt_key";

    @Inject Datastore datastore;

    /**
     * Set through the constructor or restored from JSON in onCreateView. onViewCreated and the
     * click handler dereference it without a null check.
     */
    TrialsResponse.TrialsData trial;

    @Inject Gson gson;
    @Inject Map<String, String> headers;
    @Inject RequestQueue volley;
    @Inject ImageLoader imageLoader;

    @InjectView(R.id.trial_card)                     View card;
    @InjectView(R.id.trial_card_title_image)         ImageView titleImage;
    @InjectView(R.id.trial_card_background_image)    ScalingImageView backgroundImage;
    @InjectView(R.id.trial_card_title)               TextView title;
    @InjectView(R.id.trial_card_paragraph)           TextView paragraph;
    @InjectView(R.id.trial_card_days_remaining)      TextView daysRemaining;
    @InjectView(R.id.trial_card_days_remaining_label)TextView daysRemainingLabel;
    @InjectView(R.id.trial_card_trials_remaining)    TextView trialsRemaining;
    @InjectView(R.id.ribbon_free_text)               TextView ribbonFreeText;
    @InjectView(R.id.ribbon_active_text)             TextView ribbonActiveText;

    /**
     * Defaults to false, so a fragment built with the no-argument constructor never shows the
     * date-of-birth dialog unless a saved Bundle says otherwise.
     */
    private boolean dobPrompt = false;

    public MyTrialCardFragment() {
        super();
        // setRetainInstance(true) keeps this instance across configuration changes, so trial and
        // dobPrompt normally survive without the Bundle.
        setRetainInstance(true);
    }

    public MyTrialCardFragment(TrialsResponse.TrialsData trial, boolean dobPrompt) {
        super();
        this.trial = trial;
        this.dobPrompt = dobPrompt;
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the injected Gson, so member injection must already have happened when state is
        // saved.
        outState.putString(SAVE_TRIAL, gson.toJson(trial));
        outState.putBoolean(DOB_PROMPT_KEY, dobPrompt);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Restoring here means the values are in place before onViewCreated reads them. When the
        // Bundle lacks a key, the value from the constructor stands.
        if(savedInstanceState != null && savedInstanceState.containsKey(SAVE_TRIAL)) {
            trial = gson.fromJson(savedInstanceState.getString(SAVE_TRIAL), TrialsResponse.TrialsData.class);
        }

        if(savedInstanceState != null && savedInstanceState.containsKey(DOB_PROMPT_KEY)) {
            dobPrompt = savedInstanceState.getBoolean(DOB_PROMPT_KEY);
        }

        View view = inflater.inflate(R.layout.fragment_trial_card, container, false);
        // The @InjectView fields are null until this call binds them to the inflated view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String,String> params = new HashMap<>();
                params.put("action", "tap");
                // Ids and counts are sent as strings. For example, days_remaining 3 is sent as "3"
                // and -1 as "-1".
                params.put("trial_id", String.valueOf(trial.id));
                params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));
                trackCustomFlurryEvent("my_trial_card", params);

                // The dialog appears only when both conditions hold, and "section_trials" is
                // persisted as the previous section first. The dialog receives this fragment as
                // its callback, so its result arrives in onDateOfBirthSaved.
                if (trial.restricted && dobPrompt) {
                    DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.getInstance(MyTrialCardFragment.this);
                    datastore.persistPreviousSection("section_trials");

                    dialog.setStyle(DateOfBirthDialogFragment.STYLE_NO_TITLE, 0);
                    getFragmentManager().beginTransaction().add(dialog, "DateOfBirthDialog").commit();
                } else {
                    goToTrial();
                }
            }
        });

        // -1 and 0 are special cases: the count is replaced by a message stretched to fill its
        // LinearLayout parent, and the label is hidden. Any other value, for example 5, shows as
        // "5" next to its label.
        switch (trial.days_remaining) {
            case -1:
                daysRemaining.setText(getString(R.string.trial_over));
                daysRemaining.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                daysRemainingLabel.setVisibility(View.GONE);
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
        trialsRemaining.setText(String.valueOf(trial.trials_remaining));

        // Each image loads only when its URL is present. The 0, 0 arguments mean Volley sets no
        // default or error image on the view.
        if (trial.getLogo() != null) {
            imageLoader.get(trial.getLogo(), ImageLoader.getImageListener(titleImage, 0, 0));
        }
        if (trial.getImage() != null) {
            imageLoader.get(trial.getImage(), ImageLoader.getImageListener(backgroundImage, 0, 0));
        }
        // The description passes through BellerenStringFormatter and is then rendered as HTML.
        paragraph.setText(Html.fromHtml(BellerenStringFormatter.format(trial.getDescription())));
        title.setText(trial.getTitle());


        // Each ribbon gets its own Animation instance loaded from rotate45. setFillAfter(true)
        // keeps the rotated end state after the animation finishes.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate45);
        anim.setFillAfter(true);
        ribbonFreeText.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate45);
        anim.setFillAfter(true);
        ribbonActiveText.startAnimation(anim);
    }

    @Override
    public void onDateOfBirthSaved(boolean is21) {

        // If is21 is false, the user goes to MainActivity with the my-trials drawer id as the
        // "start" extra; if true, the trial detail opens.
        if (!is21) {
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("start", R.id.drawer_my_trials);
            startActivity(i);
        } else {
            goToTrial();
        }
    }

    /**
     * Passes the trial to MyTrialDetailActivity as Gson JSON under EXTRA_TRIAL_JSON, the same
     * format used for the saved state.
     */
    private void goToTrial(){
        Intent i = new Intent(getActivity(), MyTrialDetailActivity.class);
        i.putExtra(MyTrialDetailActivity.EXTRA_TRIAL_JSON, gson.toJson(trial));
        startActivity(i);
    }
}
