/*
 * Holds an email text field for the question flow, optionally prefilled with an address passed to
 * the constructor. onCreateView binds the field and copies startingEmail into it the first time
 * only. getEmail and isCompleted read the current text, and getAnswer produces no Answer.
 */
package com.belleren.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belleren.android.R;
import com.belleren.android.api.model.Answer;

public class QuestionEmailFragment extends Fragment implements IQuestion {
	public QuestionEmailFragment() {
		setRetainInstance(true);
	}
	@InjectView(R.id.build_email_edit) EditText emailText;

	public void setEmail(String email){
		emailText.setText(email);
	}
	
	/**
	 * Set once the starting email has been copied into the field, so later calls to onCreateView
	 * do not overwrite it again.
	 */
	boolean emailSet = false;
	String startingEmail;
	public String getEmail(){ return emailText.getText().toString(); }
	public QuestionEmailFragment(String email){
		startingEmail = email;
	}
	@Override
	public Answer getAnswer() {
		return null;
	}
	@Override
	public boolean isCompleted() {
		// Any non-empty text counts as complete, including text that is only spaces.
		return ! getEmail().equals("");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_build_email, container, false);
		ButterKnife.inject(this, view);
		if(startingEmail != null && !emailSet){ 
			emailSet = true;
			emailText.setText(startingEmail);
		}
		return view;
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
}
