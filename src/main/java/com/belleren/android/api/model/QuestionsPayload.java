/*
 * Collects demographic answers to send, one Answer per question id. getAnswerByKey looks up an
 * answer by question id, and replaceAnswer swaps one in. buildFromCurrentAnswers sorts a flat list
 * of option ids into the four demographic questions by numeric range. All three work on the same
 * answers list, which the list constructor takes from the caller as it is.
 */
package com.belleren.android.api.model;

import java.util.ArrayList;

public class QuestionsPayload {




        public QuestionsPayload(){
            answers = new ArrayList<Answer>();
        }

        public QuestionsPayload(ArrayList<Answer> a){

            answers = a;

        }



          ArrayList<Answer> answers;



            /**
             * Returns the first answer whose question equals key, or null when none matches or the
             * list is empty.
             */
            public Answer getAnswerByKey(int key)
            {

                if (answers.size() != 0) {



                    for (int i = 0; i != answers.size(); i++) {

                        if (answers.get(i).question == key) {

                            return answers.get(i);

                        }

                    }


                    return null;

                } else {
                    return null;
                }

            }



        /**
         * Removes only the first answer whose question equals key, then always appends the new
         * answer at the end, so the order of answers changes. The removal uses key, not
         * answer.question.
         */
        public void replaceAnswer(Answer answer, int key)
        {

            for (int i = 0; i != answers.size(); i++) {

                if (answers.get(i).question == key) {

                    answers.remove(i);

                    break;

                }

            }

            answers.add(answer);

        }



    public QuestionsPayload buildFromCurrentAnswers(ArrayList<Integer> answerIds) {

        Answer genderAnswer = new Answer(MyProfileResponse.DemoQuestionResponse.KEY_GENDER);
        Answer ageAnswer = new Answer(MyProfileResponse.DemoQuestionResponse.KEY_AGE);
        Answer ethnicityAnswer = new Answer(MyProfileResponse.DemoQuestionResponse.KEY_ETHNICITY);
        Answer childrenAnswer = new Answer(MyProfileResponse.DemoQuestionResponse.KEY_CHILDREN);

        for (int i = 0; i != answerIds.size(); i++) {

            int id = answerIds.get(i);

            // Ranges: below 3 is gender, 3 to 7 age, 8 to 13 ethnicity, 14 to 19 children, and ids
            // of 20 or more are dropped. For example, [1, 5, 9, 10] gives gender [1], age [5],
            // ethnicity [9, 10] and no children answer.
            if (id < 3) {

                //gender

                genderAnswer.addItem(id);


            } else if (id < 8) {

                // age
                ageAnswer.addItem(id);

            } else if (id < 14) {

                //eth


                ethnicityAnswer.addItem(id);


            } else if (id < 20) {

                //children
                childrenAnswer.addItem(id);


            }



        }

        // Adds to the existing answers without clearing them. Only questions that received at
        // least one id are added, in the order gender, age, ethnicity, children.
        if (genderAnswer.answer.size() != 0) {

            answers.add(genderAnswer);

        }

        if (ageAnswer.answer.size() != 0) {

            answers.add(ageAnswer);

        }

        if (ethnicityAnswer.answer.size() != 0) {

            answers.add(ethnicityAnswer);

        }

        if (childrenAnswer.answer.size() != 0) {

            answers.add(childrenAnswer);

        }

        return this;

    }



}
