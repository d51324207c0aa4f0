package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belleren.android.activity.IntroSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsTheSplash() {
        IntroSplashActivity activity = Robolectric.buildActivity(IntroSplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
