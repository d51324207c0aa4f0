/*
 * Robolectric tests of MainActivity as the app's shell: which section fragment fills
 * main_container, how the drawer and home buttons switch sections, what the home and about
 * sections show, and which prompt activities it starts on opening. mainIntent sets the "start"
 * extra that picks the first section, and section reads the fragment currently in the container.
 * Tests that need a filled-in profile post ANSWERS through the api before the activity starts.
 * Prompts are checked by draining the started-intent queue of each new MainActivity, which
 * rateOrNull does after idling the main looper.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.belleren.android.activity.AboutBellerenActivity;
import com.belleren.android.activity.AboutVeoActivity;
import com.belleren.android.activity.BuildProfileActivity;
import com.belleren.android.activity.FacebookLoginActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.SendFeedbackActivity;
import com.belleren.android.dialogactivity.EnableNotificationsDialogActivity;
import com.belleren.android.dialogactivity.RateAppDialogActivity;
import com.belleren.android.fragment.MainAboutFragment;
import com.belleren.android.fragment.MainBrandsFragment;
import com.belleren.android.fragment.MainDealsFragment;
import com.belleren.android.fragment.MainHomeFragment;
import com.belleren.android.fragment.MainSettingsFragment;
import com.belleren.android.fragment.MainTrialsFragment;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTest {

    /**
     * Questionnaire answers posted before MainActivity starts, in the tests that need them.
     */
    private static final String ANSWERS = "{\"answers\":[{\"question\":1,\"answer\":[2]},{\"question\":2,\"answer\":[4]}]}";

    private static Fragment section(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Intent mainIntent(int start) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start", start);
    }

    @Test
    public void showsTheSectionItIsToldAndMovesBetweenSections() throws Exception {
        signInAsGuest();
        api("POST", "users/questions/", ANSWERS);
        // Built through a controller so that a new intent can later be delivered to the same
        // running activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent(R.id.drawer_trials)).setup();
        MainActivity main = controller.get();
        assertTrue(section(main) instanceof MainTrialsFragment);
        // The share item only becomes visible after the trials load, so the menu is polled rather
        // than read once.
        idleUntil("the trials' share item", () -> optionsMenu(main).findItem(R.id.share).isVisible());

        click(main, R.id.drawer_settings);
        assertTrue(section(main) instanceof MainSettingsFragment);
        click(main, R.id.drawer_home);
        assertTrue(section(main) instanceof MainHomeFragment);
        // The home_deals button inside the home section switches sections just as a drawer entry
        // does.
        click(main, R.id.home_deals);
        assertTrue(section(main) instanceof MainDealsFragment);

        // A new intent to the running activity switches the section; the main looper must be idled
        // so the fragment change runs before the check.
        controller.newIntent(mainIntent(R.id.drawer_brands));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(section(main) instanceof MainBrandsFragment);
    }

    @Test
    public void homeGreetsTheGuestCountsUnreadMessagesAndShowsTheFacebookUserAfterSignIn() throws Exception {
        signInAsGuest();
        api("POST", "users/questions/", ANSWERS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent(R.id.drawer_home)).setup();
        MainActivity main = controller.get();
        // Waits for both the datastore user id and the unread count badge, since either may arrive
        // first.
        idleUntil("the profile and the unread count", () -> datastore.getUserIdString() != null && shown(main, R.id.home_message_count));
        assertEquals(main.getString(R.string.home_guest), text(main, R.id.home_name));
        assertEquals("5", text(main, R.id.home_message_count));
        // The drawer entry repeats the count as the title followed by " (5)".
        assertEquals(main.getString(R.string.title_message_center) + " (5)", text(main, R.id.drawer_message_center));
        assertEquals("1", datastore.getUserIdString());

        // Sets the system property named by FacebookSdk.USER_PROPERTY to a user JSON; the sign-in
        // started below ends with that user, whose id the backend then stores as fb_id.
        System.setProperty(FacebookSdk.USER_PROPERTY, "{\"id\":\"77\",\"first_name\":\"Ana\",\"gender\":\"female\",\"birthday\":\"01/02/1980\"}");
        click(main, R.id.home_guest_image);
        // Pausing and stopping main before the login screen runs, then restarting it once login
        // finishes, replays a return to the home screen, where the name is read again.
        controller.pause().stop();
        FacebookLoginActivity login = next(main, FacebookLoginActivity.class);
        idleUntil("the sign-in", login::isFinishing);
        controller.restart().start().resume();
        idleUntil("the Facebook user's name", () -> text(main, R.id.home_name).equals("Ana!"));
        assertEquals("77", backend.user(1).get("fb_id").getAsString());
    }

    @Test
    public void aFacebookUserWithoutABirthYearBuildsTheProfileWithoutAnAge() throws Exception {
        signInAsGuest();
        // The birthday has a day and a month but no year.
        datastore.persistFacebookUserJson("{\"id\":\"77\",\"first_name\":\"Ana\",\"birthday\":\"01/02\"}");
        MainActivity main = start(MainActivity.class, mainIntent(R.id.drawer_home));
        // With no birth year no age can be worked out, so BuildProfileActivity gets no "age"
        // extra.
        assertFalse(started(main, BuildProfileActivity.class).hasExtra("age"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPagesAndLinks() throws Exception {
        signInAsGuest();
        MainActivity main = start(MainActivity.class, mainIntent(R.id.drawer_about));
        assertTrue(section(main) instanceof MainAboutFragment);
        assertEquals("1.0.b1", text(main, R.id.version_number));

        click(main, R.id.about_app_button);
        AboutVeoActivity about = next(main, AboutVeoActivity.class);
        assertEquals(main.getString(R.string.about_app_text), text(about, R.id.about_text));
        click(main, R.id.about_network);
        started(main, AboutBellerenActivity.class);
        click(main, R.id.about_terms);
        started(main, "the terms", intent -> main.getString(R.string.about_terms_url).equals(intent.getDataString()));
        click(main, R.id.about_customer_service);
        // Customer service opens a chooser whose EXTRA_INTENT holds the mail intent; the first
        // EXTRA_EMAIL recipient is checked.
        Intent chooser = started(main, "the e-mail chooser", intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void theNotificationsPromptShowsOnceAndItsChoiceIsKept() throws Exception {
        signInAsGuest();
        // The first opening starts the notifications prompt; enabling closes it and the datastore
        // records that a push choice was made.
        EnableNotificationsDialogActivity prompt = next(start(MainActivity.class), EnableNotificationsDialogActivity.class);
        click(prompt, R.id.dialog_notifications_enable);
        assertTrue(prompt.isFinishing());
        assertTrue(datastore.hasPushChoice());

        MainActivity again = start(MainActivity.class);
        // Every intent the second opening started is drained, and none may be a dialog activity,
        // so neither this prompt nor any other comes up.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(again).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().endsWith("DialogActivity"));
        }
    }

    @Test
    public void theRatePromptShowsFromTheFifthOpeningUntilTheUserRatesOrDeclines() throws Exception {
        signInAsGuest();
        datastore.setPushEnabled(true);
        // Openings one to four start no rate prompt; the fifth does.
        for (int i = 1; i < 5; i++) {
            assertNull(rateOrNull(start(MainActivity.class)));
        }
        RateAppDialogActivity rate = next(start(MainActivity.class), RateAppDialogActivity.class);
        click(rate, R.id.dialog_simple_close);
        // Closing the prompt skips this opening; counting it, the three in the loop and the one
        // after, the prompt returns on the fifth opening after closing.
        assertNull(rateOrNull(start(MainActivity.class)));

        for (int i = 1; i < 4; i++) {
            start(MainActivity.class);
        }
        rate = next(start(MainActivity.class), RateAppDialogActivity.class);
        // Button2 leads to feedback, yet the prompt still shows on the very next opening; only
        // button3 clears canAskRateMe and stops it for good.
        click(rate, R.id.dialog_simple_button2);
        started(rate, SendFeedbackActivity.class);
        rate = next(start(MainActivity.class), RateAppDialogActivity.class);
        click(rate, R.id.dialog_simple_button3);
        assertFalse(datastore.canAskRateMe());
        assertNull(rateOrNull(start(MainActivity.class)));
    }

    /**
     * Idles the main looper so queued starts run, then returns the first started intent for
     * RateAppDialogActivity, or null. Any intents ahead of it are consumed from the queue, and
     * implicit intents with no component are skipped.
     */
    private static Intent rateOrNull(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(RateAppDialogActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }
}
