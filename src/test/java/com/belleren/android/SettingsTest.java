/*
 * Robolectric tests of the settings section of MainActivity and of the profile editor screens it
 * leads to, each checked against what the backend stores for user 1. Editors load the current
 * value from the backend, let the test change it, and post it when the confirm menu item is
 * pressed, after which they finish. The tests therefore wait on isFinishing before reading the
 * stored user. Answer editors post the whole answer set with one answer replaced, so the stored
 * set is compared as a whole. Some tests use withRepliesHeld, recreate, or pause and resume to
 * check that editors keep working when replies arrive late or the screen is rebuilt.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.belleren.android.activity.EditAddressActivity;
import com.belleren.android.activity.EditAgeActivity;
import com.belleren.android.activity.EditChildrenActivity;
import com.belleren.android.activity.EditDobActivity;
import com.belleren.android.activity.EditEmailActivity;
import com.belleren.android.activity.EditEthnicityActivity;
import com.belleren.android.activity.EditGenderActivity;
import com.belleren.android.activity.EditProfileActivity;
import com.belleren.android.activity.EditZipActivity;
import com.belleren.android.activity.FacebookLoginActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.ManageBrandsActivity;
import com.belleren.android.activity.PushPreferencesActivity;
import com.belleren.android.activity.SendFeedbackActivity;
import com.belleren.android.dialogactivity.FacebookDisconnectDialogActivity;
import com.google.gson.JsonObject;
import com.urbanairship.push.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SettingsTest extends AppTest {

    /**
     * Opens MainActivity on the settings drawer entry.
     */
    private MainActivity settings() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("start", R.id.drawer_settings));
    }

    /**
     * Four questionnaire answers; the answer-editor tests expect the same four back after every
     * edit, with at most one replaced.
     */
    private static final String ANSWERS = "{\"answers\":[{\"question\":1,\"answer\":[2]},{\"question\":2,\"answer\":[4]},"
            + "{\"question\":3,\"answer\":[9]},{\"question\":4,\"answer\":[14]}]}";

    /**
     * Backend record for user 1, the id the guest is given when it signs in.
     */
    private JsonObject user() {
        return backend.user(1);
    }

    @Test
    public void theNotificationSwitchSendsThisInstallsPushIdAndItsStateComesBack() throws Exception {
        signInAsGuest();
        MainActivity main = settings();
        // The frequency text only shows the real-time label once the profile has loaded, so it
        // also serves as the wait for the whole settings screen.
        idleUntil("the profile", () -> text(main, R.id.settings_frequency_text).equals(main.getString(R.string.frequency_real_time)));
        assertEquals(main.getString(R.string.settings_facebook_not_connected), text(main, R.id.settings_facebook_text));
        CompoundButton notifications = (CompoundButton) main.findViewById(R.id.settings_notifications_switch);
        assertFalse(notifications.isChecked());
        click(main, R.id.settings_notifications_switch);
        idleUntil("the push id", () -> user().has("push_token"));
        // Turning the switch on sends this install's PushManager APID as the user's push_token.
        assertEquals(PushManager.shared().getAPID(), user().get("push_token").getAsString());

        MainActivity again = settings();
        CompoundButton switchAgain = (CompoundButton) again.findViewById(R.id.settings_notifications_switch);
        // A fresh settings screen must read the switch state back as checked.
        idleUntil("the saved state", switchAgain::isChecked);
        click(again, R.id.settings_notifications_switch);
        // Turning the switch off sends an empty push_token rather than removing the field.
        idleUntil("the push id to be cleared", () -> user().get("push_token").getAsString().isEmpty());

        click(again, R.id.settings_facebook_button);
        started(again, FacebookLoginActivity.class);
        click(again, R.id.settings_frequency_button);
        started(again, PushPreferencesActivity.class);
        click(again, R.id.settings_brands_button);
        started(again, ManageBrandsActivity.class);
        click(again, R.id.settings_address_button);
        started(again, EditAddressActivity.class);
    }

    @Test
    public void unlinkingFacebookForgetsTheUserAndSettingsShowsNotConnected() throws Exception {
        signInAsGuest();
        // Linking through the access-token endpoint and storing a Facebook user in the datastore
        // makes settings show connected.
        api("POST", "auth/accesstoken/", "{\"access_token\":\"standin-5\"}");
        datastore.persistFacebookUserJson("{\"id\":\"5\",\"first_name\":\"Ana\"}");
        MainActivity main = settings();
        assertEquals(main.getString(R.string.settings_facebook_connected), text(main, R.id.settings_facebook_text));
        click(main, R.id.settings_facebook_button);
        FacebookDisconnectDialogActivity disconnect = next(main, FacebookDisconnectDialogActivity.class);
        // Confirming the disconnect dialog unlinks the account, and the dialog finishes once the
        // reply is in.
        click(disconnect, R.id.dialog_simple_button1);
        idleUntil("the unlink", disconnect::isFinishing);
        assertNull(datastore.getFacebookUser());
        // Passes when fb_id is absent or JSON null on the backend.
        assertFalse(user().has("fb_id") && !user().get("fb_id").isJsonNull());
        MainActivity again = settings();
        // A new settings screen must show not connected, since the datastore no longer holds a
        // Facebook user.
        assertEquals(main.getString(R.string.settings_facebook_not_connected), text(again, R.id.settings_facebook_text));
    }

    @Test
    public void theProfileShowsTheAnswersAndAnEditPostsTheWholeSetWithOneReplaced() throws Exception {
        signInAsGuest();
        api("POST", "users/questions/", ANSWERS);
        api("PUT", "users/myprofile/", "{\"zip_code\":\"10001\"}");
        // The controller is kept so that the profile can be paused and resumed after an edit.
        ActivityController<EditProfileActivity> controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
        EditProfileActivity profile = controller.get();
        idleUntil("the profile", () -> text(profile, R.id.settings_zipcode_text).equals("10001"));
        assertEquals(profile.getString(R.string.build_q1_a1), text(profile, R.id.settings_gender_text));
        assertEquals(profile.getString(R.string.build_q2_a1), text(profile, R.id.settings_age_text));

        click(profile, R.id.settings_gender_button);
        EditGenderActivity gender = next(profile, EditGenderActivity.class);
        CompoundButton female = (CompoundButton) gender.findViewById(R.id.build_q1_a1);
        // The editor preselects the stored answer before the test changes it.
        idleUntil("the current answer", female::isChecked);
        click(gender, R.id.build_q1_a0);
        clickMenu(gender, R.id.menu_confirm);
        idleUntil("the answers to be saved", gender::isFinishing);
        // After the gender edit the backend still holds four answers: question 1 carries the new
        // choice and question 3 is untouched, so the editor posted the whole set.
        String answers = user().get("answers").toString();
        assertEquals(4, user().getAsJsonArray("answers").size());
        assertTrue(answers.contains("{\"question\":1,\"answer\":[1]}") && answers.contains("{\"question\":3,\"answer\":[9]}"));

        // The profile reads the answers again on resume, which is what shows the new gender.
        controller.pause().resume();
        idleUntil("the new gender", () -> text(profile, R.id.settings_gender_text).equals(profile.getString(R.string.build_q1_a0)));

        click(profile, R.id.settings_age_button);
        EditAgeActivity age = next(profile, EditAgeActivity.class);
        idleUntil("the current age", () -> ((CompoundButton) age.findViewById(R.id.build_q2_a1)).isChecked());
        click(age, R.id.build_q2_a3);
        clickMenu(age, R.id.menu_confirm);
        idleUntil("the age to be saved", age::isFinishing);
        // The age editor behaves the same way: question 2 now holds the new answer.
        assertTrue(user().get("answers").toString().contains("{\"question\":2,\"answer\":[6]}"));

        click(profile, R.id.settings_email_button);
        started(profile, EditEmailActivity.class);
    }

    @Test
    public void theProfileAsksForAnUpdateWhenGenderIsMissingAndAgeEmpty() throws Exception {
        signInAsGuest();
        // Posting only question 2, with an empty answer, leaves gender missing and age empty.
        api("POST", "users/questions/", "{\"answers\":[{\"question\":2,\"answer\":[]}]}");
        EditProfileActivity profile = start(EditProfileActivity.class);
        // An empty age shows the update prompt, while a missing gender shows as an empty string.
        idleUntil("the update prompt", () -> text(profile, R.id.settings_age_text).equals(profile.getString(R.string.settings_profile_update)));
        assertEquals("", text(profile, R.id.settings_gender_text));
    }

    @Test
    public void anAnswerEditorSendsNothingBeforeTheProfileAndLoadsItAgainWhenTurned() throws Exception {
        signInAsGuest();
        api("POST", "users/questions/", ANSWERS);
        // Each answer editor goes through the same sequence.
        for (Class<? extends Activity> screen : Arrays.asList(EditGenderActivity.class, EditAgeActivity.class,
                EditEthnicityActivity.class, EditChildrenActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen);
            // Confirm is pressed inside withRepliesHeld, before the profile reply has filled the
            // editor.
            withRepliesHeld(() -> clickMenu(controller.setup().get(), R.id.menu_confirm));
            // recreate rebuilds the activity as a configuration change would; the rebuilt screen
            // must load the answers again before its confirm is pressed.
            Activity turned = controller.recreate().get();
            settle();
            clickMenu(turned, R.id.menu_confirm);
            idleUntil(screen.getSimpleName() + " to save the answers", turned::isFinishing);
        }
        // One POST comes from the test's own setup and one from each of the four editors, so the
        // early confirms sent nothing.
        assertEquals(1 + 4, requests("POST /api/users/questions/"));
        // Each editor resent the answers unchanged, so the stored set, wrapped as a request body,
        // equals ANSWERS exactly.
        assertEquals(ANSWERS, "{\"answers\":" + user().get("answers") + "}");
    }

    @Test
    public void dateOfBirthZipAndEmailLoadAndPutTheirValue() throws Exception {
        signInAsGuest();
        api("PUT", "users/myprofile/", "{\"dob\":\"1985-03-09\",\"zip_code\":\"10001\",\"email\":\"ana@mail.example\"}");

        EditDobActivity dob = start(EditDobActivity.class);
        DatePicker picker = (DatePicker) dob.findViewById(R.id.build_dob_picker);
        // DatePicker months count from 0, so month 2 is March, matching "1985-03-09".
        idleUntil("the date of birth", () -> picker.getYear() == 1985 && picker.getMonth() == 2 && picker.getDayOfMonth() == 9);
        picker.updateDate(1991, 6, 20);
        clickMenu(dob, R.id.menu_confirm);
        idleUntil("the date of birth to be saved", dob::isFinishing);
        // updateDate(1991, 6, 20) is 20 July, which is sent as "1991-07-20".
        assertEquals("1991-07-20", user().get("dob").getAsString());

        EditZipActivity zip = start(EditZipActivity.class);
        EditText zipText = (EditText) zip.findViewById(R.id.build_zip_edit);
        idleUntil("the zip", () -> zipText.getText().toString().equals("10001"));
        zipText.setText("94105");
        clickMenu(zip, R.id.menu_confirm);
        idleUntil("the zip to be saved", zip::isFinishing);
        // The zip editor puts the typed text as zip_code unchanged.
        assertEquals("94105", user().get("zip_code").getAsString());

        EditEmailActivity email = start(EditEmailActivity.class);
        EditText emailText = (EditText) email.findViewById(R.id.build_email_edit);
        idleUntil("the e-mail", () -> emailText.getText().toString().equals("ana@mail.example"));
        emailText.setText("ana.diaz@mail.example");
        clickMenu(email, R.id.menu_confirm);
        idleUntil("the e-mail to be saved", email::isFinishing);
        assertEquals("ana.diaz@mail.example", user().get("email").getAsString());
    }

    @Test
    public void theAddressNeedsEveryRequiredFieldBeforeItIsSaved() throws Exception {
        signInAsGuest();
        EditAddressActivity address = start(EditAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("mode", "verify"));
        // settle lets pending replies through before the fields are filled in.
        settle();
        ((EditText) address.findViewById(R.id.settings_address_last_name)).setText("Diaz");
        ((EditText) address.findViewById(R.id.settings_address_1)).setText("1 Main St");
        ((EditText) address.findViewById(R.id.settings_address_city)).setText("Springfield");
        ((EditText) address.findViewById(R.id.settings_address_zip)).setText("62701");
        ((Spinner) address.findViewById(R.id.address_state_spinner)).setSelection(13);
        // Every required field except the first name is filled, so confirm shows the
        // incomplete-input toast.
        clickMenu(address, R.id.menu_confirm);
        assertEquals(address.getString(R.string.error_incomplete_input), ShadowToast.getTextOfLatestToast());
        settle();
        // After settle the backend must still hold no address1, so nothing was sent.
        assertFalse(user().has("address1"));

        ((EditText) address.findViewById(R.id.settings_address_first_name)).setText("Ana");
        // With the first name filled, confirm saves: the screen finishes with RESULT_OK, and the
        // backend holds the street line and the state code for the spinner's choice.
        clickMenu(address, R.id.menu_confirm);
        idleUntil("the address to be saved", address::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(address).getResultCode());
        assertEquals("1 Main St", user().get("address1").getAsString());
        assertEquals("IL", user().get("state").getAsString());
    }

    @Test
    public void notificationFrequencyShowsTheSavedChoiceAndPostsTheNewOne() throws Exception {
        signInAsGuest();
        PushPreferencesActivity frequency = start(PushPreferencesActivity.class);
        // Real time is the checked choice before any change.
        idleUntil("the saved frequency", () -> ((CompoundButton) frequency.findViewById(R.id.frequency_real_time)).isChecked());
        click(frequency, R.id.frequency_week);
        clickMenu(frequency, R.id.menu_confirm);
        idleUntil("the frequency to be saved", frequency::isFinishing);
        // Choosing the week option is stored as push_preference 4.
        assertEquals(4, user().get("push_preference").getAsInt());
    }

    @Test
    public void feedbackIsPostedAndTheScreenCloses() throws Exception {
        signInAsGuest();
        SendFeedbackActivity feedback = start(SendFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.contact_subject)).setText("Great app");
        ((EditText) feedback.findViewById(R.id.contact_text)).setText("More coffee trials, please.");
        clickMenu(feedback, R.id.menu_confirm);
        idleUntil("the feedback to be sent", feedback::isFinishing);
        // The feedback is the first entry in the backend's report log, with path app/feedback/ and
        // the subject in its body.
        assertEquals("app/feedback/", backend.reports.get(0).get("path").getAsString());
        assertEquals("Great app", backend.reports.get(0).getAsJsonObject("body").get("subject").getAsString());
    }
}
