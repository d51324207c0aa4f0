/*
 * Template for a 200 by 200 Facebook Graph profile picture; fill %s with the user's id.
 */
package com.belleren.android.api;

public class FacebookUrl {
    public final static String PROFILE_IMAGE = "https://graph.facebook.com/%s/picture?width=200&height=200";
}
