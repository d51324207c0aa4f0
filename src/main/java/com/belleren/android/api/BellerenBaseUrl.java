package com.belleren.android.api;

public class BellerenBaseUrl {
    /**
     * Keep the trailing slash, because every endpoint path is appended with no leading slash.
     */
    public final static String BASE_URL = "https://app-backend.example/api/";




}
