/*
 * Fragment that shows one trial as a card and opens it on tap. The trial arrives through the
 * two-argument constructor or, after recreation, as Gson JSON in the saved state. onCreateView
 * restores it and binds the views, and onViewCreated fills text, counts and images from it and
 * sets the tap handler. A tap logs analytics and either shows a date of birth dialog, whose answer
 * returns through onDateOfBirthSaved, or calls goToTrial. The trial must be set before
 * onViewCreated, which reads it without null checks.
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
import com.belleren.android.activity.TrialDetailActivity;
import com.belleren.android.api.model.TrialsResponse;
import com.belleren.android.dialogactivity.DateOfBirthDialogFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TrialCardFragment extends BellerenFragment implements DateOfBirthDialogFragment.IDateOfBirthDialog {
    TrialsResponse.TrialsData trial;

    @InjectView(R.id.trial_card) View card;
    @InjectView(R.id.trial_card_title_image) ImageView titleImage;
    @InjectView(R.id.trial_card_background_image) ScalingImageView backgroundImage;
    @InjectView(R.id.trial_card_title) TextView title;
    @InjectView(R.id.trial_card_paragraph) TextView paragraph;
    @InjectView(R.id.trial_card_days_remaining) TextView daysRemaining;
    @InjectView(R.id.trial_card_days_remaining_label) TextView daysRemainingLabel;
    @InjectView(R.id.trial_card_trials_remaining) TextView trialsRemaining;
    @InjectView(R.id.ribbon_free_text) TextView ribbonFreeText;
    @InjectView(R.id.ribbon_active_text) TextView ribbonActiveText;

    @Inject Datastore datastore;
    @Inject Gson gson;
    @Inject Map<String, String> headers;
    @Inject RequestQueue volley;
    @Inject ImageLoader imageLoader;

    /**
     * When true, a tap on a restricted trial asks for a date of birth first; it is cleared after a
     * 21-or-over answer so later taps open the trial directly.
     */
    public boolean dobPrompt = false;

    public static final String SAVE_TRIAL = "trial";

    /**
     * Used when the fragment is built without arguments, as by the inject adapter's get();
     * retaining the instance keeps trial and dobPrompt across configuration changes.
     */
    public TrialCardFragment() {
        setRetainInstance(true);
    }

    public TrialCardFragment(TrialsResponse.TrialsData trial, boolean dobPrompt) {
        super();
        this.trial = trial;
        this.dobPrompt = dobPrompt;
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // gson must already be injected here; the trial is stored as a JSON string under
        // SAVE_TRIAL and read back in onCreateView.
        outState.putString(SAVE_TRIAL, gson.toJson(trial));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if(savedInstanceState !=  null && savedInstanceState.containsKey(SAVE_TRIAL)){
            trial = gson.fromJson(savedInstanceState.getString(SAVE_TRIAL), TrialsResponse.TrialsData.class);
        }

        View view = inflater.inflate(R.layout.fragment_trial_card, container, false);
        // Runs the generated view binder, so every bound view must exist in this layout or this
        // call throws IllegalStateException.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v, savedInstanceState);

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBellerenActivity().logAnalyticsEvent(trial.id, "tap", "trials");

                // flurry
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "tap");
                params.put("brand_id", String.valueOf(trial.brand));
                params.put("trial_id", String.valueOf(trial.id));
                params.put("trial_state_days_remaining", String.valueOf(trial.days_remaining));

                trackCustomFlurryEvent("trial_card", params);

                // Both conditions are needed for the dialog. The previous section is persisted
                // before the dialog is added, and the dialog is given this fragment so its answer
                // arrives in onDateOfBirthSaved.
                if(trial.restricted && dobPrompt){
                    DateOfBirthDialogFragment dialog = DateOfBirthDialogFragment.getInstance(TrialCardFragment.this);
                    datastore.persistPreviousSection("section_trials");
                    dialog.setStyle(DateOfBirthDialogFragment.STYLE_NO_TITLE, 0);
                    getFragmentManager().beginTransaction().add(dialog, "DateOfBirthDialog").commit();
                } else {
                    goToTrial();
                }



            }
        });

        // 0 shows the ends-today text, -1 shows the over text plus the expired ribbon, and any
        // other value shows the number itself. For example, 5 shows 5 beside its label, and -2
        // also lands in default and shows -2.
        switch(trial.days_remaining){
            case 0:
                daysRemaining.setText(getString(R.string.trial_ends_today));
                // There are no days remaining, so hide the daysRemainingLabel and let the
                // trial ending today string fill the space to center the text
                daysRemaining.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                daysRemainingLabel.setVisibility(View.GONE);
                break;

            case -1:

                daysRemaining.setText(getString(R.string.trial_over));
                daysRemaining.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                daysRemainingLabel.setVisibility(View.GONE);

                ribbonActiveText.setText(R.string.trial_card_expired);

                break;
            default:
                daysRemaining.setText(String.valueOf(trial.days_remaining));
                break;
        }


        trialsRemaining.setText(String.valueOf(trial.trials_remaining));


        if (trial.getLogo() != null) {
            // Passing 0 for both resource ids sets no placeholder or error image. A null URL skips
            // the request entirely.
            imageLoader.get(trial.getLogo(), ImageLoader.getImageListener(titleImage, 0, 0));
        }

        if (trial.getImage() != null) {
            imageLoader.get(trial.getImage(), ImageLoader.getImageListener(backgroundImage, 0, 0));
        }

        title.setText(trial.getTitle());
        // The description goes through the app formatter and then Html.fromHtml, so markup in it
        // is rendered rather than shown as text.
        paragraph.setText(Html.fromHtml(BellerenStringFormatter.format(trial.getDescription())));

        // Each ribbon gets its own loaded animation, and fillAfter keeps the text in the rotated
        // pose once the animation ends instead of snapping back.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate45);
        anim.setFillAfter(true);
        ribbonFreeText.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate45);
        anim.setFillAfter(true);
        ribbonActiveText.startAnimation(anim);

    }

    @Override
    public void onDateOfBirthSaved(boolean is21) {

        // A false answer sends the user to MainActivity with the trials drawer id as the start
        // extra instead of opening the trial.
        if(is21){
            dobPrompt = false;
            goToTrial();
        } else {
            //send to trials
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("start", R.id.drawer_trials);
            startActivity(i);
        }

    }

    private void goToTrial(){
        Intent i = new Intent(getActivity(), TrialDetailActivity.class);
        // The detail activity gets the trial in the same Gson JSON form used for the saved state.
        i.putExtra(TrialDetailActivity.EXTRA_TRIAL_JSON, gson.toJson(trial));
        startActivity(i);
    }
}
