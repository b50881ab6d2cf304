/*
 * One check, with its error message.
 */
package com.minolor.learntosay.utils.validation;

public interface Validator {

	public String getErrorMessage();
	public boolean isInvalid(String text);
	
}
