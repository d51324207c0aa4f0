/*
 * Contract for a question that reports whether it is complete and returns its Answer.
 */
package com.belleren.android.fragment;

import com.belleren.android.api.model.Answer;

public interface IQuestion
{
    public boolean isCompleted();
    public Answer getAnswer();
}
