/*
 * Holds one question id with the ids of the options chosen for it; addItem appends a further
 * choice.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class Answer {

        public Answer(int q) {
                question = q;
                answer = new ArrayList<Integer>();
        }

        public Answer(int q, int a) {
                question = q;
                answer = new ArrayList<Integer>();
                answer.add(a);
        }

        /**
         * Stores the given list itself rather than a copy, so addItem also changes the caller's
         * list.
         */
        public Answer(int q, ArrayList<Integer> a) {
                question = q;
                answer = a;
        }


        public int question;
        public ArrayList<Integer> answer;

        public void addItem(int a){
                answer.add(a);
        }
}
