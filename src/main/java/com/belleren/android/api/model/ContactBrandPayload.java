/*
 * Request body for a message to a brand: a subject line and body text.
 */
package com.belleren.android.api.model;

public class ContactBrandPayload {

    public String subject;
    public String body;


}
