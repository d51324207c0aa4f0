/*
 * Stand-in for the MobileAppTracker install-attribution SDK's event item (not served by any
 * registry).
 */
package com.mobileapptracker;

import java.util.Arrays;

public class MATEventItem {
    private final String[] fields;

    public MATEventItem(String item, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5) {
        fields = new String[] {item, attribute1, attribute2, attribute3, attribute4, attribute5};
    }

    @Override
    public String toString() {
        return Arrays.toString(fields);
    }
}
