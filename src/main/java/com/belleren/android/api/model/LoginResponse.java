/*
 * Login result: getData returns the first data entry, which holds login_token. The headers come
 * from BaseResponse.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class LoginResponse extends BaseResponse{


    public LoginData getData()
    {
        return data.get(0);
    }

    public ArrayList<LoginData> data;

    public class LoginData{

        public String login_token;

    }

}
