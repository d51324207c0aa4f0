/*
 * Type for the logout reply; it declares no body fields.
 */
package com.belleren.android.api.model;

public class LogoutResponse {

}
