/*
 * Repeats a payload every interval. start calls schedule, which posts a TickRunnable after the
 * interval and at once sends getPayload() as a what=1 message. Each tick calls schedule again
 * until cancel sets the flag; a tick already posted still runs, sees the flag and stops.
 */
package com.minolor.learntosay.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class PeriodicTask {
	private long interval;
	private Handler handler;
	private Runnable ticker;
	boolean cancelled = false;

	public PeriodicTask(long interval,MessageListener listener,Looper looper) {
		this.interval = interval;
		handler = new MessageHandler(looper,listener);
		ticker = new TickRunnable(this);
	}
	
	public void start() {
		schedule();
	}
	public void cancel() {
		cancelled = true;
	}
	final void schedule() {
		handler.postDelayed(ticker,interval);
		Message message = Message.obtain(handler,1, getPayload());
		message.sendToTarget();
	}
	public abstract Object getPayload();
}
