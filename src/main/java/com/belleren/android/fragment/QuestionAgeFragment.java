/*
 * Presents an age question as five radio buttons and turns the selection into an Answer. An age
 * passed to the constructor preselects a bracket in onViewCreated, and setCurrentAnswer can check
 * buttons from stored answer codes. getAnswer maps each checked button to the matching entry of
 * the answer_keys_age resource array, and isCompleted is true when at least one button is checked.
 * All of these read the ButterKnife fields, so onCreateView must have run first.
 */
package com.belleren.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belleren.android.R;
import com.belleren.android.api.model.Answer;

import java.util.ArrayList;

public class QuestionAgeFragment extends Fragment implements IQuestion {

    /**
     * -1 means no age is known; onViewCreated skips preselection for any negative value.
     */
    int age = -1;

    @InjectView(R.id.build_q2_a0) RadioButton a0;
    @InjectView(R.id.build_q2_a1) RadioButton a1;
    @InjectView(R.id.build_q2_a2) RadioButton a2;
    @InjectView(R.id.build_q2_a3) RadioButton a3;
    @InjectView(R.id.build_q2_a4) RadioButton a4;

    public QuestionAgeFragment() {
        setRetainInstance(true);
    }

    public QuestionAgeFragment(int age) {
        this.age = age;
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_age, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        // The brackets are under 21, 21–34, 35–49, 50–65, and 66 or more. For example, age 40
        // checks a2 and age 66 checks a4.
        if(age >= 0) {
            if (age < 21) {
                a0.setChecked(true);
            } else if (age < 35) {
                a1.setChecked(true);
            } else if (age < 50) {
                a2.setChecked(true);
            } else if (age < 66) {
                a3.setChecked(true);
            } else {
                a4.setChecked(true);
            }
        }
    }

    @Override
    public Answer getAnswer() {

        ArrayList<Integer> answers = new ArrayList<>();

        // Index i of answer_keys_age belongs to button ai. The array is read again for each
        // checked button.
        if(a0.isChecked())
            answers.add(getResources().getIntArray(R.array.answer_keys_age)[0]);
        if(a1.isChecked())
            answers.add(getResources().getIntArray(R.array.answer_keys_age)[1]);
        if(a2.isChecked())
            answers.add(getResources().getIntArray(R.array.answer_keys_age)[2]);
        if(a3.isChecked())
            answers.add(getResources().getIntArray(R.array.answer_keys_age)[3]);
        if(a4.isChecked())
            answers.add(getResources().getIntArray(R.array.answer_keys_age)[4]);

        // The question id comes from the question_key_age integer resource.
        return new Answer(getResources().getInteger(R.integer.question_key_age), answers);
    }

    public void setCurrentAnswer(Answer answer) {

        if(answer != null && answer.answer != null) {
            // Codes 3 to 7 check a0 to a4, and other codes are ignored. A null answer or null list
            // leaves the buttons unchanged. This mapping is written into the code here, apart from
            // the answer_keys_age array that getAnswer uses.
            for (int i=0; i != answer.answer.size(); i++) {
                switch (answer.answer.get(i)) {
                    case 3:
                        a0.setChecked(true);
                        break;
                    case 4:
                        a1.setChecked(true);
                        break;
                    case 5:
                        a2.setChecked(true);
                        break;
                    case 6:
                        a3.setChecked(true);
                        break;
                    case 7:
                        a4.setChecked(true);
                        break;
                    default:
                        //ignore
                        break;
                }
            }
        }
    }

    @Override
    public boolean isCompleted() {
        // Builds a full Answer only to count the checked buttons; an empty list means the question
        // is not completed.
        return getAnswer().answer.size() != 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
