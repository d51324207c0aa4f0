package com.belleren.android;

import java.util.Locale;

/**
 * The content language: Spanish on a Spanish device, English everywhere else.
 */
public class LanguageManager {

    public static boolean isEnglish() {
        return !"es".equals(Locale.getDefault().getLanguage());
    }

    /** "en" or "es", as the server expects it. */
    public static String getLanguage() {
        return isEnglish() ? "en" : "es";
    }
}
