/*
 * Shows the current validator's message in a TextView on failure, and clears it on success.
 */
package com.minolor.learntosay.utils.validation;

import android.widget.TextView;

public class ErrorDisplay {
	
	private TextView view;
	private Validator validator;

	public ErrorDisplay(TextView view) {
		this.view = view;
	}
	public void setValidator(Validator validator) {
		this.validator = validator;
	}
	public boolean validate(CharSequence text) {
		// With no validator set, returns false and leaves the view unchanged.
		boolean isValid = false;
		if (validator != null) {
			if (validator.isInvalid(text.toString())) {
				view.setText(validator.getErrorMessage());
			} else {
				view.setText("");
				isValid = true;
			}
		}
		return isValid;
	}
}
