/*
 * Profile summary screen that shows the user's gender, zip code and age, and opens a separate
 * editor screen for each profile field. onCreate sets the layout and binds views through Butter
 * Knife. onResume requests the profile from the server, parses the reply with Gson, and
 * fillProfile turns answer codes into label text. A network failure shows a toast and closes the
 * screen, while a reply without usable data is reported to Bugsnag and leaves the screen open.
 * Requests are tagged with the activity so onDestroy can cancel any still pending.
 */
package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.actionbarsherlock.view.MenuItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.api.BellerenEndPoints;
import com.belleren.android.api.CustomStringRequest;
import com.belleren.android.api.model.Answer;
import com.belleren.android.api.model.MyProfileResponse;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Edit profile screen. Shows the current profile and opens the editor for each field.
 */
public class EditProfileActivity extends BellerenActivity {
    /**
     * Bound by ButterKnife.inject in onCreate; these fields are null before that call.
     */
    @InjectView(R.id.settings_age_text)         TextView ageText;
    @InjectView(R.id.settings_zipcode_text)     TextView zipcodeText;
    @InjectView(R.id.settings_gender_text)      TextView genderText;
    /**
     * The injected fields are package-private because the generated adapter assigns them directly.
     */
    @Inject                                     Datastore datastore;
    @Inject                                     RequestQueue volley;
    @Inject                                     Map<String, String> headers;
    @Inject                                     Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because ButterKnife.inject and findViewById search the
        // inflated view tree.
        setContentView(R.layout.activity_profile);
        setActionBarTitle(getString(R.string.settings_profile_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ButterKnife.inject(this);
        // The email button is wired by hand, not by annotation; findViewById returns null and this
        // line throws if the layout lacks that id.
        findViewById(R.id.settings_email_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackTapFlurryEvent("settings_profile_email");
                startActivity(new Intent(EditProfileActivity.this, EditEmailActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so values changed in an editor screen show up when the
        // user comes back.
        pullCurrentInfo();
        trackViewFlurryEvent("settings_profiles", "section_settings_edit_profile");
    }

    @Override
    public void onPause() {
        super.onPause();
        datastore.persistPreviousSection("section_settings_edit_profile");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                trackTapFlurryEvent("back_button");
                // popBackStackImmediate returns false when there is nothing to pop, and only then
                // does the screen open MainActivity with the settings drawer id as the "start"
                // extra.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    Intent i = new Intent(EditProfileActivity.this, MainActivity.class);
                    i.putExtra("start", R.id.drawer_settings);
                    startActivity(i);
                    return false;
                }
            // Besides other items, the home item also reaches here by fall-through after a
            // successful pop, because that case has no break.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void pullCurrentInfo() {
        // setTag(this) marks the request so that volley.cancelAll(this) in onDestroy can find and
        // drop it.
        volley.add(CustomStringRequest.get(BellerenEndPoints.MY_PROFILE, headers,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyProfileResponse profileResponse = gson.fromJson(response, MyProfileResponse.class);
                    // Gson yields null for an empty body, so a null result, missing data or
                    // missing answers all lead to the Bugsnag report and toast below.
                    if (profileResponse!= null) {
                        MyProfileResponse.MyProfileData profileData = profileResponse.getData();
                        if(profileData != null && profileData.demo_question_answers != null) {
                            fillProfile(profileData);
                            return;
                        }
                    }
                    Bugsnag.notify(new Exception("Error retrieving MyProfileResponse.MyProfileData for user"));
                    toast(getString(R.string.error_request_failed));
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    toast(getString(R.string.error_request_failed));
                    // Unlike a bad reply body, a failed request closes the screen.
                    finish();
                }
            })
        ).setTag(this);
    }

    /**
     * Fills the three summary labels. A missing gender or zip leaves its label unchanged, while a
     * missing or empty age answer shows the update prompt.
     */
    private void fillProfile(MyProfileResponse.MyProfileData response) {
        Answer genderAnswer = response.demo_question_answers.getAnswerForQuestion(MyProfileResponse.DemoQuestionResponse.KEY_GENDER);
        // Only the first element of the answer list is used for each label.
        ArrayList<Integer> genderAnswers = genderAnswer != null ? genderAnswer.answer : null;
        String zipcode = response.zip_code;
        Answer ageAnswer = response.demo_question_answers.getAnswerForQuestion(MyProfileResponse.DemoQuestionResponse.KEY_AGE);

        if (genderAnswers != null && !genderAnswers.isEmpty()) {
            // Only codes 1 and 2 have text; any other code leaves the label as it was.
            switch (genderAnswers.get(0)) {
                case 1:
                    genderText.setText(R.string.build_q1_a0);
                    break;
                case 2:
                    genderText.setText(R.string.build_q1_a1);
                    break;
                default:
                    break;
            }
        }

        if (zipcode != null && !zipcode.isEmpty()) {
            zipcodeText.setText(zipcode);
        }

        if (ageAnswer != null && ageAnswer.answer != null && !ageAnswer.answer.isEmpty()) {
            // The codes 3 through 7 map in order to five age strings; for example, a first element
            // of 5 shows build_q2_a2, and any other value shows the default string.
            switch (ageAnswer.answer.get(0)) {
                case 3:
                    ageText.setText(R.string.build_q2_a0);
                    break;
                case 4:
                    ageText.setText(R.string.build_q2_a1);
                    break;
                case 5:
                    ageText.setText(R.string.build_q2_a2);
                    break;
                case 6:
                    ageText.setText(R.string.build_q2_a3);
                    break;
                case 7:
                    ageText.setText(R.string.build_q2_a4);
                    break;
                default:
                    ageText.setText(R.string.build_q2_default);
                    break;
            }
        } else {
            ageText.setText(R.string.settings_profile_update);
        }
    }

    /**
     * Public so the generated view binder can call it. Each open method records a tap event and
     * starts its editor without waiting for a result, and onResume later shows any changes.
     */
    @OnClick(R.id.settings_age_button)
    public void openEditAge() {
        trackTapFlurryEvent("settings_profile_age");
        Intent i = new Intent(this, EditAgeActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.settings_dob_button)
    public void openEditDob() {
        trackTapFlurryEvent("settings_profile_birth_date");
        Intent i = new Intent(this, EditDobActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.settings_children_button)
    public void openEditChildren() {
        trackTapFlurryEvent("settings_profile_children");
        Intent i = new Intent(this, EditChildrenActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.settings_gender_button)
    public void openEditGender() {
        trackTapFlurryEvent("settings_profile_gender");
        Intent i = new Intent(this, EditGenderActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.settings_ethnicity_button)
    public void openEditEthnicity() {
        trackTapFlurryEvent("settings_profile_ethnicity");
        Intent i = new Intent(this, EditEthnicityActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.settings_zipcode_button)
    public void openEditZipcode() {
        trackTapFlurryEvent("settings_profile_zip_code");
        Intent i = new Intent(this, EditZipActivity.class);
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by the tag stops a pending profile request from delivering its callback to
        // this destroyed activity.
        volley.cancelAll(this);
    }
}
