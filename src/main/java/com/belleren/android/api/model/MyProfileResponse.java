/*
 * The user's profile arrives as a list; getData returns its first entry and needs that list to be
 * non-empty. DemoQuestionResponse holds the demographic answers. Its KEY_ constants are the
 * question ids that QuestionsPayload also uses to group answers. getAnswerForQuestion checks the
 * answers in order and returns the one whose question matches, or null when none does.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;
import java.util.Date;

public class MyProfileResponse {


    public MyProfileData getData()
    {
        return data.get(0);
    }



    public ArrayList<MyProfileData> data;

    public class MyProfileData {


        public int id;

        public Date dob;

        public boolean is_21;
        public String first_name;
        public boolean completed_demo_questions;
        public boolean fb_auth;

        public String push_token;
        public String address2;
        public String language;
        public String fb_access_token;
        public String city;
        public String fb_id;
        public String email;
        public String last_active;

        public DemoQuestionResponse demo_question_answers;

        public String address1;
        public String zip_code;
        public int push_preference;
        public String state;
        public String last_name;
    }




    public class DemoQuestionResponse
{
        // raw value as defined by the API
        public static final int KEY_GENDER = 1;
        public static final int KEY_AGE = 2;
        public static final int KEY_ETHNICITY = 3;
        public static final int KEY_CHILDREN = 4;

        public ArrayList<Answer> answers;



    /**
     * answers must be non-null. If several answers share a key, the earliest one wins.
     */
    public Answer getAnswerForQuestion(int key)
    {

        for(int i = 0; i != answers.size(); i++){

            if (answers.get(i).question == key){

                return answers.get(i);

            }

        }

        return null;


    }


}



}
