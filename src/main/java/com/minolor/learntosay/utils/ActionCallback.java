/*
 * Callback hooks a caller fires when an action starts, stops or resets.
 */
package com.minolor.learntosay.utils;

public interface ActionCallback {

	public void onStart();
	public void onStop();
	public void onReset();
}
