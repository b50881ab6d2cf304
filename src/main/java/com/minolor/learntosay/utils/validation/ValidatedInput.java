/*
 * Checks an EditText's name against four validators and reports each result. Each step points the
 * shared ErrorDisplay at one validator, stores the outcome in valid and tells the listener, so the
 * message shown comes from the first failing check.
 */
package com.minolor.learntosay.utils.validation;

import android.widget.EditText;
import android.widget.TextView;

public class ValidatedInput {

	private EditText editText;
	private ErrorDisplay display;
	private boolean valid = false;

	public ValidatedInput(EditText editText, TextView textView) {
		this.editText = editText;
		this.editText.addTextChangedListener(new NameTextWatcher(this));
		display = new ErrorDisplay(textView);
	}

	private ValidityListener listener;
	private boolean applyValidator(Validator validator, CharSequence text) {
		display.setValidator(validator);
		valid = display.validate(text);
		if (listener != null) {
			listener.onValidityChanged(valid);
		}
		return valid;
	}

	/**
	 * Returns the current text when every check passes, or null otherwise.
	 */
	public String getValidText() {
		String result = null;
		String text = editText.getText().toString();
		if (validate(text)) {
			result = text;
		}
		return result;
	}
	
	/**
	 * The && chain stops at the first failure: " ab" fails WhitespaceValidator, so the charset and
	 * length checks never run.
	 */
	private boolean validate(CharSequence text) {
		return applyValidator(new EmptyNameValidator(), text) &&
				applyValidator(new WhitespaceValidator(), text) &&
				applyValidator(new CharsetValidator(), text) &&
				applyValidator(new LengthValidator(), text);
	}
	
	public void setValidityListener(ValidityListener listener) {
		this.listener = listener;
	}
}
