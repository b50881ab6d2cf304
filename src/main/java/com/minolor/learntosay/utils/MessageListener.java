/*
 * Receives a payload object that a handler delivers.
 */
package com.minolor.learntosay.utils;

public interface MessageListener {

	void onMessage(Object data);
}
