/*
 * Drives the trial screens under Robolectric with the AppTest helpers. A test signs in a guest
 * and, where it needs them, links Facebook and joins trials through api calls. It then opens the
 * trials list, a trial's detail or one of the user's own trials, and checks the activities started
 * and the state the backend keeps for user 1. trialIntent fetches a trial's JSON from the backend,
 * so the detail screens get the same "trial" extra a card tap gives them, and swipeTo pages the
 * list once its cards have loaded. Restricted trials go through an age gate, and the server hides
 * them from users whose date of birth shows them under 21.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.belleren.android.activity.DisclaimerActivity;
import com.belleren.android.activity.EditAddressActivity;
import com.belleren.android.activity.FacebookLoginActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.MyTrialDetailActivity;
import com.belleren.android.activity.RedeemTrialByCodeActivity;
import com.belleren.android.activity.TrialDetailActivity;
import com.belleren.android.dialogactivity.CheckEmailDialogActivity;
import com.belleren.android.dialogactivity.CodeCopiedDialogActivity;
import com.belleren.android.dialogactivity.VoucherSentDialogActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class TrialsTest extends AppTest {

    private MainActivity trialsSection() {
        // The "start" extra picks the drawer section the main screen opens on. The underage test
        // expects the app to restart on this same section.
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("start", R.id.drawer_trials));
    }

    private Intent trialIntent(Class<?> screen, int id) throws Exception {
        // The trial's JSON is the first element of the reply's data array. "trials/id/N" with no
        // trailing slash still matches the server's route, whose slash is optional. The server
        // drops the_code from this JSON.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("trial", api("GET", "trials/id/" + id, "").getAsJsonObject().getAsJsonArray("data").get(0).toString());
    }

    private void linkFacebookAndJoin(int... trials) throws Exception {
        // Signs in with a token in the form the server accepts. Because the guest's session is
        // present, the server links that Facebook id to the guest instead of making a new user, so
        // later checks on user 1 still hold.
        api("POST", "auth/accesstoken/", "{\"access_token\":\"standin-9\"}");
        for (int trial : trials) {
            // The server refuses a second join of the same trial, and refuses a restricted trial
            // to a user not of age. Each accepted join takes one from the trial's remaining count.
            api("POST", "trials/join/" + trial + "/", "");
        }
    }

    /** Pages the trials to the card at the position, as swiping does. */
    private static void swipeTo(MainActivity main, int position) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.trials_pager);
        // setCurrentItem clamps to the last page the adapter has, so the wait is for more cards
        // than the position, not just for an adapter.
        idleUntil("the trials", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > position);
        pager.setCurrentItem(position);
        // Runs what the page change posted to the main looper before the caller taps a card.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardOpensItsTrialAndARestrictedOneAsksForTheDateOfBirthFirst() throws Exception {
        signInAsGuest();
        MainActivity main = trialsSection();
        // A plain card opens its detail straight away, carrying the trial's JSON.
        clickItem(main, R.id.trial_card_title, "Free Acme face cream");
        assertTrue(started(main, TrialDetailActivity.class).getStringExtra("trial").contains("\"id\":1"));

        swipeTo(main, 4);
        clickItem(main, R.id.trial_card_title, "Highland tasting");
        // Position 4 holds a restricted trial, so the tap goes through the age gate before the
        // detail opens.
        passAgeGate(main, 1990);
        assertTrue(started(main, TrialDetailActivity.class).getStringExtra("trial").contains("\"id\":5"));
        // The year chosen at the gate reaches the server as a full date of birth on the profile.
        assertEquals("1990-05-15", backend.user(1).get("dob").getAsString());
        // With the date of birth now known, a second tap opens the detail without the gate.
        clickItem(main, R.id.trial_card_title, "Highland tasting");
        assertTrue(started(main, TrialDetailActivity.class).getStringExtra("trial").contains("\"id\":5"));
    }

    @Test
    public void aRestrictedTrialsMenuSharesOnceTheAgeGateIsPassed() throws Exception {
        signInAsGuest();
        MainActivity main = trialsSection();
        swipeTo(main, 4);
        assertMenuSharesOnceTheAgeGateIsPassed(main);
    }

    @Test
    public void anUnderageUserIsSentBackToTheTrials() throws Exception {
        signInAsGuest();
        MainActivity main = trialsSection();
        swipeTo(main, 4);
        clickItem(main, R.id.trial_card_title, "Highland tasting");
        // A birth year under 21 sends the user back to the trials section instead of opening the
        // trial.
        passAgeGate(main, 2015);
        assertEquals(R.id.drawer_trials, started(main, MainActivity.class).getIntExtra("start", 0));
        MainActivity again = trialsSection();
        ViewPager pager = (ViewPager) again.findViewById(R.id.trials_pager);
        idleUntil("the trials", () -> pager.getAdapter().getCount() > 0);
        // Reopened, the list holds five cards, because the server now leaves restricted trials out
        // for this user.
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void aTrialShowsItsTextOnTheFirstScreenBeforeAndAfterItsServedLogoAndPictureLoad() throws Exception {
        signInAsGuest();
        TrialDetailActivity detail = start(TrialDetailActivity.class, trialIntent(TrialDetailActivity.class, 1));
        // The text must be on the first screen both before any image loads and after the served
        // logo and picture have loaded at their own sizes, so loading them must not push it down.
        assertTrue(onFirstScreen(detail, R.id.trial_detail_text));
        ImageView logo = (ImageView) detail.findViewById(R.id.trial_detail_title_image);
        ImageView picture = (ImageView) detail.findViewById(R.id.trial_detail_background_image);
        // The sizes tell the served images apart from anything shown before them.
        idleUntil("the served logo and picture", () -> size(logo).equals("96x96") && size(picture).equals("320x160"));
        assertTrue(onFirstScreen(detail, R.id.trial_detail_text));
    }

    private static String size(ImageView image) {
        // Expects a BitmapDrawable in the view. No drawable, or another kind, makes this throw.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void joiningNeedsFacebookThenAddsTheTrialToMyTrials() throws Exception {
        signInAsGuest();
        TrialDetailActivity detail = start(TrialDetailActivity.class, trialIntent(TrialDetailActivity.class, 1));
        click(detail, R.id.trial_detail_want);
        // Without Facebook linked, wanting a trial sends the guest to Facebook sign-in first.
        started(detail, FacebookLoginActivity.class);

        linkFacebookAndJoin();
        detail = start(TrialDetailActivity.class, trialIntent(TrialDetailActivity.class, 1));
        click(detail, R.id.trial_detail_want);
        // Once Facebook is linked, the same tap joins the trial and opens it among the user's own,
        // marked new.
        Intent joined = started(detail, MyTrialDetailActivity.class);
        assertTrue(joined.hasExtra("new"));
        assertEquals("[1]", backend.user(1).get("trials").toString());
        // The join took one from the trial's remaining count, so this reads one below its value
        // before the join.
        assertEquals(39, api("GET", "trials/id/1", "").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("trials_remaining").getAsInt());

        // Trial 6 must show its want button disabled. The server marks a trial active only while
        // its campaign has days left and trials remain.
        assertFalse(start(TrialDetailActivity.class, trialIntent(TrialDetailActivity.class, 6)).findViewById(R.id.trial_detail_want).isEnabled());
    }

    @Test
    public void myTrialsShowsTheEmptyViewThenTheJoinedTrials() throws Exception {
        signInAsGuest();
        Intent myTrials = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start", R.id.drawer_my_trials);
        MainActivity main = start(MainActivity.class, myTrials);
        // A new guest has joined nothing, so the first load shows the empty view.
        idleUntil("the empty view", () -> shown(main, R.id.my_trials_empty));

        linkFacebookAndJoin(3);
        MainActivity again = start(MainActivity.class, myTrials);
        // The join happened outside the app, so a fresh main screen loads the list again with the
        // joined trial.
        clickItem(again, R.id.trial_card_title, "Free coffee sampler");
        assertTrue(started(again, MyTrialDetailActivity.class).getStringExtra("trial").contains("\"id\":3"));
    }

    @Test
    public void leftWhileTheyLoadTheTrialsShowOnReturn() throws Exception {
        signInAsGuest();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start", R.id.drawer_trials));
        // The whole round from setup to resume runs inside withRepliesHeld. The test then expects
        // the trials to reach the pager even though the screen was stopped and restarted
        // meanwhile.
        withRepliesHeld(() -> controller.setup().pause().stop().restart().start().resume());
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.trials_pager);
        idleUntil("the trials", () -> pager.getAdapter().getCount() > 0);
    }

    @Test
    public void aJoinedTrialWhoseBrandIsHiddenNowShowsAnErrorForItsAbout() throws Exception {
        signInAsGuest();
        // The date of birth must be of age before the join, since the server refuses a restricted
        // trial to anyone else.
        api("PUT", "users/myprofile/", "{\"dob\":\"1990-01-01\"}");
        api("POST", "trials/join/5/", "");
        // The intent is built while the user is still of age, before the profile changes the date
        // of birth to one under 21.
        Intent tasting = trialIntent(MyTrialDetailActivity.class, 5);
        api("PUT", "users/myprofile/", "{\"dob\":\"2010-01-01\"}");
        MyTrialDetailActivity mine = start(MyTrialDetailActivity.class, tasting);
        click(mine, R.id.my_trial_detail_about);
        // The about tap must end in the request-failed toast, and the wait compares against the
        // latest toast text.
        idleUntil("the error", () -> mine.getString(R.string.error_request_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCodeIsCopiedAndShownWithTheRedeemPage() throws Exception {
        signInAsGuest();
        linkFacebookAndJoin(1);
        // The "new" extra opens the screen as if just joined. Trial 1 has to be joined first,
        // because the server refuses redemptions of trials not joined.
        MyTrialDetailActivity mine = start(MyTrialDetailActivity.class, trialIntent(MyTrialDetailActivity.class, 1).putExtra("new", "joined"));
        assertTrue(shown(mine, R.id.my_trial_digital_container));
        click(mine, R.id.my_trial_detail_digital_code);
        CodeCopiedDialogActivity copied = next(mine, CodeCopiedDialogActivity.class);
        click(copied, R.id.dialog_simple_button1);
        RedeemTrialByCodeActivity redeem = next(copied, RedeemTrialByCodeActivity.class);
        ClipboardManager clipboard = (ClipboardManager) redeem.getSystemService(Context.CLIPBOARD_SERVICE);
        // The trial extra holds no code, since the server strips the_code from trial replies. The
        // code has to come from the redeem reply, which carries it.
        assertEquals("ACME-FREE-100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("https://acme.example/redeem", shadowOf((android.webkit.WebView) redeem.findViewById(R.id.redeem_webview)).getLastLoadedUrl());
        // Each action here records a redemption of its own type on the server, and copying the
        // code records copycode.
        assertTrue(backend.user(1).get("redemptions").toString().contains("copycode"));

        click(mine, R.id.my_trial_detail_digital_email);
        // Emailing the code shows the check-email dialog and records emailcode.
        next(mine, CheckEmailDialogActivity.class);
        assertTrue(backend.user(1).get("redemptions").toString().contains("emailcode"));
        click(mine, R.id.my_trial_detail_disclaimer);
        assertEquals("While supplies last.", text(next(mine, DisclaimerActivity.class), R.id.disclaimer_text));
    }

    @Test
    public void phoneAndWebsiteTrialsDialAndOpenTheirLinks() throws Exception {
        signInAsGuest();
        linkFacebookAndJoin(3, 4);
        MyTrialDetailActivity phone = start(MyTrialDetailActivity.class, trialIntent(MyTrialDetailActivity.class, 4));
        click(phone, R.id.my_trial_detail_phone);
        // The dialer intent is picked from the started ones by its action, and its data is a tel:
        // URI.
        assertEquals("tel:+15555550123", started(phone, "the dialer", intent -> Intent.ACTION_DIAL.equals(intent.getAction())).getDataString());
        MyTrialDetailActivity site = start(MyTrialDetailActivity.class, trialIntent(MyTrialDetailActivity.class, 3));
        click(site, R.id.my_trial_detail_website);
        assertEquals("https://dailyroast.example/sampler", started(site, "the site", intent -> Intent.ACTION_VIEW.equals(intent.getAction())).getDataString());
        JsonObject user = backend.user(1);
        // The two taps are recorded as redemptions of type phone and website.
        assertTrue(user.get("redemptions").toString().contains("phone") && user.get("redemptions").toString().contains("website"));
    }

    @Test
    public void aMailedVoucherGoesToTheVerifiedAddress() throws Exception {
        signInAsGuest();
        linkFacebookAndJoin(2);
        ActivityController<MyTrialDetailActivity> controller =
                Robolectric.buildActivity(MyTrialDetailActivity.class, trialIntent(MyTrialDetailActivity.class, 2)).setup();
        MyTrialDetailActivity mine = controller.get();
        click(mine, R.id.my_trial_detail_nondigital_email);
        // The emailed voucher comes first and is confirmed through the same dialog as a code.
        next(mine, CheckEmailDialogActivity.class);

        click(mine, R.id.my_trial_detail_nondigital_mail);
        Intent verify = started(mine, EditAddressActivity.class);
        // Mailing a voucher first sends the user to confirm the address, in "verify" mode.
        assertEquals("verify", verify.getStringExtra("mode"));
        // Hands back RESULT_OK with no data, as the address screen would. The idle then runs the
        // result handling before the voucher-sent dialog is looked for.
        shadowOf(mine).receiveResult(verify, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        next(mine, VoucherSentDialogActivity.class);
        String redemptions = backend.user(1).get("redemptions").toString();
        // Both voucher types end up among the user's redemptions.
        assertTrue(redemptions.contains("emailvoucher") && redemptions.contains("mailvoucher"));
    }
}
