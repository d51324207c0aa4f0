package com.belleren.android.api;

public class BellerenBaseUrl {
    /**
     * Keep the trailing slash, because every endpoint path is appended with no leading slash.
     * The system property "belleren.base_url" points it at another server, such as the backend
     * replacement on this machine.
     */
    public final static String BASE_URL = System.getProperty("belleren.base_url", "https://app-backend.example/api/");




}
