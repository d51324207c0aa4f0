package com.belleren.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;

import java.util.Date;

/**
 * What the app keeps between launches, in its shared preferences.
 */
public class Datastore {

    private static final String PREFERENCES = "belleren";
    private static final String USER_ID = "user_id";
    private static final String PREVIOUS_SECTION = "previous_section";
    private static final String COOKIE = "cookie";
    private static final String LOGIN_TOKEN = "login_token";
    private static final String FACEBOOK_TOKEN = "facebook_token";
    private static final String FACEBOOK_TOKEN_EXPIRES = "facebook_token_expires";
    private static final String FACEBOOK_USER = "facebook_user";
    private static final String BRANDS_FILTER = "brands_filter";
    private static final String DEAL_INTRO_CARD_SHOWN = "deal_intro_card_shown";
    private static final String CAN_ASK_RATE_ME = "can_ask_rate_me";
    private static final String RATE_ME_COUNTER = "rate_me_counter";
    private static final String PUSH_ENABLED = "push_enabled";

    private final SharedPreferences preferences;

    public Datastore(MainApp application) {
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The signed-in user's id, or null before the profile was first loaded. */
    public String getUserIdString() {
        return preferences.contains(USER_ID) ? String.valueOf(preferences.getInt(USER_ID, 0)) : null;
    }

    public void persistUserId(int id) {
        preferences.edit().putInt(USER_ID, id).apply();
    }

    public String getPreviousSection() {
        return preferences.getString(PREVIOUS_SECTION, null);
    }

    public void persistPreviousSection(String section) {
        preferences.edit().putString(PREVIOUS_SECTION, section).apply();
    }

    /** The session cookie the server set, or "" before the first sign-in. */
    public String getCookieString() {
        return preferences.getString(COOKIE, "");
    }

    public void setCookieString(String cookie) {
        preferences.edit().putString(COOKIE, cookie).apply();
    }

    public String getLoginToken() {
        return preferences.getString(LOGIN_TOKEN, null);
    }

    public void persistLoginToken(String token) {
        preferences.edit().putString(LOGIN_TOKEN, token).apply();
    }

    public AccessToken getFacebookAccessToken() {
        String token = preferences.getString(FACEBOOK_TOKEN, null);
        return token == null ? null : new AccessToken(token, new Date(preferences.getLong(FACEBOOK_TOKEN_EXPIRES, 0)));
    }

    public void persistFacebookAccessToken(AccessToken token) {
        preferences.edit().putString(FACEBOOK_TOKEN, token.getToken())
                .putLong(FACEBOOK_TOKEN_EXPIRES, token.getExpires().getTime()).apply();
    }

    /** The Facebook user's Graph JSON, or null when no Facebook account is linked. */
    public String getFacebookUser() {
        return preferences.getString(FACEBOOK_USER, null);
    }

    public void persistFacebookUserJson(String json) {
        preferences.edit().putString(FACEBOOK_USER, json).apply();
    }

    public void clearFacebookUser() {
        preferences.edit().remove(FACEBOOK_USER).apply();
    }

    /** The saved industry filter as IndustryListModel JSON, or null for all brands. */
    public String getBrandsFilterJson() {
        return preferences.getString(BRANDS_FILTER, null);
    }

    public void persistBrandsFilterJson(String json) {
        preferences.edit().putString(BRANDS_FILTER, json).apply();
    }

    public boolean hasDealIntroCardBeenShown() {
        return preferences.getBoolean(DEAL_INTRO_CARD_SHOWN, false);
    }

    public void persistDealIntroCardShown(boolean shown) {
        preferences.edit().putBoolean(DEAL_INTRO_CARD_SHOWN, shown).apply();
    }

    public boolean canAskRateMe() {
        return preferences.getBoolean(CAN_ASK_RATE_ME, true);
    }

    public void setCanAskRateMe(boolean canAsk) {
        preferences.edit().putBoolean(CAN_ASK_RATE_ME, canAsk).apply();
    }

    /** Counts one more opening of the main screen; returns the count since the last reset. */
    public int incrementCounter() {
        int count = preferences.getInt(RATE_ME_COUNTER, 0) + 1;
        preferences.edit().putInt(RATE_ME_COUNTER, count).apply();
        return count;
    }

    public void resetCounter() {
        preferences.edit().putInt(RATE_ME_COUNTER, 0).apply();
    }

    /** Whether the user has answered the notifications prompt. */
    public boolean hasPushChoice() {
        return preferences.contains(PUSH_ENABLED);
    }

    public void setPushEnabled(boolean enabled) {
        preferences.edit().putBoolean(PUSH_ENABLED, enabled).apply();
    }
}
