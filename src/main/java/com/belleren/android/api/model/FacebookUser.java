/*
 * Facebook profile fields as read from JSON. Each getter turns a null field into an empty string,
 * so callers can use the result without checking for null.
 */
package com.belleren.android.api.model;

public class FacebookUser {

	public String id;
	public String first_name;
	public String last_name;
	public String gender;
    /**
     * The birthday stays as raw text; nothing here parses it into a date.
     */
    public String birthday;
	public String email;


    public String getFacebookId() {

        return id == null ? "" : id;

    }

    public String getFirstName() {

        return first_name == null ? "" : first_name;

    }

    public String getLastName() {

        return last_name == null ? "" : last_name;

    }

    public String getGender() {

        return gender == null ? "" : gender;

    }

    public String getBirthday() {

        return birthday == null ? "" : birthday;

    }


    public String getEmail() {

        return email == null ? "" : email;

    }




	
}
