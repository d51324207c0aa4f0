/*
 * Walks the profile builder's pager through its confirm menu. One test checks that the home screen
 * hands a Facebook user's gender to the builder, and that the matching answers are already picked,
 * so confirm moves straight on. The other checks that confirm moves on only from a completed page,
 * and that the zip page submits the profile, which is then read back from the backend.
 */
package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.belleren.android.activity.BuildProfileActivity;
import com.belleren.android.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class BuildProfileTest extends AppTest {

    @Test
    public void homeStartsItForAFacebookUserWithAgeAndGenderPicked() throws Exception {
        signInAsGuest();
        // The stored Facebook user makes the home screen open the builder, with the gender passed
        // along as an extra.
        datastore.persistFacebookUserJson("{\"id\":\"7\",\"first_name\":\"Ana\",\"gender\":\"female\",\"birthday\":\"05/15/1990\"}");
        MainActivity main = start(MainActivity.class);
        Intent intent = started(main, BuildProfileActivity.class);
        assertEquals("female", intent.getStringExtra("gender"));

        BuildProfileActivity build = start(BuildProfileActivity.class, intent);
        ViewPager pager = (ViewPager) build.findViewById(R.id.build_profile_pager);
        clickMenu(build, R.id.menu_confirm);
        // Each confirm passes a page whose answer was already checked, so the pager ends on page
        // 2.
        assertTrue(((CompoundButton) build.findViewById(R.id.build_q1_a1)).isChecked());
        clickMenu(build, R.id.menu_confirm);
        assertTrue(((CompoundButton) build.findViewById(R.id.build_q2_a2)).isChecked());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void confirmMovesOnOnlyFromACompletedPageAndTheLastPageSubmits() throws Exception {
        signInAsGuest();
        BuildProfileActivity build = start(BuildProfileActivity.class);
        ViewPager pager = (ViewPager) build.findViewById(R.id.build_profile_pager);
        clickMenu(build, R.id.menu_confirm);
        clickMenu(build, R.id.menu_confirm);
        // The first page counts as complete as shown and moves on; the second confirm, on an
        // unanswered page, leaves the pager at 1.
        assertEquals(1, pager.getCurrentItem());

        click(build, R.id.build_q1_a0);
        clickMenu(build, R.id.menu_confirm);
        click(build, R.id.build_q2_a2);
        clickMenu(build, R.id.menu_confirm);
        click(build, R.id.build_q3_a4);
        clickMenu(build, R.id.menu_confirm);
        click(build, R.id.build_q4_a0);
        clickMenu(build, R.id.menu_confirm);
        assertEquals(5, pager.getCurrentItem());
        clickMenu(build, R.id.menu_confirm);
        // An empty zip leaves the last page incomplete, so confirm stays on page 5.
        assertEquals(5, pager.getCurrentItem());
        ((EditText) build.findViewById(R.id.build_zip_edit)).setText("10001");
        clickMenu(build, R.id.menu_confirm);

        started(build, MainActivity.class);
        JsonObject user = backend.user(1);
        assertEquals("10001", user.get("zip_code").getAsString());
        // Answers are stored as the backend's answer ids for each question, not as the indexes of
        // the buttons tapped, and the zip is kept on the user rather than among the answers.
        assertEquals("[{\"question\":1,\"answer\":[1]},{\"question\":2,\"answer\":[5]},{\"question\":3,\"answer\":[12]},"
                + "{\"question\":4,\"answer\":[14]}]", user.get("answers").toString());
    }
}
