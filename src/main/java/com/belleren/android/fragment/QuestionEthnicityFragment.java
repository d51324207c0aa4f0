/*
 * Shows six independent check boxes and turns the checked ones into an Answer. Unlike the children
 * question, no listeners link the boxes, so any combination can be chosen, including none.
 * getAnswer maps each checked box by position onto the ethnicity key array, and isCompleted
 * requires at least one box checked. setCurrentAnswer checks boxes from stored keys. All of these
 * need the boxes bound by onCreateView first.
 */
package com.belleren.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belleren.android.R;
import com.belleren.android.api.model.Answer;

import java.util.ArrayList;

public class QuestionEthnicityFragment extends Fragment implements IQuestion{
	public QuestionEthnicityFragment() {
		setRetainInstance(true);
	}
	@InjectView(R.id.build_q3_a0) CheckBox ethnicityBox0;
	@InjectView(R.id.build_q3_a1) CheckBox ethnicityBox1;
	@InjectView(R.id.build_q3_a2) CheckBox ethnicityBox2;
	@InjectView(R.id.build_q3_a3) CheckBox ethnicityBox3;
	@InjectView(R.id.build_q3_a4) CheckBox ethnicityBox4;
	@InjectView(R.id.build_q3_a5) CheckBox ethnicityBox5;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_build_ethnicity, container, false);
		ButterKnife.inject(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
	}

	@Override
	public Answer getAnswer() {
		// Boxes are read in order 0 to 5, so boxes 1 and 3 checked give [keys[1], keys[3]]. The
		// key array is fetched again for each checked box.
		ArrayList<Integer> answers = new ArrayList<Integer>();
		if(ethnicityBox0.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_ethnicity)[0]);
		if(ethnicityBox1.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_ethnicity)[1]);
		if(ethnicityBox2.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_ethnicity)[2]);
		if(ethnicityBox3.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_ethnicity)[3]);
		if(ethnicityBox4.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_ethnicity)[4]);
		if(ethnicityBox5.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_ethnicity)[5]);
		
		return new Answer(getResources().getInteger(R.integer.question_key_ethnicity), answers);
	}
	@Override
	public boolean isCompleted(){
		// False when every box is clear, because the list is then empty.
		return getAnswer().answer.size() != 0;
	}
	/**
	 * Only adds checks and never clears boxes that are already checked. Values 8 to 13 select
	 * boxes 0 to 5, other values are skipped, and a duplicate just checks the same box again.
	 */
	public void setCurrentAnswer(Answer answer){
		if(answer == null || answer.answer == null){ return; }
		for(int i = 0;i != answer.answer.size();i++){
			switch(answer.answer.get(i)){
			case 8: ethnicityBox0.setChecked(true); break;
			case 9: ethnicityBox1.setChecked(true); break;
			case 10: ethnicityBox2.setChecked(true); break;
			case 11: ethnicityBox3.setChecked(true); break;
			case 12: ethnicityBox4.setChecked(true); break;
			case 13: ethnicityBox5.setChecked(true); break;
			}
		}
	}
}
