/*
 * Flags a name as invalid when StringUtils.isValidName rejects it, with a charset error message.
 */
package com.minolor.learntosay.utils.validation;

import com.minolor.learntosay.utils.StringUtils;

public class CharsetValidator implements Validator{

	@Override
	public String getErrorMessage() {
		return "故事名称只能用中文、英文或数字组成";
	}
	@Override
	public boolean isInvalid(String text) {
		boolean isInvalid = false;
		if (!StringUtils.isValidName(text)) {
			isInvalid = true;
		}
		return isInvalid;
	}
}
