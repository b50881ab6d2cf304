package com.minolor.learntosay.utils.validation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs the input's checks again after every change, so the error text and background follow.
 */
class NameTextWatcher implements TextWatcher {

	final ValidatedInput input;

	NameTextWatcher(ValidatedInput input) {
		this.input = input;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		input.getValidText();
	}
}
