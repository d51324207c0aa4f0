/*
 * Analytics event whose Java field names map to snake_case JSON keys through Gson's
 * @SerializedName. The SECTION_ and TYPE_ constants supply values for appSection and eventType.
 */
package com.belleren.android.api.model;

import com.google.gson.annotations.SerializedName;

public class Event {

    public static final String SECTION_DEALS = "deals";
    public static final String SECTION_BRANDS = "brands";
    public static final String SECTION_TRIALS = "trials";

    public static final String TYPE_TAP = "tap";
    
    @SerializedName("app_section")
    public String appSection;

    @SerializedName("event_type")
    public String eventType;
    
    /**
     * Primitive int, so Gson writes 0 when it was never set.
     */
    @SerializedName("item_id")
    public int itemId;

    @SerializedName("device_platform")
    public String platform;

    @SerializedName("app_version")
    public String appVersion;

}
