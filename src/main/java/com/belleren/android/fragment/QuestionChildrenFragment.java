/*
 * Shows a question with a default box and five option boxes, keeps the default exclusive of the
 * options, and turns the checked boxes into an Answer. onCreateView inflates the layout and binds
 * the boxes. onViewCreated then wires listeners so that checking the default clears every option
 * and the options' state decides the default. getAnswer maps checked boxes by position onto a
 * resource key array, isCompleted asks whether any box is checked, and setCurrentAnswer checks
 * boxes from stored integer keys. All of these read the bound boxes, so they must run after
 * onCreateView.
 */
package com.belleren.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belleren.android.R;
import com.belleren.android.api.model.Answer;

import java.util.ArrayList;

public class QuestionChildrenFragment extends Fragment implements IQuestion{
	/**
	 * A retained instance keeps its field values across configuration changes, while its views are
	 * recreated and bound again by each onCreateView.
	 */
	public QuestionChildrenFragment() {
		setRetainInstance(true);
	}
	
	@InjectView(R.id.build_q4_a0) CheckBox noneCheckBox;
	@InjectView(R.id.build_q4_a1) CheckBox option1CheckBox;
	@InjectView(R.id.build_q4_a2) CheckBox option2CheckBox;
	@InjectView(R.id.build_q4_a3) CheckBox option3CheckBox;
	@InjectView(R.id.build_q4_a4) CheckBox option4CheckBox;
	@InjectView(R.id.build_q4_a5) CheckBox option5CheckBox;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_build_children, container, false);
		
		ButterKnife.inject(this, view);

		return view;
	}
	
	/**
	 * Exact negation of areAllNonDefaultUnchecked below, so in nonDefaultListener exactly one of
	 * the two branches runs for each change.
	 */
	public boolean areAnyNonDefaultChecked(){
		return (
			option1CheckBox.isChecked() || option2CheckBox.isChecked() || option3CheckBox.isChecked() ||
			option4CheckBox.isChecked() || option5CheckBox.isChecked()
		);
	}
	public boolean areAllNonDefaultUnchecked(){
		return (
			!option1CheckBox.isChecked() && !option2CheckBox.isChecked() && !option3CheckBox.isChecked() &&
			!option4CheckBox.isChecked() && !option5CheckBox.isChecked()
		);
	}
	// Checks the default box when no other option is checked and unchecks it otherwise
	CompoundButton.OnCheckedChangeListener nonDefaultListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(areAllNonDefaultUnchecked()){
				noneCheckBox.setChecked(true);
			}
			if(areAnyNonDefaultChecked()){
				noneCheckBox.setChecked(false);
			}
		}
	};
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		
		noneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Clearing options re-enters nonDefaultListener. With boxes 1 and 2 set, clearing
				// 1 unchecks the default and clearing 2 checks it again. Unchecking the default
				// with no option set checks it again.
				if(isChecked){
					option1CheckBox.setChecked(false);
					option2CheckBox.setChecked(false);
					option3CheckBox.setChecked(false);
					option4CheckBox.setChecked(false);
					option5CheckBox.setChecked(false);					
				}
				else if(areAllNonDefaultUnchecked()) {
					noneCheckBox.setChecked(true);
				}
			}
		});
		// One listener serves all five options because it looks only at their overall state, never
		// at which box changed.
		option1CheckBox.setOnCheckedChangeListener(nonDefaultListener);			
		option2CheckBox.setOnCheckedChangeListener(nonDefaultListener);			
		option3CheckBox.setOnCheckedChangeListener(nonDefaultListener);			
		option4CheckBox.setOnCheckedChangeListener(nonDefaultListener);			
		option5CheckBox.setOnCheckedChangeListener(nonDefaultListener);			
		
	}

	@Override
	public Answer getAnswer() {
		// Boxes are read in fixed order, so the list follows position: default clear with options
		// 2 and 4 checked gives [keys[2], keys[4]]. The key array is fetched again for each
		// checked box.
		ArrayList<Integer> answers = new ArrayList<Integer>();
		if(noneCheckBox.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_children)[0]);
		if(option1CheckBox.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_children)[1]);
		if(option2CheckBox.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_children)[2]);
		if(option3CheckBox.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_children)[3]);
		if(option4CheckBox.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_children)[4]);
		if(option5CheckBox.isChecked()) answers.add(getResources().getIntArray(R.array.answer_keys_children)[5]);
		
		// When no box is checked, the result is an Answer holding an empty list, not null.
		return new Answer(getResources().getInteger(R.integer.question_key_children), answers);
	}
	@Override
	public boolean isCompleted(){
		// Builds a full Answer only to count it, so the question counts as complete once at least
		// one box, the default included, is checked.
		return getAnswer().answer.size() != 0;
	}
	/**
	 * Only ever checks boxes and never unchecks them. Once the listeners are attached, order
	 * matters: [14, 15] ends with only option 1 checked, because checking it unchecks the default.
	 * [15, 14] ends with only the default checked, because checking the default clears option 1.
	 * Values other than 14 to 19 are skipped.
	 */
	public void setCurrentAnswer(Answer answer){
		if(answer == null || answer.answer == null){ return; }
		for(int i = 0;i != answer.answer.size();i++){
			switch(answer.answer.get(i)){
			case 14: noneCheckBox.setChecked(true); break;
			case 15: option1CheckBox.setChecked(true); break;
			case 16: option2CheckBox.setChecked(true); break;
			case 17: option3CheckBox.setChecked(true); break;
			case 18: option4CheckBox.setChecked(true); break;
			case 19: option5CheckBox.setChecked(true); break;
			}
		}
	}
}
