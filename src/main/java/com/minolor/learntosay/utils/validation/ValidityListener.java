/*
 * Told the outcome after each validator is applied.
 */
package com.minolor.learntosay.utils.validation;

public interface ValidityListener {
	
	public void onValidityChanged(boolean isValid);

}
