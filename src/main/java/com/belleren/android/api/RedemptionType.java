/*
 * Integer codes 1 to 4 for the ways a trial is redeemed, kept as plain int constants instead of an
 * enum.
 */
package com.belleren.android.api;

public class RedemptionType {



    public static final int NONDIGITAL = 1;
    public static final int DIGITAL = 2;
    public static final int EXTERNAL_SITE = 3;
    public static final int PHONE = 4;

}
