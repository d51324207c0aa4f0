/*
 * Question records, each with its order, text, an is_multiple flag and a list of QuestionOption
 * entries. getData returns only the first element of data.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class QuestionsResponse {


    public QuestionsData getData()
    {
        return data.get(0);
    }

    public ArrayList<QuestionsData> data;

    public class QuestionsData{

        public int id;

        public int question_order;

        public boolean is_multiple;

        public String question_text;

        public ArrayList<QuestionOption> options;

    }

    public class QuestionOption{

        public int id;

        public int option_order;

        public String option_text;

    }


}
