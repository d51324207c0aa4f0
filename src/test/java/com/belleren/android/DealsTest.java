/*
 * Robolectric tests of the deals section of MainActivity and of DealDetailActivity, run against
 * the AppTest backend and datastore after a guest sign-in. dealsSection opens MainActivity on the
 * deals drawer entry. pager then waits until the deals ViewPager holds four pages, so a test must
 * start the activity before it asks for the pager. Deals are read back through api calls and
 * passed to DealDetailActivity as a "json" extra. Outgoing screens are checked through the intents
 * the activities start. Some tests run their steps inside withRepliesHeld and call settle
 * afterwards, to check what happens when a reply arrives after the screen has already moved on.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;

import com.belleren.android.activity.DealDetailActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.api.model.PremiumDealResponse;
import com.belleren.android.dialogactivity.CheckEmailDialogActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DealsTest extends AppTest {

    /**
     * Opens MainActivity with the "start" extra set to the deals drawer id, which is how
     * MainActivity is told which section to show first.
     */
    private MainActivity dealsSection() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("start", R.id.drawer_deals));
    }

    /**
     * Polls through idleUntil until the adapter reports four pages; reading the current item
     * before then could see an empty or partly filled adapter.
     */
    private static ViewPager pager(MainActivity main) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.deals_pager);
        idleUntil("the deals", () -> pager.getAdapter().getCount() == 4);
        return pager;
    }

    @Test
    public void theIntroCardShowsFirstOnlyTheFirstTimeThenOneCardADeal() throws Exception {
        signInAsGuest();
        MainActivity first = dealsSection();
        // The first visit lands on page 0 and records in the datastore that the intro card was
        // shown, so the second visit starts on page 1, the first deal.
        assertEquals(0, pager(first).getCurrentItem());
        assertTrue(datastore.hasDealIntroCardBeenShown());

        MainActivity again = dealsSection();
        assertEquals(1, pager(again).getCurrentItem());
        idleUntil("the first deal", () -> showsText(again, R.id.deal_header, "Two for one"));
        click(again, R.id.deal_view);
        // started returns the first started intent that matches the predicate; the view button
        // must open the deal's link with ACTION_VIEW.
        assertEquals("https://fizz.example/deal", started(again, "the deal", intent -> Intent.ACTION_VIEW.equals(intent.getAction())).getDataString());
        click(again, R.id.deal_email);
        next(again, CheckEmailDialogActivity.class);
        // The e-mail button is checked through the backend's report log, which must contain the
        // path of deal 1's e-mail request.
        assertTrue(backend.reports.toString().contains("\"path\":\"marketing/premiumdeals/email/1/\""));
    }

    @Test
    public void aRestrictedDealAsksForTheDateOfBirthInTheSectionAndOnItsOwnScreen() throws Exception {
        signInAsGuest();
        // Marking the intro card as shown up front keeps the pager from starting on it, so page 3
        // is the restricted deal.
        datastore.persistDealIntroCardShown(true);
        MainActivity main = dealsSection();
        pager(main).setCurrentItem(3);
        // Every page of the pager has its own deal_view, so the button is taken from the same
        // parent as this deal's header; the link only opens after passAgeGate enters a birth year
        // of 1980.
        idleUntil("the restricted deal", () -> showsText(main, R.id.deal_header, "Distillery tour"));
        ((android.view.View) withText(main.getWindow().getDecorView(), R.id.deal_header, "Distillery tour").getParent())
                .findViewById(R.id.deal_view).performClick();
        passAgeGate(main, 1980);
        assertEquals("https://highland.example/deal", started(main, "the deal", intent -> Intent.ACTION_VIEW.equals(intent.getAction())).getDataString());

        // The backend is reset, so the guest signs in again before the deal is fetched through the
        // API.
        backend.reset();
        signInAsGuest();
        // The detail screen gets the deal's JSON exactly as the API returns it, plus dob_prompt,
        // and must show the same age gate before its link opens.
        String deal = api("GET", "marketing/premiumdeals/3/", "").getAsJsonObject().getAsJsonArray("data").get(0).toString();
        DealDetailActivity detail = start(DealDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DealDetailActivity.class)
                .putExtra("json", deal).putExtra("dob_prompt", true));
        click(detail, R.id.deal_view);
        passAgeGate(detail, 1980);
        started(detail, "the deal", intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
    }

    @Test
    public void theAgeGateClosedWhileItsDateIsRefusedLetsTheReplyGo() throws Exception {
        signInAsGuest();
        DealDetailActivity detail = start(DealDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DealDetailActivity.class)
                .putExtra("json", api("GET", "marketing/premiumdeals/3/", "").getAsJsonObject().getAsJsonArray("data").get(0).toString())
                .putExtra("dob_prompt", true));
        click(detail, R.id.deal_view);
        // A one-element array lets the lambda below store the dialog it finds, since a lambda can
        // only capture effectively final locals.
        DialogFragment[] gate = new DialogFragment[1];
        idleUntil("the age gate", () -> (gate[0] = (DialogFragment) fragment(detail.getSupportFragmentManager(), "DateOfBirthDialog")) != null);
        // Signing out on the backend before the button press means that whatever the gate sends
        // goes out without a session.
        api("POST", "auth/logout/", "");
        // The button press and the back press that closes the dialog both happen before any reply
        // is processed; idling the main looper runs the dismissal.
        withRepliesHeld(() -> {
            gate[0].getDialog().findViewById(R.id.dialog_date_of_birth_button1).performClick();
            gate[0].getDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        });
        settle();
        // Once settle lets the reply through, the dialog must stay removed rather than coming back
        // or failing.
        assertFalse(gate[0].isAdded());
    }

    @Test
    public void aDealLeftBeforeItsEmailIsSentLetsTheReplyGo() throws Exception {
        signInAsGuest();
        // Built without setup so that create through resume and the click all happen inside
        // withRepliesHeld.
        ActivityController<DealDetailActivity> controller = Robolectric.buildActivity(DealDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DealDetailActivity.class)
                        .putExtra("json", api("GET", "marketing/premiumdeals/1/", "").getAsJsonObject().getAsJsonArray("data").get(0).toString()));
        withRepliesHeld(() -> {
            click(controller.setup().get(), R.id.deal_email);
            // The activity is destroyed before the e-mail reply is let through.
            controller.pause().stop().destroy();
        });
        settle();
        // The destroyed activity must start nothing, such as the CheckEmailDialogActivity that the
        // first test reaches, when the late reply arrives.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aRestrictedDealKeepsItsStateThroughAParcel() throws Exception {
        signInAsGuest();
        PremiumDealResponse.PremiumDealData deal = new Gson().fromJson(
                api("GET", "marketing/premiumdeals/3/", "").getAsJsonObject().getAsJsonArray("data").get(0), PremiumDealResponse.PremiumDealData.class);
        // Round trip through a Parcel, as an Intent takes when it is marshalled.
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("deal", deal).writeToParcel(parcel, 0);
        // Rewinds to the start of the written data; without this createFromParcel would read from
        // the end.
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        // The extras class loader must be set for getParcelableExtra to rebuild the app's own
        // Parcelable class.
        read.setExtrasClassLoader(PremiumDealResponse.PremiumDealData.class.getClassLoader());
        PremiumDealResponse.PremiumDealData back = read.getParcelableExtra("deal");
        // The flags, the title and the start date must all survive the round trip unchanged.
        assertTrue(back.restricted && back.is_active);
        assertEquals("Distillery tour", back.title_en);
        assertEquals(deal.premium_deal_start, back.premium_deal_start);
    }

    @Test
    public void aRestrictedDealsMenuSharesOnceTheAgeGateIsPassed() throws Exception {
        signInAsGuest();
        datastore.persistDealIntroCardShown(true);
        MainActivity main = dealsSection();
        // Page 3 holds the restricted deal; the shared AppTest check then drives the menu and the
        // age gate.
        pager(main).setCurrentItem(3);
        assertMenuSharesOnceTheAgeGateIsPassed(main);
    }
}
