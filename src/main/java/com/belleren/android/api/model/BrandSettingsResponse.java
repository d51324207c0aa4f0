/*
 * Brand settings arrive as a list; getData returns only the first entry and needs data to be
 * non-empty.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class BrandSettingsResponse {

    public BrandSettingsData getData()
    {
        return data.get(0);
    }

    ArrayList<BrandSettingsData> data;

    public class BrandSettingsData{

        public boolean message_center;
        public boolean alerts;

    }


}
