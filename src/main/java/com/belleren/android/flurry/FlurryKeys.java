/*
 * Holds the string names used for Flurry analytics: event names passed as the first argument of
 * trackCustomFlurryEvent, parameter keys for its map, and the fixed values those keys take.
 * BrandAboutFragment shows the pattern: it builds a HashMap with ACTION, SECTION, PREVIOUS_SECTION
 * and BRAND_ID entries and logs it under an event name such as BRAND_DETAILS. Every member is a
 * public static final String initialised with a literal, so each is a compile-time constant that
 * the language copies into the classes that read it, and changing a value needs those classes
 * recompiled. Only the string values reach trackCustomFlurryEvent, so a constant can be renamed
 * freely, while changing its value changes the name handed over.
 */
package com.belleren.android.flurry;

public class FlurryKeys {

    /** Flurry API key */
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    /**
     * Event names with no screen prefix; each value is its constant name in lower case.
     */
    public static final String APP_OPEN = "app_open";
    public static final String MESSAGE_READ = "message_read";
    public static final String MESSAGE_UNREAD = "message_unread";
    public static final String DISCONNECT = "disconnect";

    /**
     * ACTION is a parameter key; ACTION_VIEW and ACTION_TAP are the values BrandAboutFragment
     * gives it, view in onResume and tap in its two click handlers. ON and OFF are further plain
     * values rather than keys.
     */
    public static final String ACTION = "action";
    public static final String ACTION_VIEW = "view";
    public static final String ACTION_TAP = "tap";
    public static final String ON = "on";
    public static final String OFF = "off";

    /**
     * Parameter keys for the screen being shown and the one before it; BrandAboutFragment fills
     * SECTION with a SECTION_* value and PREVIOUS_SECTION with whatever
     * datastore.getPreviousSection() returns.
     */
    public static final String SECTION = "section";
    public static final String PREVIOUS_SECTION = "previous_section";

    /**
     * Three picker names that share the dob_picker suffix and differ only in the verb in front.
     */
    public static final String CANCEL_DOB_PICKER = "cancel_dob_picker";
    public static final String VIEW_DOB_PICKER = "view_dob_picker";
    public static final String FINISH_DOB_PICKER = "finish_dob_picker";

    /** Sections */
    public static final String SECTION_HOME = "section_home";
    /**
     * Values for the SECTION and PREVIOUS_SECTION keys; every one starts with section_.
     */
    public static final String SECTION_DEALS = "section_deals";
    public static final String SECTION_TRIALS = "section_trials";
    public static final String SECTION_BRANDS = "section_brands";
    public static final String SECTION_MY_TRIALS = "section_my_trials";
    public static final String SECTION_MESSAGE_CENTER = "section_message_center";
    public static final String SECTION_SETTINGS = "section_settings";
    public static final String SECTION_ABOUT = "section_about";
    public static final String SECTION_ABOUT_VEO = "section_about_veo";
    public static final String SECTION_ABOUT_BELLEREN = "section_about_belleren";
    /**
     * The value is section_brand_about, with brand singular, so it does not follow the constant
     * name; the value is what BrandAboutFragment.onResume puts under SECTION.
     */
    public static final String SECTION_BRANDS_ABOUT = "section_brand_about";
    public static final String SECTION_BRANDS_ALL = "section_brands_all";
    public static final String SECTION_DISCLAIMER = "section_disclaimer";
    public static final String SECTION_MESSAGE_DETAILS = "section_message_details";
    public static final String SECTION_MY_TRIAL_DETAILS = "section_my_trial_details";
    /**
     * The value is section_trial_details, with trial singular although the name says TRIALS.
     */
    public static final String SECTION_TRIALS_DETAILS = "section_trial_details";
    public static final String SECTION_CONTACT_BRAND = "section_contact_brand";
    public static final String SECTION_MANAGE_BRANDS = "section_manage_brands";
    public static final String SECTION_SETTINGS_EDIT_PROFILE = "section_settings_edit_profile";
    public static final String SECTION_BIRTH_DATE = "section_birth_date";
    public static final String SECTION_SPLASH_SCREEN = "section_splash_screen";

    /**
     * Parameter keys that carry ids or state; values go in as strings, so BrandAboutFragment turns
     * a brand id of 42 into "42" with String.valueOf before putting it under BRAND_ID.
     */
    public static final String COMPOSEDMESSAGE_ID = "composedmessage_id";
    public static final String DEAL_ID = "deal_id";
    /**
     * The key string is deal_state_active, not deal_is_active as the name would suggest.
     */
    public static final String DEAL_IS_ACTIVE = "deal_state_active";
    public static final String VIA_PUSH = "via_push";
    public static final String TRIAL_ID = "trial_id";
    public static final String TRIAL_STATE_DAYS_REMAINING = "trial_state_days_remaining";
    public static final String MESSAGE_ID = "message_id";
    public static final String MESSAGE_STATUS = "message_status";
    public static final String BRAND_ID = "brand_id";
    public static final String NOTIFICATION_CENTER_STATUS = "notification_center_status";
    /**
     * CHECKED and UNCHECKED are values rather than keys; the second is spelled un_checked with an
     * underscore.
     */
    public static final String CHECKED = "checked";
    public static final String UNCHECKED = "un_checked";
    public static final String INDUSTRY_ID = "industry_id";
    /**
     * A plain value, all, placed next to the INDUSTRY_ID key.
     */
    public static final String INDUSTRY_ALL = "all";

    /** Events */
    public static final String HOME = "home";
    /**
     * In each group below, a bare screen name such as home comes first and most other values start
     * with that screen's prefix; WELCOME_FACEBOOK_BUTTON is one that uses welcome_ instead.
     */
    public static final String HOME_GUEST_IMAGE = "home_guest_image";
    public static final String WELCOME_FACEBOOK_BUTTON = "welcome_facebook_button";
    public static final String HOME_TRIALS_BUTTON = "home_trials_button";
    public static final String HOME_BRANDS_BUTTON = "home_brands_button";
    public static final String HOME_DEALS_BUTTON = "home_deals_button";
    public static final String HOME_MESSAGE_CENTER = "home_message_center";
    public static final String HOME_ALERT_RATE_APP_BUTTON = "home_alert_rate_app_button";

    /** Events */
    public static final String DEALS = "deals";
    public static final String DEAL_CARD = "deal_card";
    public static final String DEAL_VIEW_BUTTON = "deal_view_button";
    public static final String DEAL_EMAIL_ME_BUTTON = "deal_email_me_button";
    public static final String DEAL_SHARE = "deal_share";

    /** Events */
    public static final String TRIALS = "trials";
    public static final String TRIAL_CARD = "trial_card";
    public static final String TRIAL_DETAILS = "trial_details";
    public static final String TRIAL_DETAILS_ABOUT_BRAND_BUTTON = "trial_details_about_brand_button";
    public static final String TRIAL_DETAILS_MANAGE_BRAND_BUTTON = "trial_details_manage_brand_button";
    public static final String TRIAL_DETAILS_DISCLAIMER_BUTTON = "trial_details_disclaimer_button";
    public static final String TRIAL_DETAILS_I_WANT_IT_BUTTON = "trial_details_i_want_it_button";
    public static final String TRIAL_SHARE = "trial_share";

    /** Events */
    public static final String BRANDS = "brands";
    public static final String BRAND_FEATURED = "brand_featured";
    /**
     * BRAND_DETAILS is the event BrandAboutFragment.onResume logs with ACTION set to view; the two
     * button names below are logged by its contact and visit taps with ACTION set to tap.
     */
    public static final String BRAND_DETAILS = "brand_details";
    public static final String BRAND_DETAILS_CONTACT_BUTTON = "brand_details_contact_button";
    public static final String BRAND_DETAILS_VISIT_BUTTON = "brand_details_visit_button";
    /**
     * BACK_BUTTON carries no screen prefix although it sits among the brand names.
     */
    public static final String BACK_BUTTON = "back_button";
    public static final String BRAND_SEARCH = "brand_search";
    public static final String BRAND_SEARCH_QUERY = "brand_search_query";
    public static final String BRAND_OTHER = "brand_other";
    public static final String BRAND_ALL = "brand_all";
    public static final String BRAND_ALL_BUTTON = "brand_all_button";
    public static final String BRAND_ALL_BRAND = "brand_all_brand";
    public static final String BRAND_CUSTOMIZE = "brand_customize";
    public static final String BRAND_CUSTOMIZE_ALL_BRANDS = "brand_customize_all_brands";
    public static final String BRAND_CUSTOMIZE_INDUSTRY = "brand_customize_industry";
    public static final String BRAND_CUSTOMIZE_BUTTON = "brand_customize_button";
    public static final String BRAND_CUSTOMIZE_CONFIRM_BUTTON = "brand_customize_confirm_button";

    /** Events */
    public static final String MY_TRIALS = "my_trials";
    public static final String MY_TRIAL_CARD = "my_trial_card";
    /**
     * DISCLAIMER and BRAND_CONTACT sit in this group without the my_trial prefix.
     */
    public static final String DISCLAIMER = "disclaimer";
    public static final String BRAND_CONTACT = "brand_contact";
    public static final String BRAND_CONTACT_SEND_BUTTON = "brand_contact_send_button";
    public static final String MY_TRIAL_DETAILS = "my_trial_details";
    public static final String MY_TRIAL_DETAILS_REDEEM_BUTTON = "my_trial_details_redeem_button";
    public static final String MY_TRIAL_DETAILS_DISCLAIMER_BUTTON = "my_trial_details_disclaimer_button";
    public static final String MY_TRIAL_DETAILS_ABOUT_BRAND_BUTTON = "my_trial_details_about_brand_button";
    public static final String MY_TRIAL_DETAILS_CONTACT_BRAND_BUTTON = "my_trial_details_contact_brand_button";
    public static final String MY_TRIAL_SHARE = "my_trial_share";

    /** Events */
    public static final String SETTINGS = "settings";
    public static final String LOGIN = "login";
    /**
     * The value is settings_profiles, plural, unlike the constant name.
     */
    public static final String SETTINGS_PROFILE = "settings_profiles";
    /**
     * The value spells out settings_profile_birth_date where the constant name says DOB.
     */
    public static final String SETTINGS_PROFILE_DOB = "settings_profile_birth_date";
    public static final String SETTINGS_PROFILE_ZIP_CODE = "settings_profile_zip_code";
    public static final String SETTINGS_PROFILE_GENDER = "settings_profile_gender";
    public static final String SETTINGS_PROFILE_ETHNICITY = "settings_profile_ethnicity";
    public static final String SETTINGS_PROFILE_AGE = "settings_profile_age";
    public static final String SETTINGS_PROFILE_CHILDREN = "settings_profile_children";
    public static final String SETTINGS_ADDRESS = "settings_address";
    public static final String SETTINGS_NOTIFICATION_CENTER = "settings_notification_center";
    public static final String SETTINGS_FACEBOOK = "settings_facebook";
    public static final String SETTINGS_FREQUENCY = "settings_frequency";
    public static final String SETTINGS_MANAGE_BRANDS = "settings_manage_brands";
    /**
     * MANAGE_BRAND and its confirm button carry no settings_ prefix, though they sit in the
     * settings group.
     */
    public static final String MANAGE_BRAND = "manage_brand";
    public static final String MANAGE_BRAND_CONFIRM_BUTTON = "manage_brand_confirm_button";

    /** Events */
    public static final String MESSAGE_CENTER = "message_center";
    public static final String MESSAGE_CENTER_ITEM = "message_center_item";
    public static final String MESSAGE_DETAILS = "message_details";
    public static final String MESSAGE_DETAILS_CALL_TO_ACTION_BUTTON = "message_details_call_to_action_button";
    public static final String MESSAGE_DETAILS_ABOUT_BRAND_BUTTON = "message_details_about_brand_button";
    public static final String MESSAGE_DETAILS_MANAGE_BRAND_BUTTON = "message_details_manage_brand_button";
    public static final String MESSAGE_SHARE = "message_share";

    /** Events */
    public static final String ABOUT = "about";
    public static final String ABOUT_CUSTOMER_SERVICE = "about_customer_service";
    public static final String ABOUT_PRIVACY_POLICY = "about_privacy_policy";
    public static final String ABOUT_TERMS_OF_SERVICE = "about_terms_of_service";
    public static final String ABOUT_BELLEREN = "about_belleren";
    public static final String ABOUT_VEO = "about_veo";
    /**
     * The two welcome tutorial names differ in form: this one ends in _button and the next one
     * does not.
     */
    public static final String ABOUT_VEO_WELCOME_TUTORIAL_BUTTON = "about_veo_welcome_tutorial_button";
    public static final String ABOUT_BELLEREN_WELCOME_TUTORIAL = "about_belleren_welcome_tutorial";
    public static final String ABOUT_BELLEREN_VISIT_SITE_BUTTON = "about_belleren_visit_site_button";
    public static final String ABOUT_VEO_VISIT_SITE_BUTTON = "about_veo_visit_site_button";

    /** Events */
    public static final String DRAWER_BUTTON = "drawer_button";
    /**
     * After DRAWER_BUTTON and DRAWER_OPENED, each name covers one destination, matching every
     * screen group above plus share_app.
     */
    public static final String DRAWER_OPENED = "drawer_opened";
    public static final String DRAWER_HOME = "drawer_home";
    public static final String DRAWER_DEALS = "drawer_deals";
    public static final String DRAWER_BRANDS = "drawer_brands";
    public static final String DRAWER_TRIALS = "drawer_trials";
    public static final String DRAWER_MY_TRIALS = "drawer_my_trials";
    public static final String DRAWER_MESSAGE_CENTER = "drawer_message_center";
    public static final String DRAWER_SETTINGS = "drawer_settings";
    public static final String DRAWER_ABOUT = "drawer_about";
    public static final String DRAWER_SHARE_APP = "drawer_share_app";

    public static final String FACEBOOK_ACTION = "facebook_action";
}
