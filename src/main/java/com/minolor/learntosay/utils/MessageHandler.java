/*
 * Handler that passes the obj of each message with what equal to 1 to the listener on the looper's
 * thread; other messages and a null listener are ignored.
 */
package com.minolor.learntosay.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {
	MessageListener listener;

	public MessageHandler(Looper looper,MessageListener listener) {
		super(looper);
		this.listener = listener;
	}
	@Override
	public void handleMessage(Message msg) {
		if (listener != null && msg.what == 1) {
			listener.onMessage(msg.obj);
		}
	}
}
