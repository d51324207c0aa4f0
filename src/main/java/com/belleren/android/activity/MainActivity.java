package com.belleren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.belleren.android.R;
import com.belleren.android.dialogactivity.EnableNotificationsDialogActivity;
import com.belleren.android.dialogactivity.RateAppDialogActivity;
import com.belleren.android.fragment.MainAboutFragment;
import com.belleren.android.fragment.MainBrandsFragment;
import com.belleren.android.fragment.MainDealsFragment;
import com.belleren.android.fragment.MainHomeFragment;
import com.belleren.android.fragment.MainMessageCenterFragment;
import com.belleren.android.fragment.MainMyTrialsFragment;
import com.belleren.android.fragment.MainSettingsFragment;
import com.belleren.android.fragment.MainTrialsFragment;

/**
 * The main screen: one of the eight sections, chosen from the drawer, by the int extra "start"
 * (an R.id.drawer_* value) or by goToFragment. Home shows when no section is named. Opening it
 * asks once whether to enable notifications, and for a rating every few openings.
 */
public class MainActivity extends BellerenActivity {

    public static final String EXTRA_START = "start";

    private static final String STATE_SECTION = "section";

    /** The rate prompt shows from this many openings on, while the user may still be asked. */
    static final int OPENS_BEFORE_RATE_PROMPT = 5;

    private static final int[] SECTIONS = {R.id.drawer_home, R.id.drawer_trials, R.id.drawer_my_trials,
            R.id.drawer_deals, R.id.drawer_brands, R.id.drawer_message_center, R.id.drawer_settings,
            R.id.drawer_about};

    DrawerLayout drawer;
    int section;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = (DrawerLayout) findViewById(R.id.main_drawer);
        for (int id : SECTIONS) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackTapFlurryEvent(getResources().getResourceEntryName(view.getId()));
                    goToFragment(view.getId());
                }
            });
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            goToFragment(getIntent().getIntExtra(EXTRA_START, R.id.drawer_home));
            int opens = mDataStore.incrementCounter();
            if (!mDataStore.hasPushChoice()) {
                startActivity(new Intent(this, EnableNotificationsDialogActivity.class));
            } else if (opens >= OPENS_BEFORE_RATE_PROMPT && mDataStore.canAskRateMe()) {
                startActivity(new Intent(this, RateAppDialogActivity.class));
            }
        } else {
            section = savedInstanceState.getInt(STATE_SECTION);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(EXTRA_START)) {
            goToFragment(intent.getIntExtra(EXTRA_START, R.id.drawer_home));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SECTION, section);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                trackTapFlurryEvent("drawer_button");
                drawer.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the section that an R.id.drawer_* value names. */
    public void goToFragment(int drawerId) {
        Fragment fragment;
        if (drawerId == R.id.drawer_trials) {
            fragment = new MainTrialsFragment();
        } else if (drawerId == R.id.drawer_my_trials) {
            fragment = new MainMyTrialsFragment();
        } else if (drawerId == R.id.drawer_deals) {
            fragment = new MainDealsFragment();
        } else if (drawerId == R.id.drawer_brands) {
            fragment = new MainBrandsFragment();
        } else if (drawerId == R.id.drawer_message_center) {
            fragment = new MainMessageCenterFragment();
        } else if (drawerId == R.id.drawer_settings) {
            fragment = new MainSettingsFragment();
        } else if (drawerId == R.id.drawer_about) {
            fragment = new MainAboutFragment();
        } else {
            drawerId = R.id.drawer_home;
            fragment = new MainHomeFragment();
        }
        section = drawerId;
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        drawer.closeDrawers();
    }

    /** Shows the number of unread messages beside the message center entry. */
    public void updateMessages(int unread) {
        TextView entry = (TextView) findViewById(R.id.drawer_message_center);
        String title = getString(R.string.title_message_center);
        entry.setText(unread > 0 ? title + " (" + unread + ")" : title);
    }

    /** Drops the window background once a section covers it. */
    public void removeBackground() {
        getWindow().setBackgroundDrawable(null);
    }

    public void onFacebookLoginClicked() {
        startActivity(new Intent(this, FacebookLoginActivity.class));
    }
}
