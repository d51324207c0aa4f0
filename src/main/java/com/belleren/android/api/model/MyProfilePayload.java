/*
 * Request body for a profile update. The constructor sets language to "en" or "es" through
 * LanguageManager.isEnglish(), so a new payload reports the app's current language. The other
 * fields start as null, and staging_user starts as false.
 */
package com.belleren.android.api.model;

import com.belleren.android.LanguageManager;

import java.util.Date;

public class MyProfilePayload {

    public boolean staging_user;


    public String email;

    public String language;

    public String first_name;
    public String last_name;

    public Date dob;

    public String address1;

    public String address2;

    public String zip_code;

    public String state;

    public String city;

    public MyProfilePayload() {

        if (LanguageManager.isEnglish()){
            language = "en";
        } else {
            language = "es";
        }

    }

}
