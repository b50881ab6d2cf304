/*
 * Rejects names longer than 20 units, where each CJK character counts as 2.
 */
package com.minolor.learntosay.utils.validation;

import com.minolor.learntosay.utils.StringUtils;

public class LengthValidator implements Validator{
	
	@Override
	public String getErrorMessage() {
		return "故事名称有点长";
	}
	@Override
	public boolean isInvalid(String text) {
		boolean isInvalid = false;
		// Ten CJK characters give 20 and pass; eleven give 22 and fail.
		if (StringUtils.getCharLength(text) > 20) {
			isInvalid = true;
		}
		return isInvalid;
	}
	
}
