package com.belleren.android;

import com.belleren.android.api.model.Industry;

import java.util.ArrayList;

/**
 * The industries the brand filter is set to, stored as JSON in the Datastore.
 */
public class IndustryListModel {

    public ArrayList<Industry> industries = new ArrayList<Industry>();

    public boolean contains(int id) {
        for (Industry industry : industries) {
            if (industry.id == id) {
                return true;
            }
        }
        return false;
    }

    /** The ids joined by commas, for brands/filter/?ids=. */
    public String getAsUrlParam() {
        StringBuilder ids = new StringBuilder();
        for (Industry industry : industries) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(industry.id);
        }
        return ids.toString();
    }
}
