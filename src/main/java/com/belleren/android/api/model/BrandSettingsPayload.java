/*
 * Request body with a brand's message_center and alerts switches, both set through the
 * constructor.
 */
package com.belleren.android.api.model;

public class BrandSettingsPayload {
    public BrandSettingsPayload(boolean messageCenter, boolean alerts) {

        message_center = messageCenter;
        this.alerts = alerts;

    }

    public boolean message_center;
    public boolean alerts;


}
