/*
 * Flags only the empty string as invalid; text of just spaces passes here.
 */
package com.minolor.learntosay.utils.validation;

public class EmptyNameValidator implements Validator{

	@Override
	public String getErrorMessage() {
		return "故事名称不能为空";
	}

	@Override
	public boolean isInvalid(String text) {
		boolean isInvalid = false;
		if (text.length() == 0) {
			isInvalid = true;
		}
		return isInvalid;
	}
	
}
