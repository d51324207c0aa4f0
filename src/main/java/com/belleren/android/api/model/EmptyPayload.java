/*
 * Body object with one string field preset to a fixed value.
 */
package com.belleren.android.api.model;

public class EmptyPayload {

    public String emptyString = "empty string";
}
