/*
 * Builds every server endpoint URL as a constant by joining a relative path onto BASE_URL, so
 * changing BASE_URL moves all of them together. Constants that contain %s are format templates:
 * the caller fills the placeholder, as with String.format, before using them. For example,
 * BRAND_BY_ID formatted with 42 gives BASE_URL followed by "brands/id/42/".
 */
package com.belleren.android.api;

import static com.belleren.android.api.BellerenBaseUrl.BASE_URL;

public class BellerenEndPoints {

    /*
     * Auth
     */

    public static final String LOGIN_FACEBOOK = BASE_URL + "auth/accesstoken/";

    public static final String LOGIN_BY_TOKEN = BASE_URL + "auth/login/bytoken/";

    public static final String LOGIN_NEW_USER = BASE_URL + "auth/login/newuser/";

    public static final String PERMISSIONS = BASE_URL + "auth/getperms/";

    public static final String PERMISSIONS_V2 = BASE_URL + "auth/getv2perms/";


    /*
     * Belleren servers
     */

    public static final String LOGOUT = BASE_URL + "auth/logout/";

    public static final String MY_PROFILE = BASE_URL + "users/myprofile/";

    public static final String QUESTIONS = BASE_URL + "users/questions/";

    public static final String INDUSTRIES = BASE_URL + "industries/all/";

    public static final String PUSH_PREFERENCE = BASE_URL + "settings/pushpreference/";

    public static final String MY_MESSAGES = BASE_URL + "messages/mymessages/";

    public static final String BRANDS_ALL = BASE_URL + "brands/all/";

    public static final String BRANDS_OTHER = BASE_URL + "brands/other/";

    public static final String BRAND_BY_ID = BASE_URL + "brands/id/%s/";

    public static final String BRANDS_SETTINGS = BASE_URL + "settings/brand/%s/";

    /**
     * Here %s sits in the query string, so the whole ids value goes after "ids=" in one piece;
     * joining several ids into that value is up to the caller.
     */
    public static final String BRANDS_FILTER = BASE_URL + "brands/filter/?ids=%s";

    public static final String CONTACT_BRAND = BASE_URL + "brands/contact/id/%s/";

    public static final String MYTRIALS = BASE_URL + "trials/mine/";

    public static final String TRIALS = BASE_URL + "trials/all/";

    public static final String DEAL_BY_ID = BASE_URL + "marketing/premiumdeals/%s/";

    public static final String TRIALS_BY_BRAND = BASE_URL + "trials/bybrandid/%s/";

    public static final String TRIAL_BY_ID = BASE_URL + "trials/id/%s";

    public static final String MESSAGE_BY_ID = BASE_URL + "messages/id/%s/";

    public static final String MESSAGES_BY_BRAND = BASE_URL + "messages/bybrandid/%s/";

    /**
     * The redeem templates share the "trials/redeem/%s/" prefix, where %s is the trial id, and
     * differ only in their last segment.
     */
    public static final String TRIAL_REDEEM = BASE_URL + "trials/redeem/%s/";

    public static final String TRIAL_COPYCODE = BASE_URL + "trials/redeem/%s/copycode/";

    public static final String TRIAL_EMAILCODE = BASE_URL + "trials/redeem/%s/emailcode/";

    public static final String TRIAL_PHONE = BASE_URL + "trials/redeem/%s/phone/";

    public static final String TRIAL_WEBSITE = BASE_URL + "trials/redeem/%s/website/";

    public static final String TRIAL_MAILVOUCHER= BASE_URL + "trials/redeem/%s/mailvoucher/";

    public static final String TRIAL_EMAILVOUCHER = BASE_URL + "trials/redeem/%s/emailvoucher/";

    public static final String FEEDBACK = BASE_URL + "app/feedback/";

    public static final String PREMIUM_DEALS = BASE_URL + "marketing/premiumdeals/";

    public static final String PREMIUM_DEAL_EMAIL = BASE_URL + "marketing/premiumdeals/email/%s/";

    public static final String LOG_EVENT = BASE_URL + "logging/events/";

    public static final String TRIAL_JOIN = BASE_URL + "trials/join/%s/";

    //just reference constants
    public static final String TRIAL_TYPE_COPYCODE  = "copycode";
    public static final String TRIAL_TYPE_WEBSITE  = "website";
    public static final String TRIAL_TYPE_PHONE  = "phone";
    public static final String TRIAL_TYPE_MAILVOUCHER  = "mailvoucher";
    public static final String TRIAL_TYPE_EMAILVOUCHER  = "emailvoucher";
    public static final String TRIAL_TYPE_EMAILCODE  = "emailcode";





}
