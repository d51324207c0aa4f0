/*
 * Robolectric tests of the message center section of MainActivity and of MessageDetailActivity,
 * run against the backend. The center loads its messages in pages; the tests check the full list
 * of five, the read marker on each row, and the empty view when every brand is silenced. The
 * detail screen is started either with a message's JSON fetched through api, as messageIntent
 * does, or with only a "message id" extra, in which case it loads the message itself. Its three
 * buttons open a link, a brand's screens or a route, depending on the message, and show toasts
 * when the brand or the message cannot be had.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belleren.android.activity.BrandDetailActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.ManageBrandDetailActivity;
import com.belleren.android.activity.MessageDetailActivity;
import com.belleren.android.activity.TrialDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends AppTest {

    /**
     * Shared template intent; callers copy it with new Intent(CENTER) before setClass, so the
     * static instance never changes.
     */
    private static final Intent CENTER = new Intent().putExtra("start", R.id.drawer_message_center);

    private MainActivity messageCenter() {
        return start(MainActivity.class, new Intent(CENTER).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Fetches the message's JSON from the backend and passes it as the "message json" extra, the
     * same form the list hands to the detail screen.
     */
    private Intent messageIntent(int id) throws Exception {
        return new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("message json", api("GET", "messages/id/" + id + "/", "").getAsJsonObject().getAsJsonArray("data").get(0).toString());
    }

    @Test
    public void theCenterLoadsEveryPageMarksUnreadRowsAndOpensAMessage() throws Exception {
        signInAsGuest();
        // Message 2 is marked read before the center opens, so its row must show no unread marker.
        api("PUT", "messages/id/2/", "{\"read\":true}");
        MainActivity main = messageCenter();
        ListView list = (ListView) main.findViewById(R.id.message_list);
        // Five rows and both titles mean both pages were loaded and bound.
        idleUntil("both pages", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5
                && showsText(main, R.id.message_item_title, "New roast") && showsText(main, R.id.message_item_title, "A deal for you"));
        // The title's grandparent is the row view, which holds the read-status marker.
        View read = (View) withText(main.getWindow().getDecorView(), R.id.message_item_title, "New roast").getParent().getParent();
        assertEquals(View.INVISIBLE, read.findViewById(R.id.message_item_read_status).getVisibility());
        View unread = (View) withText(main.getWindow().getDecorView(), R.id.message_item_title, "A deal for you").getParent().getParent();
        assertEquals(View.VISIBLE, unread.findViewById(R.id.message_item_read_status).getVisibility());

        clickItem(main, R.id.message_item_title, "New roast");
        assertTrue(started(main, MessageDetailActivity.class).getStringExtra("message json").contains("New roast"));
    }

    @Test
    public void resumedWhileItsPagesComeTheCenterListsEachMessageOnce() throws Exception {
        signInAsGuest();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(CENTER).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Setup, pause and resume all happen before any reply is processed, so a second load could
        // start while the first is still pending.
        withRepliesHeld(() -> controller.setup().pause().resume());
        ListView list = (ListView) controller.get().findViewById(R.id.message_list);
        idleUntil("both pages", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        settle();
        assertEquals(5, list.getAdapter().getCount());
        // With every reply through, the list still holds five rows and page 2 was requested
        // exactly once, so the resume neither reloaded nor appended the pages again.
        assertEquals(1, requests("GET /api/messages/mymessages/?page=2"));
    }

    @Test
    public void withEveryBrandSilencedTheCenterShowsItsEmptyView() throws Exception {
        signInAsGuest();
        // Turning off both message_center and alerts for every listed brand leaves the center with
        // nothing to show.
        for (int brand : new int[] {1, 4, 5, 6, 7}) {
            api("PUT", "settings/brand/" + brand + "/", "{\"message_center\":false,\"alerts\":false}");
        }
        MainActivity main = messageCenter();
        idleUntil("the empty view", () -> shown(main, R.id.message_list_empty));
    }

    @Test
    public void aMessageIsShownMarkedReadAndItsCallToActionWorksByKind() throws Exception {
        signInAsGuest();
        MessageDetailActivity web = start(MessageDetailActivity.class, messageIntent(2));
        assertEquals("New roast", text(web, R.id.message_detail_header));
        // Opening the detail marks the message read on the backend, so the user's read list
        // becomes [2].
        idleUntil("the message to be read", () -> backend.user(1).get("read").toString().equals("[2]"));
        // For message 2, the visit button opens its web link with ACTION_VIEW.
        click(web, R.id.message_detail_visit);
        assertEquals("https://dailyroast.example/winter",
                started(web, "the link", intent -> Intent.ACTION_VIEW.equals(intent.getAction())).getDataString());

        click(web, R.id.message_detail_about);
        assertTrue(started(web, BrandDetailActivity.class).getStringExtra("brand json").contains("Daily Roast Coffee"));
        click(web, R.id.message_detail_manage);
        started(web, ManageBrandDetailActivity.class);

        // Message 3's call to action is a phone number, so visit opens the dialer with a tel: URI.
        MessageDetailActivity phone = start(MessageDetailActivity.class, messageIntent(3));
        click(phone, R.id.message_detail_visit);
        assertEquals("tel:+15555550123", started(phone, "the dialer", intent -> Intent.ACTION_DIAL.equals(intent.getAction())).getDataString());

        // Message 1's call to action is an in-app route to a trial.
        MessageDetailActivity route = start(MessageDetailActivity.class, messageIntent(1));
        click(route, R.id.message_detail_visit);
        assertTrue(started(route, TrialDetailActivity.class).getStringExtra("trial").contains("Free Acme face cream"));
    }

    @Test
    public void aMessageWhoseBrandIsHiddenOrThatFailedToLoadShowsErrorsOnItsButtons() throws Exception {
        signInAsGuest();
        // The message JSON is fetched before the profile's date of birth is changed to 2010.
        Intent restricted = messageIntent(4);
        api("PUT", "users/myprofile/", "{\"dob\":\"2010-01-01\"}");
        MessageDetailActivity hidden = start(MessageDetailActivity.class, restricted);
        click(hidden, R.id.message_detail_about);
        // ShadowToast counts toasts across the whole test, so each wait uses the running total: 1
        // after about, 2 after manage, 3 once the missing message fails to load.
        idleUntil("the about button's error", () -> ShadowToast.shownToastCount() == 1);
        click(hidden, R.id.message_detail_manage);
        idleUntil("the manage button's error", () -> ShadowToast.shownToastCount() == 2);
        assertNull(shadowOf(hidden).getNextStartedActivity());

        MessageDetailActivity missing = start(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("message id", "99"));
        idleUntil("the message's error", () -> ShadowToast.shownToastCount() == 3);
        click(missing, R.id.message_detail_visit);
        click(missing, R.id.message_detail_about);
        click(missing, R.id.message_detail_manage);
        // With no message loaded, none of the three buttons starts anything.
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void aMessageOpenedFromAPushSignsInAgainByTokenThenLoads() throws Exception {
        signInAsGuest();
        // Blanking the stored cookie leaves the app without its session, so the message only loads
        // once the app has a session again.
        datastore.setCookieString("");
        MessageDetailActivity pushed = start(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("message id", "5"));
        idleUntil("the message", () -> text(pushed, R.id.message_detail_header).equals("A deal for you"));
    }
}
