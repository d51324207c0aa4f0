/*
 * Shows two radio buttons for a single choice and turns the checked one into an Answer. The gender
 * string is "male" unless the second constructor passes another value. onViewCreated applies it
 * after onCreateView has bound the buttons. getAnswer maps a checked button onto the gender key
 * array, and setCurrentAnswer checks buttons from stored keys.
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

public class QuestionGenderFragment extends Fragment implements IQuestion {
	@InjectView(R.id.build_q1_a1) RadioButton femaleButton;
	@InjectView(R.id.build_q1_a0) RadioButton maleButton;
	String gender = "male";

	public QuestionGenderFragment() {
		setRetainInstance(true);
	}

	public QuestionGenderFragment(String gender){
		setRetainInstance(true);
		this.gender = gender;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    View view = inflater.inflate(R.layout.fragment_build_gender, container, false);
	    ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
	    // A null gender, or any value other than "female" or "male", leaves both buttons as the
	    // layout set them.
	    if(gender != null){
	    	if(gender.equals("female")){
	    		femaleButton.setChecked(true);
	    	} else if(gender.equals("male")){ maleButton.setChecked(true); }
	    }
	}

	@Override
	public Answer getAnswer() {
		ArrayList<Integer> answers = new ArrayList<Integer>();
		if(maleButton.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_gender)[0]);
		if(femaleButton.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_gender)[1]);
		
		return new Answer(getResources().getInteger(R.integer.question_key_gender), answers);
	}
	@Override
	public boolean isCompleted(){
		// True when either button is checked, since each checked button adds one key.
		return getAnswer().answer.size() != 0;
	}
	/**
	 * Key 1 checks male and key 2 checks female; other values are ignored. Buttons are only ever
	 * checked here, never cleared.
	 */
	public void setCurrentAnswer(Answer answer){
		if(answer == null || answer.answer == null){ return; }
		for(int i = 0;i != answer.answer.size();i++){
			switch(answer.answer.get(i)){
				case 1: maleButton.setChecked(true); break;
				case 2: femaleButton.setChecked(true); break;
			}
		}
	}
}
