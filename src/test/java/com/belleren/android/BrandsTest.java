/*
 * Tests the brand screens against the backend replacement. It covers the sectioned featured list,
 * the paged and searchable list of all brands, and the industry filter. It also covers the brand
 * page's tabs and contact link, and the per-brand settings. Each test signs a guest in first, so
 * the app's calls carry a session. brandIntent fetches a brand from the backend and passes its
 * JSON as the "brand json" extra. Several tests hold the backend's replies, to check what a screen
 * does when the user acts before its data arrives.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.widget.SearchView;
import com.belleren.android.activity.AllBrandsActivity;
import com.belleren.android.activity.BrandDetailActivity;
import com.belleren.android.activity.ContactBrandActivity;
import com.belleren.android.activity.IndustryFilterActivity;
import com.belleren.android.activity.MainActivity;
import com.belleren.android.activity.ManageBrandDetailActivity;
import com.belleren.android.activity.ManageBrandsActivity;
import com.belleren.android.activity.MessageDetailActivity;
import com.belleren.android.activity.TrialDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class BrandsTest extends AppTest {

    private static int rows(android.app.Activity activity, int list) throws Exception {
        ListView view = (ListView) activity.findViewById(list);
        // No adapter yet means nothing has loaded; that counts as zero rows, so idleUntil keeps
        // waiting.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    private Intent brandIntent(Class<?> screen, int id) throws Exception {
        // The extra is the first object of the reply's data array, as JSON text.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("brand json", api("GET", "brands/id/" + id + "/", "").getAsJsonObject().getAsJsonArray("data").get(0).toString());
    }

    @Test
    public void theBrandsSectionListsTheFeaturedBrandThenTheOthers() throws Exception {
        signInAsGuest();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("start", R.id.drawer_brands));
        idleUntil("the brands", () -> rows(main, R.id.brands_featured_list) == 9);
        ((ListView) main.findViewById(R.id.brands_featured_list)).setSelection(0);
        // Both headers must be shown views, so the list is scrolled to its first row before the
        // check.
        idleUntil("both section headers", () -> showsText(main, R.id.brand_item_section, main.getString(R.string.brands_section_featured))
                && showsText(main, R.id.brand_item_section, main.getString(R.string.brands_section_other)));

        clickItem(main, R.id.brand_item_text, "Acme Skincare");
        // The detail screen gets the tapped brand as JSON; the brand's name in the extra shows the
        // right row was opened.
        assertTrue(started(main, BrandDetailActivity.class).getStringExtra("brand json").contains("Acme Skincare"));
        click(main, R.id.brands_all);
        // Only checks that AllBrandsActivity was started; the intent itself is not inspected.
        started(main, AllBrandsActivity.class);

        ((ListView) main.findViewById(R.id.brands_featured_list)).setSelection(7);
        // Row 7 is scrolled into view first, since clickItem finds only shown views.
        clickItem(main, R.id.brand_item_text, "Highland Whisky");
        // For this brand the age gate comes first, and the detail screen starts only once a 1990
        // birth date is saved.
        passAgeGate(main, 1990);
        assertTrue(started(main, BrandDetailActivity.class).getStringExtra("brand json").contains("Highland Whisky"));
    }

    @Test
    public void allBrandsFollowsEveryPageAndTheSearchNarrowsIt() throws Exception {
        signInAsGuest();
        AllBrandsActivity all = start(AllBrandsActivity.class);
        // Eight rows is the count reached only after the list has loaded both pages.
        idleUntil("both pages", () -> rows(all, R.id.all_brands_list) == 8);
        // The action bar holds the search view in a collapsible wrapper.
        SearchView search = (SearchView) ((ViewGroup) optionsMenu(all).findItem(R.id.menu_search).getActionView()).getChildAt(0);
        // Submit is false, so the narrowing must come from the query text alone.
        search.setQuery("cand", false);
        idleUntil("the search", () -> rows(all, R.id.all_brands_list) == 1);
        // The one row left must be the brand whose name holds the query.
        idleUntil("the brand found", () -> showsText(all, R.id.brand_item_text, "Lumen Candles"));
    }

    @Test
    public void theIndustryFilterLimitsAllBrandsToTheChosenIndustries() throws Exception {
        signInAsGuest();
        IndustryFilterActivity filter = start(IndustryFilterActivity.class);
        // findCheckBox returns null until the industry rows exist, so it doubles as the wait.
        idleUntil("the industries", () -> findCheckBox(filter, "Home") != null);
        findCheckBox(filter, "Home").performClick();
        clickMenu(filter, R.id.menu_confirm);
        assertTrue(filter.isFinishing());
        // Ticking Home saves a filter that holds the id 3.
        assertTrue(datastore.getBrandsFilterJson().contains("\"id\":3"));

        // With replies held the industries have not loaded yet; confirming then must still close
        // the screen and leave the saved filter as it was.
        withRepliesHeld(() -> {
            IndustryFilterActivity early = start(IndustryFilterActivity.class);
            clickMenu(early, R.id.menu_confirm);
            assertTrue(early.isFinishing());
        });
        assertTrue(datastore.getBrandsFilterJson().contains("\"id\":3"));

        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<AllBrandsActivity> controller = Robolectric.buildActivity(AllBrandsActivity.class).setup();
        AllBrandsActivity all = controller.get();
        // Under the Home filter only two brands are left.
        idleUntil("the filtered brands", () -> rows(all, R.id.all_brands_list) == 2);
        idleUntil("a brand of the industry", () -> showsText(all, R.id.brand_item_text, "Evergreen Home"));

        // The filter is cleared, and the screen resumes twice before any page comes back.
        datastore.persistBrandsFilterJson(null);
        // Both resumes happen while replies are held, so any loads they start are pending at the
        // same time.
        withRepliesHeld(() -> controller.pause().resume().pause().resume());
        idleUntil("every brand", () -> rows(all, R.id.all_brands_list) == 8);
        // Settling after the eight rows arrive gives late replies time to add rows or fetch more,
        // which the next two asserts rule out.
        settle();
        assertEquals(8, rows(all, R.id.all_brands_list));
        // Counts over the whole test: no page 2 request carrying an ids parameter may reach the
        // backend at any point.
        assertEquals(0, requests("GET /api/brands/all/?page=2&ids="));
    }

    private static CompoundButton findCheckBox(IndustryFilterActivity filter, String text) {
        // Each row of the industry list is a group whose first child is a check box labelled with
        // the industry name.
        android.view.ViewGroup list = (android.view.ViewGroup) filter.findViewById(R.id.industries_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            CompoundButton box = (CompoundButton) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0);
            if (box.getText().toString().equals(text)) {
                return box;
            }
        }
        return null;
    }

    @Test
    public void aBrandPageShowsItsMessagesAndTrialsTabsWhenItHasThem() throws Exception {
        signInAsGuest();
        BrandDetailActivity acme = start(BrandDetailActivity.class, brandIntent(BrandDetailActivity.class, 1));
        PagerAdapter tabs = ((ViewPager) acme.findViewById(R.id.brand_detail_vp)).getAdapter();
        // The tab count grows as the brand's messages and trials arrive, hence the wait for three.
        idleUntil("the messages and trials tabs", () -> tabs.getCount() == 3);
        assertEquals("Gentle skincare for every day.", text(acme, R.id.brand_text));
        ((ViewPager) acme.findViewById(R.id.brand_detail_vp)).setCurrentItem(1);
        // Tab 1 holds the messages; it is switched to first so its rows are shown for clickItem.
        clickItem(acme, R.id.message_item_title, "Welcome from Acme");
        assertTrue(started(acme, MessageDetailActivity.class).getStringExtra("message json").contains("Welcome from Acme"));
        ((ViewPager) acme.findViewById(R.id.brand_detail_vp)).setCurrentItem(2);
        // Tab 2 holds the trial cards.
        clickItem(acme, R.id.trial_card_title, "Free Acme face cream");
        started(acme, TrialDetailActivity.class);

        BrandDetailActivity lumen = start(BrandDetailActivity.class, brandIntent(BrandDetailActivity.class, 8));
        settle();
        // Brand 8 has neither messages nor trials, so after settling it has one tab.
        assertEquals(1, ((ViewPager) lumen.findViewById(R.id.brand_detail_vp)).getAdapter().getCount());
        click(lumen, R.id.brand_contact);
        // The contact screen gets the brand's id as an int extra; 0 would mean the extra was
        // missing.
        assertEquals(8, started(lumen, ContactBrandActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void contactingABrandSendsOnlyWithSubjectAndMessage() throws Exception {
        signInAsGuest();
        ContactBrandActivity contact = start(ContactBrandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactBrandActivity.class).putExtra("id", 4));
        ((EditText) contact.findViewById(R.id.contact_subject)).setText("Beans");
        // Confirm stays hidden until both the subject and the message hold text.
        assertFalse(optionsMenu(contact).findItem(R.id.menu_confirm).isVisible());
        ((EditText) contact.findViewById(R.id.contact_text)).setText("Do you sell decaf?");
        assertTrue(optionsMenu(contact).findItem(R.id.menu_confirm).isVisible());
        clickMenu(contact, R.id.menu_confirm);
        idleUntil("the message to be sent", contact::isFinishing);
        // reports records what the app sent; its first entry holds the request path and the JSON
        // body.
        assertEquals("brands/contact/id/4/", backend.reports.get(0).get("path").getAsString());
        assertEquals("Do you sell decaf?", backend.reports.get(0).getAsJsonObject("body").get("body").getAsString());
    }

    @Test
    public void managingABrandKeepsItsSwitchesAndAlertsFollowTheMessageCenter() throws Exception {
        signInAsGuest();
        ManageBrandsActivity manage = start(ManageBrandsActivity.class);
        clickItem(manage, R.id.brand_item_text, "Daily Roast Coffee");
        ManageBrandDetailActivity detail = next(manage, ManageBrandDetailActivity.class);
        CompoundButton messageCenter = (CompoundButton) detail.findViewById(R.id.manage_message_center);
        CompoundButton alerts = (CompoundButton) detail.findViewById(R.id.manage_alerts);
        // The switches stay disabled until the brand's settings load.
        idleUntil("the settings", messageCenter::isEnabled);
        assertTrue(messageCenter.isChecked() && alerts.isChecked());
        messageCenter.setChecked(false);
        // Turning the message center off also unchecks and disables the alerts switch.
        assertFalse(alerts.isChecked() || alerts.isEnabled());
        clickMenu(detail, R.id.menu_confirm);
        idleUntil("the settings to be saved", detail::isFinishing);

        ManageBrandDetailActivity again = start(ManageBrandDetailActivity.class, brandIntent(ManageBrandDetailActivity.class, 4));
        CompoundButton savedMessageCenter = (CompoundButton) again.findViewById(R.id.manage_message_center);
        idleUntil("the saved settings", savedMessageCenter::isEnabled);
        assertFalse(savedMessageCenter.isChecked());
        // The user's message list, read straight from the backend, totals four after the change.
        assertEquals(4, api("GET", "messages/mymessages/", "").getAsJsonObject().get("total_objects").getAsInt());

        // Turned, the screen loads the settings again and the switches can be changed.
        ManageBrandDetailActivity turned = Robolectric.buildActivity(ManageBrandDetailActivity.class,
                brandIntent(ManageBrandDetailActivity.class, 4)).setup().recreate().get();
        // recreate() destroys and rebuilds the activity as a rotation does; the new screen's
        // switches must still become enabled.
        idleUntil("the settings after turning", ((CompoundButton) turned.findViewById(R.id.manage_message_center))::isEnabled);

        // Confirming before the settings arrive sends nothing over them.
        Intent acme = brandIntent(ManageBrandDetailActivity.class, 1);
        // Confirming before the settings arrive must not send them. Settling lets any late save
        // land before brand 1's message center is read back, still true.
        withRepliesHeld(() -> clickMenu(start(ManageBrandDetailActivity.class, acme), R.id.menu_confirm));
        settle();
        assertTrue(api("GET", "settings/brand/1/", "").toString().contains("\"message_center\":true"));
    }
}
