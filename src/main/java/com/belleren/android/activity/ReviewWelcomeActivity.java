/*
 * Runs a three-page intro carousel and closes once the user continues past the last page. onCreate
 * fills a ViewPager through the inner fragment adapter and ties an icon page indicator to it. The
 * continue button and Back each move one page forward or back; continue on the last page finishes
 * the activity, and Back on the first leaves as usual. The splash layout, the action bar and the
 * skip button are hidden, and the continue button's text is cleared.
 */
package com.belleren.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.belleren.android.Datastore;
import com.belleren.android.R;
import com.belleren.android.fragment.IntroPageFragment;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ReviewWelcomeActivity extends BellerenActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.splash_intro_vp) ViewPager vp;
    @InjectView(R.id.splash_intro_skip_button) TextView skipButton;
    @InjectView(R.id.splash_intro_continue_button) TextView continueButton;
    @InjectView(R.id.splash_intro_ipi) IconPageIndicator ipi;

    /**
     * Holds the intro page layouts in order; created in onCreate and read by the pager through
     * getItem and getCount.
     */
    IntroFragmentAdapter adapter;

    @InjectView(R.id.splash) RelativeLayout splash;

    @Inject Datastore datastore;
    @Inject Map<String, String> headers;
    @Inject Gson gson;
    @Inject RequestQueue volley;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_intro);

        ButterKnife.inject(this);

        // The splash layout shares the screen with the intro and stays hidden here.
        splash.setVisibility(View.GONE);
        getSupportActionBar().hide();

        adapter = new IntroFragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);

        // Pages are added after setAdapter, so the notifyDataSetChanged call below is needed for
        // the pager to see a count of 3.
        adapter.addPage(R.layout.fragment_intro_welcome);
        adapter.addPage(R.layout.fragment_intro_trials);
        adapter.addPage(R.layout.fragment_intro_messages);

        adapter.notifyDataSetChanged();
        ipi.setViewPager(vp);
        // The indicator is bound to the pager, so page-change callbacks are registered on the
        // indicator.
        ipi.setOnPageChangeListener(this);
        ipi.notifyDataSetChanged();

        skipButton.setVisibility(View.GONE);
        continueButton.setText("");
    }

    @OnClick(R.id.splash_intro_continue_button)
    public void continuePressed() {
        // Indices 0 to 2 match the three pages added in onCreate; example: on page 1 the pager
        // scrolls to page 2, and on page 2 the activity finishes.
        switch (vp.getCurrentItem()) {
            case 0:
                vp.setCurrentItem(1, true);
                break;
            case 1:
                vp.setCurrentItem(2, true);
                break;
            case 2:
                finish();
                break;
        }
    }

    /**
     * The page-change callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) { }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        // Mirrors continuePressed in reverse: pages 1 and 2 step back one page, and only page 0
        // leaves through the default Back handling.
        switch (vp.getCurrentItem()) {
            case 0:
                super.onBackPressed();
                break;
            case 1:
                vp.setCurrentItem(0, true);
                break;
            case 2:
                vp.setCurrentItem(1, true);
                break;
        }
    }

    class IntroFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

        /**
         * Layout ids in page order; getCount returns this list's size.
         */
        List<Integer> mLayouts = new ArrayList<Integer>();

        public IntroFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(int layout) {
            mLayouts.add(layout);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions with no existing fragment,
            // creating a page from the layout stored at that position.
            return new IntroPageFragment(mLayouts.get(position));
        }

        @Override
        public int getIconResId(int index) {
            // Every page uses the same selector drawable for its indicator icon.
            return R.drawable.pagecontrol_selector;
        }

        @Override
        public int getCount() {
            return mLayouts.size();
        }
    }
}
