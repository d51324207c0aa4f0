/*
 * Request body whose only field, read, is true from construction.
 */
package com.belleren.android.api.model;

public class MessageReadPayload {

    public boolean read = true;
}
