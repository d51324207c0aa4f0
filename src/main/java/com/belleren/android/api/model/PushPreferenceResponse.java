/*
 * Reply that keeps only a push preference id.
 */
package com.belleren.android.api.model;

public class PushPreferenceResponse {

        public int id;

}
