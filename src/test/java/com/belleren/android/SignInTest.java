package com.belleren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belleren.android.activity.AccountSplashActivity;
import com.belleren.android.activity.MainActivity;

import org.junit.Test;

public class SignInTest extends AppTest {

    @Test
    public void guestSignsInAndHomeLoadsTheirProfile() throws Exception {
        AccountSplashActivity splash = start(AccountSplashActivity.class);
        splash.findViewById(R.id.account_guest).performClick();
        idleUntil("the main screen", () -> splash.isFinishing());

        final MainActivity main = next(splash, MainActivity.class);
        idleUntil("the guest greeting", () -> text(main, R.id.home_name).length() > 0);
        assertEquals(main.getString(R.string.home_guest), text(main, R.id.home_name));
        assertNotNull(backend.user(1));
    }
}
