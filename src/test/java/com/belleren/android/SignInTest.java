/*
 * Drives the sign-in screens under Robolectric through the AppTest helpers. Each test starts an
 * activity, acts on views by id, and checks three things: the next activity started, the stored
 * login token, and the user state the backend keeps. The checks on backend.user(1) expect the
 * guest or Facebook user to be the first user the backend created.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belleren.android.activity.AccountSplashActivity;
import com.belleren.android.activity.FacebookLoginActivity;
import com.belleren.android.activity.IntroSplashActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.ReviewWelcomeActivity;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTest {

    @Test
    public void firstStartShowsSplashThenIntroPagesThenTheAccountChoice() throws Exception {
        IntroSplashActivity intro = start(IntroSplashActivity.class);
        assertTrue(shown(intro, R.id.splash));
        // Each check moves the Robolectric clock on by two seconds, so a splash that leaves after
        // a delay goes without real waiting. The loop ends once the splash view is no longer
        // shown.
        idleUntil("the splash to go", () -> {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
            return !shown(intro, R.id.splash);
        });
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) intro.findViewById(R.id.splash_intro_vp);
        click(intro, R.id.splash_intro_continue_button);
        click(intro, R.id.splash_intro_continue_button);
        // Two clicks from the first page (0) land on page 2. The third click, made on that page,
        // leaves the intro for the account choice rather than paging on.
        assertEquals(2, pager.getCurrentItem());
        click(intro, R.id.splash_intro_continue_button);
        started(intro, AccountSplashActivity.class);

        // A second, fresh intro checks that skip goes straight to the account choice, without
        // paging or waiting out the splash.
        IntroSplashActivity skipped = start(IntroSplashActivity.class);
        click(skipped, R.id.splash_intro_skip_button);
        started(skipped, AccountSplashActivity.class);
    }

    @Test
    public void aSignedInUserGoesStraightToTheMainScreen() throws Exception {
        // With a guest already signed in, the intro passes over the splash and pages and opens the
        // main screen.
        signInAsGuest();
        IntroSplashActivity intro = start(IntroSplashActivity.class);
        started(intro, MainActivity.class);
        // The intro finishes itself, so Back from the main screen does not return to it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void guestSignsInAndHomeLoadsTheirProfile() throws Exception {
        AccountSplashActivity splash = start(AccountSplashActivity.class);
        click(splash, R.id.account_guest);
        MainActivity main = next(splash, MainActivity.class);
        idleUntil("the guest greeting", () -> text(main, R.id.home_name).length() > 0);
        // The name view stays empty until the profile arrives, so the wait is on its length before
        // the text is compared.
        assertEquals(main.getString(R.string.home_guest), text(main, R.id.home_name));
        assertNotNull(datastore.getLoginToken());
        // backend.user gives null for an unknown id, so this proves the guest tap created the
        // first user on the server.
        assertNotNull(backend.user(1));
    }

    @Test
    public void facebookSignInStoresTheUserAndReturnsAgeGenderAndEmail() throws Exception {
        // The test supplies, through this system property, the user the Facebook sign-in reports.
        // The cancelled test below leaves it unset.
        System.setProperty(FacebookSdk.USER_PROPERTY, "{\"id\":\"4242\",\"first_name\":\"Ana\",\"last_name\":\"Diaz\","
                + "\"gender\":\"female\",\"birthday\":\"05/15/1990\",\"email\":\"ana@mail.example\"}");
        FacebookLoginActivity login = start(FacebookLoginActivity.class);
        idleUntil("the sign-in", login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertEquals("female", result.getStringExtra(FacebookLoginActivity.RESPONSE_GENDER));
        assertEquals("ana@mail.example", result.getStringExtra(FacebookLoginActivity.RESPONSE_EMAIL));
        // The age is checked as a lower bound, so the test keeps passing as the current date moves
        // past later birthdays.
        assertTrue(result.getIntExtra(FacebookLoginActivity.RESPONSE_AGE, 0) >= 36);
        assertTrue(datastore.getFacebookUser().contains("Ana"));
        // The test signs no guest in first, so the server's Facebook login makes a new user, the
        // first one, and keeps the Facebook id under fb_id.
        assertEquals("4242", backend.user(1).get("fb_id").getAsString());
    }

    @Test
    public void facebookSignInWithNoUserIsCancelled() throws Exception {
        FacebookLoginActivity login = start(FacebookLoginActivity.class);
        idleUntil("the sign-in", login::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        // A cancelled sign-in must leave no login token behind.
        assertEquals(null, datastore.getLoginToken());
    }

    @Test
    public void welcomeTourPagesForwardAndBackAndClosesAfterTheLastPage() throws Exception {
        ReviewWelcomeActivity tour = start(ReviewWelcomeActivity.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) tour.findViewById(R.id.splash_intro_vp);
        // The tour uses the intro's layout ids but starts with the splash already gone.
        assertEquals(View.GONE, tour.findViewById(R.id.splash).getVisibility());
        click(tour, R.id.splash_intro_continue_button);
        click(tour, R.id.splash_intro_continue_button);
        tour.onBackPressed();
        // Back on page 2 pages back to 1 instead of closing the tour.
        assertEquals(1, pager.getCurrentItem());
        click(tour, R.id.splash_intro_continue_button);
        click(tour, R.id.splash_intro_continue_button);
        // From page 1, one click reaches the last page and the next click closes the tour.
        assertTrue(tour.isFinishing());
    }
}
