/*
 * Runnable posted by PeriodicTask that calls schedule again unless the task was cancelled.
 */
package com.minolor.learntosay.utils;

class TickRunnable implements Runnable {
	final PeriodicTask task;
	TickRunnable(PeriodicTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		if (!task.cancelled) {
			task.schedule();
		}	
	}
}
