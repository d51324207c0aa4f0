/*
 * getData opens the first data entry and returns its list of permission strings.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class PermissionsResponse {


    public ArrayList<String> getData()
    {
        return data.get(0).perms;
    }

    ArrayList<PermissionData> data;

    public class PermissionData{

         ArrayList<String> perms;

    }


}
