/*
 * Rejects text that starts or ends with whitespace, for example " ab" or "ab ".
 */
package com.minolor.learntosay.utils.validation;

public class WhitespaceValidator implements Validator{

	@Override
	public String getErrorMessage() {
		return "故事名称首尾不能有空格";
	}
	@Override
	public boolean isInvalid(String text) {
		boolean isInvalid = false;
		// Without the length check, charAt(0) on empty text would throw; empty text passes here.
		if ((text.length() != 0 )&& (Character.isWhitespace(text.charAt(0))
				||(Character.isWhitespace(text.charAt(text.length()-1))))) {
			isInvalid = true;
		}
		return isInvalid;
	}
}
