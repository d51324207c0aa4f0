package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.belleren.android.activity.BrandDetailActivity;
import com.belleren.android.activity.DealDetailActivity;
import com.belleren.android.activity.DeepLinkRouteActivity;
import com.belleren.android.activity.EditProfileActivity;
import com.belleren.android.activity.IntroSplashActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.MessageDetailActivity;
import com.belleren.android.activity.PushPreferencesActivity;
import com.belleren.android.activity.TrialDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DeepLinkTest extends AppTest {

    private DeepLinkRouteActivity route(String link) {
        return start(DeepLinkRouteActivity.class, DeepLinkRouteActivity.getIntent(RuntimeEnvironment.getApplication(), link));
    }

    @Test
    public void aViewLinkOpensTheSectionItNames() throws Exception {
        signInAsGuest();
        // On the ACTION_VIEW path, my_trials maps to MainActivity with the "start" extra set to
        // the my-trials drawer id.
        DeepLinkRouteActivity router = start(DeepLinkRouteActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("veoapp://my_trials")).setClass(RuntimeEnvironment.getApplication(), DeepLinkRouteActivity.class));
        assertEquals(R.id.drawer_my_trials, started(router, MainActivity.class).getIntExtra("start", 0));
    }

    @Test
    public void settingsRoutesOpenTheirScreens() throws Exception {
        // Both settings routes resolve, with or without a trailing slash.
        started(route("veoapp://settings/frequency"), PushPreferencesActivity.class);
        started(route("veoapp://settings/profile/"), EditProfileActivity.class);
    }

    @Test
    public void itemRoutesFetchTheItemAndOpenItsScreen() throws Exception {
        signInAsGuest();
        // Each item screen takes the fetched item's JSON under its own extra key: "brand json",
        // "trial", "json" and "message json".
        assertTrue(started(route("veoapp://brands/3"), BrandDetailActivity.class).getStringExtra("brand json").contains("Crunch Snacks"));
        assertTrue(started(route("veoapp://trials/2"), TrialDetailActivity.class).getStringExtra("trial").contains("\"id\":2"));
        assertTrue(started(route("veoapp://deals/1"), DealDetailActivity.class).getStringExtra("json").contains("Two for one"));
        DeepLinkRouteActivity message = route("veoapp://messages/2");
        assertTrue(started(message, MessageDetailActivity.class).getStringExtra("message json").contains("New roast"));
        // After handing off a message, the router finishes itself.
        assertTrue(message.isFinishing());
    }

    @Test
    public void anEndedDealOpensTheDealsSectionInstead() throws Exception {
        signInAsGuest();
        // Deal 4 has ended, so the router opens the deals section instead of the detail screen.
        assertEquals(R.id.drawer_deals, started(route("veoapp://deals/4"), MainActivity.class).getIntExtra("start", 0));
    }

    @Test
    public void anEmptyRouteOpensTheIntro() throws Exception {
        // An empty link starts the intro splash, and the router finishes.
        DeepLinkRouteActivity router = route("");
        started(router, IntroSplashActivity.class);
        assertTrue(router.isFinishing());
    }
}
