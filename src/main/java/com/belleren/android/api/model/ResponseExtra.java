/*
 * Extra flags shared by several list responses; dob_prompt is the only one declared here.
 */
package com.belleren.android.api.model;

public class ResponseExtra {


    public boolean dob_prompt;

}
