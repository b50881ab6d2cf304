package com.minolor.learntosay.utils;

public class StringUtils {

	/* word characters, CJK characters and spaces; the last character must not be a space
	 */
	private static final String REGEX_VALID_STRING = "(^[\\w\\u4e00-\\u9fa5]?)[ \\w\\u4e00-\\u9fa5]*([\\w\\u4e00-\\u9fa5]$)";

	/**
	 * CJK characters count 2 and all others count 1, e.g. "ab中" gives 4.
	 */
	public static int getCharLength(String str) {
		int length = 0;
		for (int i = 0; i < str.length(); i++) {
			String temp = str.substring(i, i + 1);
			if (temp.matches("[\\u4e00-\\u9fa5]")) {
				length+=2;
			} else {
				length++;
			}
		}
		return length;
	}

	/**
	 * A leading space passes this pattern, but WhitespaceValidator rejects it earlier in
	 * ValidatedInput. Empty text fails because at least one character is required.
	 */
	public static boolean isValidName(String text) {
		return text.matches(REGEX_VALID_STRING);
	}
	
}
